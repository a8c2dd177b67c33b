/*
 * Shows the questions of one exercise picked from a spinner holding a chapter's exercises. The
 * launching intent supplies the exercise list, the start index, the book and the chapter name, and
 * setUpUI builds the screen from them. Each spinner selection is stored in chapterExerciseDetails
 * and fetched over Retrofit; the answer rebuilds one tab and one ViewPager page per question, each
 * page an ExerciseQuesFragment. The callback reads chapterExerciseDetails to drop stale answers,
 * and the pager adapter reads the same excerciseQuesDetailsList that the callback refills.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quatatix.R;
import com.quatatix.adapters.ExcerciseSpinnerAdapter;
import com.quatatix.apiservice.APIInterface;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.customviews.ProgressView;
import com.quatatix.databinding.ActivityExerciseQuesBinding;
import com.quatatix.fragments.ExerciseQuesFragment;
import com.quatatix.model.input.Book;
import com.quatatix.model.input.GetExcerciseQuesListInput;
import com.quatatix.model.output.ChapterExerciseDetails;
import com.quatatix.model.output.ExcerciseQuesDetails;
import com.quatatix.model.output.GetExcerciseQuesListResponse;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;
import com.quatatix.utils.ZoomOutPageTransformer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseQuesActivity extends AppCompatActivity {

    ActivityExerciseQuesBinding binding;
    /**
     * Taken from the intent extra "list"; it is null when the extra is absent, and the spinner
     * adapter is built from it as is.
     */
    private List<ChapterExerciseDetails> chapterExerciseDetailsList;
    private ArrayList<String> questionList;
    /**
     * Set to the result count of the latest kept answer and used as the loop bound for building
     * tabs and labels.
     */
    private int num_of_ques;
    /**
     * Created once in setUpUI and afterwards only cleared and refilled, so the pager adapter
     * always sees the current questions through this field.
     */
    private List<ExcerciseQuesDetails> excerciseQuesDetailsList;
    /**
     * The latest spinner selection, written before its request is sent so the response check
     * compares against the newest choice.
     */
    private ChapterExerciseDetails chapterExerciseDetails;
    private ArrayAdapter<String> questionAdapter;
    private ProgressView progressView;
    private Handler handler;
    private Runnable runnable;
    private boolean isToastDisplayed;
    /**
     * Start index from the intent, 0 by default; the listener's own position parameter shadows it,
     * so this keeps the launch value.
     */
    private int position;
    private Book book;
    private String chapter_name;
    private APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseQuesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            // Unchecked cast of the serialized extra; no element type is checked here.
            chapterExerciseDetailsList = (List) getIntent().getSerializableExtra("list");
            position = getIntent().getIntExtra("position", 0);
            book = (Book) getIntent().getSerializableExtra("book");
            chapter_name = getIntent().getStringExtra("chaptername");
        }
        setUpUI();
    }

    private void setUpUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar was just called with the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setTitle(chapter_name);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and paints its visible pixels white to match the title
        // colour.
        upArrow.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Must be assigned before any spinner selection, since every fetch goes through it.
        apiInterface = APIUtils.getApiInterface();
        // Up navigation starts the chapter list with the book again and finishes this screen.
        toolbar.setNavigationOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), ChapterListActivity.class).putExtra("book", book));
            finish();
        });

        handler = new Handler();
        binding.tabLayoutQues.setSelectedTabIndicatorHeight(10);
        binding.tabLayoutQues.setSelectedTabIndicator(R.drawable.round_tab_indicator);
        binding.tabLayoutQues.setTabRippleColor(null);
        excerciseQuesDetailsList = new ArrayList<>();
        // The shimmer runs until a response is kept or a request fails; if the device is offline
        // no request is sent and it keeps running.
        binding.shimmerLayout.startShimmer();


        binding.excerciseSpinner.setAdapter(new ExcerciseSpinnerAdapter(getApplicationContext(), R.layout.spinner_item, chapterExerciseDetailsList));
        // The listener is attached after this call, so the initial selection reaches it when the
        // spinner reports its selection.
        binding.excerciseSpinner.setSelection(position);
        binding.excerciseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selected item from the spinner rather than indexing the list with the
                // callback's position.
                chapterExerciseDetails = (ChapterExerciseDetails) binding.excerciseSpinner.getSelectedItem();
                checkInternet(chapterExerciseDetails.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Passing true draws pages in reverse order while the zoom-out transform is applied.
        binding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        binding.tabLayoutQues.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A request is sent only when a connection is reported; otherwise a toast is shown and the
     * screen stays as it is.
     */
    public void checkInternet(String exerciseId) {
        if (Utilities.checkInternet(getApplicationContext()))
            hitGetExcerciseQuesService(exerciseId);
        else
            Utilities.createToast(getApplicationContext(), "No internet");
    }

    private void hitGetExcerciseQuesService(String exerciseId) {
        final HashMap<String, String> headers = new HashMap<>();
        // Missing stored values are sent as empty strings rather than leaving the headers out.
        headers.put("Authorization", PreferenceHandler.readString(getApplicationContext(), "TOKEN", ""));
        headers.put("deviceId", PreferenceHandler.readString(getApplicationContext(), "DEVICE_ID", ""));
        GetExcerciseQuesListInput getExcerciseQuesListInput = new GetExcerciseQuesListInput();
        getExcerciseQuesListInput.setExcerciseId(exerciseId);

        // enqueue runs the call asynchronously, and on Android Retrofit delivers both callbacks on
        // the main thread, so views can be touched there.
        Call<GetExcerciseQuesListResponse> call = apiInterface.getExcerciseQuesListData(headers, getExcerciseQuesListInput);
        call.enqueue(new Callback<GetExcerciseQuesListResponse>() {
            @Override
            public void onResponse(Call<GetExcerciseQuesListResponse> call, Response<GetExcerciseQuesListResponse> response) {
                // An answer for an exercise that is no longer selected is dropped, so the last
                // choice wins even when an earlier request answers later.
                if (!Objects.equals(exerciseId, chapterExerciseDetails.getId()))
                    return;
                // Reset when each answer arrives, so it replaces the questions, tabs and pages on
                // screen rather than appending to them. The old pages go with the list they read.
                excerciseQuesDetailsList.clear();
                questionList = new ArrayList<>();
                binding.tabLayoutQues.removeAllTabs();
                binding.viewPager.setAdapter(null);
                // The shimmer is hidden on any HTTP response that is kept, before the status is inspected.
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // Both the body status and the success flag are strings compared
                    // case-insensitively, so "200" and "true" are required.
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("200") &&
                            response.body().getSuccess().equalsIgnoreCase("true")) {
                        // A null or empty result leaves the screen empty, since the old tabs and
                        // pages were already removed.
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            excerciseQuesDetailsList.addAll(response.body().getResult());
                            // For example, 3 results give num_of_ques 3, three tabs and the labels
                            // "Q:1", "Q:2" and "Q:3".
                            num_of_ques = excerciseQuesDetailsList.size();
                            for (int i = 0; i < num_of_ques; i++) {
                                binding.tabLayoutQues.addTab(binding.tabLayoutQues.newTab());
                                questionList.add("Q:" + (i + 1));
                            }
                            setSpinnerAdapter(questionList);
                            // The page count is the tab count, which equals num_of_ques here
                            // because all tabs were removed when this answer arrived and one was
                            // added per result.
                            binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), binding.tabLayoutQues.getTabCount(), excerciseQuesDetailsList));
                            // Linking rebuilds the tabs from the adapter's page count and page
                            // titles, so the tabs show the same "Q:n" labels.
                            binding.tabLayoutQues.setupWithViewPager(binding.viewPager);
                        }
                    } else if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("403"))
                        Utilities.openUnauthorizedDialog(ExerciseQuesActivity.this);
                    else
                        Toast.makeText(ExerciseQuesActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ExerciseQuesActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }

            // Unlike onResponse, this path has no selection check, so a failure of an older
            // request also hides the shimmer and shows the toast.
            @Override
            public void onFailure(Call<GetExcerciseQuesListResponse> call, Throwable t) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                Toast.makeText(ExerciseQuesActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds an adapter over the "Q:n" labels with a separate dropdown row layout.
     */
    private void setSpinnerAdapter(ArrayList<String> questionList) {
        questionAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, questionList);
        questionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    }

    /**
     * A state pager adapter may destroy off-screen fragments and rebuild them later through
     * getItem, saving their state in between.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        /**
         * The list argument is not stored; pages read the activity's list.
         */
        public ViewPagerAdapter(FragmentManager fm, int numOfTabs, List<ExcerciseQuesDetails> excerciseQuesDetailsList) {
            super(fm);
            this.mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Reads the activity's list rather than the constructor argument. That list is cleared
            // only when the pager drops this adapter, so its pages never index a cleared list.
            return ExerciseQuesFragment.newInstance(excerciseQuesDetailsList.get(position), position);
        }

        @Override
        public int getCount() {
            // Fixed at construction, so one adapter always reports the page count of the answer it
            // was built for.
            return mNumOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Produces the same one-based labels as questionList, so tab titles and label list
            // agree.
            return "Q:" + (position + 1);
        }

    }

    /**
     * Returns the launch index from the intent, not the current spinner selection.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns the list exactly as read from the intent, which may be null.
     */
    public List<ChapterExerciseDetails> getChapterExerciseDetailsList() {
        return chapterExerciseDetailsList;
    }
}
