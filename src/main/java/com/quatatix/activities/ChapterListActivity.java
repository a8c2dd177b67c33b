package com.quatatix.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatix.databinding.ActivityChapterListBinding;

public class ChapterListActivity extends AppCompatActivity {

    private ActivityChapterListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChapterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
