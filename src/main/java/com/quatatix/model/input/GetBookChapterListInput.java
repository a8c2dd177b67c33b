/*
 * Holds a bookId string; @Data generates its getter, setter, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class GetBookChapterListInput {
    String bookId ;
}
