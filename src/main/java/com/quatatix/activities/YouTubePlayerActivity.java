/*
 * Hosts a YouTube player with its built-in controls hidden, so this screen drives playback itself.
 * The player arrives in onInitializationSuccess, which cues the video id parsed from the
 * "videolink" extra unless the player was restored. Until then the player field is null, and both
 * togglePlay and the seek listener check for that. A main-thread Handler reposts a runnable every
 * second while playing to refresh the seek bar and time label. togglePlay restarts that loop and
 * onDestroy removes it before releasing the player.
 */
package com.quatatix.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.quatatix.R;
import com.quatatix.databinding.ActivityCustomYouTubeViewBinding;
import com.quatatix.utils.Utilities;

import java.util.Locale;

/**
 * Plays the video solution named by the "videolink" extra in a chromeless player, with the
 * screen's own play/pause, seek bar, time and full-screen controls.
 */
public class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /** The app's YouTube API key. */
    private static final String DEVELOPER_KEY = "";

    private ActivityCustomYouTubeViewBinding binding;
    private YouTubePlayer player;
    private boolean fullScreen;
    private int playerHeight;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable reposts itself only while the video is playing. After a pause, the loop ends on
     * its own after one final refresh.
     */
    private final Runnable showProgressEverySecond = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player != null && player.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomYouTubeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(Utilities.changeHomeButtonColor(this));
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.playVideo.setOnClickListener(view -> togglePlay());
        binding.iconFullScreen.setOnClickListener(view -> toggleFullScreen());
        binding.videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // The seek bar counts in milliseconds because showProgress sets its max to the
                    // duration. fromUser filters out the setProgress calls that showProgress
                    // makes, which would otherwise trigger seeks.
                    player.seekToMillis(progress);
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.youtubePlayerView.initialize(DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        // cueVideo loads the video without starting playback. A restored player is not cued again.
        if (!wasRestored) {
            player.cueVideo(videoId(getIntent().getStringExtra("videolink")));
        }
        showProgress();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Could not start the video player: " + result, Toast.LENGTH_LONG).show();
    }

    /** The id in a youtube.com/watch?v=ID link, or the last part of a youtu.be/ID link. */
    private static String videoId(String link) {
        // For example, a watch link carrying v=abc123 yields "abc123". A short link whose path is
        // /abc123 has no v parameter, so its last path segment "abc123" is used.
        Uri uri = Uri.parse(link);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        boolean playing = player.isPlaying();
        binding.playVideo.setImageResource(playing ? R.drawable.icon_pause : R.drawable.icon_play);
        binding.playVideo.setContentDescription(playing ? "Pause" : "Play");
        ((TextView) findViewById(R.id.play_video_label)).setText(playing ? "Pause" : "Play");
        // Removing pending posts first keeps only one refresh loop alive. Running the runnable
        // directly refreshes at once and, if the video is playing, schedules the next tick.
        handler.removeCallbacks(showProgressEverySecond);
        showProgressEverySecond.run();
    }

    private void showProgress() {
        int position = player.getCurrentTimeMillis();
        int duration = player.getDurationMillis();
        binding.videoSeekbar.setMax(duration);
        binding.videoSeekbar.setProgress(position);
        binding.playTime.setText(minutesAndSeconds(position) + " / " + minutesAndSeconds(duration));
    }

    private static String minutesAndSeconds(int millis) {
        // For example, 125000 ms gives 125000/60000 = 2 minutes and 125000/1000 % 60 = 5 seconds,
        // shown as "2:05". Minutes are never rolled into hours.
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private void toggleFullScreen() {
        fullScreen = !fullScreen;
        ViewGroup.LayoutParams params = binding.playerLayout.getLayoutParams();
        if (fullScreen) {
            playerHeight = params.height;
            // MATCH_PARENT, the fullscreen window flag and the hidden toolbar together let the
            // player fill the screen. Orientation is locked to sensor landscape here and set back
            // to unspecified on exit, and the saved height is restored.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            params.height = playerHeight;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding.playerLayout.setLayoutParams(params);
        binding.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    protected void onDestroy() {
        // Pending refreshes are removed before release so that no tick reaches a released player.
        handler.removeCallbacks(showProgressEverySecond);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
