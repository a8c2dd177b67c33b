/*
 * Pairs success and status strings with a nested Result object.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class LoginSignupResponse {

    private String success;
    private String status;
    private Result result;
}
