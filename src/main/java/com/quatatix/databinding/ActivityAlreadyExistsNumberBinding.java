/*
 * Typed view binding for the activity_already_exists_number layout: inflate creates the layout and
 * hands its root to bind, which finds each required child by id and then builds the binding
 * through the private constructor. A binding therefore exists only once every child has been
 * found, and its final fields never change afterwards.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.quatatix.customviews.CustomBoldFontTextView;

public final class ActivityAlreadyExistsNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldFontTextView linkSignup;

  @NonNull
  public final CustomBoldFontTextView numberExists;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldFontTextView tvLogin;

  @NonNull
  public final CustomBoldFontTextView tvNumberBeingUsed;

  private ActivityAlreadyExistsNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBoldFontTextView linkSignup, @NonNull CustomBoldFontTextView numberExists,
      @NonNull Toolbar toolbar, @NonNull CustomBoldFontTextView tvLogin,
      @NonNull CustomBoldFontTextView tvNumberBeingUsed) {
    this.rootView = rootView;
    this.linkSignup = linkSignup;
    this.numberExists = numberExists;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvNumberBeingUsed = tvNumberBeingUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyExistsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyExistsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent, which is the view bind expects; the parent still supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_already_exists_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyExistsNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    missingId: {
      id = R.id.link_signup;
      CustomBoldFontTextView linkSignup = rootView.findViewById(id);
      if (linkSignup == null) {
        break missingId;
      }

      id = R.id.number_exists;
      CustomBoldFontTextView numberExists = rootView.findViewById(id);
      if (numberExists == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      CustomBoldFontTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_number_being_used;
      CustomBoldFontTextView tvNumberBeingUsed = rootView.findViewById(id);
      if (tvNumberBeingUsed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityAlreadyExistsNumberBinding((RelativeLayout) rootView, linkSignup,
          numberExists, toolbar, tvLogin, tvNumberBeingUsed);
    }
    // id still holds the id whose lookup failed, and getResourceName gives it in package:id/entry
    // form; for example, a missing tv_login gives "Missing required view with ID:
    // <package>:id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
