/*
 * Uses the given layout for the closed spinner and spinner_dropdown_item for the open list. In
 * both, the text ArrayAdapter writes, the item's toString, is replaced with the exercise name.
 */
package com.quatatix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatatix.R;
import com.quatatix.model.output.ChapterExerciseDetails;

import java.util.List;

/**
 * Shows each exercise by its name, closed and in the open list.
 */
public class ExcerciseSpinnerAdapter extends ArrayAdapter<ChapterExerciseDetails> {

    public ExcerciseSpinnerAdapter(Context context, int resource, List<ChapterExerciseDetails> exercises) {
        super(context, resource, exercises);
        setDropDownViewResource(R.layout.spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Both layouts must have a TextView as their root, since the view is cast directly.
     * ArrayAdapter also requires this when no field id is given.
     */
    private View named(View view, int position) {
        ((TextView) view).setText(getItem(position).getExcerciseName());
        return view;
    }
}
