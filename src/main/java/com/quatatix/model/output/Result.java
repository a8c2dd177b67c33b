/*
 * Holds a user id and an OTP, both kept as strings.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class Result {

    private String user_id;
    private String otp;
}
