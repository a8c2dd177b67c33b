/*
 * Chapter record with its exercise entries nested in chapterList; ids, position and timestamps are
 * all held as text.
 */
package com.quatatix.model.output;

import lombok.Data;

import java.util.List;

@Data
public class Chapter {
    private String id;
    private String chapterName;
    private String fk_classId;
    private String fk_boardId;
    private String position;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private List<ChapterExerciseDetails> chapterList;
}
