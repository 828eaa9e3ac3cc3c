/*
 * Shows the answer report for one finished multiple-choice test in a WebView, and can open a bar
 * chart of recent completed tests. onCreate applies the saved language, tags crash reports with
 * the user, and loads the test's question rows from DBHelper. It uses the test id from the
 * launching intent and the exam and user ids from shared preferences, then runs one of three page
 * builders chosen by the exam's option pattern. Each builder fills three HTML strings in a single
 * pass (all questions, right only, wrong only), counts attempts and right answers, and loads the
 * all-questions page. The tab buttons then only swap which prepared string the WebView shows.
 * Pages in the WebView can call back into this activity through the "Android" JavaScript bridge to
 * open the chart or to fetch the rows again.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testReportDao;
import com.lorrovo.shirsat.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * The HTML fields and the two counters are built by appending, so the page builders rely on
 * starting from the field initialisers and run once per instance, from onCreate.
 */
public class MCQReportActivity extends AppCompatActivity {


    private static final String TAG = "MCQReportActivity";
    /**
     * Context returned by setLocale; its resources, not the activity's own, supply the localized
     * tab captions used in the click handlers and builders.
     */
    private Context context;
    /**
     * Bound to this activity when the instance is constructed and passed to DBHelper as its
     * context.
     */
    Context c = MCQReportActivity.this;
    /**
     * Resources of the localized context above; it must be assigned before any builder or click
     * handler reads a string from it.
     */
    Resources resources;

    /**
     * Editor and prefs below both open the "MyStudent" file, the same name as MY_PREFS_NAME; the
     * editor is what persists SELECTED_LANGUAGE.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String current_lang;
    public Locale locale;
    /**
     * UserId holds two values over time: first the "UserId" preference for crash keys, then
     * "UserId2", which every database query uses.
     */
    long UserId, My_ExamId;
    public static final String MY_PREFS_NAME = "MyStudent";


    WebView reportView;
    /**
     * All three report pages start empty and are only ever appended to; htmlTestReview is rebuilt
     * from scratch on each score-button tap.
     */
    String htmlString = "", htmlTestReview, htmlRightString = "", htmlWrongString = "";
    /**
     * Question rows of the current test in display order; row i is shown as "Question: i+1" on
     * every page, so the right and wrong pages keep the original numbers.
     */
    testReportDao tempReportList[];
    /**
     * Static, so it is shared by every instance of this activity; getReportValues overwrites it
     * once per log it scores.
     */
    static testReportDao tempReportListAllLogs[];
    /**
     * Static so that setBgColour, called from the WebView bridge, can query again with the same
     * test id that onCreate received.
     */
    static int thisTestId;
    TextView displa;
    /**
     * Filled by whichever builder runs and read only by the score button; if no builder runs, both
     * stay 0.
     */
    int questAttempted = 0, rightAns = 0;
    Button button1, button2, button3;
    /**
     * Created in onCreate, replaced in setBgColour, and also used by getReportValues for the
     * per-log row queries.
     */
    DBHelper reportHelper = null;
    FirebaseCrashlytics crashlytics;
    /**
     * Option label style from DBHelper: 0 and 2 give letters, 1 gives numbers, 3 gives roman
     * numerals.
     */
    int OptionsPattern = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keep the screen on while the report is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        //* Read my saved language preference
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        prefs = this.getSharedPreferences("MyStudent", Context.MODE_PRIVATE);
        // Null when no language has ever been stored under this key.
        current_lang = prefs.getString("SELECTED_LANGUAGE", null);
        // With no saved value, en_US is used. Either way the chosen language passes through
        // Display_Language1, which writes it back to preferences and updates the base context's
        // configuration.
        if (current_lang == null) {
            current_lang = "en_US";
            Display_Language1(current_lang);
        }
        Display_Language1(current_lang);
        // On API 24 and above this returns a new configuration context; below that it returns this
        // activity after changing its resources in place. Either way, localized strings must be
        // read through the returned context.
        context = setLocale(MCQReportActivity.this, current_lang);
        resources = context.getResources();


        setContentView(R.layout.new_report);

        Date currentDateTime = new Date();
        // Formatted with Locale.ENGLISH so the timestamp layout and digits stay the same after
        // setLocale has changed the JVM default locale.
        String strCurrentDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(currentDateTime);
        String DisplayName = prefs.getString("DisplayName", null);
        String EmailId = prefs.getString("Email", null);
        UserId = prefs.getLong("UserId", 0);
        String UserId_new = UserId + "";
        // Firebase custom key for crash
        crashlytics = FirebaseCrashlytics.getInstance();
        // Crashlytics takes the user id as a String, hence the string built from the long just
        // above.
        crashlytics.setUserId(UserId_new);
        crashlytics.setCustomKey("DisplayName", DisplayName);
        crashlytics.setCustomKey("Email", EmailId);
        crashlytics.setCustomKey("MCQReportActivity", true);
        crashlytics.setCustomKey("timestamp", strCurrentDatetime);

