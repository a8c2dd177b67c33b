/*
 * Data holder for one board record; Lombok generates its accessors.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class Board {
    private String boardId;
    private String board;
    private String boardName;
}
