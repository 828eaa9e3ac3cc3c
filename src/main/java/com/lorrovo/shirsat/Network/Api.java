/*
 * Declares the back end's Retrofit calls. Every request body except the upload is ready-made text,
 * and every answer is a Call<String>, so the Retrofit instance that builds this interface needs
 * converters between String and request and response bodies. Methods with a @Url argument take
 * their path from the caller. The others resolve their fixed path against the builder's base URL.
 * Nothing is sent until the caller runs execute() or enqueue() on the returned Call.
 */
package com.lorrovo.shirsat.Network;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The back end's calls. Each takes the JSON request as text and answers the JSON response as
 * text; the ones with a URL argument take their path from a string resource.
 */
public interface Api {

    /**
     * The url argument may be relative, and is then resolved against the base URL, or absolute,
     * which replaces the base URL for this one request.
     */
    @POST
    Call<String> LoginAPI(@Url String url, @Body String body);

    /**
     * The authorization argument is sent unchanged as the Authorization header, so the caller adds
     * any scheme prefix itself; Retrofit leaves the header out when the argument is null.
     */
    @POST
    Call<String> GetUserData(@Url String url, @Body String body, @Header("Authorization") String authorization);

    @POST
    Call<String> Retrieve_Activites_DataNew(@Url String url, @Body String body, @Header("Authorization") String authorization);

    @POST
    Call<String> WithinDevicesList(@Url String url, @Body String body, @Header("Authorization") String authorization);

    @POST
    Call<String> CreateNewAccountAPINOP11(@Url String url, @Body String body);

    @POST
    Call<String> LoginAPINOPToken4(@Url String url, @Body String body);

    @POST
    Call<String> LoginwithOtp(@Url String url, @Body String body);

    @POST
    Call<String> LoginwithPassword(@Url String url, @Body String body);

    /**
     * Unlike the authorised calls, this one sends no Authorization header, only the body text.
     */
    @POST("api/ChangePassword")
    Call<String> ChangePassword(@Body String body);

    @POST("api/ContentTags/List")
    Call<String> Retrieve_Tags_Data(@Body String body, @Header("Authorization") String authorization);

    @POST("api/PhoneNumberVerificationAfterRegistration")
    Call<String> NopApi_PhoneNumberVerificationAfterRegistration(@Body String body);

    @POST("api/SubmitSMSCodeVerification")
    Call<String> NopApi_SubmitSMSCodeVerification(@Body String body);

    @POST("api/SerialKey/Details")
    Call<String> GetSerialKeyDetials1(@Body String body, @Header("Authorization") String authorization);

    @POST("api/SerialKey/Activate")
    Call<String> SerialKeyActivate(@Body String body, @Header("Authorization") String authorization);

    @POST("api/SerialKey/Retrieve")
    Call<String> Retrieve_Serial_Key_Data(@Body String body, @Header("Authorization") String authorization);

    @POST("api/ContentQuery/Create")
    Call<String> GiveTheQuery(@Body String body, @Header("Authorization") String authorization);

    @POST("api/ContentQuery/Update")
    Call<String> GiveTheQueryUpdate(@Body String body, @Header("Authorization") String authorization);

    @POST("api/TheoryExams/Attempts")
    Call<String> AddTheoryExamsCreate(@Body String body, @Header("Authorization") String authorization);

    @Multipart
    @POST("api/TheoryExams/Upload")
    Call<String> UploadTheoryPaper(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

    @POST("api/TheoryExams/Update")
    Call<String> UpdateTheoryExams(@Body String body, @Header("Authorization") String authorization);

    @POST("api/TheoryExams/Retrieve")
    Call<String> RetriveTheoryExams(@Body String body, @Header("Authorization") String authorization);

    @POST("api/TheoryExams/NotUploaded")
    Call<String> UpdateTheoryExamStatusNotUploaded(@Body String body, @Header("Authorization") String authorization);

    @POST("api/TheoryExams/Remove")
    Call<String> RemoveUpdateTheoryExamStatus(@Body String body, @Header("Authorization") String authorization);

    @POST("api/TheoryExams/UploadComplete")
    Call<String> UploadCompleteUpdateTheoryExamStatus(@Body String body, @Header("Authorization") String authorization);

    /**
     * Identifies the caller by TenantId and AppKey headers instead of Authorization; the long
     * tenant id is sent as its decimal text.
     */
    @POST("api/ConfUserLog")
    Call<String> NewConfUserLog(@Body String body, @Header("TenantId") long tenantId, @Header("AppKey") String appKey);

    @POST("api/PlayTokenStream")
    Call<String> PlayTokenStream(@Body String body, @Header("Authorization") String authorization);

    @POST("api/GetProductList")
    Call<String> GetProductList(@Body String body, @Header("Authorization") String authorization);

    @POST("api/WithinDevices/Create")
    Call<String> WithinDeviceCreateCall1(@Body String body, @Header("Authorization") String authorization);
}
