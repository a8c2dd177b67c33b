/*
 * Reads a serialized Book from the "book" extra and, if the device is online, posts the book's id
 * to the chapter-list endpoint with the stored token and device id as headers. A shimmer
 * placeholder runs during the request, and both the response and failure callbacks stop and hide
 * it before doing anything else. A fully successful reply fills the list with a
 * ChapterListAdapter, which also receives the book. A 403 status opens the unauthorized dialog,
 * and every other outcome shows a toast. The up arrow starts a new HomeActivity and finishes this
 * screen.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.quatatix.adapters.ChapterListAdapter;
import com.quatatix.apiservice.GetBookChapterListResponse;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.databinding.ActivityChapterListBinding;
import com.quatatix.model.input.Book;
import com.quatatix.model.input.GetBookChapterListInput;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chapters of one book, each with its exercises; an exercise opens its questions.
 */
public class ChapterListActivity extends AppCompatActivity {

    private ActivityChapterListBinding binding;
    private Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChapterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The caller must put a Book under "book", because the toolbar title and the request both
        // use it with no null check.
        book = (Book) getIntent().getSerializableExtra("book");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(Utilities.changeHomeButtonColor(this));
        getSupportActionBar().setTitle(book.getBookName());
        binding.toolbar.setNavigationOnClickListener(view -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
        binding.recyclerViewChapters.setLayoutManager(new LinearLayoutManager(this));
        binding.adView.loadAd(new AdRequest.Builder().build());

        if (Utilities.checkInternet(this)) {
            // With no connection the shimmer never starts and the list stays empty.
            hitChapterListService();
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void hitChapterListService() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceHandler.readString(this, "TOKEN", ""));
        headers.put("deviceId", PreferenceHandler.readString(this, "DEVICE_ID", ""));
        GetBookChapterListInput getBookChapterListInput = new GetBookChapterListInput();
        getBookChapterListInput.setBookId(book.getId());

        binding.shimmerLayout.startShimmer();
        APIUtils.getApiInterface().getBookChapterListData(headers, getBookChapterListInput).enqueue(new Callback<GetBookChapterListResponse>() {
            @Override
            public void onResponse(Call<GetBookChapterListResponse> call, Response<GetBookChapterListResponse> response) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                GetBookChapterListResponse body = response.body();
                // All five checks must pass: an HTTP 2xx code, a parsed body, status "200",
                // success "true" in any letter case, and a non-null result. For example, a body
                // with status "200" and success "false" goes to the toast branch.
                if (response.isSuccessful() && body != null && "200".equals(body.getStatus())
                        && "true".equalsIgnoreCase(body.getSuccess()) && body.getResult() != null) {
                    binding.recyclerViewChapters.setAdapter(new ChapterListAdapter(ChapterListActivity.this, body.getResult(), book));
                } else if (body != null && "403".equals(body.getStatus())) {
                    // Retrofit returns a null body() for a non-2xx HTTP reply. So this branch runs
                    // only when the HTTP call succeeded and the body's own status is "403".
                    Utilities.openUnauthorizedDialog(ChapterListActivity.this);
                } else {
                    Toast.makeText(ChapterListActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetBookChapterListResponse> call, Throwable t) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                Toast.makeText(ChapterListActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
