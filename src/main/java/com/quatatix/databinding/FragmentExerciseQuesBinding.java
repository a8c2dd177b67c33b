/*
 * Gives typed access to the six required views of fragment_exercise_ques, whose root is a
 * ScrollView. inflate builds the tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and either returns the binding or throws, naming the first id not found.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.quatatix.customviews.CustomBoldFontTextView;
import com.quatatix.customviews.CustomFontTextView;

/**
 * View binding for fragment_exercise_ques; all six child views are required.
 */
public final class FragmentExerciseQuesBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind. getRoot returns it as the view to display.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView answerView;

  @NonNull
  public final CustomFontTextView pageNum;

  @NonNull
  public final CustomBoldFontTextView quesNum;

  @NonNull
  public final CustomFontTextView questionView;

  @NonNull
  public final CustomBoldFontTextView titleViseoSolution;

  @NonNull
  public final ImageView videoView;

  private FragmentExerciseQuesBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView answerView, @NonNull CustomFontTextView pageNum,
      @NonNull CustomBoldFontTextView quesNum, @NonNull CustomFontTextView questionView,
      @NonNull CustomBoldFontTextView titleViseoSolution, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.pageNum = pageNum;
    this.quesNum = quesNum;
    this.questionView = questionView;
    this.titleViseoSolution = titleViseoSolution;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the ScrollView itself. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_exercise_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseQuesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    // Lookups run in this order: answer_view, page_num, ques_num, question_view,
    // title_viseo_solution, video_view. Each sets id first, so when several are missing only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.answer_view;
      CustomFontTextView answerView = rootView.findViewById(id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.page_num;
      CustomFontTextView pageNum = rootView.findViewById(id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.ques_num;
      CustomBoldFontTextView quesNum = rootView.findViewById(id);
      if (quesNum == null) {
        break missingId;
      }

      id = R.id.question_view;
      CustomFontTextView questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.title_viseo_solution;
      CustomBoldFontTextView titleViseoSolution = rootView.findViewById(id);
      if (titleViseoSolution == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is the layout's ScrollView root. Binding any other
      // view that merely contains these ids throws ClassCastException instead of the missing-view
      // error.
      return new FragmentExerciseQuesBinding((ScrollView) rootView, answerView, pageNum, quesNum,
          questionView, titleViseoSolution, videoView);
    }
    // For example, a layout without video_view ends here with id equal to R.id.video_view, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
