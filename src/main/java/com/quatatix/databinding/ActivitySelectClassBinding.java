/*
 * Gives typed access to the two required views of activity_select_class. inflate builds the tree
 * and hands its root to bind, which finds the next button and the class list by id or throws
 * naming the first one absent. The root must be a RelativeLayout because bind casts it.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.quatatix.customviews.CustomBoldFontTextView;

/**
 * View binding for activity_select_class; both child views are required.
 */
public final class ActivitySelectClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldFontTextView btnNext;

  @NonNull
  public final RecyclerView recyclerViewClasses;

  private ActivitySelectClassBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBoldFontTextView btnNext, @NonNull RecyclerView recyclerViewClasses) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerViewClasses = recyclerViewClasses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives the layout's own root. The
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. btn_next
    // is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.btn_next;
      CustomBoldFontTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_view_classes;
      RecyclerView recyclerViewClasses = rootView.findViewById(id);
      if (recyclerViewClasses == null) {
        break missingId;
      }

      return new ActivitySelectClassBinding((RelativeLayout) rootView, btnNext, recyclerViewClasses);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
