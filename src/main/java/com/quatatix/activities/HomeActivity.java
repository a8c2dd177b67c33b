/*
 * Fills the header from stored preferences and then requests the book list for the saved class and
 * board ids. The request sends the stored token and device id as headers and runs under a shimmer,
 * which both callbacks stop and hide. On full success the books go to a BookListAdapter. A 403
 * status opens the unauthorized dialog, and every other outcome shows a toast. The header icons
 * log out through Utilities, share the app's store listing, and open the store page so the user
 * can rate the app.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.quatatix.adapters.BookListAdapter;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.databinding.ActivityHomeBinding;
import com.quatatix.model.input.GetBookDataInput;
import com.quatatix.model.output.GetBookListDataResponse;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's home: the books of the saved class and board, with log out, share and
 * rate-us icons.
 */
public class HomeActivity extends AppCompatActivity {

    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.username.setText(PreferenceHandler.readString(this, "LOGGED_IN_USERNAME", ""));
        String className = getIntent().getStringExtra("CLASS_NAME");
        // A "CLASS_NAME" intent extra takes priority over the saved name. Launches that pass no
        // extra, such as those from LoginActivity and ChapterListActivity, show the stored name.
        binding.layoutClass.setText(className != null ? className : PreferenceHandler.readString(this, "CLASS_NAME", ""));
        binding.recyclerBooksList.setLayoutManager(new LinearLayoutManager(this));

        binding.iconLogOut.setOnClickListener(view -> Utilities.logout(this));
        // The shared text is built from getPackageName, so it always points to the installed
        // package id. createChooser asks the user to pick the target app each time.
        binding.iconShare.setOnClickListener(view -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()), "Share")));
        binding.iconRateUs.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
        binding.adView.loadAd(new AdRequest.Builder().build());

        if (Utilities.checkInternet(this)) {
            hitBookListService();
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void hitBookListService() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceHandler.readString(this, "TOKEN", ""));
        headers.put("deviceId", PreferenceHandler.readString(this, "DEVICE_ID", ""));
        GetBookDataInput getBookDataInput = new GetBookDataInput();
        // The class and board ids come only from preferences, never from the intent. So the book
        // list follows the last saved ids even when a CLASS_NAME extra changed the label.
        getBookDataInput.setClassId(PreferenceHandler.readString(this, "CLASS_ID", ""));
        getBookDataInput.setBoardId(PreferenceHandler.readString(this, "BOARD_ID", ""));

        binding.shimmerLayout.startShimmer();
        APIUtils.getApiInterface().getBooklistData(headers, getBookDataInput).enqueue(new Callback<GetBookListDataResponse>() {
            @Override
            public void onResponse(Call<GetBookListDataResponse> call, Response<GetBookListDataResponse> response) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                GetBookListDataResponse body = response.body();
                // Uses the same five-part success test as the chapter list. For example, status
                // "200" with a null result shows the "Server error" toast rather than an empty
                // list.
                if (response.isSuccessful() && body != null && "200".equals(body.getStatus())
                        && "true".equalsIgnoreCase(body.getSuccess()) && body.getResult() != null) {
                    binding.recyclerBooksList.setAdapter(new BookListAdapter(HomeActivity.this, body.getResult()));
                } else if (body != null && "403".equals(body.getStatus())) {
                    // body() is null for non-2xx HTTP replies, so this branch needs a successful
                    // HTTP code whose body reports status "403".
                    Utilities.openUnauthorizedDialog(HomeActivity.this);
                } else {
                    Toast.makeText(HomeActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetBookListDataResponse> call, Throwable t) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
