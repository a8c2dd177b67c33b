/*
 * Drives the exercise-questions screen. openExercise builds it with a three-exercise list, as the
 * chapter list would. Each test waits on the main looper for the questions to arrive. The tests
 * then check the tabs, pages found by their "Question n" label, switching exercises through the
 * spinner, recreation of the screen, and a refused session.
 */
package com.quatatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quatatix.activities.ExerciseQuesActivity;
import com.quatatix.activities.YouTubePlayerActivity;
import com.quatatix.model.input.Book;
import com.quatatix.model.output.ChapterExerciseDetails;
import com.quatatix.utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class QuestionsTest extends AppTest {

    /** Opens the questions of exercise 1.1 of "Real Numbers" as the chapter list does; 399 has none. */
    private static ActivityController<ExerciseQuesActivity> openExercise() {
        ArrayList<ChapterExerciseDetails> exercises = new ArrayList<>();
        for (String[] exercise : new String[][]{{"301", "Exercise 1.1"}, {"302", "Exercise 1.2"}, {"399", "Exercise 1.3"}}) {
            ChapterExerciseDetails details = new ChapterExerciseDetails();
            details.setId(exercise[0]);
            details.setExcerciseName(exercise[1]);
            exercises.add(details);
        }
        // position 0 makes Exercise 1.1, id 301, the exercise shown first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseQuesActivity.class)
                .putExtra("list", exercises).putExtra("position", 0)
                .putExtra("book", new Book()).putExtra("chaptername", "Real Numbers");
        // Returns the controller rather than the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(ExerciseQuesActivity.class, intent).setup();
    }

    /** The page of the pager whose number reads "Question n". */
    private static View page(ExerciseQuesActivity activity, int n) {
        // Searches by label rather than by index, because the pager's child order need not match
        // page order and it only holds pages near the current one.
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text(page, R.id.ques_num).equals("Question " + n)) {
                return page;
            }
        }
        throw new AssertionError("no page for question " + n);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void exerciseShowsItsQuestionsAsTabsAndPages() throws Exception {
        signIn("9000000021");
        ExerciseQuesActivity activity = openExercise().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_ques);
        // Three tabs, one per question of exercise 301, labelled Q:1 to Q:3.
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("Q:1", tabs.getTabAt(0).getText().toString());
        assertEquals("Q:3", tabs.getTabAt(2).getText().toString());
        View first = page(activity, 1);
        assertEquals("Use Euclid's division algorithm to find the HCF of 135 and 225.", text(first, R.id.question_view));
        assertEquals("Page 7", text(first, R.id.page_num));
        // Question 1 has a video, so tapping its image opens the player with the link under
        // "videolink". Question 2 has none, so its image is hidden.
        first.findViewById(R.id.video_view).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), startedClass(video));
        assertEquals("https://www.youtube.com/watch?v=hcf135and225", video.getStringExtra("videolink"));
        assertEquals(View.GONE, page(activity, 2).findViewById(R.id.video_view).getVisibility());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 3 is attached only once the pager moves near it, so its video view is awaited after
        // setCurrentItem(2).
        waitUntil(() -> page(activity, 3).findViewById(R.id.video_view).getVisibility() == View.VISIBLE);

        AppCompatSpinner spinner = activity.findViewById(R.id.excercise_spinner);
        // Choosing Exercise 1.2 must load its two questions into the same tabs and pager.
        spinner.setSelection(1);
        waitUntil(() -> tabs.getTabCount() == 2
                && text(page(activity, 1), R.id.question_view).equals("Express 140 as a product of its prime factors."));
        assertEquals("140 = 2 x 2 x 5 x 7.", text(page(activity, 1), R.id.answer_view));

        // An exercise without questions empties the pager, which a swipe then leaves alone.
        spinner.setSelection(2);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Exercise 399 must bring both the tabs and the attached pages down to zero.
        waitUntil(() -> tabs.getTabCount() == 0 && pager.getChildCount() == 0);
        pager.setCurrentItem(2);

        // Two quick changes: only the last chosen exercise's questions show.
        for (int chosen : new int[]{1, 0}) {
            spinner.setSelection(chosen);
            // Calling the listener directly makes each choice send its request at once, so the two
            // requests are in flight together.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, chosen, chosen);
        }
        // Three tabs showing exercise 301's first question prove that the reply for choice 1 did
        // not overwrite the later choice 0.
        waitUntil(() -> tabs.getTabCount() == 3 && text(page(activity, 1), R.id.question_view).startsWith("Use Euclid's"));
    }

    @Test
    public void recreatedScreenKeepsTheQuestionOnEachPage() throws Exception {
        signIn("9000000023");
        ActivityController<ExerciseQuesActivity> screen = openExercise();
        waitUntil(() -> ((TabLayout) screen.get().findViewById(R.id.tab_layout_ques)).getTabCount() == 3);
        // recreate destroys the activity and builds a new one from the same intent.
        screen.recreate();
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout_ques);
        waitUntil(() -> tabs.getTabCount() == 3);
        // The rebuilt pager must show the first question's text again on the page labelled
        // Question 1.
        assertEquals("Use Euclid's division algorithm to find the HCF of 135 and 225.", text(page(screen.get(), 1), R.id.question_view));
    }

    @Test
    public void refusedTokenOpensTheUnauthorizedDialog() throws Exception {
        signIn("9000000022");
        // Changing only the saved device id, while the token stays valid, must be enough for the
        // backend to refuse the session.
        PreferenceHandler.writeString(RuntimeEnvironment.getApplication(), "DEVICE_ID", "another device");
        openExercise();
        // Only the dialog's appearance is checked; this test does not press OK.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
