/*
 * Shows a list of theory-exam attempts, one row per map of string fields, with the attempt number,
 * a status label, marks and a teacher comment, and gives each row three buttons: upload or
 * reupload an answer sheet, view the uploaded sheet, and request a report. Upload is gated by the
 * row's status, by the previous row's checking status in the local database and, when a validity
 * window is stored, by a network time that ForTimeGet fetches before Upload_TheoryPaper opens. The
 * report path posts to a remote API, upserts the returned attempts, sections and questions through
 * DBHelper, then DisplayReport reads them back into a table dialog. getView must run first,
 * because it sets the preferences, editor, database helper and localized resources that every
 * other method here reads.
 */
package com.lorrovo.shirsat.Adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.Activities.Upload_TheoryPaper;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ExamSectionDao;
import com.lorrovo.shirsat.Models.StudentExamSectionsDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testMasterDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Per-row data lives only in the data list. Several fields are shared across rows and overwritten
 * by the latest getView or click, so values such as ExamAttemptId_report hold whatever the last
 * report click set.
 */
public class TheoryExamsDisplayAdapter extends BaseAdapter {
    /**
     * Starts as the activity and is replaced on each getView by the locale-wrapped context that
     * setLocale returns.
     */
    public Context context1;
    Activity activity;
    LayoutInflater inflater = null;
    ArrayList<HashMap<String, String>> ExamSectionList;

    DBHelper dbHelper;
    /**
     * Holds one map per attempt row, with every value a string. Numeric keys such as EStatus,
     * ExamAttemptId, ActivationId, ContentId, ExamId and UserId are parsed when used, and a
     * missing or empty value is treated as 0.
     */
    ArrayList<HashMap<String, String>> data;
    /**
     * Scratch arrays that TheoryExamResponse overwrites for every attempt it walks through.
     */
    JSONArray product_log_for_useradd, EXAmExamAttemptQuestions, ExamAttemptSection;
    /**
     * The report dialog is kept in a field so that its Cancel button listener can dismiss it.
     */
    Dialog insert_add_passanger_dialog1, insert_add_passanger_dialog;
    /**
     * Holds the report rows loaded by DisplayReport for the current user and ExamAttemptId_report.
     */
    testMasterDao[] testLogDaos;
    TextView teach_comment ;
    ExamSectionDao[] examSectionDaos;
    long ProductId;
    /**
     * Only t1 to t3 are bound. They are reassigned on every getView, so they point at the views of
     * the most recently built row.
     */
    TextView t1, t2, t3, t4, t5, t6, t7, t8, t9 ;
    ListView exam_section_list ;
    /**
     * Name of the private preferences file that holds the language, bearer token, user id, model
     * answer address and the theory upload window.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * Both are assigned at the start of getView. The editor must exist before Display_Language1 or
     * setLocale run, because both write through it.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Localized resources from the context that setLocale returns. Every user-facing string in
     * this class comes from here, so it is null until getView has run once.
     */
    Resources resources;
    public Locale locale;
    /**
     * Value of the Date header fetched by the last ForTimeGet run. A failed fetch leaves the
     * previous value, or null, in place.
     */
    String dateStr;
    /**
     * Progress dialog shown while ForTimeGet waits for the network time.
     */
    ProgressDialog pDialog5;

    String current_lang;
    LinearLayout linearLayout;

