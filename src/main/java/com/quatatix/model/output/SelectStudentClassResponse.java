/*
 * Success, status and result are each plain strings, with nothing nested.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class SelectStudentClassResponse {

    private String success;
    private String status;
    private String result;
}
