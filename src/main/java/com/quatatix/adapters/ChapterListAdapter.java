/*
 * Binds each Chapter to an item_chapter row and fills its exercise_list container with one
 * inflated item_exercise text view per exercise. Tapping an exercise starts ExerciseQuesActivity
 * with the chapter's whole exercise list, the tapped index, the book and the chapter name.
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
import com.quatatix.activities.ExerciseQuesActivity;
import com.quatatix.model.input.Book;
import com.quatatix.model.output.Chapter;
import com.quatatix.model.output.ChapterExerciseDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a chapter: its name and a line for each of its exercises, which opens the exercise's
 * questions.
 */
public class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Chapter> chapters;
    private final Book book;

    public ChapterListAdapter(Context context, List<Chapter> chapters, Book book) {
        this.context = context;
        this.chapters = chapters;
        this.book = book;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Chapter chapter = chapters.get(position);
        ((TextView) holder.itemView.findViewById(R.id.chapter_name)).setText(chapter.getChapterName());
        ViewGroup exerciseList = holder.itemView.findViewById(R.id.exercise_list);
        // A recycled row still holds the previous chapter's exercise views, so they are cleared
        // before this chapter's are added.
        exerciseList.removeAllViews();
        // The list is copied into an ArrayList because putExtra needs a Serializable list. A null
        // exercise list produces a row with no exercise lines.
        ArrayList<ChapterExerciseDetails> exercises = new ArrayList<>();
        if (chapter.getChapterList() != null) {
            exercises.addAll(chapter.getChapterList());
        }
        for (int i = 0; i < exercises.size(); i++) {
            TextView exercise = (TextView) LayoutInflater.from(context).inflate(R.layout.item_exercise, exerciseList, false);
            exercise.setText(exercises.get(i).getExcerciseName());
            // The lambda needs an effectively final copy of the loop index. For example, tapping
            // the third exercise sends position 2 together with the full list.
            int exercisePosition = i;
            exercise.setOnClickListener(view -> context.startActivity(new Intent(context, ExerciseQuesActivity.class)
                    .putExtra("list", exercises)
                    .putExtra("position", exercisePosition)
                    .putExtra("book", book)
                    .putExtra("chaptername", chapter.getChapterName())));
            exerciseList.addView(exercise);
        }
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }
}
