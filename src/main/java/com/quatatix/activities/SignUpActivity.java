/*
 * Checks that the name is not empty and, through LoginActivity.checkNumber, that the number is
 * valid, then asks the server whether the number is already registered. A result of "true" opens
 * AlreadyExistsNumberActivity with the typed number and finishes this screen. Any other result
 * with status "200" calls LoginActivity.requestOtp with the name and "signup", and that method
 * finishes this screen once the OTP request succeeds. A failed or non-200 reply shows a toast and
 * leaves the form unchanged.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatix.R;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.customviews.ProgressView;
import com.quatatix.model.input.CheckUserExistInput;
import com.quatatix.model.output.CheckUserExistsResponse;
import com.quatatix.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a name and a number. A number already registered opens the already-registered screen;
 * a new one gets an OTP and goes on to class selection.
 */
public class SignUpActivity extends AppCompatActivity {

    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_sign_up).setOnClickListener(view -> signUp());
        findViewById(R.id.tv_login).setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    private void signUp() {
        String name = etName.getText().toString().trim();
        // The name check runs first and returns before the number is checked, so a missing name is
        // reported even when the number is also wrong. Once a name is entered, checkNumber
        // overwrites or hides the shared tv_error.
        if (name.isEmpty()) {
            TextView tvError = findViewById(R.id.tv_error);
            tvError.setText("Please enter your name");
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        if (!LoginActivity.checkNumber(this)) {
            return;
        }
        if (!Utilities.checkInternet(this)) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = ((EditText) findViewById(R.id.et_mobile_number)).getText().toString().trim();
        CheckUserExistInput checkUserExistInput = new CheckUserExistInput();
        checkUserExistInput.setPhone_number(mobile.replace(" ", ""));

        ProgressView progressView = new ProgressView(this);
        progressView.show();
        APIUtils.getApiInterface().checkIfUserAlreadyExist(checkUserExistInput).enqueue(new Callback<CheckUserExistsResponse>() {
            @Override
            public void onResponse(Call<CheckUserExistsResponse> call, Response<CheckUserExistsResponse> response) {
                progressView.dismiss();
                CheckUserExistsResponse body = response.body();
                // Here success needs only an HTTP 2xx code, a body and status "200". Unlike the
                // other endpoints, the success field is not read.
                if (!response.isSuccessful() || body == null || !"200".equals(body.getStatus())) {
                    Toast.makeText(SignUpActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                } else if ("true".equalsIgnoreCase(body.getResult())) {
                    startActivity(new Intent(SignUpActivity.this, AlreadyExistsNumberActivity.class)
                            .putExtra("mobileNumber", mobile));
                    finish();
                } else {
                    // requestOtp checks the connection again, reads the number again from this
                    // screen's field, and shows its own progress dialog.
                    LoginActivity.requestOtp(SignUpActivity.this, name, "signup");
                }
            }

            @Override
            public void onFailure(Call<CheckUserExistsResponse> call, Throwable t) {
                progressView.dismiss();
                Toast.makeText(SignUpActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
