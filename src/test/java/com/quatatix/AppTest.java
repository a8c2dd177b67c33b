/*
 * Base for the Robolectric tests. It starts one in-process backend per JVM and publishes its
 * address as the quatatix.baseUrl system property. It gives subclasses helpers to drive views, to
 * wait on the main looper for asynchronous replies, and to create a signed-in session through the
 * real API calls. Subclasses call signIn before building an activity, so the session preferences
 * exist when the screen starts.
 */
package com.quatatix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quatatix.apiservice.APIInterface;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.backend.BackendServer;
import com.quatatix.model.input.LoginSignupInput;
import com.quatatix.model.input.VerifyLoginInput;
import com.quatatix.model.output.Result;
import com.quatatix.model.output.VerifyLoginResult;
import com.quatatix.utils.PreferenceHandler;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the backend replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so every subclass and every test shares one server; nothing here stops it.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // JUnit runs @BeforeClass once per test class, so this guard keeps a second class from
        // starting another server and replacing the address.
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("quatatix.baseUrl", backend.baseUrl());
        }
    }

    /** Lets the main looper run, as a phone would, until done holds (or fails after five seconds). */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Checks once before idling, so a condition that already holds returns without running the
        // looper. Otherwise it runs up to 250 rounds of idle plus a 20 ms sleep, about five
        // seconds, so replies posted to the main thread can run.
        boolean holds = done.getAsBoolean();
        for (int i = 0; i < 250 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            holds = done.getAsBoolean();
        }
        assertTrue(holds);
    }

    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // a local variable.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the toolbar's back arrow. */
    protected static void clickUp(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, the kind of view the toolbar's navigation
        // arrow is.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    protected static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Registers the number with the backend and saves its session as OTPActivity does, in class 10. */
    protected static void signIn(String phone) throws IOException {
        APIInterface api = APIUtils.getApiInterface();
        LoginSignupInput login = new LoginSignupInput();
        login.setPhone_number(phone);
        login.setDevice_id("device-" + phone);
        // The loginSignup reply carries the user id and the OTP itself. verifyLogin takes both
        // back to get the token. A null body makes this line throw, which fails the test.
        Result otp = api.loginSignup(login).execute().body().getResult();
        VerifyLoginInput verify = new VerifyLoginInput();
        verify.setId(otp.getUser_id());
        verify.setOtp(otp.getOtp());
        VerifyLoginResult session = api.verifyLogin(verify).execute().body().getResult();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceHandler.writeString(app, "TOKEN", session.getToken());
        PreferenceHandler.writeString(app, "DEVICE_ID", session.getUserDetail().getDevice_main());
        PreferenceHandler.writeString(app, "BOARD_ID", session.getBoard().getBoardId());
        // The class and username are fixed here rather than taken from the backend, so every
        // signed-in test sees Class 10 and Asha.
        PreferenceHandler.writeString(app, "CLASS_ID", "10");
        PreferenceHandler.writeString(app, "CLASS_NAME", "Class 10");
        PreferenceHandler.writeString(app, "LOGGED_IN_USERNAME", "Asha");
        PreferenceHandler.writeBoolean(app, "LOGGED_IN", true);
    }
}