    /**
     * Attempt id picked by the last report click. DisplayReport and the checked-paper button read
     * it after the asynchronous request returns, because the callback has no other link to the
     * row.
     */
    int ExamAttemptId_report=0;

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it are seen on
     * the next redraw.
     */
    public TheoryExamsDisplayAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
        context1 = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        // Each position gets its own view type, so the list never hands a row view built for one
        // position to another. On an empty list 1 is returned because the type count must be at
        // least one. With three rows the count is 3 and the types are 0, 1 and 2.
        if (data.size() > 0)
            return data.size();
        return 1;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the index and not the row map. Code that needs the row data reads data directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, which always stays below the count that getViewTypeCount
        // gives.
        return position;
    }

    /**
     * Builds a new row for every call. It first applies the saved language, then binds the labels
     * from the row map, then attaches the three button listeners, which read data again at click
     * time instead of using the values bound here.
     */
    @SuppressLint("InflateParams")
    public View getView( int position, View convertView, ViewGroup parent) {

        editor = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing language falls back to en_US, which Display_Language1 also stores so that
        // later calls find a saved value.
        current_lang = prefs.getString("SELECTED_LANGUAGE", null);
        if (current_lang == null) {
            current_lang = "en_US";
            Display_Language1(current_lang);
        }
        Display_Language1(current_lang);
        // The strings must come from the returned context, whose configuration carries the chosen
        // locale. On API 24 and later the activity's own resources are left unchanged.
        context1 = setLocale(context1, current_lang);
        resources = context1.getResources();

        // convertView is ignored and a fresh view is inflated each time, which the
        // one-type-per-position setup above relies on.
        View vi = inflater.inflate(R.layout.theory_exams_examattaempts, null);

        HashMap<String, String> itemList = new HashMap<String, String>();
        itemList = data.get(position);

        // A NumberFormatException from any parse below jumps to the catch at the end. The view is
        // then returned with only the fields bound so far and possibly without click listeners.
        try {
            // A new helper is created per row and stored in the field, and the click handlers and
            // the report code use whichever instance was created last.
            dbHelper = new DBHelper(activity);
            t1 = vi.findViewById(R.id.ExamAttemptCount);
            t2 = vi.findViewById(R.id.exam_status);
            t3 = vi.findViewById(R.id.Toatlmarksobtained);
            teach_comment = vi.findViewById(R.id.comment_teach);
            linearLayout = vi.findViewById(R.id.l2221g);
            Button upload_paper_file = vi.findViewById(R.id.upload_paper_file);


            String EStatus = itemList.get("EStatus");
            String MarksObtained = itemList.get("MarksObtained");
            String ExamAttemptCount = itemList.get("ExamAttemptCount");
            String ExamAttemptNumber = itemList.get("ExamAttemptNumber");



            // The literal text null hides the marks view. An empty or missing value leaves the
            // layout's default text. For example, "45" shows 45.
            if (MarksObtained != null && !MarksObtained.isEmpty()) {
                if(MarksObtained.matches("null") ){
                    t3.setVisibility(View.GONE);
                }else{
                    t3.setText(MarksObtained);
                }

            }
            int ExamAttemptNumber_int=0;
            // Attempt number 0 hides the counter, and "2" shows 2.
            if (ExamAttemptNumber != null && !ExamAttemptNumber.isEmpty()) {
                ExamAttemptNumber_int=Integer.parseInt(ExamAttemptNumber);

                if (ExamAttemptNumber_int != 0) {
                    t1.setText(ExamAttemptNumber_int+"");

                } else {
                    t1.setVisibility(View.GONE);

                }

            }
            int EStatus_int=0;
            if (EStatus != null && !EStatus.isEmpty()) {
                EStatus_int = Integer.parseInt(EStatus);

                // Status 0 hides the label entirely.
                if (EStatus_int == 0) {
                    t2.setVisibility(View.GONE);

                }else{
                    // Map the exam status code to its label
                    if (EStatus_int == 1) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Exam_Assigned));
                    }
                    if (EStatus_int == 3) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Exam_Paper_Uploading));
                    }
                    if (EStatus_int == 4) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Paper_Uploading_Completed));
                    }
                    if (EStatus_int == 5) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Assigned_To_Teacher));
                    }
                    if (EStatus_int == 6) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Rejected_By_Teacher));
                    }
                    if (EStatus_int == 7) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Accepted_By_Teacher));
                    }
                    if (EStatus_int == 8) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Paper_Checking_Completed));
                    }

                    // Codes with no branch here, such as 2 or 9, keep the label's text from the
                    // layout.
                    if (EStatus_int == 10) {
                        t2.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Reupload_Answer_Sheet));
                    }


                }

            }
            // The teacher's comment block is shown only when status is 10 and the comment is
            // neither empty nor the text null. Every other case hides the whole block.
            String Comments = itemList.get("Comments");


            //Comments
            if (Comments != null && (!Comments.isEmpty())) {
                if(Comments.matches("null") ){
                    linearLayout.setVisibility(View.GONE);
                }else{

                    if(EStatus_int==10) {
                        teach_comment.setText(Comments);

                    }else{
                        linearLayout.setVisibility(View.GONE);

                    }
                }
            }else{
                linearLayout.setVisibility(View.GONE);
            }

            // Status 10 marks a reupload request, so the upload button is relabelled for it.
            if(EStatus_int==10) {
                upload_paper_file.setText(resources.getString(R.string.TheoryExamsDisplayAdapter_Reupload_Paper));
            }



            // Tapping the button runs up to three gates in order: the row's own status, the
            // checking status of the previous attempt (rows after the first only), and the
            // validity window, which is checked against network time in ForTimeGet.
            upload_paper_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        String ValidFrom = data.get(position).get("ValidFrom");
                        String ValidTo = data.get(position).get("ValidTo");
                        String StudentSheet = data.get(position).get("StudentSheet");

                        String EStatus = data.get(position).get("EStatus");
                        int EStatus_int=0;
                        if (EStatus != null && !EStatus.isEmpty()) {
                            EStatus_int = Integer.parseInt(EStatus);
                        }

                        // Statuses 4 to 9 and any above 10 are refused as already uploaded.
                        // Statuses 0 to 3 and 10 may upload.
                        if (EStatus_int>=4 && EStatus_int!=10) {

                            FancyToast.makeText(activity, resources.getString(R.string.TheoryExamsDisplayAdapter_already_uploaded_paper), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();

                        } else {
                            // The first row has no earlier attempt, so it skips the database check
                            // and goes to the else branch.
                            if (position != 0) {
                                int new_position = position - 1;
                                if (new_position >= 0) {
                                    // These ids come from the previous row, because the query asks
                                    // whether that earlier attempt has been checked.
                                    String ExamAttemptId = data.get(new_position).get("ExamAttemptId");
                                    String UserId = data.get(new_position).get("UserId");
                                    String ActivationDetailId = data.get(new_position).get("ActivationDetailId");
                                    String ExamId = data.get(new_position).get("ExamId");

                                    String ActivationId = data.get(new_position).get("ActivationId");
                                    String ContentId = data.get(new_position).get("ContentId");

                                    long ActivationId_int=0;
                                    if (ActivationId != null && !ActivationId.isEmpty()) {
                                        ActivationId_int = Long.parseLong(ActivationId);
                                    }

                                    long ContentId_int=0;
                                    if (ContentId != null && !ContentId.isEmpty()) {
                                        ContentId_int = Long.parseLong(ContentId);
                                    }



                                    long ExamId_int=0;
                                    if (ExamId != null && !ExamId.isEmpty()) {
                                        ExamId_int = Long.parseLong(ExamId);
                                    }

                                    long UserId_int=0;
                                    if (UserId != null && !UserId.isEmpty()) {
                                        UserId_int = Long.parseLong(UserId);
                                    }

                                    int ActivationDetailId_int=0;
                                    if (ActivationDetailId != null && !ActivationDetailId.isEmpty()) {
                                        ActivationDetailId_int = Integer.parseInt(ActivationDetailId);
                                    }

                                    int ExamAttemptId_int=0;
                                    if (ExamAttemptId != null && !ExamAttemptId.isEmpty()) {
                                        ExamAttemptId_int = Integer.parseInt(ExamAttemptId);
                                    }


                                    // The previous attempt must be fully checked before uploading the next one
                                    int GetStatus = dbHelper.GetTheoryExamComplted(ExamId_int, UserId_int,ExamAttemptId_int,ActivationId_int,ContentId_int);
                                    // Only a result of 8 from the local database counts as
                                    // checked. Any other value shows the not-yet-checked message
                                    // and nothing is stored.
                                    if (GetStatus == 8) {
                                        // ForTimeGet.onPostExecute reads these keys back. apply
                                        // updates the in-memory preferences at once, so the task
                                        // sees them even before they reach disk.
                                        editor.putInt("ExamAttemptId", Integer.parseInt(data.get(position).get("ExamAttemptId")));
                                        editor.putString("ValidFrom_Theory", ValidFrom);
                                        editor.putString("ValidTo_Theory", ValidTo);
                                        editor.apply();




                                        // The time check needs both window ends. If either is
                                        // missing, the upload screen opens without a time check.
                                        if (ValidFrom != null && !ValidFrom.isEmpty() && ValidTo != null && !ValidTo.isEmpty()) {
                                            boolean internet_check = isOnline();
                                            // isOnline shows its own toast when offline, so no
                                            // else branch is needed here.
                                            if (internet_check) {
                                                new ForTimeGet().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        } else {
                                            boolean internet_check = isOnline();
                                            if (internet_check) {

                                                // CLEAR_TOP together with finish removes this list
                                                // screen, so returning from the upload screen does
                                                // not come back to it.
                                                Intent intent = new Intent(activity, Upload_TheoryPaper.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }

                                        }


                                    } else {

                                        FancyToast.makeText(activity, resources.getString(R.string.TheoryExamsDisplayAdapter_previous_paper_not_yet_checking), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                    }

                                }


                            }else{
                                // The first row stores the same three values as other rows. A
                                // missing attempt id is stored as 0.
                                String ExamAttemptId = data.get(position).get("ExamAttemptId");
                                int ExamAttemptId_int=0;
                                if (ExamAttemptId != null && !ExamAttemptId.isEmpty()) {
                                    ExamAttemptId_int = Integer.parseInt(ExamAttemptId);
                                }
                                editor.putInt("ExamAttemptId",ExamAttemptId_int);
                                editor.putString("ValidFrom_Theory",ValidFrom);
                                editor.putString("ValidTo_Theory",ValidTo);
                                editor.apply();
                                if (ValidFrom!=null && !ValidFrom.isEmpty() && ValidTo!=null && !ValidTo.isEmpty() ) {
                                    boolean internet_check = isOnline();
                                    if (internet_check) {
                                        new ForTimeGet().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                }else{
                                    boolean internet_check = isOnline();
                                    if (internet_check) {

                                        Intent intent = new Intent(activity, Upload_TheoryPaper.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }
                                }

                            }

                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            });


            // Opens the student's uploaded sheet. Empty, missing or the text null shows a toast
            // instead.
            Button Uploaded_paper_btn = vi.findViewById(R.id.Uploaded_paper);
            Uploaded_paper_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String StudentSheet = data.get(position).get("StudentSheet");

                        if (StudentSheet == null || StudentSheet.isEmpty() || StudentSheet.matches("null")) {
                            Toast.makeText(activity, resources.getString(R.string.TheoryExamsDisplayAdapter_Paper_Not_Available), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The stored sheet address is appended to an online document viewer's
                            // query, and the text/html type lets a browser handle the view intent.
                            intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + StudentSheet), "text/html");
                            activity.startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                }
            });


            // A report is requested only when online and the row's status is 8. The row's ids are
            // copied into fields first, because the asynchronous response handler reads them
            // later.
            Button report_btn = vi.findViewById(R.id.report_btn);
            report_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        boolean check = isOnline();
                        if (check) {

                            String EStatus = data.get(position).get("EStatus");

                            int EStatus_int=0;
                            if (EStatus != null && !EStatus.isEmpty()) {
                                EStatus_int = Integer.parseInt(EStatus);
                            }

                            if(EStatus_int==8) {

                                String ActivationId = data.get(position).get("ActivationId");
                                String ContentId = data.get(position).get("ContentId");

                                long ActivationId_int=0;
                                if (ActivationId != null && !ActivationId.isEmpty()) {
                                    ActivationId_int = Long.parseLong(ActivationId);
                                }

                                long ContentId_int=0;
                                if (ContentId != null && !ContentId.isEmpty()) {
                                    ContentId_int = Long.parseLong(ContentId);
                                }

                                String ExamAttemptId = data.get(position).get("ExamAttemptId");
                                // If this row has no attempt id, ExamAttemptId_report keeps the
                                // value from the previous report click.
                                if (ExamAttemptId != null && !ExamAttemptId.isEmpty()) {
                                    ExamAttemptId_report = Integer.parseInt(ExamAttemptId);
                                }

                                String ProductId_String = data.get(position).get("ProductId");
                                if (ProductId_String != null && !ProductId_String.isEmpty()) {
                                    ProductId = Integer.parseInt(ProductId_String);
                                }


                                ReportTheoryExam(ActivationId_int,ContentId_int);




                            }else{
                                // Any status other than 8 shows a dialog that asks the user to
                                // check the exam status.
                                String Msg = resources.getString(R.string.TheoryExamsDisplayAdapter_check_exam_status);
                                DisplayMessage(Msg);
                            }

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            return vi;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return vi;
    }




    /**
     * Posts a JSON body to the theory-exam endpoint and passes a successful text response to
     * TheoryExamResponse. Error bodies and transport failures go to a dialog or a toast.
     */
    public void ReportTheoryExam(final long ActivationId_Put_Exam, final long ContentId_Put_Exam){
        try {
            JSONObject mainObject=new JSONObject();

            // Only ActivationId and ContentId carry real values. All other keys go out as 0, false
            // or JSON null.
            mainObject.put("ActivationId",ActivationId_Put_Exam);
            mainObject.put("ContentId",ContentId_Put_Exam);
            mainObject.put("CourseName",JSONObject.NULL);
            mainObject.put("DurationRemain",0);
            mainObject.put("EndDate",JSONObject.NULL);
            mainObject.put("ExamAttemptId",0);
            mainObject.put("ExamAttemptSectionId",0);
            mainObject.put("ExamCode",JSONObject.NULL);
            mainObject.put("ExamSectionId",0);
            mainObject.put("Instruction",JSONObject.NULL);
            mainObject.put("IsSectionTimeFinished",false);
            mainObject.put("MarksObtained",0);
            mainObject.put("NextExamSectionId",0);
            mainObject.put("ProductName",false);
            mainObject.put("SectionInstruction",JSONObject.NULL);
            mainObject.put("StartDate",JSONObject.NULL);
            mainObject.put("StudentDisplayName",JSONObject.NULL);
            mainObject.put("TenantName",JSONObject.NULL);
            mainObject.put("TotalMarks",0);
            mainObject.put("TotalTime",0);
            mainObject.put("TimeRemainInMins",0);
            mainObject.put("TimeTaken",0);

            // The bearer token comes from preferences under MyTokenWeb and is prefixed with
            // "Bearer " in the call.
            final String AuthDecoded = prefs.getString("MyTokenWeb",null);


            // Connect and read timeouts are five minutes each, so a slow server keeps the request
            // open that long before onFailure fires.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();
            // Converters are tried in the order added. The scalars converter claims String bodies
            // and responses first, so the JSON text is sent and received as plain text instead of
            // being re-encoded by Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exams.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            Api my_Interface = retrofit.create(Api.class);
            String finalBody = mainObject.toString();
            Call<String> call = my_Interface.AddTheoryExamsCreate(finalBody, "Bearer " + AuthDecoded);


            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so showing dialogs and toasts here is allowed.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String  finalResponse = response.body();
                        TheoryExamResponse(finalResponse);

                    } else {
                        // Error bodies are expected in the form {"Error":{"Message":...}}. An
                        // empty message shows the generic service error. A body that cannot be
                        // read or parsed shows nothing and is only logged.
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String jhg=errorBody.string();
                            JSONObject obj = new JSONObject(jhg);
                            JSONObject Error_obj = obj.getJSONObject("Error");
                            String Msg  = Error_obj.optString("Message");
                            if(!Msg.isEmpty() ){
                                DisplayMessage(Msg);
                            }else{
                                String message = resources.getString(R.string.MainActivity_Error_In_Service);
                                DisplayMessage(message);
                            }


                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network-level failures show only a short toast, with no retry.
                    Toast.makeText(activity, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();

                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Upserts every attempt in the response, together with its sections and questions, into the
     * local database, then opens the report dialog, which reads the rows back.
     */
    public void TheoryExamResponse( String hh){
        try
        {



            JSONObject mainObject=new JSONObject(hh);

            // A response without an ExamAttempts array returns early, so no report dialog appears.
            product_log_for_useradd = mainObject.optJSONArray("ExamAttempts");
            if(product_log_for_useradd==null){
                return;
            }

            for(int i=0;i<product_log_for_useradd.length();i++) {
                JSONObject object = product_log_for_useradd.getJSONObject(i);

                // Missing numeric keys read as 0. optString turns a JSON null into the text null,
                // which is why display code here tests for that word.
                int Id = object.optInt("Id");
                long UserId = object.optLong("UserId");

                long ExamId = object.optLong("ExamId");
                int EStatus = object.optInt("EStatus");
                String StartedAt = object.optString("StartedAt");
                String EndedAt = object.optString("EndedAt");

                int DurationInSeconds = object.optInt("DurationInSeconds");
                int ActivationDetailId = object.optInt("ActivationDetailId");
                String MarksObtained = object.optString("MarksObtained");
                long ProductId = object.optLong("ProductId");

                int DurationRemainedInSeconds = object.optInt("DurationRemainedInSeconds");

                int AttemptIndex = object.optInt("AttemptIndex");

                int IsActive = object.optInt("IsActive");

                int TenantId = object.optInt("TenantId");
                long ActivationId = object.optLong("ActivationId");
                long ContentId = object.optLong("ContentId");

                //Sec
                ExamAttemptSection = object.optJSONArray("ExamAttemptSection");
                if(ExamAttemptSection==null){

                }else {
                    for (int j = 0; j < ExamAttemptSection.length(); j++) {
                        JSONObject object1 = ExamAttemptSection.getJSONObject(j);

                        int Id_Sec = object1.optInt("Id");
                        int ExamAttemptId_Sec = object1.optInt("ExamAttemptId");
                        int ExamSectionId_Sec = object1.optInt("ExamSectionId");
                        int ExamId_Sec = object1.optInt("ExamId");
                        String StartedAt_Sec = object1.optString("StartedAt");
                        String EndedAt_Sec = object1.optString("EndedAt");
                        String ExamSectionDuration_Sec = object1.optString("ExamSectionDuration");
                        String MarksObtained_Sec = object1.optString("MarksObtained");

                        int EStatus_Sec = object1.optInt("EStatus");
                        int ExamAttemptAttemptIndex_Sec = object1.optInt("ExamAttemptAttemptIndex");
                        int TimeTakenInSeconds_Sec = object1.optInt("TimeTakenInSeconds");

                        StudentExamSectionsDao Insert_newEntry_obt = new StudentExamSectionsDao();

                        Insert_newEntry_obt.setExamAttemptSectionId(Id_Sec);
                        Insert_newEntry_obt.setExamSectionId(ExamSectionId_Sec);
                        Insert_newEntry_obt.setExamSectionTotalDuration(ExamSectionDuration_Sec);
                        Insert_newEntry_obt.setUserId(UserId);
                        Insert_newEntry_obt.setExamAttemptId(ExamAttemptId_Sec);
                        Insert_newEntry_obt.setExamId(ExamId_Sec);
                        Insert_newEntry_obt.setExamStatus(EStatus_Sec);
                        Insert_newEntry_obt.setTotalMarksObtained(MarksObtained_Sec);
                        Insert_newEntry_obt.setExamAttemptedCount(ExamAttemptAttemptIndex_Sec);
                        Insert_newEntry_obt.setTotalTimeTaken(TimeTakenInSeconds_Sec);

                        // A result of 0 means no stored row matches, so a new one is inserted.
                        // Otherwise the existing row is updated with these values.
                        long exist_Sections_StudentLog = dbHelper.Theory_existrecordSEctions(ExamAttemptId_Sec, Id_Sec, UserId);

                        if (exist_Sections_StudentLog == 0) {
                            dbHelper.insert_TheoryExamsStudentsSEctions(Insert_newEntry_obt);
                        } else {
                            dbHelper.update_Theory_Info_ExamAttemptSECtions(Insert_newEntry_obt);
                        }


                    }
                }


                //Que
                EXAmExamAttemptQuestions = object.optJSONArray("ExamAttemptQuestions");
                if(EXAmExamAttemptQuestions==null){

                }else {

                    for (int k = 0; k < EXAmExamAttemptQuestions.length(); k++) {
                        JSONObject object2 = EXAmExamAttemptQuestions.getJSONObject(k);

                        int Id_Question = object2.optInt("Id");
                        int ExamAttemptId_Question = object2.optInt("ExamAttemptId");
                        int ExamAttemptSectionId_Question = object2.optInt("ExamAttemptSectionId");
                        int ExamQuestionId_Question = object2.optInt("ExamQuestionId");
                        int ExamQuestionQuestionId_Question = object2.optInt("ExamQuestionQuestionId");
                        int EStatus_Question = object2.optInt("EStatus");

                        long SelectedOptions_Question = object2.optLong("SelectedOptions");
                        String MarksObtained_Question = object2.optString("MarksObtained");

                        String Comment_Question = object2.optString("Comment");
                        int TimeTakenInSeconds_Question = object2.optInt("TimeTakenInSeconds");
                        int IsActive_Question = object2.optInt("IsActive");
                        long TenantId_Question = object2.optLong("TenantId");
                        int ExamAttemptAttemptIndex_Question = object2.optInt("ExamAttemptAttemptIndex");
                        String ExamQuestionMarks_Question = object2.optString("ExamQuestionMarks");
                        int ExamQuestionSortOrder_Question = object2.optInt("ExamQuestionSortOrder");
                        int ExamQuestionExamSectionId_Question = object2.optInt("ExamQuestionExamSectionId");

                        testMasterDao Insert_newEntry = new testMasterDao();

                        Insert_newEntry.setIdQustionMaster(ExamQuestionQuestionId_Question);
                        // ExamId and UserId come from the parent attempt, not from the question
                        // object.
                        Insert_newEntry.setExamId(ExamId);
                        Insert_newEntry.setUserId(UserId);
                        Insert_newEntry.setExamAttemptQuestionsId(Id_Question);
                        Insert_newEntry.setExamAttemptId(ExamAttemptId_Question);
                        Insert_newEntry.setExamAttemptSectionId(ExamAttemptSectionId_Question);
                        Insert_newEntry.setExamQuestionId(ExamQuestionId_Question);
                        Insert_newEntry.setEStatus(EStatus_Question);

                        // The selected option value is stored under both SelectedOptions and
                        // OptionId.
                        Insert_newEntry.setSelectedOptions(SelectedOptions_Question);
                        Insert_newEntry.setOptionId(SelectedOptions_Question);
                        Insert_newEntry.setMarksObtained(MarksObtained_Question);

                        Insert_newEntry.setComment(Comment_Question);
                        Insert_newEntry.setTimeTakenInSeconds(TimeTakenInSeconds_Question);
                        Insert_newEntry.setIsActive(IsActive_Question);
                        Insert_newEntry.setComment(Comment_Question);
                        Insert_newEntry.setTenantId(TenantId_Question);

                        // The attempt index fills three separate fields of the stored question
                        // row.
                        Insert_newEntry.setIdTestLog(ExamAttemptAttemptIndex_Question);
                        Insert_newEntry.setIdTestLogMasters(ExamAttemptAttemptIndex_Question);
                        Insert_newEntry.setExamAttemptedCount(ExamAttemptAttemptIndex_Question);

                        Insert_newEntry.setMarks(ExamQuestionMarks_Question);
                        Insert_newEntry.setSortOrder(ExamQuestionSortOrder_Question);
                        Insert_newEntry.setExamSectionId(ExamQuestionExamSectionId_Question);


                        long exist_ExamAtemptsQuestions_StudentLog = dbHelper.ExamQuestionsAttempt_existrecord(Id_Question, UserId);

                        if (exist_ExamAtemptsQuestions_StudentLog == 0) {
                            dbHelper.insert_TheoryExamsAtemptsQuestions(Insert_newEntry);
                        } else {
                            dbHelper.update_Theory_Info_ExamAttemptQutions(Insert_newEntry);
                        }


                    }
                }





                //Insert_testLogDao


                testLogDao Insert_testLogDao = new testLogDao();

                // Stores the remaining seconds as text, so 1800 becomes "1800".
                Insert_testLogDao.setTotalDuration(DurationRemainedInSeconds+"");
                // The attempt index is used both as the log id and as the attempted count.
                Insert_testLogDao.setTestLogId(AttemptIndex);
                Insert_testLogDao.setExamAttemptId(Id);
                Insert_testLogDao.setUserId(UserId);
                Insert_testLogDao.setExamId((int) ExamId);
                Insert_testLogDao.setExamStatus(EStatus);
                Insert_testLogDao.setStartedAt(StartedAt);
                Insert_testLogDao.setEndedAt(EndedAt);

                Insert_testLogDao.setDurationInSeconds(DurationInSeconds);
                Insert_testLogDao.setActivationDetailId(ActivationDetailId);
                Insert_testLogDao.setTotalMarksObtained(MarksObtained);
                Insert_testLogDao.setProductId(ProductId);
                Insert_testLogDao.setTenantId(TenantId);

                Insert_testLogDao.setExamAttemptedCount(AttemptIndex);
                Insert_testLogDao.setIsActive(IsActive);

                Insert_testLogDao.setActivationId(ActivationId);
                Insert_testLogDao.setContentId(ContentId);

                // The attempt record itself is upserted by its Id and UserId after its sections
                // and questions.
                long exist_Student_log = dbHelper.Theory_existrecord(Id, UserId);

                if (exist_Student_log == 0) {



                    dbHelper.insert_TheoryExamsStudents(Insert_testLogDao);
                } else {


                    dbHelper.update_Theory_Info(Insert_testLogDao);
                }
            }


// Runs once, after every attempt has been stored, so the report reads the fresh rows.
DisplayReport();


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    /**
     * Builds a full-screen table of question results for ExamAttemptId_report from the local
     * database, with buttons for the checked paper, the model answer and closing.
     */
    public void DisplayReport(){
        try {
            insert_add_passanger_dialog1 = new Dialog(activity, com.hbb20.R.style.Theme_AppCompat_Light);
            // The dialog cannot be cancelled, so only the Cancel button closes it.
            insert_add_passanger_dialog1.setCancelable(false);
            insert_add_passanger_dialog1.setContentView(R.layout.theory_report_display);


            TableRow tbrow0;
            TableLayout table = (TableLayout) insert_add_passanger_dialog1.findViewById(R.id.table);
            tbrow0 = new TableRow(activity);
            tbrow0.setLayoutParams(getLayoutParams());
            // The header row holds four bold white-on-blue cells: question number, marks, attempt
            // state and comment.
            tbrow0.addView(getTextView(0, resources.getString(R.string.TheoryExamsDisplayAdapter_Q_No), Color.WHITE, Typeface.BOLD, Color.BLUE));
            tbrow0.addView(getTextView(0, resources.getString(R.string.TheoryExamsDisplayAdapter_Marks_Obtained), Color.WHITE, Typeface.BOLD, Color.BLUE));
            tbrow0.addView(getTextView(0, resources.getString(R.string.TheoryExamsDisplayAdapter_Attempted_not_attempted), Color.WHITE, Typeface.BOLD, Color.BLUE));
            tbrow0.addView(getTextView(0, resources.getString(R.string.TheoryExamsDisplayAdapter_Comment), Color.WHITE, Typeface.BOLD, Color.BLUE));
            table.addView(tbrow0, getTblLayoutParams());

            // The user id comes from preferences, with 0 if absent, not from the response, and is
            // combined with the attempt id that the report click saved.
            long UserId = prefs.getLong("UserId", 0);
            testLogDaos = dbHelper.retrieve_report_theory(UserId, ExamAttemptId_report);
            int GridSize = testLogDaos.length;
            TextView t1, t2, t3, t4;

            // With no rows a message dialog appears, but the report dialog is still built and
            // shown with only its header.
            if (GridSize == 0) {
                DisplayMessage(resources.getString(R.string.TheoryExamsDisplayAdapter_Report_not_available));
            } else {
                for (int i = 0; i < testLogDaos.length; i++) {
                    tbrow0 = new TableRow(activity);
                    tbrow0.setLayoutParams(getLayoutParams());
                    String Marks_Obtained="";
                    String MarksObtained = testLogDaos[i].getMarksObtained();
                    String Marks = testLogDaos[i].getMarks();
                    // Marks obtained "7" with total "10" shows "7 / 10". An empty value or the
                    // text null shows N/A.
                    if (MarksObtained != null && !MarksObtained.isEmpty()) {
                        if (MarksObtained.matches("null")) {
                            Marks_Obtained = resources.getString(R.string.TheoryExamsDisplayAdapter_N_A);
                        } else {
                            Marks_Obtained = MarksObtained+" / "+Marks;


                        }

                    }else{
                        Marks_Obtained = resources.getString(R.string.TheoryExamsDisplayAdapter_N_A);
                    }

                    String comment = testLogDaos[i].getComment();

                    if (comment != null && !comment.isEmpty()) {
                        if (comment.matches("null")) {
                            comment =resources.getString(R.string.TheoryExamsDisplayAdapter_N_A);
                        }

                    }else{
                        comment =resources.getString(R.string.TheoryExamsDisplayAdapter_N_A);
                    }


                    // Question status 1 means attempted, 2 not attempted and 0 N/A.
                    int EStatus = testLogDaos[i].getEStatus();
                    String status = null;

                    if (EStatus == 1) {
                        status = resources.getString(R.string.TheoryExamsDisplayAdapter_Attempted);
                    }
                    if (EStatus == 2) {
                        status = resources.getString(R.string.TheoryExamsDisplayAdapter_NotAttempted);
                    }
                    if (EStatus == 0) {
                        status = resources.getString(R.string.TheoryExamsDisplayAdapter_N_A);
                    }

                    // The first column shows the stored sort order, not the loop index, as the
                    // question number.
                    t1 = getTextView(i + 1, testLogDaos[i].getSortOrder() + "", Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(activity, R.color.colorAccent));
                    tbrow0.addView(t1);

                    t2 = getTextView(i + GridSize, Marks_Obtained + "", Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(activity, R.color.colorAccent));
                    tbrow0.addView(t2);
                    t3 = getTextView(i + GridSize, status, Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(activity, R.color.colorAccent));
                    tbrow0.addView(t3);
                    t4 = getTextView(i + GridSize, comment, Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(activity, R.color.colorAccent));
                    tbrow0.addView(t4);

                    table.addView(tbrow0, getTblLayoutParams());
                }

            }
            Button teacher_check_paper = insert_add_passanger_dialog1.findViewById(R.id.teacher_check_paper);
            teacher_check_paper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long UserId = prefs.getLong("UserId", 0);
                        // The teacher's checked sheet is looked up for the same user and attempt,
                        // and an empty value or the text null shows a message.
                        String TeacherSheet = dbHelper.GetTeacherSheet(UserId, ExamAttemptId_report);

                        if (TeacherSheet != null && !TeacherSheet.isEmpty()) {
                            if (TeacherSheet.matches("null")) {
                                DisplayMessage(resources.getString(R.string.TheoryExamsDisplayAdapter_Checked_paper_not_available));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + TeacherSheet), "text/html");
                                activity.startActivity(intent);
                            }

                        } else {
                            DisplayMessage(resources.getString(R.string.TheoryExamsDisplayAdapter_Checked_paper_not_available));
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });


            Button model_ans_paper = insert_add_passanger_dialog1.findViewById(R.id.model_ans_paper);
            model_ans_paper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The model answer address is read from preferences at click time, not
                        // from the selected attempt.
                        String ExamModelAnswerFile = prefs.getString("ExamModelAnswerFile", null);

                        if (ExamModelAnswerFile == null || ExamModelAnswerFile.isEmpty() || ExamModelAnswerFile.matches("null")) {
                            Toast.makeText(activity, resources.getString(R.string.TheoryExamsDisplayAdapter_Model_Answer_Paper_Not_Available), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + ExamModelAnswerFile), "text/html");
                            activity.startActivity(intent);
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });


            Button cancel1_btnc = insert_add_passanger_dialog1.findViewById(R.id.cancel1_btnc);
            cancel1_btnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        insert_add_passanger_dialog1.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            });
            // The dialog is shown only after all rows and listeners are in place.
            insert_add_passanger_dialog1.show();

        }catch (Exception ex){
            try {
                ex.printStackTrace();
            }catch (Exception ex2){
                ex2.printStackTrace();
            }

        }
    }

    /**
     * Shows a non-cancellable alert with the given text and a single button that dismisses it.
     */
    public void DisplayMessage(String Message1){
        try {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);

            String Message = Message1;
            builder3.
                    setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(Message)

                    .setCancelable(false)


                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder3.create();
            alert.show();

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Treats the device as online only when an active network exists and reports itself as both
     * connected and available. When it is not online, it shows its own toast, so callers just skip
     * their work.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // null when there is no active network
        if ((networkInfo != null) && (networkInfo.isConnected()) && networkInfo.isAvailable()) {


            return true;
        } else {
            Toast.makeText(activity, resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();


            return false;
        }
    }

    /**
     * Both ends are inclusive. With a window from 09:00 to 12:00, both 09:00 and 12:00 return
     * true, and 12:01 returns false.
     */
    public  boolean checkBetween(Date unknown, Date startDate, Date endDate) {
        return unknown.compareTo(startDate) >= 0 && unknown.compareTo(endDate) <= 0;
    }

    @SuppressLint("NewApi")
    private TableRow.LayoutParams getLayoutParams() {
        // Each cell fills the row's width and wraps its height. The margins leave 2-pixel gaps on
        // the left and bottom.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 0, 0, 2);
        return params;
    }

    private TableLayout.LayoutParams getTblLayoutParams() {
        // Each row added to the table spans its full width.
        return new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
        );
    }


    /**
     * Builds one table cell with upper-cased text, 40-pixel padding and the given id, colours and
     * style.
     */
    private TextView getTextView(int id, String title, int color, int typeface, int bgColor) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        tv.setText(title.toUpperCase());
        tv.setTextColor(color);
        tv.setPadding(40, 40, 40, 40);
        tv.setTypeface(Typeface.DEFAULT, typeface);
        tv.setBackgroundColor(bgColor);
        tv.setLayoutParams(getLayoutParams());
        return tv;
    }

    /**
     * Saves the language and changes the activity's resources in place through
     * updateConfiguration, which affects strings loaded from the activity afterwards.
     */
    public void Display_Language1(String language1) {
        try {
            Resources res =activity.getResources();

            locale = new Locale(language1);
            editor.putString("SELECTED_LANGUAGE", language1);
            editor.apply();
            Configuration config1 = res.getConfiguration();
            config1.setLocale(locale);
            activity.getResources().updateConfiguration(config1, activity.getResources().getDisplayMetrics());

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * set the app's current locale
     * @param context current context
     * @param localeString new locale
     * @return updated context with new locale
     */
    public Context setLocale(Context context, String localeString) {
        editor.putString("SELECTED_LANGUAGE", localeString);
        editor.apply();

        // From API 24 a new configuration context is returned. Older versions change the given
        // context's resources directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, localeString);
        }

        return updateResourcesLegacy(context, localeString);
    }

    /**
     * update resources with new locale settings
     * @param context current context
     * @param localeString new locale
     * @return updated context with new locale
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(Context context, String localeString) {
        Locale locale = new Locale(localeString);
        // setDefault changes the process-wide default locale, which also affects default-locale
        // formatting elsewhere in the app.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // Strings must be loaded from this returned context to appear in the new language.
        return context.createConfigurationContext(configuration);
    }


    /**
     * update resources with new locale settings
     * @param context current context
     * @param localeString new locale
     * @return updated context with new locale
     */
    @SuppressWarnings("deprecation")
    public Context updateResourcesLegacy(Context context, String localeString) {
        Locale locale = new Locale(localeString);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        // On older versions the context's own resources are changed and the same context is
        // returned.
        configuration.locale = locale;

        // Layout direction can only be set from API 17, so right-to-left languages flip the layout
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }


    /**
     * Checks that network time falls within the stored upload window before opening the upload
     * screen. onPreExecute shows a progress dialog, doInBackground fetches the time, and
     * onPostExecute compares it on the main thread.
     */
    public class ForTimeGet  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog5 = new ProgressDialog(activity);
            pDialog5.setMessage(resources.getString(R.string.please_wait));
            pDialog5.setCancelable(false);
            pDialog5.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                try {
                    // The server's Date header is used as the current time
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet("https://google.com/");
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    StatusLine statusLine = httpResponse.getStatusLine();

                    int statusCode = statusLine.getStatusCode();
                    // Only a 200 response sets dateStr. Other statuses close the body and throw,
                    // which is logged, and dateStr keeps its earlier value.
                    if (statusCode == 200) {
                        dateStr = httpResponse.getFirstHeader("Date").getValue();
                    } else {
                        httpResponse.getEntity().getContent().close();
                        throw new IOException(statusLine.getReasonPhrase());
                    }
                } catch (ClientProtocolException ec) {
                    Log.d("Response", ec.getMessage());
                } catch (IOException ei) {
                    Log.d("Response", ei.getMessage());
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                super.onPostExecute(aVoid);
                // The progress dialog is dismissed first, so it closes even if the parsing below
                // fails.
                if (pDialog5.isShowing())
                    pDialog5.dismiss();


                SimpleDateFormat fo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

                String fi = fo.format(Calendar.getInstance().getTime());
                fo.parse(fi);


                // sdf uses the device's time zone while GmtFormat reads the header as UTC. A
                // server time of 06:30 GMT on a device at UTC+5:30 becomes 12:00, and the window
                // strings are read as device-local times too.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

                DateFormat GmtFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
//Setting the Time Zone
                GmtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                // Reformatting through sdf drops the seconds, so 11:59:45 is compared as 11:59.
                String strDate3 = sdf.format(GmtFormat.parse(dateStr)).toString();

                Date date_Intial = sdf.parse(strDate3);
                String g = prefs.getString("ValidFrom_Theory",null);
                // The stored window times use a T between date and time, and replacing it fits the
                // sdf pattern. parse ignores trailing text such as seconds, so a time of 09:00:00
                // reads as 09:00.
                g =g.replace("T"," ");
                String h = prefs.getString("ValidTo_Theory",null);
                h =h.replace("T"," ");

                Date System_Date_ForDate = sdf.parse(g);
                Date Server_Date_ForDate = sdf.parse(h);


                // Both window ends are inclusive, so a network time equal to ValidTo still opens
                // the upload screen.
                boolean b = checkBetween(date_Intial, System_Date_ForDate, Server_Date_ForDate);
                if (b) {
                    boolean internet_check = isOnline();
                    if (internet_check) {

                        Intent intent = new Intent(activity, Upload_TheoryPaper.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }


                } else {
                    // Outside the window a toast says the paper cannot be uploaded now.
                    Toast.makeText(activity, resources.getString(R.string.TheoryExamsDisplayAdapter_not_upload_paper_now), Toast.LENGTH_LONG).show();

                }

            }catch (Exception ex){
                // If dateStr is null or either window preference is missing, the parse throws. The
                // click then ends here with only the progress dialog closed.
                ex.printStackTrace();
            }

        }

    }
}
