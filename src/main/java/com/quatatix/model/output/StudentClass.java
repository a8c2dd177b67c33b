/*
 * Has the same eight string fields as GetStudentClassListResult but is a separate type; Lombok
 * @Data generates accessors.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class StudentClass {

    private String fk_boardId;
    private String updated_at;
    private String created_at;
    private String className;
    private String id;
    private String position;
    private String isActive;
    private String hasStream;
}
