/*
 * Drives the home and chapter-list screens against the backend. Each test signs in with its own
 * phone number, builds one activity and waits for its list to fill from the server. It then checks
 * row text and the intents started by taps. It also checks that logging out or a refused token
 * clears the saved LOGGED_IN flag.
 */
package com.quatatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatix.activities.ChapterListActivity;
import com.quatatix.activities.ExerciseQuesActivity;
import com.quatatix.activities.HomeActivity;
import com.quatatix.activities.LoginActivity;
import com.quatatix.model.input.Book;
import com.quatatix.model.output.ChapterExerciseDetails;
import com.quatatix.utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class BrowseTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * row indexes the RecyclerView's attached child views, not adapter items.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheBooksOfTheClassAndOpensOnesChapters() throws Exception {
        // A number that no other test uses keeps this test's backend user separate.
        signIn("9000000011");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Asha", text(home, R.id.username));
        assertEquals("Class 10", text(home, R.id.layout_class));
        RecyclerView books = home.findViewById(R.id.recycler_books_list);
        // Two rows mean the book request has come back, so the shimmer placeholder is checked for
        // hidden only after that.
        waitUntil(() -> books.getChildCount() == 2);
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_layout).getVisibility());
        assertEquals("Science Class 10", rowText(books, 1, R.id.book_name));
        books.getChildAt(1).performClick();
        Intent chapters = shadowOf(home).getNextStartedActivity();
        assertEquals(ChapterListActivity.class.getName(), startedClass(chapters));
        // The tapped book is passed whole as a Serializable extra under "book"; row 1 must carry
        // id 103.
        assertEquals("103", ((Book) chapters.getSerializableExtra("book")).getId());

        click(home, R.id.icon_share);
        // The share tap starts a chooser, so the actual share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quatatix"));
        click(home, R.id.icon_rate_us);
        // Rate us opens the store page through a market: URI for this package.
        assertEquals("market://details?id=com.quatatix", shadowOf(home).getNextStartedActivity().getDataString());
        click(home, R.id.icon_log_out);
        assertEquals(LoginActivity.class.getName(), startedClass(shadowOf(home).getNextStartedActivity()));
        // Logging out clears preferences, so the read falls back to the default false.
        assertFalse(PreferenceHandler.readBoolean(app, "LOGGED_IN", false));
    }

    @Test
    public void chapterListShowsExercisesAndOpensTheirQuestions() throws Exception {
        signIn("9000000012");
        Book book = new Book();
        book.setId("102");
        book.setBookName("Mathematics Class 10");
        ChapterListActivity screen = Robolectric.buildActivity(ChapterListActivity.class,
                new Intent(app, ChapterListActivity.class).putExtra("book", book)).setup().get();
        assertEquals("Mathematics Class 10", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        RecyclerView chapters = screen.findViewById(R.id.recycler_view_chapters);
        // Waits until both chapters of book 102 are laid out before reading the first row.
        waitUntil(() -> chapters.getChildCount() == 2);
        assertEquals("Real Numbers", rowText(chapters, 0, R.id.chapter_name));
        ViewGroup exercises = chapters.getChildAt(0).findViewById(R.id.exercise_list);
        // Each exercise is a child view of its chapter row's exercise_list, and index 1 is the
        // second exercise.
        assertEquals("Exercise 1.2", ((TextView) exercises.getChildAt(1)).getText().toString());
        exercises.getChildAt(1).performClick();

        Intent questions = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseQuesActivity.class.getName(), startedClass(questions));
        // The questions screen receives the whole exercise list and the tapped index, along with
        // the chapter name and the book.
        assertEquals(1, questions.getIntExtra("position", -1));
        assertEquals("302", ((List<ChapterExerciseDetails>) questions.getSerializableExtra("list")).get(1).getId());
        assertEquals("Real Numbers", questions.getStringExtra("chaptername"));
        assertEquals("102", ((Book) questions.getSerializableExtra("book")).getId());
        // The up arrow must start HomeActivity rather than only finishing this screen.
        clickUp(screen);
        assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void refusedTokenEndsTheSession() throws Exception {
        signIn("9000000013");
        // Overwrites the token the backend issued, so the screen's first authenticated request is
        // refused.
        PreferenceHandler.writeString(app, "TOKEN", "a token never issued");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog appears only after the refused reply reaches the main thread, hence the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK must clear the session, open login and finish the home screen; logout
        // performs all three.
        assertEquals(LoginActivity.class.getName(), startedClass(nextStarted(home)));
        assertFalse(PreferenceHandler.readBoolean(app, "LOGGED_IN", false));
        assertTrue(home.isFinishing());
    }
}
