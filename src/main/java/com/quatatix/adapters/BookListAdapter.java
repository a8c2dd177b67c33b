/*
 * Binds each Book to an item_book card showing its name. A tap starts ChapterListActivity with
 * that Book under "book", which that screen requires.
 */
package com.quatatix.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatix.R;
import com.quatatix.activities.ChapterListActivity;
import com.quatatix.model.input.Book;

import java.util.List;

/**
 * One card a book, showing its name; a tap opens the book's chapters.
 */
public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Book> books;

    public BookListAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. It holds no
        // view fields, so each bind looks up the name view by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_book, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Book book = books.get(position);
        ((TextView) holder.itemView.findViewById(R.id.book_name)).setText(book.getBookName());
        // The Book is passed as a Serializable extra, which is how ChapterListActivity reads it
        // back.
        holder.itemView.setOnClickListener(view ->
                context.startActivity(new Intent(context, ChapterListActivity.class).putExtra("book", book)));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