        //Get exam id & user id
        My_ExamId = prefs.getLong("ExamId2", 0);
        UserId = prefs.getLong("UserId2", 0);

        // Views are looked up before the builders run, because each builder sets the caption and
        // button colours at its end.
        displa = (TextView) findViewById(R.id.disapl);
        button1 = (Button) findViewById(R.id.all);
        button2 = (Button) findViewById(R.id.right);
        button3 = (Button) findViewById(R.id.wrong);

        Button btn = (Button) findViewById(R.id.testReview);
        reportView = (WebView) findViewById(R.id.webViewReport);
        // With JavaScript enabled and this activity exposed as "Android", page scripts can call
        // the @JavascriptInterface methods getReportValues and setBgColour; on API 17 and above,
        // unannotated methods are not reachable from the page.
        reportView.getSettings().setJavaScriptEnabled(true);
        reportView.addJavascriptInterface(this, "Android");


        //get test id
        thisTestId = (Integer) getIntent().getExtras().get("thisTestId");
        reportHelper = new DBHelper(c);
        // The rows must be loaded before the builder call below, because every builder iterates
        // tempReportList.
        tempReportList = reportHelper.getThisTestId(thisTestId, My_ExamId, UserId);

        // Choose how the options are labelled
        OptionsPattern = reportHelper.GetOptionsPattern(My_ExamId, UserId);
        // The ifs are separate, but the values are distinct, so at most one builder runs. Any
        // pattern outside 0 to 3 runs none: the pages stay empty, the counters stay 0, and the
        // WebView is blank until a tab is tapped.
        if (OptionsPattern == 0) {
            //Alphabet
            AlphabetDisplay();
        }
        if (OptionsPattern == 1) {
            //Numeric
            NumericDisplay();
        }
        if (OptionsPattern == 2) {
            //Alphabet
            AlphabetDisplay();
        }
        if (OptionsPattern == 3) {
            //Roman
            RomanDisplay();
        }

