// Stand-in for the YouTube Android Player API (not served here). It renders and fetches nothing:
// initialize() reports success with a player that only keeps the state the controls read and change.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private StandInPlayer player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new StandInPlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    /** Not in the real API: lets a test read what the player was asked to do. */
    public StandInPlayer getPlayer() {
        return player;
    }

    /** Plays a cued video of five minutes; the position runs on the clock while playing. */
    public static class StandInPlayer implements YouTubePlayer {
        private static final int DURATION_MILLIS = 5 * 60 * 1000;
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private long playingSince;

        public String getVideoId() {
            return videoId;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            positionMillis = 0;
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playing = true;
                playingSince = SystemClock.uptimeMillis();
            }
        }

        @Override
        public void pause() {
            positionMillis = getCurrentTimeMillis();
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int millis) {
            positionMillis = Math.max(0, Math.min(millis, DURATION_MILLIS));
            playingSince = SystemClock.uptimeMillis();
        }

        @Override
        public int getCurrentTimeMillis() {
            long played = playing ? SystemClock.uptimeMillis() - playingSince : 0;
            return (int) Math.min(DURATION_MILLIS, positionMillis + played);
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : DURATION_MILLIS;
        }

        @Override
        public void release() {
            pause();
            videoId = null;
        }
    }
}
