/*
 * Response envelope carrying a list of input-package Book records in result.
 */
package com.quatatix.model.output;

import com.quatatix.model.input.Book;
import lombok.Data;

import java.util.List;

@Data
public class GetBookListDataResponse {
    private List<Book> result;
    private String success;
    private String status;

}
