/*
 * Shows the number from the "mobileNumber" extra after a fixed "+91 " prefix, then sends the user
 * to login or back to sign-up. Every way out goes through open, which starts the chosen screen and
 * then finishes this one.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatix.databinding.ActivityAlreadyExistsNumberBinding;
import com.quatatix.utils.Utilities;

/**
 * Tells that the number given on sign-up is registered already, and offers login or sign-up.
 */
public class AlreadyExistsNumberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAlreadyExistsNumberBinding binding = ActivityAlreadyExistsNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(Utilities.changeHomeButtonColor(this));
        // The toolbar's up arrow opens sign-up, the same screen as the sign-up link, instead of
        // simply closing this screen.
        binding.toolbar.setNavigationOnClickListener(view -> open(SignUpActivity.class));

        binding.numberExists.setText("+91 " + getIntent().getStringExtra("mobileNumber"));
        binding.tvLogin.setOnClickListener(view -> open(LoginActivity.class));
        binding.linkSignup.setOnClickListener(view -> open(SignUpActivity.class));
    }

    /**
     * Finishing right after starting the next screen removes this one from the back stack, so back
     * does not return here.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
