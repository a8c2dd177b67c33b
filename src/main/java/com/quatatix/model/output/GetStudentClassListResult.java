/*
 * Holds one class record entirely as strings, with flags and timestamps included; Lombok @Data
 * generates accessors and equality.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class GetStudentClassListResult {

    private String fk_boardId;
    private String updated_at;
    private String created_at;
    private String className;
    private String id;
    private String position;
    private String isActive;
    private String hasStream;
}
