/*
 * Binds each class result to an item_student_class tile showing its name, and keeps one selected
 * position, starting with none. A tap, handled in the holder, records the position and rebinds
 * every tile so only that one is marked selected. It then tells the optional listener which
 * position was chosen.
 */
package com.quatatix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatix.R;
import com.quatatix.model.output.GetStudentClassListResult;

import java.util.List;

/**
 * One tile a class, showing its name; the tapped tile stays marked as chosen.
 */
public class StudentClassListAdapter extends RecyclerView.Adapter<StudentClassListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<GetStudentClassListResult> classList;
    private OnItemClickListener onItemClickListener;
    /**
     * NO_POSITION is -1, which matches no row, so no tile is selected until the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public StudentClassListAdapter(Context context, List<GetStudentClassListResult> classList) {
        this.context = context;
        this.classList = classList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.className.setText(classList.get(position).getClassName());
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView className;

        ViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.class_name);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns the holder's position at tap time, not at creation,
                // so it stays correct after the holder is reused for another row.
                selectedPosition = getAdapterPosition();
                // The previously selected row is not tracked separately, so all rows are rebound
                // to clear its selected state.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(selectedPosition);
                }
            });
        }
    }
}
