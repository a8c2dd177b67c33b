/*
 * Typed view binding for the activity_custom_you_tube_view layout, whose root is a LinearLayout
 * holding a YouTube player view, a toolbar and custom playback controls: a play button, a seek
 * bar, a time label and a full-screen icon. inflate builds the layout and delegates to bind, which
 * resolves all eight children by id before constructing. Callers can therefore use any field
 * without null checks, and a layout lacking one of them fails at bind time rather than later.
 */
package com.quatatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quatatix.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityCustomYouTubeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconFullScreen;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoControl;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityCustomYouTubeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconFullScreen, @NonNull TextView playTime,
      @NonNull ImageButton playVideo, @NonNull RelativeLayout playerLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout videoControl, @NonNull SeekBar videoSeekbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.iconFullScreen = iconFullScreen;
    this.playTime = playTime;
    this.playVideo = playVideo;
    this.playerLayout = playerLayout;
    this.toolbar = toolbar;
    this.videoControl = videoControl;
    this.videoSeekbar = videoSeekbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomYouTubeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomYouTubeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested, so the value passed to bind
    // is the layout root; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_you_tube_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomYouTubeViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported after the block.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // view that was not found.
    missingId: {
      id = R.id.icon_full_screen;
      ImageView iconFullScreen = rootView.findViewById(id);
      if (iconFullScreen == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageButton playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_control;
      LinearLayout videoControl = rootView.findViewById(id);
      if (videoControl == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = rootView.findViewById(id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityCustomYouTubeViewBinding((LinearLayout) rootView, iconFullScreen, playTime,
          playVideo, playerLayout, toolbar, videoControl, videoSeekbar, youtubePlayerView);
    }
    // For example, if video_seekbar is absent the message reads "Missing required view with ID:
    // <package>:id/video_seekbar". Because of the check order, a missing play_time would be
    // reported ahead of it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
