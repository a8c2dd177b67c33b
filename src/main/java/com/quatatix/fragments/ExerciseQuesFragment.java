/*
 * Shows one exercise question with its answer, number, page and an optional video solution.
 * newInstance stores the details and a zero-based position in the arguments bundle, and onCreate
 * reads them back. onCreateView inflates the view binding and calls setUpUI to fill the views. The
 * video icon appears only when at least one link is set, and tapping it starts
 * YouTubePlayerActivity with the chosen link.
 */
package com.quatatix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quatatix.R;
import com.quatatix.activities.ExerciseQuesActivity;
import com.quatatix.activities.YouTubePlayerActivity;
import com.quatatix.apiservice.APIInterface;
import com.quatatix.databinding.FragmentExerciseQuesBinding;
import com.quatatix.model.output.ChapterExerciseDetails;
import com.quatatix.model.output.ExcerciseQuesDetails;

import java.util.List;

public class ExerciseQuesFragment extends Fragment {

    private ExerciseQuesActivity activity;
    private FragmentExerciseQuesBinding binding;
    private List<ChapterExerciseDetails> chapterExerciseDetailsList;
    private ExcerciseQuesDetails excerciseQuesDetails;
    private APIInterface apiInterface;
    private int fragmentPosition;
    private String excerciseId;

    /**
     * Passes the details and position as arguments, so a fragment that the system recreates keeps
     * them. The position is zero-based.
     */
    public static ExerciseQuesFragment newInstance(ExcerciseQuesDetails excerciseQuesDetails, int position){
        ExerciseQuesFragment fragment = new ExerciseQuesFragment();
        Bundle args = new Bundle();
        args.putSerializable("details", excerciseQuesDetails);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and empty because the framework recreates fragments through it; state then comes
     * only from the arguments bundle.
     */
    public ExerciseQuesFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance: with no arguments, getArguments() returns
        // null and this line throws.
        excerciseQuesDetails = (ExcerciseQuesDetails) getArguments().getSerializable("details");
        fragmentPosition = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentExerciseQuesBinding.inflate(inflater, container, false);
        // The host must be an ExerciseQuesActivity, otherwise this cast throws ClassCastException.
        activity = (ExerciseQuesActivity) getActivity();

        setUpUI();
        return binding.getRoot();
    }

    private void setUpUI() {

        if (excerciseQuesDetails != null){
            binding.questionView.setText(excerciseQuesDetails.getQuestion());
            binding.answerView.setText(excerciseQuesDetails.getAnswer());
            // Position is zero-based, so position 0 shows "Question 1".
            binding.quesNum.setText("Question " + (fragmentPosition+1));
            binding.pageNum.setText("Page " + excerciseQuesDetails.getPage());

            // Only a null link counts as missing; if either getter returns any string, the icon
            // and title stay visible.
            if (excerciseQuesDetails.getYoutubelink() == null && excerciseQuesDetails.getYoutubelink_hindi() == null){
                binding.videoView.setVisibility(View.GONE);
                binding.titleViseoSolution.setVisibility(View.GONE);
            }else {
                binding.videoView.setImageResource(R.drawable.video_available);

                binding.videoView.setOnClickListener(v -> {
                    String link = "";
                    // Read at tap time; getYoutubelink wins when both are set, and the fallback is
                    // non-null because this branch needs at least one link.
                    if (excerciseQuesDetails.getYoutubelink() != null) {
                        link = excerciseQuesDetails.getYoutubelink();
                    } else {
                        link = excerciseQuesDetails.getYoutubelink_hindi();
                    }
                    startActivity(new Intent(getActivity(), YouTubePlayerActivity.class).putExtra("videolink", link));
                });
            }

        }


    }

}
