/*
 * Response envelope whose success flag, status and result are all kept as strings.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class CheckUserExistsResponse {
    private String success;
    private String status;
    private String result;
}
