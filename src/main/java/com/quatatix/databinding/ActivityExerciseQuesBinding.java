/*
 * Typed view binding for the activity_exercise_ques layout: an exercise spinner inside a card, a
 * shimmer placeholder, a tab layout, a toolbar and a view pager. inflate builds the layout and
 * passes its root to bind, which finds the six children in a fixed order. It constructs the
 * binding only when all of them exist, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quatatix.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityExerciseQuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner excerciseSpinner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CardView spinnerLayouts;

  @NonNull
  public final TabLayout tabLayoutQues;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExerciseQuesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner excerciseSpinner, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CardView spinnerLayouts, @NonNull TabLayout tabLayoutQues, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.excerciseSpinner = excerciseSpinner;
    this.shimmerLayout = shimmerLayout;
    this.spinnerLayouts = spinnerLayouts;
    this.tabLayoutQues = tabLayoutQues;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a root with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because an attaching inflate returns the
    // parent and not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_exercise_ques, parent, false);
    if (attachToParent) {
      // Calling this overload with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseQuesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    missingId: {
      // A view that has this id but a different class throws ClassCastException at this
      // assignment, not the missing-view error below.
      id = R.id.excercise_spinner;
      AppCompatSpinner excerciseSpinner = rootView.findViewById(id);
      if (excerciseSpinner == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layouts;
      CardView spinnerLayouts = rootView.findViewById(id);
      if (spinnerLayouts == null) {
        break missingId;
      }

      id = R.id.tab_layout_ques;
      TabLayout tabLayoutQues = rootView.findViewById(id);
      if (tabLayoutQues == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The binding keeps the root passed in, cast to RelativeLayout, as the view that getRoot
      // returns.
      return new ActivityExerciseQuesBinding((RelativeLayout) rootView, excerciseSpinner,
          shimmerLayout, spinnerLayouts, tabLayoutQues, toolbar, viewPager);
    }
    // Runs only after a break. For example, a missing tab_layout_ques while excercise_spinner,
    // shimmer_layout and spinner_layouts exist gives "Missing required view with ID:
    // <package>:id/tab_layout_ques".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
