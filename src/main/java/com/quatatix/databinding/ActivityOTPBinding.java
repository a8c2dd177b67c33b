/*
 * Gives typed access to the views of the activity_o_t_p layout. The inflate overloads build the
 * view tree and hand its root to bind, which looks up the five required children by id. bind then
 * either returns a binding that holds them or throws, naming the first id it could not find. bind
 * casts the root to RelativeLayout, so it must be given the layout's own top view.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.quatatix.customviews.CustomBoldFontTextView;
import com.quatatix.customviews.CustomFontEditText;
import com.quatatix.customviews.CustomFontTextView;

/**
 * View binding for activity_o_t_p; each public field is a required view, checked non-null when
 * bound.
 */
public final class ActivityOTPBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. It is the layout's top view, not one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontEditText etOtp;

  @NonNull
  public final CustomBoldFontTextView resendOtp;

  @NonNull
  public final CustomFontTextView tvError;

  @NonNull
  public final CustomBoldFontTextView tvMobileNumber;

  @NonNull
  public final View viewBelowOtp;

  private ActivityOTPBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontEditText etOtp,
      @NonNull CustomBoldFontTextView resendOtp, @NonNull CustomFontTextView tvError,
      @NonNull CustomBoldFontTextView tvMobileNumber, @NonNull View viewBelowOtp) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.resendOtp = resendOtp;
    this.tvError = tvError;
    this.tvMobileNumber = tvMobileNumber;
    this.viewBelowOtp = viewBelowOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so root is the layout's own top view
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOTPBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    // Each lookup sets id before searching, so after a break id holds the id whose view came back
    // null. Falling through to the return means all five were found.
    missingId: {
      id = R.id.et_otp;
      CustomFontEditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      CustomBoldFontTextView resendOtp = rootView.findViewById(id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.tv_error;
      CustomFontTextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      CustomBoldFontTextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.view_below_otp;
      View viewBelowOtp = rootView.findViewById(id);
      if (viewBelowOtp == null) {
        break missingId;
      }

      return new ActivityOTPBinding((RelativeLayout) rootView, etOtp, resendOtp, tvError,
          tvMobileNumber, viewBelowOtp);
    }
    // getResourceName gives the qualified entry name, such as com.quatatix:id/et_otp, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
