/*
 * Handles the number step for both login and sign-up. Two static helpers look up et_mobile_number
 * and tv_error by id in whichever activity is passed to them. A stored LOGGED_IN flag skips
 * straight to HomeActivity. Otherwise Get OTP validates the number and calls requestOtp with no
 * name and "login". requestOtp posts the number, device id and device type to the login/sign-up
 * endpoint. On full success it opens OTPActivity with the number, user id, OTP and origin, then
 * finishes the calling screen.
 */
package com.quatatix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatix.R;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.customviews.ProgressView;
import com.quatatix.model.input.LoginSignupInput;
import com.quatatix.model.output.LoginSignupResponse;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: asks for the mobile number and requests an OTP for it. A signed-in user goes
 * straight to home.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferenceHandler.readBoolean(this, "LOGGED_IN", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // The return stops the layout from being set and listeners from being attached on an
            // activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_get_otp).setOnClickListener(view -> {
            if (checkNumber(this)) {
                requestOtp(this, null, "login");
            }
        });
        findViewById(R.id.tv_signup).setOnClickListener(view -> {
            startActivity(new Intent(this, SignUpActivity.class));
            finish();
        });
    }

    /**
     * The number typed in et_mobile_number must be 10 digits once spaces are removed; otherwise
     * tv_error tells why.
     */
    static boolean checkNumber(Activity activity) {
        // The caller's layout must contain et_mobile_number and tv_error, since both are cast and
        // used without checks. For example, "98765 43210" loses its space and matches ten digits,
        // while "+91 9876543210" fails on the plus sign and the extra digits.
        String number = ((EditText) activity.findViewById(R.id.et_mobile_number)).getText().toString().trim();
        String error = null;
        if (number.isEmpty()) {
            error = "Please enter mobile number";
        } else if (!number.replace(" ", "").matches("\\d{10}")) {
            error = "Please enter a valid 10 digit mobile number";
        }
        TextView tvError = activity.findViewById(R.id.tv_error);
        // A null error clears the text and hides the view, so a passing check also removes any
        // earlier message.
        tvError.setText(error);
        tvError.setVisibility(error == null ? View.GONE : View.VISIBLE);
        return error == null;
    }

    /**
     * Asks registerlogin for an OTP for the typed number (and name, on sign-up), then opens the
     * OTP screen with what the server answered.
     */
    static void requestOtp(Activity activity, String name, String isfrom) {
        if (!Utilities.checkInternet(activity)) {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The number is read again from the field rather than passed in. The server gets it with
        // spaces removed, while the OTP screen gets it exactly as typed.
        String mobile = ((EditText) activity.findViewById(R.id.et_mobile_number)).getText().toString().trim();
        String uniqueDeviceId = Utilities.getUniqueDeviceId(activity);
        LoginSignupInput loginSignupInput = new LoginSignupInput();
        loginSignupInput.setPhone_number(mobile.replace(" ", ""));
        // When no unique device id is available, a fixed literal is sent instead, so the request
        // always carries a device id.
        loginSignupInput.setDevice_id(uniqueDeviceId != null ? uniqueDeviceId : "abcde");
        loginSignupInput.setDevice_type("Android");
        // name is null for login. It is forwarded to the OTP screen only when it is non-empty.
        loginSignupInput.setName(name);

        ProgressView progressView = new ProgressView(activity);
        progressView.show();
        APIUtils.getApiInterface().loginSignup(loginSignupInput).enqueue(new Callback<LoginSignupResponse>() {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response) {
                progressView.dismiss();
                LoginSignupResponse body = response.body();
                if (response.isSuccessful() && body != null && "200".equals(body.getStatus())
                        && "true".equalsIgnoreCase(body.getSuccess()) && body.getResult() != null) {
                    Intent otpActivity = new Intent(activity, OTPActivity.class)
                            .putExtra("mobileNumber", mobile)
                            .putExtra("userId", body.getResult().getUser_id())
                            .putExtra("otp", body.getResult().getOtp())
                            .putExtra("isfrom", isfrom);
                    if (!TextUtils.isEmpty(name)) {
                        otpActivity.putExtra("name", name);
                    }
                    activity.startActivity(otpActivity);
                    // Finishing the calling screen, whether login or sign-up, removes it from the
                    // back stack behind OTPActivity.
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginSignupResponse> call, Throwable t) {
                progressView.dismiss();
                Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
