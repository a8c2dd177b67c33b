/*
 * Exercise entry as nested in Chapter.chapterList; Serializable, so Java serialization can write
 * it, and Lombok generates accessors and equality.
 */
package com.quatatix.model.output;

import lombok.Data;

import java.io.Serializable;

@Data
public class ChapterExerciseDetails implements Serializable {
    private String id;
    private String excerciseName;
    private String fk_classId;
    private String fk_boardId;
    private String position;
    private String created_at;
    private String updated_at;
    private String deleted_at;
}
