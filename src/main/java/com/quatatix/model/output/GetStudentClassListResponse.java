/*
 * Carries success and status strings alongside a list of GetStudentClassListResult entries.
 */
package com.quatatix.model.output;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetStudentClassListResponse {

    private ArrayList<GetStudentClassListResult> result;
    private String success;
    private String  status;
}
