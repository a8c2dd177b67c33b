/*
 * Question and answer entry tied to its exercise through fk_excerciseId, with a page, two YouTube
 * link fields and a position; Serializable, with Lombok-generated accessors.
 */
package com.quatatix.model.output;

import lombok.Data;

import java.io.Serializable;

@Data
public class ExcerciseQuesDetails implements Serializable {
    private String id;
    private String question;
    private String answer;
    private String  fk_excerciseId;
    private String page;
    private String  youtubelink;
    private String  youtubelink_hindi;
    private String position;
    private String created_at;
    private String updated_at;
    private String deleted_at;
}
