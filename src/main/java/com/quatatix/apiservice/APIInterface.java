/*
 * Declares the Retrofit endpoints the app calls, all as POST requests whose paths are resolved
 * against the base URL of the Retrofit instance that creates the interface. Each method turns its
 * input object into the request body with that instance's converter and returns an unsent Call, so
 * nothing goes over the network until the caller runs execute or enqueue. The four methods that
 * also take a header map add its entries as request headers, while the other four send only what
 * the client itself adds.
 */
package com.quatatix.apiservice;

import com.quatatix.model.input.CheckUserExistInput;
import com.quatatix.model.input.GetBookChapterListInput;
import com.quatatix.model.input.GetBookDataInput;
import com.quatatix.model.input.GetExcerciseQuesListInput;
import com.quatatix.model.input.LoginSignupInput;
import com.quatatix.model.input.SelectStudentClassInput;
import com.quatatix.model.input.StudentClassListInput;
import com.quatatix.model.input.VerifyLoginInput;
import com.quatatix.model.output.CheckUserExistsResponse;
import com.quatatix.model.output.GetBookListDataResponse;
import com.quatatix.model.output.GetExcerciseQuesListResponse;
import com.quatatix.model.output.GetStudentClassListResponse;
import com.quatatix.model.output.LoginSignupResponse;
import com.quatatix.model.output.SelectStudentClassResponse;
import com.quatatix.model.output.VerifyLoginResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * Paths carry no leading slash, so they are appended to the base URL's path rather than
     * replacing it.
     */
    @POST("registerlogin")
    Call<LoginSignupResponse> loginSignup(@Body LoginSignupInput input);

    @POST("verifielogin")
    Call<VerifyLoginResponse> verifyLogin(@Body VerifyLoginInput input);

    @POST("checkuserexist")
    Call<CheckUserExistsResponse> checkIfUserAlreadyExist(@Body CheckUserExistInput input);

    @POST("updatestudentclass")
    Call<SelectStudentClassResponse> selectClass(@HeaderMap Map<String, String> headers,@Body SelectStudentClassInput input);

    @POST("studentclasslist")
    Call<GetStudentClassListResponse> getStudentClassList(@Body StudentClassListInput input);

    @POST("booklist")
    Call<GetBookListDataResponse> getBooklistData(@HeaderMap Map<String, String> headers,@Body GetBookDataInput input);

    @POST("bookchaptersexcercise")
    Call<GetBookChapterListResponse> getBookChapterListData(@HeaderMap Map<String, String> headers,@Body GetBookChapterListInput input);

    @POST("bookexcerciseques")
    Call<GetExcerciseQuesListResponse> getExcerciseQuesListData(@HeaderMap Map<String, String> headers,@Body GetExcerciseQuesListInput input);
}
