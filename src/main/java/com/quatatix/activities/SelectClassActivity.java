/*
 * Lets the user pick a class from a list fetched from the server, and saves the choice before
 * opening the home screen. onCreate fetches the list with hitGetClassListService, which fills
 * classList and, through setClassListAdapter, attaches the adapter and its item click listener.
 * Tapping a tile stores classId and className and enables the Next button. Next sends the choice
 * with hitSelectClassService, using the token and device id stored at login. The class and the
 * logged-in flags are written to preferences only after the server confirms.
 */
package com.quatatix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quatatix.R;
import com.quatatix.adapters.StudentClassListAdapter;
import com.quatatix.apiservice.APIInterface;
import com.quatatix.apiservice.APIUtils;
import com.quatatix.customviews.ProgressView;
import com.quatatix.databinding.ActivitySelectClassBinding;
import com.quatatix.model.input.SelectStudentClassInput;
import com.quatatix.model.input.StudentClassListInput;
import com.quatatix.model.output.GetStudentClassListResponse;
import com.quatatix.model.output.GetStudentClassListResult;
import com.quatatix.model.output.SelectStudentClassResponse;
import com.quatatix.utils.PreferenceHandler;
import com.quatatix.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectClassActivity extends AppCompatActivity
{
    /**
     * Set by the item click listener from the tapped entry, and null until a tile is tapped.
     */
    private String classId, className;
    /**
     * The adapter holds this same list, so it is filled in place with addAll rather than replaced.
     */
    private ArrayList<GetStudentClassListResult> classList;
    private StudentClassListAdapter studentClassListAdapter;
    private APIInterface apiInterface;
    private ProgressView mProgressDialog;
    private PreferenceHandler prefManager;
    ActivitySelectClassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new PreferenceHandler(this);
        apiInterface = APIUtils.getApiInterface();
        classList = new ArrayList<>();
        // Shows three class tiles per row.
        binding.recyclerViewClasses.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // The list is requested once, here, when the screen is created.
        if (Utilities.checkInternet(this))
        {
            hitGetClassListService();
        }
        else
        {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
        binding.btnNext.setOnClickListener(view ->
        {
            if (Utilities.checkInternet(this))
            {
                hitSelectClassService();
            }
            else
            {
                Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });
        // After the listener, which makes the view clickable: Next waits for a class tile.
        binding.btnNext.setClickable(false);
    }

    private void hitGetClassListService()
    {
        // Uses the board id saved after login. readString returns the empty string when none was
        // stored, and the request then falls back to "1".
        String boardId = PreferenceHandler.readString(this, "BOARD_ID", "");

        StudentClassListInput studentClassListInput = new StudentClassListInput();

        if (boardId.isEmpty())
        {
            studentClassListInput.setBoardId("1");
        }
        else
        {
            studentClassListInput.setBoardId(boardId);
        }

        Call<GetStudentClassListResponse> call = apiInterface.getStudentClassList(studentClassListInput);

        mProgressDialog = new ProgressView(this);
        mProgressDialog.show(); // setting the progress dialog
        call.enqueue(new Callback<GetStudentClassListResponse>()
        {
            @Override
            public void onResponse(Call<GetStudentClassListResponse> call, Response<GetStudentClassListResponse> response)
            {
                mProgressDialog.dismiss();

                if (response.isSuccessful())
                {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("200")
                            && response.body().getSuccess().equalsIgnoreCase("true"))
                    {
                        // A missing or empty result list leaves the grid empty with no message.
                        // Only a status or success mismatch shows the error toast.
                        if (response.body().getResult() != null && response.body().getResult().size()>0)
                        {
                            classList.addAll(response.body().getResult());
                            setClassListAdapter();
                        }
                    }
                    else
                    {
                        Toast.makeText(SelectClassActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStudentClassListResponse> call, Throwable t)
            {
                mProgressDialog.dismiss();
                Toast.makeText(SelectClassActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the adapter on first use and registers the click listener just once. Later calls
     * only refresh, since the adapter already holds the same classList.
     */
    private void setClassListAdapter()
    {
        if (studentClassListAdapter == null)
        {
            studentClassListAdapter = new StudentClassListAdapter(this, classList);
            binding.recyclerViewClasses.setAdapter(studentClassListAdapter);
            setClickListener();
        }
        else
        {
            studentClassListAdapter.notifyDataSetChanged();
        }
    }

    private void setClickListener()
    {
        studentClassListAdapter.setOnItemClickListener(new StudentClassListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // The first tap turns Next green and clickable; later taps only change the stored
                // choice.
                binding.btnNext.setBackgroundResource(R.drawable.round_edge_green);
                binding.btnNext.setClickable(true);
                if (classList != null && classList.size() > 0)
                {
                    classId = classList.get(position).getId();
                    className = classList.get(position).getClassName();
                }
            }
        });
    }
    /**
     * Sends the chosen class id, or the fallback "10" when none was set. The saved token goes in
     * the Authorization header and the device id in the deviceId header; each defaults to the
     * empty string when absent.
     */
    private void hitSelectClassService()
    {
        SelectStudentClassInput selectStudentClassInput = new SelectStudentClassInput();

        if (TextUtils.isEmpty(classId))
        {
            selectStudentClassInput.setClassId("10");
        }
        else
        {
            selectStudentClassInput.setClassId(classId);
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceHandler.readString(SelectClassActivity.this,"TOKEN",""));
        headers.put("deviceId", PreferenceHandler.readString(SelectClassActivity.this,"DEVICE_ID",""));

        Call<SelectStudentClassResponse> call = apiInterface.selectClass( headers, selectStudentClassInput);

        mProgressDialog = new ProgressView(this);
        mProgressDialog.show(); // setting the progress dialog
        call.enqueue(new Callback<SelectStudentClassResponse>()
        {
            @Override
            public void onResponse(Call<SelectStudentClassResponse> call, Response<SelectStudentClassResponse> response)
            {
                mProgressDialog.dismiss();

                if (response.isSuccessful())
                {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("200")
                            && response.body().getSuccess().equalsIgnoreCase("true"))
                    {
                        // Success also needs a result of "true"; for any other result nothing
                        // happens after the progress view closes.
                        if (response.body().getResult() != null && response.body().getResult().equalsIgnoreCase("true"))
                        {
                            // The class is written only now, after the server confirms, along with
                            // the same IS_OLD_USER and LOGGED_IN flags that OTPActivity sets. The
                            // class name is also passed to HomeActivity as an extra.
                            PreferenceHandler.writeString(SelectClassActivity.this,"CLASS_ID",classId);
                            PreferenceHandler.writeString(SelectClassActivity.this,"CLASS_NAME",className);
                            PreferenceHandler.writeBoolean(SelectClassActivity.this, "IS_OLD_USER", true);
                            PreferenceHandler.writeBoolean(SelectClassActivity.this, "LOGGED_IN", true);
                            Intent homeActivity = new Intent(SelectClassActivity.this,HomeActivity.class);
                            homeActivity.putExtra("CLASS_NAME",className);
                            startActivity(homeActivity);
                            finish();
                        }
                    }
                    else
                    {
                        Toast.makeText(SelectClassActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SelectStudentClassResponse> call, Throwable t)
            {
                mProgressDialog.dismiss();
                Toast.makeText(SelectClassActivity.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
