/*
 * Carries one excerciseId string; Lombok @Data generates accessors, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class GetExcerciseQuesListInput {
    private String excerciseId;
}