        // Right-answers tab: sets the localized caption, marks this button red and the other two
        // white, and shows the prepared right-only page without rebuilding it.
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displa.setText(resources.getString(R.string.MCQReportActivity_Right_Questions));
                button1.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                button2.setTextColor(getApplication().getResources()
                        .getColor(R.color.red));
                button3.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                // The asset base URL lets the relative content_report.css link in the page resolve
                // to the app's bundled stylesheet.
                reportView.loadDataWithBaseURL("file:///android_asset/", htmlRightString, "text/html", "UTF-8", null);

            }
        });

        // Wrong-answers tab. That page holds every row whose selection differs from the right
        // answer, including unanswered rows.
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displa.setText(resources.getString(R.string.MCQReportActivity_Wrong_Questions));
                button1.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                button2.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                button3.setTextColor(getApplication().getResources()
                        .getColor(R.color.red));
                reportView.loadDataWithBaseURL("file:///android_asset/", htmlWrongString, "text/html", "UTF-8", null);
            }
        });
        // All-questions tab. It restores the same state the builder leaves on first load.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displa.setText(resources.getString(R.string.MCQReportActivity_All_Questions));
                button1.setTextColor(getApplication().getResources()
                        .getColor(R.color.red));
                button2.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                button3.setTextColor(getApplication().getResources()
                        .getColor(R.color.white));
                reportView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
            }
        });

        // Score summary: rebuilds a one-row table of total questions, attempted, right, and
        // percentage from the counters the builder set.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The float product is cast to int before the integer division, so 7 right of 9
                // gives 700 / 9 = 77. An empty test shows 0% instead of dividing by zero.
                int perc = tempReportList.length == 0 ? 0 : (int) (rightAns * 100.0F) / tempReportList.length;
                // Reset on every tap so that repeated taps do not stack tables.
                htmlTestReview = "";
                htmlTestReview += "<html><head><body><table border='1' width='100%'>";
                htmlTestReview += "<tr><td style=\"background-color:#98afc7\">All Questions</td><td style=\"background-color:#98afc7\">Attempted</td><td style=\"background-color:#98afc7\">Right Answers</td><td style=\"background-color:#98afc7\">Score</td></tr>";
                htmlTestReview += "<tr><td style=\"background-color:#e5e4e2\">" + tempReportList.length + "</td><td  style=\"background-color:#e5e4e2\">" + questAttempted + "</td><td  style=\"background-color:#e5e4e2\">" + rightAns + "</td><td  style=\"background-color:#e5e4e2\">" + perc + "%</td></tr>";

                htmlTestReview += "</table>";
                // Loaded with a null base URL. The table uses only inline colours, so it needs no
                // asset stylesheet.
                reportView.loadDataWithBaseURL(null, htmlTestReview, "text/html", "UTF-8", null);
            }
        });

        Button btn1 = (Button) findViewById(R.id.homeButtonSMN);
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns to MainActivity. CLEAR_TOP drops activities above an existing
                // MainActivity in the task, and finish removes this report.
                Intent intent = new Intent(MCQReportActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        Button b = (Button) findViewById(R.id.backButtonSMN);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears the WebView's history and caches (disk included, because of true) before
                // leaving for the exam detail report.
                reportView.clearHistory();
                reportView.clearCache(true);

                Intent intent = new Intent(MCQReportActivity.this, MCQExamDetailReport.class);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Code here will be triggered once the back button is pressed
        Log.e("this is ...", "onbackpressed override reportActivity");
        // Hardware back does the same as the on-screen back button, but it also sets CLEAR_TOP on
        // the intent to MCQExamDetailReport.
        reportView.clearHistory();
        reportView.clearCache(true);
        Intent i = new Intent(MCQReportActivity.this, MCQExamDetailReport.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();


    }

    /**
     * Called from page script through the bridge. It scores up to five completed test logs and
     * opens an achartengine bar chart of their percentages. Bridge calls arrive on the WebView's
     * JavaBridge thread rather than the UI thread, so only the data work happens here and the
     * WebView calls and chart launch are posted to the UI thread.
     */
    @JavascriptInterface
    public void getReportValues() throws IOException {


        DBHelper helper = new DBHelper(getApplicationContext());
        // The log list comes from a separate helper built on the application context. Each log's
        // rows are then fetched through reportHelper.
        testLogDao[] retreivedTestLogs = helper.retreiveTestLogCompletedTest();

        // Fixed five slots: with fewer than five logs, the unused slots stay 0 and are drawn as
        // zero-height bars.
        int[] testIDs = new int[5];
        int[] perc = new int[5];
        int lastPerc = 0;
        int rightAn;

        for (int i = 0; i < retreivedTestLogs.length; i++) {
            // Only the first five logs, in the order the helper returns them, are scored. Later
            // ones are looped over but ignored.
            if (i < 5) {

                rightAn = 0;
                testIDs[i] = retreivedTestLogs[i].getTestLogId();
                // Rows are filtered by the current My_ExamId and UserId as well as the log id, and
                // the result replaces the static array each time.
                tempReportListAllLogs = reportHelper.getThisTestId(retreivedTestLogs[i].getTestLogId(), My_ExamId, UserId);


                // Counts answered rows (selection above 0) whose selection equals the right
                // answer. The backward order does not change the count.
                for (int j = tempReportListAllLogs.length - 1; j >= 0; j--) {
                    if (tempReportListAllLogs[j].getOptionSelected() > 0) {
                        if (tempReportListAllLogs[j].getRightAnswer() == tempReportListAllLogs[j].getOptionSelected()) {
                            rightAn++;
                        }
                    }
                }
                // Same integer rounding as the score button: 3 right of 4 rows gives 300 / 4 = 75.
                // A log with no rows scores 0. lastPerc ends as the score of the last log
                // processed.
                lastPerc = tempReportListAllLogs.length == 0 ? 0 : (int) (rightAn * 100.0F) / tempReportListAllLogs.length;
                perc[i] = lastPerc;

            }

        }
        // Always five category entries, named Bar1 to Bar5, so the chart has a fixed shape
        // whatever the number of logs.
        final CategorySeries series = new CategorySeries("Bar1");

        for (int i = 0; i < 5; i++) {
            series.add("Bar" + (i + 1), perc[i]);
        }

        final XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
        dataSet.addSeries(series.toXYSeries());

        // Single red series, with each bar's value printed above it.
        XYSeriesRenderer renderer = new XYSeriesRenderer();
        renderer.setColor(Color.RED);
        renderer.setDisplayChartValues(true);
        renderer.setChartValuesSpacing((float) 5.5);
        renderer.setLineWidth((float) 15.5);

        final XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
        mRenderer.addSeriesRenderer(renderer);
        mRenderer.setChartTitle("Test Graph");//chart title
        mRenderer.setYTitle("Score(%)");//y axis title
        mRenderer.setShowLegend(true);
        mRenderer.setShowGridX(true);
        mRenderer.setShowGridY(true);
        mRenderer.setBarSpacing(.4);
        // Axes are pinned to 0 to 5 on x and 0 to 100 on y, matching the five bars and the
        // percentage range, instead of scaling to the data.
        mRenderer.setXAxisMin(0);
        mRenderer.setYAxisMin(0);

        mRenderer.setXAxisMax(5);
        mRenderer.setYAxisMax(100);
        // "%" label sits at the last computed score
        mRenderer.addYTextLabel(lastPerc, "%");
        // Text labels at x positions 1 to 5 read "Test 5" down to "Test 1".
        mRenderer.addXTextLabel(1, "Test 5");
        mRenderer.addXTextLabel(2, "Test 4");
        mRenderer.addXTextLabel(3, "Test 3");
        mRenderer.addXTextLabel(4, "Test 2");
        mRenderer.addXTextLabel(5, "Test 1");
        // Panning is off on both axes, so the fixed ranges above stay in view.
        mRenderer.setPanEnabled(false, false);

        // WebView methods and activity launches must run on the UI thread, and this method is
        // running on the bridge thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                reportView.clearHistory();
                reportView.clearCache(true);

                // Builds an intent for achartengine's chart screen from the dataset and renderer
                // above. The report stays open underneath, because nothing here finishes it.
                Intent intent = ChartFactory.getBarChartIntent(MCQReportActivity.this, dataSet, mRenderer, BarChart.Type.DEFAULT);
                startActivity(intent);


            }
        });


    }

    /**
     * Bridge method that creates a fresh DBHelper, queries the rows of the static thisTestId
     * again, stores them in tempReportList, and returns the array to the caller. If the helper
     * constructor throws, the previous reportHelper is used for the query. Replacing
     * tempReportList changes the total the score button divides by, but not the HTML pages or
     * counters already built.
     */
    @JavascriptInterface
    public Object setBgColour() {
        try {
            reportHelper = new DBHelper(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempReportList = reportHelper.getThisTestId(thisTestId, My_ExamId, UserId);
        return tempReportList;
    }

    //Alphabet Display
    public void AlphabetDisplay() {
        // Builds the three pages with options labelled A) to E). For each row, it picks a
        // list-item opening tag per option (correct answer, wrong selection, or plain), appends
        // the row to the all page, and then appends it to either the right or the wrong page.
        // After the loop it closes all three documents and loads the all page. It assumes
        // tempReportList, the views and the empty HTML fields are already in place.
        try {
            // Each document gets a head that links content_report.css. It is appended to the field
            // rather than assigned, so a second run would leave the first run's text in front.
            htmlString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // html string to display only the questions answered wrongly.
            htmlWrongString +=
                    "<html>" +
                            "<head>" +
                            "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                            "</head>" +
                            "<body>";

            // html string to display only the questions answered rightly.
            htmlRightString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // One pass over the rows feeds all three pages and both counters together.
            for (int i = 0; i < tempReportList.length; i++) {

                // Only a selection above 0 counts as attempted, so a row whose stored selection is
                // 0 is treated as unanswered.
                if (tempReportList[i].optionSelected > 0) {
                    questAttempted++;
                }

                //default html strings
                String htmlStringRem =
                        "<div class='question'>" +
                                "<div class='questionnum_fullrep'>" +
                                "<span>Question: " + (i + 1) + "  " + "</span>" +
                                "</div>" +
                                "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                "</div>";
                htmlString =
                        htmlString + htmlStringRem +

                                "<div id='radio-demo'>" +
                                "<ul class ='list-group'>";

                // Each slot holds the opening li and div markup for one option. A slot left as the
                // "" literal later falls back to the plain item class.
                String bgColorA = "";
                String bgColorB = "";
                String bgColorC = "";
                String bgColorD = "";
                String bgColorE = "";

                // The correctansbg class goes on the slot matching the right answer, 1 to 5. Any
                // other right-answer value highlights no option.
                if (tempReportList[i].getRightAnswer() == 1) {
                    bgColorA = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 2) {
                    bgColorA = "";
                    bgColorB = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 3) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 4) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 5) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "<li class ='list-group-item correctansbg'><div class='radio'>";
                }

                //if User Answer is incorrect then add color to wrong answer
                if (tempReportList[i].getOptionSelected() != tempReportList[i].getRightAnswer()) {
                    if (tempReportList[i].getOptionSelected() == 1) {
                        bgColorA = bgColorA + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 2) {
                        bgColorB = bgColorB + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 3) {
                        bgColorC = bgColorC + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 4) {
                        bgColorD = bgColorD + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 5) {
                        bgColorE = bgColorE + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    }
                }


                // The fallback is written back into the slot, so the right and wrong pages below
                // reuse exactly the same opening for this option.
                if (bgColorA == "") {
                    bgColorA = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorA + "<span class=txtbold>A) </span><label>" +
                                tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                if (bgColorB == "") {
                    bgColorB = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorB +
                                "<span class=txtbold>B) </span><label>" +
                                tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                // Options 3 to 5 are emitted only when not null, so a two-option question shows
                // just A and B. Options 1 and 2 are always emitted.
                if (tempReportList[i].getOption3() != null) {
                    if (bgColorC == "") {
                        bgColorC = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorC + "<span class=txtbold>C) </span><label>" +
                                    tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                }


                if (tempReportList[i].getOption4() != null) {
                    if (bgColorD == "") {
                        bgColorD = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorD + "<span class=txtbold>D) </span><label>" +
                                    tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                }

                if (tempReportList[i].getOption5() != null) {
                    if (bgColorE == "") {
                        bgColorE = "<li class ='list-group-item'><div class='radio'>";
                    }
                    htmlString +=
                            bgColorE + "<span class=txtbold>E) </span><label>" +
                                    tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                }

                // Right rows (selection equal to the right answer) go to the right page and raise
                // rightAns. Every other row goes to the wrong page. For example, a row with right
                // answer 3 and selection 0 lands on the wrong page with only C highlighted.
                if (tempReportList[i].getRightAnswer() == tempReportList[i].getOptionSelected()) {
                    rightAns++;
                    // html string to display  the questions  right  answers only.
                    htmlRightString +=
                            "<div class='question'>" +
                                    "<div class='questionnum_fullrep'>" +
                                    "<span>Question: " + (i + 1) + "  " + "</span>" +
                                    "</div>" +
                                    "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                    "</div>";
                    htmlRightString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";

                    // For options already emitted above, the slot already holds an opening, so
                    // this page shows the same highlighting as the all page.
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorA + "<span class=txtbold>A) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorB +
                                    "<span class=txtbold>B) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorC + "<span class=txtbold>C) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorD + "<span class=txtbold>D) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlRightString +=
                                bgColorE + "<span class=txtbold>E) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }


                    //Added explanation for each questions  in right answer html string
                    htmlRightString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                } else {
                    // html string to display  the questions  wrong answers only.
                    if (tempReportList[i].getRightAnswer() != tempReportList[i].getOptionSelected()) {
                        // The header keeps the row's original number, so if only questions 1 and 3
                        // are wrong, the wrong page shows "Question: 1" and "Question: 3".
                        htmlWrongString +=
                                "<div class='question'>" +
                                        "<div class='questionnum_fullrep'>" +
                                        "<span>Question: " + (i + 1) + "  " + "</span>" +
                                        "</div>" +
                                        "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                        "</div>";

                    }
                    // Same option markup as on the all page, reusing the slots already filled in
                    // for this row.
                    htmlWrongString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorA + "<span class=txtbold>A) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorB +
                                    "<span class=txtbold>B) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorC + "<span class=txtbold>C) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorD + "<span class=txtbold>D) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlWrongString +=
                                bgColorE + "<span class=txtbold>E) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }

                    //Added explanation for each questions  in wrong answer html string
                    htmlWrongString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                }

                // The all page's option list is closed only after the right/wrong branch, and
                // every row on it gets its explanation block.
                htmlString = htmlString +
                        "</ul>" +
                        "</div>";

                //Added explanation for each questions  in all questions html string
                htmlString = htmlString +
                        "<div class='explainsec'>" +
                        "<div class='head'><span>Explanation:</span></div>" +
                        "<div class='detailsec'>" +
                        tempReportList[i].getExplanation() + "</div>" +
                        "</div>" +
                        "</div>" +
                        "</div>";

            } // end of loop

            // All three documents are closed after the loop, whether or not any row was appended
            // to them.
            htmlString +=
                    "</body>" +
                            "</html>";

            htmlRightString +=
                    "</body>" +
                            "</html>";

            htmlWrongString +=
                    "</body>" +
                            "</html>";

            // On first load the all page is shown with the first tab marked red, the same state
            // the all-questions tab handler produces. The caption here is a fixed literal until a
            // tab is tapped.
            displa.setText("All Questions");
            button1.setTextColor(getApplication().getResources()
                    .getColor(R.color.red));
            button2.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            button3.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            reportView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);

        } catch (Exception e) {
            // Any exception while building is printed and swallowed. The pages may then be partly
            // built, and the WebView keeps whatever it showed before.
            e.printStackTrace();
        }

    }

    //Roman Display
    public void RomanDisplay() {
        // Same build as AlphabetDisplay, with options labelled I) to V). It fills the three
        // appended pages and both counters in one pass, and finally loads the all page with the
        // localized caption.
        try {
            // Appended to the existing field contents, so the builder expects the fields to still
            // hold their initial empty values.
            htmlString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // html string to display only the questions answered wrongly.
            htmlWrongString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";

            // html string to display only the questions answered rightly.
            htmlRightString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // Each row adds to the all page and to exactly one of the right or wrong pages.
            for (int i = 0; i < tempReportList.length; i++) {

                // Rows with a selection above 0 count as attempted, for the score table.
                if (tempReportList[i].optionSelected > 0) {
                    questAttempted++;
                }
                // Add default question string
                String htmlStringRem =
                        "<div class='question'>" +
                                "<div class='questionnum_fullrep'>" +
                                "<span>Question: " + (i + 1) + "  " + "</span>" +
                                "</div>" +
                                "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                "</div>";
                htmlString =
                        htmlString + htmlStringRem +

                                "<div id='radio-demo'>" +
                                "<ul class ='list-group'>";

                // Per-option opening tags for this row. They start as the "" literal so the
                // fallback checks below can detect untouched slots.
                String bgColorA = "";
                String bgColorB = "";
                String bgColorC = "";
                String bgColorD = "";
                String bgColorE = "";

                // Marks the right answer's slot, for values 1 to 5 only.
                if (tempReportList[i].getRightAnswer() == 1) {
                    bgColorA = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 2) {
                    bgColorA = "";
                    bgColorB = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 3) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 4) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 5) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "<li class ='list-group-item correctansbg'><div class='radio'>";
                }

                //if User Answer is incorrect then add color to wrong answer
                if (tempReportList[i].getOptionSelected() != tempReportList[i].getRightAnswer()) {
                    if (tempReportList[i].getOptionSelected() == 1) {
                        bgColorA = bgColorA + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 2) {
                        bgColorB = bgColorB + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 3) {
                        bgColorC = bgColorC + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 4) {
                        bgColorD = bgColorD + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 5) {
                        bgColorE = bgColorE + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    }
                }


                // The plain opening stored here is reused later by the right or wrong page for the
                // same option.
                if (bgColorA == "") {
                    bgColorA = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorA + "<span class=txtbold>I) </span><label>" +
                                tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                if (bgColorB == "") {
                    bgColorB = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorB +
                                "<span class=txtbold>II) </span><label>" +
                                tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                if (tempReportList[i].getOption3() != null) {
                    if (bgColorC == "") {
                        bgColorC = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorC + "<span class=txtbold>III) </span><label>" +
                                    tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                }

                if (tempReportList[i].getOption4() != null) {
                    if (bgColorD == "") {
                        bgColorD = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorD + "<span class=txtbold>IV) </span><label>" +
                                    tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                }

                if (tempReportList[i].getOption5() != null) {
                    if (bgColorE == "") {
                        bgColorE = "<li class ='list-group-item'><div class='radio'>";
                    }
                    htmlString +=
                            bgColorE + "<span class=txtbold>V) </span><label>" +
                                    tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                }

                // Equality of the right answer and the selection decides the page. Unanswered rows
                // therefore go to the wrong page unless their right answer equals the stored
                // selection.
                if (tempReportList[i].getRightAnswer() == tempReportList[i].getOptionSelected()) {
                    rightAns++;
                    // html string to display  the questions  right  answers only.
                    htmlRightString +=
                            "<div class='question'>" +
                                    "<div class='questionnum_fullrep'>" +
                                    "<span>Question: " + (i + 1) + "  " + "</span>" +
                                    "</div>" +
                                    "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                    "</div>";
                    htmlRightString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";

                    // The slots were already settled while building the all page, so this check
                    // only matters for a slot whose option was skipped there as null, and that
                    // option is skipped here too.
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorA + "<span class=txtbold>I) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorB +
                                    "<span class=txtbold>II) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorC + "<span class=txtbold>III) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }


                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorD + "<span class=txtbold>IV) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlRightString +=
                                bgColorE + "<span class=txtbold>V) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }


                    //Added explanation for each questions  in right answer html string
                    htmlRightString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                } else {
                    // html string to display  the questions  wrong answers only.
                    if (tempReportList[i].getRightAnswer() != tempReportList[i].getOptionSelected()) {
                        // Keeps the original question number, so the wrong page can jump, for
                        // example from 2 to 5.
                        htmlWrongString +=
                                "<div class='question'>" +
                                        "<div class='questionnum_fullrep'>" +
                                        "<span>Question: " + (i + 1) + "  " + "</span>" +
                                        "</div>" +
                                        "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                        "</div>";

                    }
                    // Option list for the wrong page, built from the same slot values as the all
                    // page.
                    htmlWrongString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorA + "<span class=txtbold>I) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorB +
                                    "<span class=txtbold>II) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorC + "<span class=txtbold>III) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorD + "<span class=txtbold>IV) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlWrongString +=
                                bgColorE + "<span class=txtbold>V) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }

                    //Added explanation for each questions  in wrong answer html string
                    htmlWrongString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                }

                // Closes the all page's list for this row, then adds the explanation shown for
                // every question.
                htmlString = htmlString +
                        "</ul>" +
                        "</div>";

                //Added explanation for each questions  in all questions html string
                htmlString = htmlString +
                        "<div class='explainsec'>" +
                        "<div class='head'><span>Explanation:</span></div>" +
                        "<div class='detailsec'>" +
                        tempReportList[i].getExplanation() + "</div>" +
                        "</div>" +
                        "</div>" +
                        "</div>";

            } // end of loop

            // Close all three documents. The right or wrong page may contain only head and body
            // tags when no row qualified.
            htmlString +=
                    "</body>" +
                            "</html>";

            htmlRightString +=
                    "</body>" +
                            "</html>";

            htmlWrongString +=
                    "</body>" +
                            "</html>";

            // Unlike AlphabetDisplay, the initial caption comes from the localized resources.
            displa.setText(resources.getString(R.string.MCQReportActivity_All_Questions));
            button1.setTextColor(getApplication().getResources()
                    .getColor(R.color.red));
            button2.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            button3.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            // Loads the all page first. The other two pages wait in their fields for the tabs.
            reportView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Build failures are printed and ignored, leaving the counters at whatever they
            // reached.
            e.printStackTrace();
        }

    }

    //Numeric Display
    public void NumericDisplay() {
        // Same build as the other two builders, with options labelled 1) to 5). It produces the
        // all, right and wrong pages, the attempted and right counts, and the initial all-page
        // display.
        try {
            htmlString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // html string to display only the questions answered wrongly.
            htmlWrongString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";

            // html string to display only the questions answered rightly.
            htmlRightString += "<html>" +
                    "<head>" +
                    "<link href='content_report.css' type='text/css' rel='stylesheet'/>" +
                    "</head>" +
                    "<body>";
            // Single loop over the test's rows. Its order fixes the question numbers on every
            // page.
            for (int i = 0; i < tempReportList.length; i++) {

                // Attempted means a stored selection above 0.
                if (tempReportList[i].optionSelected > 0) {
                    questAttempted++;
                }
                // Add default question string
                String htmlStringRem =
                        "<div class='question'>" +
                                "<div class='questionnum_fullrep'>" +
                                "<span>Question: " + (i + 1) + "  " + "</span>" +
                                "</div>" +
                                "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                "</div>";
                htmlString =
                        htmlString + htmlStringRem +

                                "<div id='radio-demo'>" +
                                "<ul class ='list-group'>";

                // One opening-tag slot per option position 1 to 5, reset for every row.
                String bgColorA = "";
                String bgColorB = "";
                String bgColorC = "";
                String bgColorD = "";
                String bgColorE = "";

                // Right answer 1 to 5 selects which slot gets correctansbg. Other values leave
                // every slot empty at this point.
                if (tempReportList[i].getRightAnswer() == 1) {
                    bgColorA = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 2) {
                    bgColorA = "";
                    bgColorB = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 3) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorD = "";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 4) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "<li class ='list-group-item correctansbg'><div class='radio'>";
                    bgColorE = "";
                } else if (tempReportList[i].getRightAnswer() == 5) {
                    bgColorA = "";
                    bgColorB = "";
                    bgColorC = "";
                    bgColorD = "";
                    bgColorE = "<li class ='list-group-item correctansbg'><div class='radio'>";
                }

                //if User Answer is incorrect then add color to wrong answer
                if (tempReportList[i].getOptionSelected() != tempReportList[i].getRightAnswer()) {
                    if (tempReportList[i].getOptionSelected() == 1) {
                        bgColorA = bgColorA + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 2) {
                        bgColorB = bgColorB + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 3) {
                        bgColorC = bgColorC + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 4) {
                        bgColorD = bgColorD + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    } else if (tempReportList[i].getOptionSelected() == 5) {
                        bgColorE = bgColorE + "<li class ='list-group-item wrongansbg'><div class='radio'>";
                    }
                }


                // Empty slots take the plain item opening and keep it for the later pages.
                if (bgColorA == "") {
                    bgColorA = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorA + "<span class=txtbold>1) </span><label>" +
                                tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                if (bgColorB == "") {
                    bgColorB = "<li class ='list-group-item'><div class='radio'>";
                }

                htmlString +=
                        bgColorB +
                                "<span class=txtbold>2) </span><label>" +
                                tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                // Null options 3 to 5 are left out on every page, so the item count follows how
                // many options the row has.
                if (tempReportList[i].getOption3() != null) {
                    if (bgColorC == "") {
                        bgColorC = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorC + "<span class=txtbold>3) </span><label>" +
                                    tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                }

                if (tempReportList[i].getOption4() != null) {
                    if (bgColorD == "") {
                        bgColorD = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlString +=
                            bgColorD + "<span class=txtbold>4) </span><label>" +
                                    tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                }

                if (tempReportList[i].getOption5() != null) {
                    if (bgColorE == "") {
                        bgColorE = "<li class ='list-group-item'><div class='radio'>";
                    }
                    htmlString +=
                            bgColorE + "<span class=txtbold>5) </span><label>" +
                                    tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                }

                // A match counts as right and goes to the right page. Anything else, including no
                // selection, goes to the wrong page.
                if (tempReportList[i].getRightAnswer() == tempReportList[i].getOptionSelected()) {
                    rightAns++;
                    // html string to display  the questions  right  answers only.
                    htmlRightString +=
                            "<div class='question'>" +
                                    "<div class='questionnum_fullrep'>" +
                                    "<span>Question: " + (i + 1) + "  " + "</span>" +
                                    "</div>" +
                                    "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                    "</div>";
                    htmlRightString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";

                    // The all-page pass has already filled the slots, so the right page shows the
                    // same colouring.
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorA + "<span class=txtbold>1) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlRightString +=
                            bgColorB +
                                    "<span class=txtbold>2) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorC + "<span class=txtbold>3) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }


                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlRightString +=
                                bgColorD + "<span class=txtbold>4) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlRightString +=
                                bgColorE + "<span class=txtbold>5) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }


                    //Added explanation for each questions  in right answer html string
                    htmlRightString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                } else {
                    // html string to display  the questions  wrong answers only.
                    if (tempReportList[i].getRightAnswer() != tempReportList[i].getOptionSelected()) {
                        // Wrong-page header with the row's original number.
                        htmlWrongString +=
                                "<div class='question'>" +
                                        "<div class='questionnum_fullrep'>" +
                                        "<span>Question: " + (i + 1) + "  " + "</span>" +
                                        "</div>" +
                                        "<div class='questionsection'>" + tempReportList[i].getQuestion() + "" +
                                        "</div>";

                    }
                    // Wrong-page option list, using the same per-option openings as the all page.
                    htmlWrongString +=
                            "<div id='radio-demo'>" +
                                    "<ul class ='list-group'>";
                    if (bgColorA == "") {
                        bgColorA = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorA + "<span class=txtbold>1) </span><label>" +
                                    tempReportList[i].getOption1() + "</label>" + "</div>" + "</li>";
                    if (bgColorB == "") {
                        bgColorB = "<li class ='list-group-item'><div class='radio'>";
                    }

                    htmlWrongString +=
                            bgColorB +
                                    "<span class=txtbold>2) </span><label>" +
                                    tempReportList[i].getOption2() + "</label>" + "</div>" + "</li>";

                    if (tempReportList[i].getOption3() != null) {
                        if (bgColorC == "") {
                            bgColorC = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorC + "<span class=txtbold>3) </span><label>" +
                                        tempReportList[i].getOption3() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption4() != null) {
                        if (bgColorD == "") {
                            bgColorD = "<li class ='list-group-item'><div class='radio'>";
                        }

                        htmlWrongString +=
                                bgColorD + "<span class=txtbold>4) </span><label>" +
                                        tempReportList[i].getOption4() + "</label>" + "</div>" + "</li>";
                    }

                    if (tempReportList[i].getOption5() != null) {
                        if (bgColorE == "") {
                            bgColorE = "<li class ='list-group-item'><div class='radio'>";
                        }
                        htmlWrongString +=
                                bgColorE + "<span class=txtbold>5) </span><label>" +
                                        tempReportList[i].getOption5() + "</label>" + "</div>" + "</li>";
                    }

                    //Added explanation for each questions  in wrong answer html string
                    htmlWrongString += "</ul>" +
                            "</div>" +
                            "<div class='explainsec'>" +
                            "<div class='head'><span>Explanation:</span></div>" +
                            "<div class='detailsec'>" +
                            tempReportList[i].getExplanation() + "</div>" +
                            "</div>" +
                            "</div>" +
                            "</div>";
                }

                // After the branch, the all page's list is closed and the explanation is appended
                // for every row.
                htmlString = htmlString +
                        "</ul>" +
                        "</div>";

                //Added explanation for each questions  in all questions html string
                htmlString = htmlString +
                        "<div class='explainsec'>" +
                        "<div class='head'><span>Explanation:</span></div>" +
                        "<div class='detailsec'>" +
                        tempReportList[i].getExplanation() + "</div>" +
                        "</div>" +
                        "</div>" +
                        "</div>";

            } // end of loop

            // The three documents are closed once the loop ends.
            htmlString +=
                    "</body>" +
                            "</html>";

            htmlRightString +=
                    "</body>" +
                            "</html>";

            htmlWrongString +=
                    "</body>" +
                            "</html>";

            // Shows the localized all-questions caption and marks the first tab, matching what the
            // all tab handler does.
            displa.setText(resources.getString(R.string.MCQReportActivity_All_Questions));
            button1.setTextColor(getApplication().getResources()
                    .getColor(R.color.red));
            button2.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            button3.setTextColor(getApplication().getResources()
                    .getColor(R.color.white));
            // The initial page is the all page, loaded against the asset base URL so the
            // stylesheet link resolves.
            reportView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the activity stays open even if the build
            // stops partway.
            e.printStackTrace();
        }

    }

    /**
     * Saves the language code under SELECTED_LANGUAGE, then changes the base context's resources
     * in place so they use a Locale made from it. Any exception is printed and ignored.
     */
    public void Display_Language1(String language) {
        try {
            Resources rs = getResources();
            locale = new Locale(language);
            editor.putString("SELECTED_LANGUAGE", language);
            editor.apply();
            // The Configuration taken from getResources is changed directly, then pushed to the
            // base context's resources with their current display metrics.
            Configuration con = rs.getConfiguration();
            con.setLocale(locale); // API 17+ only.
            getBaseContext().getResources().updateConfiguration(con,
                    getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the language, then picks the configuration-context path on API 24 and above, or the
     * in-place update below that. Callers must use the returned context for localized strings.
     */
    public Context setLocale(Context context, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return updateResourcesLegacy(context, language);
    }

    /**
     * Sets the JVM default locale for the whole process, applies the locale and its layout
     * direction to a configuration, and returns a new context built from it. The context passed in
     * keeps using its own resources.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(Context context, String language) {
        Locale locale1 = new Locale(language);
        // The default locale is process-wide, so later formatting that relies on it, without a
        // fixed Locale, follows this language.
        Locale.setDefault(locale1);

        // The configuration object obtained from the context's resources is changed here, before
        // it is handed to createConfigurationContext.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale1);
        configuration.setLayoutDirection(locale1);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Path for API levels below 24: changes the given context's own resources and returns that
     * same context.
     */
    @SuppressWarnings("deprecation")
    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale1 = new Locale(language);
        Locale.setDefault(locale1);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        // The public locale field is set directly, which is the older way to change a
        // configuration's locale.
        configuration.locale = locale1;

        // setLayoutDirection exists only from API 17, so right-to-left layouts are applied only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale1);
        }

        // The deprecated updateConfiguration call, covered by the SuppressWarnings annotation,
        // applies the new locale to these resources in place.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
