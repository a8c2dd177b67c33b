/*
 * Static helpers used by screens. openUnauthorizedDialog's OK button calls logout, which clears
 * every saved preference through PreferenceHandler before opening LoginActivity as a fresh task.
 */
package com.quatatix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.quatatix.R;
import com.quatatix.activities.LoginActivity;

public class Utilities {

    public static boolean checkInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline rather than
        // throwing.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The toolbar's back arrow, in black.
     */
    public static Drawable changeHomeButtonColor(Context context) {
        // mutate gives this drawable its own state, so the black filter does not tint other users
        // of the same back-arrow resource.
        Drawable upArrow = ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material).mutate();
        upArrow.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_ATOP);
        return upArrow;
    }

    /**
     * Android's id of this device, or null where it has none.
     */
    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void createToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user that the server refused the session; OK logs out.
     */
    public static void openUnauthorizedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Session expired")
                .setMessage("Your session is no longer valid. Please log in again.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> logout(activity))
                .show();
    }

    /**
     * Clears the saved session and opens the login screen in place of every open screen.
     */
    public static void logout(Activity activity) {
        PreferenceHandler.clear(activity);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before LoginActivity starts,
        // so back cannot return to a signed-in screen.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The calling screen is finished too, which BrowseTest checks with isFinishing.
        activity.finish();
    }
}
