/*
 * Opens YouTubePlayerActivity under Robolectric with a videolink extra and, through the player its
 * YouTubePlayerView hands out, checks that the video id is taken from long and short link forms
 * and that the play, seek, full-screen and up controls drive the player and screen.
 */
package com.quatatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.youtube.player.YouTubePlayerView;
import com.quatatix.activities.YouTubePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class VideoTest extends AppTest {

    private static YouTubePlayerActivity open(String link) {
        return Robolectric.buildActivity(YouTubePlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class).putExtra("videolink", link)).setup().get();
    }

    /**
     * Null until the activity calls initialize on the view, since that call creates the player.
     */
    private static YouTubePlayerView.StandInPlayer player(YouTubePlayerActivity activity) {
        return ((YouTubePlayerView) activity.findViewById(R.id.youtube_player_view)).getPlayer();
    }

    @Test
    public void playerCuesTheLinkedVideoAndTheControlsDriveIt() {
        YouTubePlayerActivity activity = open("https://www.youtube.com/watch?v=hcf135and225");
        YouTubePlayerView.StandInPlayer player = player(activity);
        assertEquals("hcf135and225", player.getVideoId());
        // StandInPlayer reports five minutes for any cued video, hence the 5:00.
        assertEquals("0:00 / 5:00", text(activity, R.id.play_time));

        click(activity, R.id.play_video);
        assertTrue(player.isPlaying());
        assertEquals("Pause", activity.findViewById(R.id.play_video).getContentDescription());
        assertEquals("Pause", text(activity, R.id.play_video_label));
        // The player's position follows SystemClock, which idleFor advances, so 65 500 ms is
        // 1:05.5 of play; the pattern takes 1:04 or 1:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65500));
        assertTrue(text(activity, R.id.play_time).matches("1:0[45] / 5:00"));
        click(activity, R.id.play_video);
        assertFalse(player.isPlaying());

        SeekBar seekBar = activity.findViewById(R.id.video_seekbar);
        // A user seek to 120 000 ms moves the player there, shown as 2:00.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 120000, true);
        assertEquals(120000, player.getCurrentTimeMillis());
        assertEquals("2:00 / 5:00", text(activity, R.id.play_time));

        click(activity, R.id.icon_full_screen);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        clickUp(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortLinkGivesItsVideoId() {
        assertEquals("primes140", player(open("https://youtu.be/primes140")).getVideoId());
    }
}
