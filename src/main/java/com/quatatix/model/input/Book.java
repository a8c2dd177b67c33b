/*
 * Serializable record of one book's fields, all kept as strings; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.quatatix.model.input;

import java.io.Serializable;

import lombok.Data;

@Data
public class Book implements Serializable {
    private String id;
    private String bookName;
    private String bookDsc;
    private String bookTnc;
    private String bookType;
    private String bookImage;
    private String fk_classId;
    private String fk_boardId;
    private String position;
    private String created_at;
    private String updated_at;
    private String deleted_at;
}
