/*
 * Wraps an ArrayList of input-package Book records in one private field.
 */
package com.quatatix.model.output;

import com.quatatix.model.input.Book;

import java.util.ArrayList;

public class BookList {
    private ArrayList<Book>books;
}
