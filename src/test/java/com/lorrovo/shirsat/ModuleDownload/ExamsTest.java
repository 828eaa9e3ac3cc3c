/*
 * Robolectric tests for the exam flows that start from the content list. There are three items: a
 * multiple-choice exam (item 8), a theory exam (item 9) and a theory exam whose upload window has
 * closed (item 10). attempts() opens an item and returns the populated attempts list of
 * ExamAttemptsActivity. click() and uploadScreen() act on its rows, pickAndUpload() and confirm()
 * drive Upload_TheoryPaper, and the report screens are reached from the attempt rows. BackEnd
 * keeps each attempt as a JSONObject keyed by its id, so the tests read EStatus and StudentSheet
 * straight from it after each request.
 */
package com.lorrovo.shirsat.ModuleDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorrovo.shirsat.Activities.ExamAttemptsActivity;
import com.lorrovo.shirsat.Activities.MCQExamDetailReport;
import com.lorrovo.shirsat.Activities.MCQReportActivity;
import com.lorrovo.shirsat.Activities.Upload_TheoryPaper;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {
    private BackEnd backEnd;
    private Context context;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        context = RuntimeEnvironment.getApplication();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
        // An empty module list keeps every item at top level, so the content list shows exactly
        // three rows, which attempts() waits for.
        backEnd.addFile("files/p100-modules.json", "[]".getBytes(StandardCharsets.UTF_8));
        // Tests address the rows by position: row 0 is item 8 (exam 48), row 1 is item 9 (exam 49)
        // and row 2 is item 10 (exam 50).
        backEnd.addFile("files/p100.json", new JSONArray()
                .put(item(8, "Unit test", 5).put("ExamS3FilePath", "https://content-service.example/files/exam44.json"))
                .put(item(9, "Essay", 6).put("ExamModelAnswerFile", "https://exam-server.example/model.pdf"))
                .put(item(10, "Closed essay", 6).put("UploadStartDate", "2020-01-01T09:00").put("UploadEndDate", "2020-01-02T09:00"))
                .toString().getBytes(StandardCharsets.UTF_8));
        context.getSharedPreferences("MyStudent", 0).edit().putLong("UserId", 501).putString("MyTokenWeb", backEnd.tokenFor("asha"))
                .putString("SELECTED_LANGUAGE", "en_US").putLong("ProductId", 100).putString("ProductName", "Physics")
                .putLong("ActivationId", 71).putLong("ProductTenantId", 1)
                .putString("ModuleS3FilePath", "https://content-service.example/files/p100-modules.json")
                .putString("ProductS3FilePath", "https://content-service.example/files/p100.json").commit();
    }

    /**
     * ExamId is 40 plus the item id, so item 9 gets exam 49; attempt() calls must use the matching
     * exam and content ids.
     */
    private static JSONObject item(int id, String name, int type) throws Exception {
        return new JSONObject().put("Id", id).put("Name", name).put("ContentKey", String.valueOf(id)).put("EContentType", type)
                .put("ExamId", 40 + id).put("ModuleId", 0).put("ProductId", 100).put("IsActive", 1).put("TenantId", 1);
    }

    /**
     * EStatus values the tests rely on: 1 for a fresh attempt, 3 after a sheet is uploaded, 4
     * after upload is completed, and 8 for a checked attempt with marks.
     */
    private static JSONObject attempt(long id, long examId, long contentId, int index, int status) throws Exception {
        return new JSONObject().put("Id", id).put("UserId", 501).put("ExamId", examId).put("ContentId", contentId)
                .put("ActivationId", 71).put("ProductId", 100).put("AttemptIndex", index).put("EStatus", status).put("IsActive", 1);
    }

    /** Opens the exam item at the row of the content list; returns its attempts list once it shows rows. */
    private ListView attempts(int row, int rows) {
        // Builds the content list and waits for all three rows before clicking one.
        ContentListActivity1 list = Robolectric.buildActivity(ContentListActivity1.class).setup().get();
        ViewGroup items = list.findViewById(R.id.recyclerView1);
        Phone.await(() -> items.getChildCount() == 3);
        items.getChildAt(row).performClick();
        // Captures the intent that the row click started and passes it to the attempts screen, so
        // any extras it carries reach that screen.
        Intent next = Phone.nextIntent(list);
        assertEquals(ExamAttemptsActivity.class.getName(), next.getComponent().getClassName());
        ExamAttemptsActivity screen = Robolectric.buildActivity(ExamAttemptsActivity.class, next).setup().get();
        ListView attempts = screen.findViewById(R.id.attempts);
        // Waiting on the adapter count also covers zero rows, since the adapter must exist before
        // the count is compared.
        Phone.await(() -> attempts.getAdapter() != null && attempts.getAdapter().getCount() == rows);
        // Lays out the ListView's rows so getChildAt returns real row views; without this the list
        // has no children to click.
        shadowOf(attempts).populateItems();
        return attempts;
    }

    private void click(ListView list, int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
    }

    /**
     * The upload screen is built without an intent, so whatever it needs comes from shared state
     * such as the ExamAttemptId preference that secondRowUploadsToTheSecondAttempt checks.
     */
    private Upload_TheoryPaper uploadScreen(ListView attempts, int row) {
        click(attempts, row, R.id.upload_paper_file);
        assertEquals(Upload_TheoryPaper.class.getName(), Phone.nextScreen((Activity) attempts.getContext()));
        return Robolectric.buildActivity(Upload_TheoryPaper.class).setup().get();
    }

    /**
     * Picks the first entry of the picker dialog and waits for the uploaded toast; the PDFView
     * must then show the sheet's file.
     */
    private void pickAndUpload(Upload_TheoryPaper screen, File sheet) {
        screen.findViewById(R.id.btnAddPhots).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        Phone.await(() -> context.getString(R.string.Upload_TheoryPaper_File_Uploaded).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Uri.fromFile(sheet), ((PDFView) screen.findViewById(R.id.pdfView)).getUri());
    }

    private void confirm() {
        // The confirmation dialog may appear only after some delay, so this waits until one is
        // showing before pressing its positive button.
        Phone.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theorySheetIsUploadedDeletedUploadedCompletedThenRefused() throws Exception {
        backEnd.addExamAttempt(attempt(901, 49, 9, 1, 1));
        // Writes a minimal PDF into external storage; the upload should record a StudentSheet
        // value ending in "answers.pdf".
        File sheet = new File(Environment.getExternalStorageDirectory(), "answers.pdf");
        sheet.getParentFile().mkdirs();
        Files.write(sheet.toPath(), "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF".getBytes(StandardCharsets.ISO_8859_1));
        Upload_TheoryPaper screen = uploadScreen(attempts(1, 1), 0);
        pickAndUpload(screen, sheet);
        // This is the BackEnd's own object for attempt 901, so later requests that change it are
        // visible here without fetching again.
        JSONObject kept = backEnd.examAttempts.get(901L);
        assertEquals(3, kept.getInt("EStatus"));
        assertTrue(kept.getString("StudentSheet").endsWith("answers.pdf"));
        screen.findViewById(R.id.delete_ans_sheet).performClick();
        confirm();
        Phone.await(() -> context.getString(R.string.Upload_TheoryPaper_sheet_deleted).equals(ShadowToast.getTextOfLatestToast()));
        // Deleting clears StudentSheet and moves EStatus back from 3 to 1.
        assertTrue(kept.isNull("StudentSheet"));
        assertEquals(1, kept.getInt("EStatus"));
        // A fresh upload screen is built for the second upload after the delete.
        screen = Robolectric.buildActivity(Upload_TheoryPaper.class).setup().get();
        pickAndUpload(screen, sheet);
        screen.findViewById(R.id.btnuploadCompleteImages).performClick();
        confirm();
        Phone.await(() -> context.getString(R.string.Upload_TheoryPaper_uploaded_all_answer_sheet).equals(ShadowToast.getTextOfLatestToast()));
        // Completing the upload moves EStatus to 4; after that, adding another sheet is refused
        // with a toast.
        assertEquals(4, kept.getInt("EStatus"));
        screen.findViewById(R.id.btnAddPhots).performClick();
        assertEquals(context.getString(R.string.Upload_TheoryPaper_can_not_upload), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theoryExamWithNoAttemptsShowsAnEmptyList() {
        // With no attempts stored for exam 49, the adapter reports 0 and the list has no rows.
        assertEquals(0, attempts(1, 0).getChildCount());
    }

    @Test
    public void reviewOfATestWithNoAnswersScoresNothing() {
        // The report reads its user and exam from these keys. With no stored answers for exam 48,
        // the review table shows 0%.
        context.getSharedPreferences("MyStudent", 0).edit().putLong("UserId2", 501).putLong("ExamId2", 48).commit();
        MCQReportActivity report = Robolectric.buildActivity(MCQReportActivity.class,
                new Intent(context, MCQReportActivity.class).putExtra("thisTestId", 1)).setup().get();
        report.findViewById(R.id.testReview).performClick();
        assertTrue(shadowOf((WebView) report.findViewById(R.id.webViewReport)).getLastLoadDataWithBaseURL().data.contains(">0%</td>"));
    }

    @Test
    public void secondRowUploadsToTheSecondAttempt() throws Exception {
        // Two attempts of exam 49: the first is checked (EStatus 8) and the second is fresh;
        // clicking upload on row 1 must store attempt 902's id.
        backEnd.addExamAttempt(attempt(901, 49, 9, 1, 8).put("MarksObtained", "17"));
        backEnd.addExamAttempt(attempt(902, 49, 9, 2, 1));
        uploadScreen(attempts(1, 2), 1);
        assertEquals(902, context.getSharedPreferences("MyStudent", 0).getInt("ExamAttemptId", 0));
    }

    @Test
    public void uploadOutsideItsWindowIsRefusedByTheServersClock() throws Exception {
        // Item 10's upload window closed in 2020, so clicking upload on its attempt shows the
        // "cannot upload now" toast.
        backEnd.addExamAttempt(attempt(903, 50, 10, 1, 1));
        ListView attempts = attempts(2, 1);
        click(attempts, 0, R.id.upload_paper_file);
        Phone.await(() -> context.getString(R.string.TheoryExamsDisplayAdapter_not_upload_paper_now).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkedAttemptReportShowsItsMarks() throws Exception {
        // One checked question worth 20 marks with 17 obtained and a comment; the report table
        // should show "17 / 20" and the comment.
        backEnd.addExamAttempt(attempt(901, 49, 9, 1, 8).put("MarksObtained", "17")
                .put("ExamAttemptQuestions", new JSONArray().put(new JSONObject().put("Id", 7001).put("ExamAttemptId", 901)
                        .put("ExamQuestionMarks", "20").put("MarksObtained", "17").put("Comment", "Well argued").put("ExamQuestionSortOrder", 1).put("IsActive", 1))));
        ListView attempts = attempts(1, 1);
        click(attempts, 0, R.id.report_btn);
        // Waits until the latest dialog is the report, meaning it contains a view with the table
        // id.
        Phone.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.table) != null);
        TableLayout table = ShadowDialog.getLatestDialog().findViewById(R.id.table);
        String text = texts(table);
        assertTrue(text, text.contains("17 / 20"));
        assertTrue(text, text.toLowerCase().contains("well argued"));
    }

    /**
     * Flattens a view tree depth-first into the texts of its TextViews, each followed by "|";
     * views of other kinds add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void mcqReviewFiltersRightAndWrongAnswersAndTotalsTheTest() throws Exception {
        // Each question has a correct "Yes" option with id 600+q*10+1 and a wrong "No" option with
        // id 600+q*10+2. The answer picks 600+q*10+q, so question 1 selects 611, which is right,
        // and question 2 selects 622, which is wrong. That gives 1 of 2 correct, or 50%.
        JSONArray questions = new JSONArray();
        JSONArray options = new JSONArray();
        JSONArray answers = new JSONArray();
        for (int q = 1; q <= 2; q++) {
            questions.put(new JSONObject().put("Id", 500 + q).put("QuestionId", 60 + q).put("Question", "Question " + q).put("Marks", "1")
                    .put("Explaination", "Because " + q).put("IsActive", 1).put("ExamSectionId", 1));
            options.put(new JSONObject().put("Id", 600 + q * 10 + 1).put("QuestionId", 60 + q).put("QuestionOption", "Yes").put("IsCorrect", true));
            options.put(new JSONObject().put("Id", 600 + q * 10 + 2).put("QuestionId", 60 + q).put("QuestionOption", "No").put("IsCorrect", false));
            answers.put(new JSONObject().put("Id", 8000 + q).put("ExamAttemptId", 801).put("ExamQuestionQuestionId", 60 + q)
                    .put("SelectedOptions", 600 + q * 10 + q).put("IsActive", 1));
        }
        // Served at the path that item 8's ExamS3FilePath names; the section belongs to exam 48.
        backEnd.addFile("files/exam44.json", new JSONObject().put("Questions", questions).put("QuestionOptions", options)
                .put("ExamSections", new JSONArray().put(new JSONObject().put("Id", 1).put("ExamId", 48).put("Name", "Unit test")))
                .toString().getBytes(StandardCharsets.UTF_8));
        // Attempt 801 of exam 48 for item 8, checked, with the two answers built above.
        backEnd.addExamAttempt(attempt(801, 48, 8, 1, 8).put("MarksObtained", "1").put("ExamAttemptQuestions", answers));
        ListView attempts = attempts(0, 1);
        click(attempts, 0, R.id.view_paper);
        assertEquals(MCQExamDetailReport.class.getName(), Phone.nextScreen((Activity) attempts.getContext()));
        MCQExamDetailReport detail = Robolectric.buildActivity(MCQExamDetailReport.class).setup().get();
        detail.findViewById(R.id.view_report).performClick();
        // The report is built from the intent the detail screen started, so it gets the attempt's
        // extras.
        MCQReportActivity report = Robolectric.buildActivity(MCQReportActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        WebView page = report.findViewById(R.id.webViewReport);
        // The "right" filter shows only question 1 and the "wrong" filter only question 2; the
        // full review then totals 2 questions at 50%.
        report.findViewById(R.id.right).performClick();
        String right = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(right.contains("Question 1"));
        assertFalse(right.contains("Question 2"));
        report.findViewById(R.id.wrong).performClick();
        String wrong = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(wrong.contains("Question 2"));
        assertFalse(wrong.contains("Question 1"));
        report.findViewById(R.id.testReview).performClick();
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(">2</td>"));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("50%"));
    }
}
