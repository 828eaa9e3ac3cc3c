/*
 * Shows the attempts of one exam, taking its ids from the MyStudent prefs and its kind from the
 * EContentType extra. For a theory exam, one AddTheoryExamsCreate call returns the attempts, which
 * are stored locally (inserted or updated) and then listed. For an MCQ exam, a background thread
 * first downloads and stores the question file. Only then, back on the main thread, is the attempt
 * list requested, stored and listed, so the local tables hold the questions before any attempt
 * shows. The Answer callback routes every success to answered and every error text into the title
 * view.
 */
package com.lorrovo.shirsat.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.Adapters.ExamReportAdapter;
import com.lorrovo.shirsat.Adapters.TheoryExamsDisplayAdapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.TheoryExamsStudentsDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.ModuleDownload.NewContentAdapter;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The attempts of the exam a content item opens. A theory exam's attempts come from
 * AddTheoryExamsCreate into TheoryExamStudentExams and show in TheoryExamsDisplayAdapter. An MCQ
 * exam's questions come from its ExamS3FilePath file and its attempts from ExamAttempts_List, into
 * QuestionMaster and TestLogMaster, and its completed attempts show in ExamReportAdapter.
 */
public class ExamAttemptsActivity extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyStudent";
    public static final String EXTRA_CONTENT_TYPE = "EContentType";
    public static final String EXTRA_EXAM_FILE = "ExamS3FilePath";
    /**
     * Preferences file from which the ids, the web token and the exam name are read.
     */
    SharedPreferences prefs;
    DBHelper dbHelper;
    ListView attempts;
    long userId;
    /**
     * Set in onCreate, from ExamIdB for a theory exam or ExamId2 otherwise; both the request
     * filter and the local queries use it.
     */
    long examId;
    long activationId;
    long contentId;
    long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_attempts);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        dbHelper = new DBHelper(this);
        attempts = findViewById(R.id.attempts);
        ((TextView) findViewById(R.id.exam_title)).setText(prefs.getString("Name", null));
        userId = prefs.getLong("UserId", 0);
        activationId = prefs.getLong("ActivationId", 0);
        contentId = prefs.getLong("PublishContentId", 0);
        productId = prefs.getLong("ProductId", 0);
        Api api = new Retrofit.Builder()
                .baseUrl("https://exams.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
        // The same bearer header goes on whichever request is made below.
        String bearer = "Bearer " + prefs.getString("MyTokenWeb", null);
        try {
            // Any other value, including the default 0 when the extra is absent, takes the MCQ
            // branch.
            if (getIntent().getIntExtra(EXTRA_CONTENT_TYPE, 0) == NewContentAdapter.THEORY_EXAM) {
                examId = prefs.getLong("ExamIdB", 0);
                // The theory request names the exam by activation and content; examId is only used
                // later, to filter the stored rows.
                JSONObject body = new JSONObject().put("ActivationId", activationId).put("ContentId", contentId);
                api.AddTheoryExamsCreate(body.toString(), bearer).enqueue(new Answer() {
                    @Override
                    void answered(JSONObject answer) throws Exception {
                        saveTheoryAttempts(answer.getJSONArray("ExamAttempts"));
                        showTheoryAttempts();
                    }
                });
            } else {
                examId = prefs.getLong("ExamId2", 0);
                final String examFile = getIntent().getStringExtra(EXTRA_EXAM_FILE);
                // The equality filter limits the list to this user's attempts at this exam.
                final JSONObject body = new JSONObject().put("ColumnSelection", 2)
                        .put("EqualityFilter", new JSONObject().put("UserId", userId).put("ExamId", examId));
                // The Call is only built here; it is enqueued once the questions are saved.
                final Call<String> list = api.Retrieve_Activites_DataNew(getString(R.string.ExamAttempts_List), body.toString(), bearer);
                // The question download uses blocking URL I/O, which Android does not allow on the
                // main thread, so it runs on a worker thread.
                new Thread(() -> {
                    saveQuestions(examFile);
                    // Enqueued from the main thread after saveQuestions returns, whether or not it
                    // succeeded, because saveQuestions catches its own errors.
                    runOnUiThread(() -> list.enqueue(new Answer() {
                        @Override
                        void answered(JSONObject answer) throws Exception {
                            dbHelper.MCQ_ExamAttempts_Add_Update1(answer.getJSONArray("Entities"));
                            showMcqAttempts();
                        }
                    }));
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The exam file holds "Questions", "ExamSections" and "QuestionOptions". */
    private void saveQuestions(String examFile) {
        // try-with-resources closes the stream on every path. A bad URL, a failed download or a
        // missing array is printed and ignored before the DB call, leaving the stored questions as
        // they were.
        try (InputStream in = new URL(examFile).openStream()) {
            JSONObject exam = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // examId is narrowed to int for the helper. optString and optInt give "" or 0 when a
            // header field is absent, while the three arrays are required.
            dbHelper.MCQQuestionsAdd_Update1(exam.getJSONArray("Questions"), userId, (int) examId, exam.optString("ExamCode"),
                    exam.optInt("QuestionNavigation"), exam.optInt("ResultType"), exam.optInt("StudentExamMappingId"),
                    exam.getJSONArray("ExamSections"), exam.getJSONArray("QuestionOptions"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveTheoryAttempts(JSONArray list) throws Exception {
        // Each attempt is inserted when no row has its id for this user, and updated otherwise, so
        // repeating the request does not duplicate rows.
        for (int i = 0; i < list.length(); i++) {
            JSONObject attempt = list.getJSONObject(i);
            TheoryExamsStudentsDao row = new TheoryExamsStudentsDao();
            // Id is required. An attempt without it throws and ends the loop, and attempts saved
            // before it stay saved.
            row.setExamAttemptId(attempt.getInt("Id"));
            row.setUserId(userId);
            row.setExamId(attempt.optLong("ExamId"));
            row.setEStatus(attempt.optInt("EStatus"));
            row.setMarksObtained(attempt.optString("MarksObtained"));
            row.setStudentSheet(attempt.optString("StudentSheet"));
            row.setTeacherSheet(attempt.optString("TeacherSheet"));
            row.setComments(attempt.optString("Comments"));
            row.setAttemptIndex(attempt.optInt("AttemptIndex"));
            // Both the index and the count are taken from AttemptIndex.
            row.setExamAttemptCount(attempt.optInt("AttemptIndex"));
            row.setActivationDetailId(attempt.optInt("ActivationDetailId"));
            row.setProductId(attempt.optLong("ProductId"));
            // Activation and content come from prefs rather than the answer, so showTheoryAttempts
            // finds these rows by the same values.
            row.setActivationId(activationId);
            row.setContentId(contentId);
            row.setIsActive(1);
            if (dbHelper.Theory_existrecordTTT(row.getExamAttemptId(), userId) == 0) {
                dbHelper.insert_TheoryExamsStudentsff(row);
            } else {
                dbHelper.update_Theory_Infoff(row);
            }
        }
    }

    /**
     * Reads back the rows matching this user, exam, activation and content, and turns each into a
     * string map for TheoryExamsDisplayAdapter.
     */
    public void showTheoryAttempts() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (TheoryExamsStudentsDao attempt : dbHelper.retrieveTheoryExamInfo(userId, examId, activationId, contentId)) {
            HashMap<String, String> row = new HashMap<>();
            row.put("EStatus", String.valueOf(attempt.getEStatus()));
            row.put("MarksObtained", attempt.getMarksObtained());
            row.put("ExamAttemptCount", String.valueOf(attempt.getExamAttemptCount()));
            row.put("ExamAttemptNumber", String.valueOf(attempt.getExamAttemptCount()));
            row.put("Comments", attempt.getComments());
            // The valid-from and valid-to values are the same for every row, because they come
            // from prefs and not from the attempt.
            row.put("ValidFrom", prefs.getString("UploadStartDate", null));
            row.put("ValidTo", prefs.getString("UploadEndDate", null));
            row.put("StudentSheet", attempt.getStudentSheet());
            row.put("ExamAttemptId", String.valueOf(attempt.getExamAttemptId()));
            row.put("UserId", String.valueOf(userId));
            row.put("ActivationDetailId", String.valueOf(prefs.getInt("ActivationDetailId", 0)));
            row.put("ExamId", String.valueOf(examId));
            row.put("ActivationId", String.valueOf(activationId));
            row.put("ContentId", String.valueOf(contentId));
            row.put("ProductId", String.valueOf(productId));
            rows.add(row);
        }
        attempts.setAdapter(new TheoryExamsDisplayAdapter(this, rows));
    }

    /**
     * Lists the stored attempt rows for this exam, user and product. Every row gets the same exam
     * name, taken from prefs Name.
     */
    public void showMcqAttempts() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (testLogDao attempt : dbHelper.retrieveTestLogMaster(examId, userId, productId)) {
            HashMap<String, String> row = new HashMap<>();
            row.put("ExamAttemptId_Report", String.valueOf(attempt.getExamAttemptId()));
            row.put("ExamAttemptedCount", String.valueOf(attempt.getExamAttemptedCount()));
            row.put("UserId", String.valueOf(attempt.getUserId()));
            row.put("ExamId", String.valueOf(attempt.getExamId()));
            row.put("ExamName", prefs.getString("Name", null));
            rows.add(row);
        }
        attempts.setAdapter(new ExamReportAdapter(this, rows));
    }

    /** A back-end answer: its JSON when it succeeded, the server's message otherwise. */
    abstract class Answer implements Callback<String> {
        abstract void answered(JSONObject answer) throws Exception;

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {
                // On a non-2xx status the server's Error.Message replaces the exam title; a body
                // of any other shape throws and is printed.
                if (response.isSuccessful()) {
                    answered(new JSONObject(response.body()));
                } else {
                    ((TextView) findViewById(R.id.exam_title)).setText(new JSONObject(response.errorBody().string()).getJSONObject("Error").optString("Message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A failed call also writes its message into the title view, so the exam name is no longer
         * shown.
         */
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            ((TextView) findViewById(R.id.exam_title)).setText(R.string.MainActivity_An_Error_Occurred);
        }
    }
}
