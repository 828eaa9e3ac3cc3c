/*
 * Binds one list row per exam-attempt map, showing its attempt count and exam name plus a button
 * that opens the detailed report. Before binding each row, getView reads the saved language from
 * the "MyStudent" preferences, falling back to en_US. It applies that language to the activity's
 * resources through Display_Language1, then swaps context1 for a localized context through
 * setLocale, which picks updateResources or updateResourcesLegacy by API level. The button handler
 * copies the row's IDs into the same preferences before starting MCQExamDetailReport, which is how
 * the IDs reach that screen. isOnline takes its warning text from the resources field that getView
 * assigns.
 */
package com.lorrovo.shirsat.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorrovo.shirsat.Activities.MCQExamDetailReport;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ExamReportAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every instance shares one inflater; each constructor replaces it with the newest
     * activity's inflater.
     */
    private static LayoutInflater inflater = null;
    public Context context1;
    TextView test_no1, exam_name1;
    DBHelper dbHelper;
    SharedPreferences prefs;
    public Locale locale;
    public static final String MY_PREFS_NAME = "MyStudent";
    public String E_Code;
    public String msg;
    String current_lang;
    Resources resources;
    SharedPreferences.Editor editor;
    public boolean check;

    /**
     * The row list is kept by reference, so changes the caller makes to it show up once the list
     * view redraws.
     */
    public ExamReportAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        this.context1 = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself, not the row map; code that needs the row reads it from data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        try {
            // The editor must be assigned before the language calls below, because
            // Display_Language1 and setLocale both write SELECTED_LANGUAGE through it.
            editor = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE)
                    .edit();

            prefs = activity.getSharedPreferences(
                    "MyStudent",
                    Context.MODE_PRIVATE);

            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            // With no saved language, en_US is applied and saved here, then applied again by the
            // unconditional call that follows.
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1("en_US");
            }
            Display_Language1(current_lang);
            // context1 is replaced on every bind; on API 24 and above it becomes a new
            // configuration context built from the previous one, and the localized resources come
            // from it.
            context1 = setLocale(context1, current_lang);
            resources = context1.getResources();
            // A recycled row keeps its inflated layout, so only the texts and the click listener
            // are rebound.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.exam_report_vrow, null);
            }
            test_no1 = (TextView) vi.findViewById(R.id.test_no);
            exam_name1 = (TextView) vi.findViewById(R.id.exam_name);
            dbHelper = new DBHelper(activity);
            Button Pdf_List = (Button) vi.findViewById(R.id.view_paper);

            HashMap<String, String> paperList = new HashMap<String, String>();
            paperList = data.get(position);
            test_no1.setText(paperList.get("ExamAttemptedCount"));
            exam_name1.setText(paperList.get("ExamName"));

            // The listener reads data at click time through the captured position, so it sees the
            // row map as it is when tapped.
            Pdf_List.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String Exam_Id_forReport = data.get(position).get("ExamAttemptId_Report");
                        String Count_Attempted = data.get(position).get("ExamAttemptedCount");
                        String UserId_Report = data.get(position).get("UserId");
                        String ExamId_MCQ = data.get(position).get("ExamId");

                        // Null or empty strings become 0. Non-numeric text throws
                        // NumberFormatException, which the catch below absorbs, so nothing is
                        // saved and the report does not open. Example: ExamAttemptedCount "3"
                        // stores 3, and a missing key stores 0.
                        int exam_Id_forReport = 0;
                        if (Exam_Id_forReport != null && !Exam_Id_forReport.isEmpty()) {
                            exam_Id_forReport = Integer.parseInt(Exam_Id_forReport);
                        }

                        int count_Attempted = 0;
                        if (Count_Attempted != null && !Count_Attempted.isEmpty()) {
                            count_Attempted = Integer.parseInt(Count_Attempted);
                        }

                        long userId_Report = 0;
                        if (UserId_Report != null && !UserId_Report.isEmpty()) {
                            userId_Report = Long.parseLong(UserId_Report);
                        }

                        long examId_MCQ = 0;
                        if (ExamId_MCQ != null && !ExamId_MCQ.isEmpty()) {
                            examId_MCQ = Long.parseLong(ExamId_MCQ);
                        }

                        // The first two values are stored as int and the last two as long; readers
                        // must use getInt and getLong to match, since SharedPreferences throws on
                        // a type mismatch.
                        editor.putInt("ExamAttemptId_Report", exam_Id_forReport);
                        editor.putInt("ExamAttemptedCount2",
                                count_Attempted);
                        editor.putLong("UserId2", userId_Report);
                        editor.putLong("ExamId2", examId_MCQ);

                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so the activity started next sees the new values.
                        editor.apply();

                        Intent historyIntent = new Intent(activity, MCQExamDetailReport.class);
                        historyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(historyIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    /**
     * Returns true only when an active network exists and reports both connected and available;
     * otherwise it shows a long warning toast and returns false.
     */
    public boolean isOnline() {
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
            return true;
        FancyToast.makeText(activity, resources.getString(R.string.MainActivity_No_Internet_connection), FancyToast.LENGTH_LONG,
                FancyToast.WARNING, true).show();
        return flag;
    }

    /**
     * Changes the activity's own Resources configuration in place and saves lang; any exception is
     * printed and swallowed.
     */
    public void Display_Language1(String lang) {
        try {
            Resources resources = activity.getResources();
            locale = new Locale(lang);
            editor.putString("SELECTED_LANGUAGE", lang);
            editor.apply();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            activity.getResources().updateConfiguration(configuration,
                    activity.getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language first. On API 24 and above it returns a new context from updateResources;
     * below that it returns the same context after updateResourcesLegacy changes its resources in
     * place.
     */
    public Context setLocale(Context context, String language) {

        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also sets the process-wide default Locale, which affects every later locale-sensitive
        // call, not just this context.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // Layout direction is set only from API 17, the level where setLayoutDirection exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
