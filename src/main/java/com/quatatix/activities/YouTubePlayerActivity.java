package com.quatatix.activities;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.quatatix.databinding.ActivityCustomYouTubeViewBinding;

public class YouTubePlayerActivity extends YouTubeBaseActivity {

    private ActivityCustomYouTubeViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomYouTubeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
