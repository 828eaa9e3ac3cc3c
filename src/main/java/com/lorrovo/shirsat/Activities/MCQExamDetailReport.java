/*
 * Shows one MCQ attempt from ids kept in MyStudent prefs. It shows the attempt number, the marks
 * DBHelper returns for that exam, user and attempt, and a button that opens MCQReportActivity for
 * the attempt.
 */
package com.lorrovo.shirsat.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.R;

/**
 * One MCQ attempt, as ExamReportAdapter keeps it in prefs: its number and marks, and its report.
 */
public class MCQExamDetailReport extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyStudent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcq_exam_detail_report);
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Read as an int and final so the click handler can pass it on; 0 when the key is absent,
        // and that 0 still goes to the query and the report.
        final int attemptId = prefs.getInt("ExamAttemptId_Report", 0);
        float marks = new DBHelper(this).GetMaxFromIdTestLogTotalMarksObtained(prefs.getLong("ExamId2", 0), prefs.getLong("UserId2", 0), attemptId);
        ((TextView) findViewById(R.id.attempt_title)).setText(getString(R.string.attempt, prefs.getInt("ExamAttemptedCount2", 0)));
        ((TextView) findViewById(R.id.attempt_marks)).setText(getString(R.string.TheoryExamsDisplayAdapter_Marks_Obtained) + ": " + marks);
        findViewById(R.id.view_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent report = new Intent(getApplicationContext(), MCQReportActivity.class);
                report.putExtra("thisTestId", attemptId);
                startActivity(report);
                // finish keeps this screen out of the back stack behind the report.
                finish();
            }
        });
    }
}
