/*
 * Carries success and status strings alongside a list of ExcerciseQuesDetails entries.
 */
package com.quatatix.model.output;

import java.util.List;

import lombok.Data;

@Data
public class GetExcerciseQuesListResponse {
    private String success;
    private List<ExcerciseQuesDetails> result;
    private String  status;
}
