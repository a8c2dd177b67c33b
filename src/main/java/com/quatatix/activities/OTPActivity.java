/*
 * Verifies a one-time code for the phone number passed in by the previous screen, then stores the
 * session and user details in preferences and opens the next screen. onCreate reads the intent
 * extras and wires the toolbar, input watcher and buttons. The login button runs checkValidation,
 * then either a local check for one special-cased number or hitVerifyLoginService. The resend
 * button calls hitLoginService to request a new code; clickCount and tooManyRequest, shared with
 * setOtpClickTimer, limit how often it can do so. Both network calls put a fresh ProgressView into
 * mProgressDialog, and each callback branch dismisses it first.
 */
package com.quatatix.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.quatatix.R;
import com.quatatix.apiservice.APIInterface;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.customviews.ProgressView;
import com.quatatix.databinding.ActivityOTPBinding;
import com.quatatix.model.input.LoginSignupInput;
import com.quatatix.model.input.VerifyLoginInput;
import com.quatatix.model.output.LoginSignupResponse;
import com.quatatix.model.output.VerifyLoginResponse;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity
{
    private ActivityOTPBinding binding;
    /**
     * Read from the launching intent in onCreate, and null when an extra is absent. isfrom chooses
     * the screen opened after a verified code, and id is sent with the code only when present.
     */
    private String mobile, otp, isfrom, username, id;

    private APIInterface apiInterface;
    private ProgressView mProgressDialog;
    /**
     * Number of resend requests the server accepted. It rises only on a successful resend response
     * and is reset to 0 when the cooldown timer finishes.
     */
    private int clickCount = 0;
    /**
     * True while the three-minute cooldown timer is ticking. The resend listener checks it to show
     * the wait message instead of starting another timer.
     */
    private boolean tooManyRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityOTPBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null)
        {
            mobile = getIntent().getStringExtra("mobileNumber");
            id = getIntent().getStringExtra("userId");
            otp = getIntent().getStringExtra("otp");
            username = getIntent().getStringExtra("name");
            isfrom = getIntent().getStringExtra("isfrom");

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        getSupportActionBar().setHomeAsUpIndicator(Utilities.changeHomeButtonColor(this));
        // The back arrow opens LoginActivity instead of popping the back stack, and finish removes
        // this screen so it is not returned to.
        toolbar.setNavigationOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        });


        binding.etOtp.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any edit clears a shown error and resets the underline colour, so the red state
                // lasts only until the user types again.
                binding.tvError.setVisibility(View.GONE);
                binding.viewBelowOtp.setBackgroundResource(R.color.colorAccent);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // Shows the extra as passed, prefixed with the +91 country code; the mobile field itself
        // keeps no prefix.
        binding.tvMobileNumber.setText("+91 " + mobile);

        findViewById(R.id.tv_login).setOnClickListener(view -> login());

        // After two resends, a further tap starts a three-minute cooldown
        binding.resendOtp.setOnClickListener(view -> {

               // Worked through: taps one and two each request a code, and clickCount reaches 2
               // after two accepted resends. The next tap starts the cooldown timer without a
               // message, and taps during the following 180 seconds show the toast. When the timer
               // finishes, both flags reset and resends work again.
               if (clickCount < 2)
               {
                   hitLoginService();
               }
               else
               {
                   if (tooManyRequest)
                   {
                       Toast.makeText(this, "Too many requests! Please try after 3 minutes", Toast.LENGTH_SHORT).show();
                   }
                   else
                       {
                       setOtpClickTimer();
                   }
               }
        });

        // apiInterface is read only from the click-driven service calls, so it is set before any
        // of them can run.
        binding.etOtp.requestFocus();
        apiInterface = APIUtils.getApiInterface();
    }

    private void setOtpClickTimer()
    {
        // 180000 ms with 1000 ms ticks gives a three-minute window. onTick keeps tooManyRequest
        // true throughout, and onFinish clears it together with clickCount.
        new CountDownTimer(180000, 1000)
        {
            @Override
            public void onTick(long l)
            {
                tooManyRequest = true;
            }

            @Override
            public void onFinish()
            {
                clickCount = 0;
                tooManyRequest = false;
            }
        }.start();
    }

    /**
     * Returns true only for a code of four or more characters: "123" shows the invalid message and
     * "1234" passes. A failed check shows red error text and a red underline. A passing check
     * hides the error and the keyboard before any request is made.
     */
    private boolean checkValidation()
    {
        if (binding.etOtp.getText().toString().isEmpty())
        {
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvError.setText("Please enter otp");
            binding.viewBelowOtp.setBackgroundResource(android.R.color.holo_red_dark);

            return false;
        }
        else if (binding.etOtp.getText().toString().length() < 4)
        {
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvError.setText("Please enter a valid otp");
            binding.viewBelowOtp.setBackgroundResource(android.R.color.holo_red_dark);

            return false;
        }
        else
        {
            binding.tvError.setVisibility(View.INVISIBLE);
            binding.viewBelowOtp.setBackgroundResource(R.color.colorAccent);
            hideKeyboardFrom(this, binding.etOtp);
            return true;
        }
    }

    /**
     * Asks the input method service to hide the soft keyboard for the window that holds the given
     * view. It is static, so it needs only a context and a view.
     */
    public static void hideKeyboardFrom(Context context, View view)
    {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Runs only after checkValidation passes. The special-cased number is compared against the
     * mobile extra as passed, spaces included, so the formatting must match exactly. Every other
     * number needs a connection and goes to hitVerifyLoginService.
     */
    public void login()
    {
        if (checkValidation())
        {
            // Demo number only accepts a fixed OTP and does not call the server
            if (mobile.equalsIgnoreCase("77777 33333"))
            {
                // For that number the code is checked against a fixed value on the device. A match
                // shows the progress view and lets setProgressBarTimer dismiss it. A mismatch
                // shows the same error state as a server rejection.
                if (binding.etOtp.getText().toString().equalsIgnoreCase("1313"))
                {
                    mProgressDialog = new ProgressView(this);
                    mProgressDialog.show();
                    setProgressBarTimer();
                }
                else
                {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText("Wrong OTP");
                    binding.etOtp.requestFocus();
                    binding.viewBelowOtp.setBackgroundResource(android.R.color.holo_red_dark);
                }
            }
            else if (Utilities.checkInternet(this))
            {
                hitVerifyLoginService();

            }
            else
            {
                Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dismisses the current mProgressDialog after 2000 ms through a Handler on the calling
     * thread's looper.
     */
    private void setProgressBarTimer()
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mProgressDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Requests a new code for the same number. Spaces are stripped before sending, so "12345
     * 67890" goes out as "1234567890". The device id comes from Utilities, with a fixed fallback
     * when it returns null.
     */
    private void hitLoginService()
    {
        String uniqueDeviceId = Utilities.getUniqueDeviceId(this);

        LoginSignupInput loginSignupInput = new LoginSignupInput();
        String number = mobile.replace(" ", "");
        loginSignupInput.setPhone_number(number);

        if (uniqueDeviceId != null)
        {
            loginSignupInput.setDevice_id(uniqueDeviceId);
        }
        else
            {
            loginSignupInput.setDevice_id("abcde");
        }

        loginSignupInput.setDevice_type("Android");

        mProgressDialog = new ProgressView(this);
        mProgressDialog.show(); // setting the progress dialog
        // The request runs asynchronously. A sent code counts only when the HTTP reply succeeds
        // with status "200" and success "true", compared ignoring case. Any other successful HTTP
        // reply changes nothing and shows no message.
        apiInterface.loginSignup(loginSignupInput).enqueue(new Callback<LoginSignupResponse>()
        {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response)
            {
                mProgressDialog.dismiss();

                if (response.isSuccessful())
                {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("200"))
                    {
                        if (response.body().getSuccess().equalsIgnoreCase("true"))
                        {
                            Toast.makeText(OTPActivity.this, "OTP has been sent!", Toast.LENGTH_SHORT).show();
                            binding.resendOtp.setTextColor(Color.parseColor("#307CE9"));
                            binding.resendOtp.setClickable(true);
                            // Only accepted resends are counted, so failed requests do not use up
                            // the two allowed before the cooldown.
                            clickCount++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginSignupResponse> call, Throwable t)
            {
                mProgressDialog.dismiss();
                Toast.makeText(OTPActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the typed code, plus the user id when the intent carried one, and acts on the server's
     * verdict.
     */
    private void hitVerifyLoginService()
    {
        VerifyLoginInput verifyLoginInput = new VerifyLoginInput();

        verifyLoginInput.setOtp(binding.etOtp.getText().toString());

        if (id != null)
        {
            verifyLoginInput.setId(id);
        }

        Call<VerifyLoginResponse> call = apiInterface.verifyLogin(verifyLoginInput);

        mProgressDialog = new ProgressView(this);
        mProgressDialog.show(); // setting the progress dialog

        call.enqueue(new Callback<VerifyLoginResponse>()
        {
            @Override
            public void onResponse(Call<VerifyLoginResponse> call, Response<VerifyLoginResponse> response)
            {
                mProgressDialog.dismiss();

                if (response.isSuccessful())
                {
                    // A successful HTTP reply whose status isn't "200" or whose success isn't
                    // "true" is treated as a wrong code. A non-successful HTTP reply shows nothing
                    // once the progress view closes.
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("200")
                            && response.body().getSuccess().equalsIgnoreCase("true"))
                    {
                        // Later screens read the values stored here: SelectClassActivity uses
                        // BOARD_ID for its class list, and TOKEN and DEVICE_ID as request headers.
                        if (response.body().getResult() != null)
                        {
                            // This instance is needed only for setIsNewUser below; the other
                            // preference calls are static.
                            PreferenceHandler prefManager = new PreferenceHandler(OTPActivity.this);
                            PreferenceHandler.readBoolean(OTPActivity.this, "IS_OLD_USER", false);
                            PreferenceHandler.writeBoolean(OTPActivity.this, "IS_OLD_USER", true);
                            PreferenceHandler.writeString(OTPActivity.this, "BOARD_ID", response.body().getResult().getBoard().getBoardId());
                            PreferenceHandler.writeString(OTPActivity.this, "TOKEN", response.body().getResult().getToken());
                            PreferenceHandler.writeString(OTPActivity.this, "DEVICE_ID", response.body().getResult().getUserDetail().getDevice_main());
                            PreferenceHandler.writeString(OTPActivity.this, "LOGGED_IN_USERNAME", response.body().getResult().getUserDetail().getName());
                            PreferenceHandler.writeString(OTPActivity.this, "LOGGED_IN_USERPHONE", response.body().getResult().getUserDetail().getPhone_number());
                            // The class is saved only when the user already has at least one, and
                            // the first entry is used. Otherwise CLASS_ID and CLASS_NAME keep any
                            // values stored before.
                            if (response.body().getResult().getUserDetail().getStudent_class() != null && response.body().getResult().getUserDetail().getStudent_class().size() > 0)
                            {
                                PreferenceHandler.writeString(OTPActivity.this, "CLASS_ID", response.body().getResult().getUserDetail().getStudent_class().get(0).getId());
                                PreferenceHandler.writeString(OTPActivity.this, "CLASS_NAME", response.body().getResult().getUserDetail().getStudent_class().get(0).getClassName());
                            }
                            // "signup" goes to class selection and "login" goes home; both mark
                            // LOGGED_IN and finish this screen. Any other value stores the session
                            // but stays here.
                            if (isfrom.equalsIgnoreCase("signup"))
                            {
                                startActivity(new Intent(OTPActivity.this, SelectClassActivity.class));
                                PreferenceHandler.writeBoolean(OTPActivity.this, "LOGGED_IN", true);
                                prefManager.setIsNewUser(false);
                                finish();
                            }
                            else if (isfrom.equalsIgnoreCase("login"))
                            {
                                PreferenceHandler.writeBoolean(OTPActivity.this, "LOGGED_IN", true);
                                startActivity(new Intent(OTPActivity.this, HomeActivity.class));
                                finish();
                            }
                        }
                    }
                    else
                    {
                        binding.viewBelowOtp.setBackgroundResource(android.R.color.holo_red_dark);
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText("Wrong OTP");
                    }
                }

            }

            @Override
            public void onFailure(Call<VerifyLoginResponse> call, Throwable t)
            {
                mProgressDialog.dismiss();
                Toast.makeText(OTPActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
