/*
 * Carries one boardId string; Lombok @Data generates accessors, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class StudentClassListInput {
    private String boardId;
}
