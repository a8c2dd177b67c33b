/*
 * Walks the sign-in screens under Robolectric, from the launcher through login, sign-up, the OTP
 * check and class choice, then checks the custom font views. Each screen is built with
 * buildActivity(...).setup(), and the Intent it starts is read back to build the next, so extras
 * such as mobileNumber, isfrom and otp pass along as in the app. Sign-in state is checked through
 * PreferenceHandler on the application context.
 */
package com.quatatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatix.activities.AlreadyExistsNumberActivity;
import com.quatatix.activities.HomeActivity;
import com.quatatix.activities.LoginActivity;
import com.quatatix.activities.OTPActivity;
import com.quatatix.activities.SelectClassActivity;
import com.quatatix.activities.SignUpActivity;
import com.quatatix.customviews.CustomBoldFontTextView;
import com.quatatix.customviews.CustomFontEditText;
import com.quatatix.customviews.CustomFontTextView;
import com.quatatix.utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SignInTest extends AppTest {

    /**
     * Robolectric's application, used to build intents and to read and write the PreferenceHandler
     * values the activities share.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns the Intent that Get OTP starts; for a valid number it carries mobileNumber, isfrom
     * and a four-digit otp.
     */
    private Intent requestOtp(String number) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile_number, number);
        click(login, R.id.btn_get_otp);
        return nextStarted(login);
    }

    @Test
    public void launcherOpensLoginAndSignedInUserGoesHome() {
        // The launch intent resolves to LoginActivity, which stays open while LOGGED_IN is unset.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), startedClass(launch));
        assertFalse(Robolectric.buildActivity(LoginActivity.class, launch).setup().get().isFinishing());

        // With LOGGED_IN stored as true, a new LoginActivity forwards to HomeActivity and finishes
        // itself within setup().
        PreferenceHandler.writeBoolean(app, "LOGGED_IN", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(login).getNextStartedActivity()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesBadNumbersThenOpensOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_get_otp);
        assertEquals("Please enter mobile number", text(login, R.id.tv_error));
        // "98765 4321" has ten characters but only nine digits and is refused, while "98765 43210"
        // below passes, so the check counts digits and allows the space.
        type(login, R.id.et_mobile_number, "98765 4321");
        click(login, R.id.btn_get_otp);
        assertEquals("Please enter a valid 10 digit mobile number", text(login, R.id.tv_error));
        assertNull(shadowOf(login).getNextStartedActivity());

        Intent otp = requestOtp("98765 43210");
        assertEquals(OTPActivity.class.getName(), startedClass(otp));
        // The number arrives as typed, space kept.
        assertEquals("98765 43210", otp.getStringExtra("mobileNumber"));
        assertEquals("login", otp.getStringExtra("isfrom"));
        assertTrue(otp.getStringExtra("otp").matches("\\d{4}"));
    }

    @Test
    public void signUpGetsOtpForNewNumberAndStopsRegisteredOne() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_name, "Asha");
        type(signUp, R.id.et_mobile_number, "9000000001");
        click(signUp, R.id.btn_sign_up);
        Intent otpIntent = nextStarted(signUp);
        assertEquals("signup", otpIntent.getStringExtra("isfrom"));
        assertEquals("Asha", otpIntent.getStringExtra("name"));

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        type(otp, R.id.et_otp, otpIntent.getStringExtra("otp"));
        // On the sign-up path the right code leads to class selection, not to HomeActivity as on
        // login.
        click(otp, R.id.tv_login);
        assertEquals(SelectClassActivity.class.getName(), startedClass(nextStarted(otp)));

        // The number is now known from the first pass, so sign-up opens
        // AlreadyExistsNumberActivity, whose login link returns to LoginActivity.
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(again, R.id.et_name, "Asha");
        type(again, R.id.et_mobile_number, "9000000001");
        click(again, R.id.btn_sign_up);
        Intent exists = nextStarted(again);
        AlreadyExistsNumberActivity screen = Robolectric.buildActivity(AlreadyExistsNumberActivity.class, exists).setup().get();
        assertEquals("+91 9000000001", text(screen, R.id.number_exists));
        click(screen, R.id.tv_login);
        assertEquals(LoginActivity.class.getName(), startedClass(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void otpScreenChecksInputAndLogsIn() throws Exception {
        Intent otpIntent = requestOtp("9000000002");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        assertEquals("+91 9000000002", text(otp, R.id.tv_mobile_number));
        // Format errors show at once on the click: nothing typed, then two digits where four are
        // needed.
        click(otp, R.id.tv_login);
        assertEquals("Please enter otp", text(otp, R.id.tv_error));
        type(otp, R.id.et_otp, "12");
        click(otp, R.id.tv_login);
        assertEquals("Please enter a valid otp", text(otp, R.id.tv_error));
        String code = otpIntent.getStringExtra("otp");
        // A well-formed code that cannot be the issued one: 1111 if the issued code is 0000, else
        // 0000. Its refusal only shows after waitUntil, unlike the format errors.
        type(otp, R.id.et_otp, code.equals("0000") ? "1111" : "0000");
        click(otp, R.id.tv_login);
        waitUntil(() -> text(otp, R.id.tv_error).equals("Wrong OTP"));

        type(otp, R.id.et_otp, code);
        click(otp, R.id.tv_login);
        assertEquals(HomeActivity.class.getName(), startedClass(nextStarted(otp)));
        // Each read's default would fail its assertion, so a key that was never written fails the
        // test.
        assertTrue(PreferenceHandler.readBoolean(app, "LOGGED_IN", false));
        assertEquals("1", PreferenceHandler.readString(app, "BOARD_ID", ""));
        assertFalse(PreferenceHandler.readString(app, "TOKEN", "").isEmpty());
        assertEquals("abcde", PreferenceHandler.readString(app, "DEVICE_ID", ""));

        clickUp(otp);
        assertEquals(LoginActivity.class.getName(), startedClass(shadowOf(otp).getNextStartedActivity()));
    }

    @Test
    public void otpResendsTwiceThenCoolsDownForThreeMinutes() throws Exception {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, requestOtp("9000000003")).setup().get();
        for (int i = 0; i < 2; i++) {
            // Resetting before each click means the latest toast can only come from that click.
            ShadowToast.reset();
            click(otp, R.id.resend_otp);
            waitUntil(() -> "OTP has been sent!".equals(ShadowToast.getTextOfLatestToast()));
        }
        ShadowToast.reset();
        // The third click's toast is not checked; the fourth, a second of looper time later, must
        // give the limit message, and after three more minutes a resend works again.
        click(otp, R.id.resend_otp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(otp, R.id.resend_otp);
        assertEquals("Too many requests! Please try after 3 minutes", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        click(otp, R.id.resend_otp);
        waitUntil(() -> "OTP has been sent!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void demoNumberTakesItsOtpOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built directly, offline and with no otp extra.
        Intent intent = new Intent(app, OTPActivity.class).putExtra("mobileNumber", "77777 33333").putExtra("isfrom", "login");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        // 1312 and 1313 both pass the four-digit check; 1312 is refused at once, with no
        // waitUntil, and 1313 opens a dialog that closes within two seconds of looper time.
        type(otp, R.id.et_otp, "1312");
        click(otp, R.id.tv_login);
        assertEquals("Wrong OTP", text(otp, R.id.tv_error));
        type(otp, R.id.et_otp, "1313");
        click(otp, R.id.tv_login);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selectClassSavesTheChosenClassAndOpensHome() throws Exception {
        signIn("9000000004");
        SelectClassActivity select = Robolectric.buildActivity(SelectClassActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycler_view_classes);
        // Three rows must be laid out; the one at index 1 reads Class 10.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals("Class 10", ((CustomBoldFontTextView) grid.getChildAt(1).findViewById(R.id.class_name)).getText().toString());
        // A tap on Next before any class is picked sends nothing.
        View next = select.findViewById(R.id.btn_next);
        // A raw ACTION_DOWN and ACTION_UP pair at point (1, 1), sharing one timestamp, goes
        // through the button's touch handling.
        long now = SystemClock.uptimeMillis();
        next.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        next.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Half a second of real time, then the main looper runs what is due, so anything the tap
        // posted has run before the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(select).getNextStartedActivity());
        // Picking row 1 then Next passes its name on and stores its id, 10, under CLASS_ID.
        grid.getChildAt(1).performClick();
        click(select, R.id.btn_next);
        Intent home = nextStarted(select);
        assertEquals(HomeActivity.class.getName(), startedClass(home));
        assertEquals("Class 10", home.getStringExtra("CLASS_NAME"));
        assertEquals("10", PreferenceHandler.readString(app, "CLASS_ID", ""));
    }

    @Test
    public void customFontViewsTakeTheAppTypefaces() {
        // assertSame needs each view built from a context to hold the very Typeface instance on
        // MyApplication, not an equal one.
        assertNotEquals(MyApplication.productSansRegular, MyApplication.productSansBold);
        assertSame(MyApplication.productSansRegular, new CustomFontTextView(app).getTypeface());
        assertSame(MyApplication.productSansRegular, new CustomFontEditText(app).getTypeface());
        assertSame(MyApplication.productSansBold, new CustomBoldFontTextView(app).getTypeface());
    }
}
