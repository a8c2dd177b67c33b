/*
 * Typed view binding for the activity_home layout. It exposes the banner ad and its container, a
 * books list, a shimmer placeholder, a header with log-out, rate and share icons, and two
 * custom-font text views for the class and user name. inflate creates the layout and hands the
 * root to bind, which looks up the ten children in alphabetical field order and constructs the
 * binding only when all are present, so getRoot and every field are non-null for its lifetime.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.quatatix.customviews.CustomFontTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView iconLogOut;

  @NonNull
  public final ImageView iconRateUs;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final LinearLayout layoutAdView;

  @NonNull
  public final CustomFontTextView layoutClass;

  @NonNull
  public final RecyclerView recyclerBooksList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final CustomFontTextView username;

  /**
   * Private, so a binding can come only from bind, after every reference has been checked.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView iconLogOut, @NonNull ImageView iconRateUs, @NonNull ImageView iconShare,
      @NonNull LinearLayout layoutAdView, @NonNull CustomFontTextView layoutClass,
      @NonNull RecyclerView recyclerBooksList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout toolbar, @NonNull CustomFontTextView username) {
    this.rootView = rootView;
    this.adView = adView;
    this.iconLogOut = iconLogOut;
    this.iconRateUs = iconRateUs;
    this.iconShare = iconShare;
    this.layoutAdView = layoutAdView;
    this.layoutClass = layoutClass;
    this.recyclerBooksList = recyclerBooksList;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the layout root; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    // Every break lands on the code after this block with id set to the lookup that failed, and
    // the lookups run in the same order as the fields.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon_log_out;
      ImageView iconLogOut = rootView.findViewById(id);
      if (iconLogOut == null) {
        break missingId;
      }

      id = R.id.icon_rate_us;
      ImageView iconRateUs = rootView.findViewById(id);
      if (iconRateUs == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.layout_adView;
      LinearLayout layoutAdView = rootView.findViewById(id);
      if (layoutAdView == null) {
        break missingId;
      }

      id = R.id.layout_class;
      CustomFontTextView layoutClass = rootView.findViewById(id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.recycler_books_list;
      RecyclerView recyclerBooksList = rootView.findViewById(id);
      if (recyclerBooksList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar is looked up as a LinearLayout, unlike the Toolbar-typed lookups of the same
      // id in other bindings. This layout's toolbar element must be a LinearLayout or a subclass,
      // or the assignment throws ClassCastException.
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      CustomFontTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, adView, iconLogOut, iconRateUs,
          iconShare, layoutAdView, layoutClass, recyclerBooksList, shimmerLayout, toolbar, username);
    }
    // For example, a layout without username, after all nine earlier lookups succeed, gives
    // "Missing required view with ID: <package>:id/username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
