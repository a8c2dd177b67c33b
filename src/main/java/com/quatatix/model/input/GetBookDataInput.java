/*
 * Holds classId and boardId strings with Lombok-generated accessors, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class GetBookDataInput {
    private String classId;
    private String boardId;
}
