/*
 * Chapter-list response body; Lombok's @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.quatatix.apiservice;

import com.quatatix.model.output.Chapter;

import java.util.List;

import lombok.Data;

@Data
public class GetBookChapterListResponse
{
    private String success;
    private String status;
    private List<Chapter> result;
}
