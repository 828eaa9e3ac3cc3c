/*
 * Robolectric tests for DBHelper that build rows through the helper's insert and update methods
 * and then read them back. Results are checked either through the helper's own queries or with raw
 * SQL on a second connection to the same "mynew.png" database file. Where rows are needed that the
 * helper is not asked to write, such as exam questions or a dropped table, the test seeds or
 * changes them through that raw connection. It closes the connection before calling the helper
 * again.
 */
package com.lorrovo.shirsat.DataBaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.Serial_key_item_dao;
import com.lorrovo.shirsat.Models.UserDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testReportDao;
import com.lorrovo.shirsat.ModuleDownload.CurrentData;
import com.lorrovo.shirsat.Network.NotificationDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The runner supplies an Android application context and a working SQLite on the JVM, so DBHelper
 * runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private Context context;
    private DBHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Building the helper must happen before raw() is used, because the first test shows that
        // construction is what leaves the database file in place.
        db = new DBHelper(context);
    }

    /**
     * Opens an extra read-write connection on the helper's file without a create flag, so the file
     * must already exist; each caller closes what it opens.
     */
    private SQLiteDatabase raw() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath("mynew.png").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns column 0 of the first row as text, so numeric results are compared as strings like
     * "2"; the query must return at least one row, or getString fails on an unpositioned cursor.
     */
    private String one(String sql, String... args) {
        SQLiteDatabase d = raw();
        Cursor c = d.rawQuery(sql, args);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        d.close();
        return value;
    }

    /**
     * Checks that the file exists and carries user_version 2, then that building more helpers
     * opens the existing data instead of replacing it.
     */
    @Test
    public void firstHelperCopiesTheAssetAndTheNextOpensIt() {
        File file = context.getDatabasePath("mynew.png");
        assertTrue(file.exists());
        assertEquals("2", one("PRAGMA user_version"));
        db.insert_User_Info(user(9, "kept"));
        // This extra construction runs before the lookup, so the user inserted above must survive
        // a reopen to be found.
        new DBHelper(context);
        assertEquals(1, new DBHelper(context).retrieveUser(9).length);
    }

    /**
     * Builds a minimal user whose username and display name are both the given name.
     */
    private UserDao user(long id, String name) {
        UserDao u = new UserDao();
        u.setUserId(id);
        u.setUsername(name);
        u.setDisplayName(name);
        return u;
    }

    @Test
    public void userIsInsertedOnceThenUpdated() {
        // Insert-if-absent, else update: the second pass finds user 5 and takes the update branch,
        // so one row remains and its username is "second".
        if (db.retrieveUser(5).length == 0) db.insert_User_Info(user(5, "first"));
        if (db.retrieveUser(5).length == 0) db.insert_User_Info(user(5, "second"));
        else db.update_user(user(5, "second"));
        assertEquals(1, db.retrieveUser(5).length);
        assertEquals(5, db.retrieveUser(5)[0].getUserId());
        assertEquals("second", one("select Username from Users where UserId=5"));
        // An unknown id yields an empty array, not null.
        assertEquals(0, db.retrieveUser(6).length);
    }

    /**
     * Every activation belongs to user 5; the product id and name follow from the activation id,
     * e.g. id 3 gives product 103 named "Product 3".
     */
    private void activation(long id, String validTo, String deviceKey) {
        ProductActivationDao p = new ProductActivationDao();
        p.setUserId(5);
        p.setActivationId(id);
        p.setProductId(100 + id);
        p.setProductName("Product " + id);
        p.setValidTo(validTo);
        p.setDeviceKey(deviceKey);
        db.insert_Product_Activation_Info(p);
    }

    private List<Long> ids(ArrayList<ProductActivationDao> list) {
        List<Long> ids = new ArrayList<>();
        for (ProductActivationDao p : list) ids.add(p.getActivationId());
        return ids;
    }

    /**
     * With now at 2026-12-15, only activation 3 (valid to 2026-11-01) is expired. Activation 1
     * belongs to another device yet is still listed as valid, after the two "mine" rows 4 and 2.
     */
    @Test
    public void productsAreSplitIntoValidAndExpiredByDateAndDevice() {
        String now = "2026-12-15 10:00:00";
        activation(1, "2027-06-01 00:00:00", "other");
        activation(2, "2027-01-01 00:00:00", "mine");
        activation(3, "2026-11-01 00:00:00", "mine");
        activation(4, "2027-02-01 00:00:00", "mine");
        assertEquals(Arrays.asList(4L, 2L, 1L), ids(db.getProductList_(5, now, "mine")));
        assertEquals(Arrays.asList(3L), ids(db.getProductList_Expired(5, now, "mine")));
        assertEquals("Product 4", db.getProductList_(5, now, "mine").get(0).getProductName());
    }

    /**
     * All content rows share user 5, product 100 and module 0 and are active, so they differ only
     * by content id and name.
     */
    private void content(long contentId) {
        NewContentDao c = new NewContentDao();
        c.setContentId(contentId);
        c.setProductId(100);
        c.setUserId(5);
        c.setIsActive(1);
        c.setModuleId(0);
        c.setName("Item " + contentId);
        db.NewContentInsert(c);
    }

    /**
     * Ties one content key to activation 7 of product 100 for user 5.
     */
    private void serialKeyItem(long contentKey) {
        Serial_key_item_dao s = new Serial_key_item_dao();
        s.setUserId(5);
        s.setProductCode(100);
        s.setActivationId(7);
        s.setContentKey(contentKey);
        s.setSerialKeySerial("50000000001");
        db.insert_serial_key_items(s);
    }

    /**
     * Reads the shared CurrentData singleton rather than a return value, so it reflects only the
     * most recent retrieveContentAccess call.
     */
    private List<Long> currentContent() {
        List<Long> ids = new ArrayList<>();
        for (NewContentDao c : CurrentData.getCurrentData().getContentList()) ids.add(c.getContentId());
        return ids;
    }

    @Test
    public void restrictedSerialKeyListsOnlyItsContentKeys() {
        content(1);
        content(2);
        content(3);
        serialKeyItem(1);
        serialKeyItem(3);
        // Keys come back as strings in insertion order, here "1" and "3".
        List<String> keys = db.getContentKeys(5, 100, 7);
        assertEquals(Arrays.asList("1", "3"), keys);
        // The keys are joined into a parenthesised SQL list, here "(1,3)", which limits the
        // listing to contents 1 and 3; retrieveContentAccess1 below lists all three.
        db.retrieveContentAccess2(5, 100, "(" + String.join(",", keys) + ")", 0);
        assertEquals(Arrays.asList(1L, 3L), currentContent());
        db.retrieveContentAccess1(5, 100, 0);
        assertEquals(Arrays.asList(1L, 2L, 3L), currentContent());
    }

    @Test
    public void notificationsAreStoredListedAndMarkedRead() {
        NotificationDao n = new NotificationDao();
        n.setIdWeb(41);
        // The payload is nested JSON; the listing takes the title from Data.title and exposes
        // Data.body as the notification data.
        n.setNotificationData("{\"Data\":{\"title\":\"Exam\",\"body\":\"Tomorrow at ten\"}}");
        n.setIsRead(0);
        n.setUserGuid("guid-5");
        assertTrue(db.insertNotificationNew(n) > 0);
        assertEquals(1, db.getFCMNotificationsCount());
        NotificationDao[] list = db.retrieveNotification1();
        assertEquals("Exam", list[0].getNotificationTitle());
        assertEquals("Tomorrow at ten", list[0].getNotificationData());
        assertEquals(Arrays.asList(41), db.GetAllNotificationsId("guid-5"));
        NotificationDao read = new NotificationDao();
        read.setIsRead(1);
        // The update object sets only IsRead, and with a single stored row that row is the one
        // expected to become read.
        db.updateNotification(read);
        assertEquals("1", one("select IsRead from NewNotificationMaster"));
    }

    /**
     * Builds one attempt, 7, by user 5 on exam 3, with section 70 and one answer choosing option
     * 112 for question 11; sectionMarks fills both the attempt and section marks.
     */
    private JSONArray attempt(String sectionMarks) throws Exception {
        return new JSONArray("[{\"Id\":7,\"UserId\":5,\"ExamId\":3,\"EStatus\":8,\"MarksObtained\":\"" + sectionMarks + "\","
                + "\"ExamAttemptSection\":[{\"Id\":70,\"ExamAttemptId\":7,\"ExamId\":3,\"ExamSectionId\":1,\"MarksObtained\":\"" + sectionMarks + "\"}],"
                + "\"ExamAttemptQuestions\":[{\"Id\":700,\"ExamAttemptId\":7,\"ExamQuestionQuestionId\":11,\"SelectedOptions\":112,\"IsActive\":1}]}]");
    }

    @Test
    public void mcqAttemptReportShowsChosenAndRightOptions() throws Exception {
        SQLiteDatabase d = raw();
        d.execSQL("insert into QuestionMaster(_IdQuestionMaster, UserId, ExamId, IsActive, Question, Marks, StudentExamMappingId) values (?,?,?,?,?,?,?)",
                new Object[]{11, 5, 3, 1, "Two and two?", "1", 2});
        // Seeds options 111, 112 and 113 with texts "3", "4" and "5"; only i == 2, option 112, is
        // marked right.
        for (int i = 1; i <= 3; i++) {
            d.execSQL("insert into QuestionOptions(OptionId, QuestionId, UserId, ExamId, QuestionOptions, RightAnswer) values (?,?,?,?,?,?)",
                    new Object[]{110 + i, 11, 5, 3, String.valueOf(2 + i), i == 1 ? 0 : (i == 2 ? 1 : 0)});
        }
        // Closed before the helper writes, so the two connections do not overlap.
        d.close();
        // Saving the same attempt twice, with marks "1" then "2", must update rather than
        // duplicate, leaving "2" in both tables.
        db.MCQ_ExamAttempts_Add_Update1(attempt("1"));
        db.MCQ_ExamAttempts_Add_Update1(attempt("2"));
        assertEquals("2", one("select TotalMarksObtained from StudentExamSections where ExamAttemptSectionId=70"));
        assertEquals("2", one("select TotalMarksObtained from TestLogMaster where ExamAttemptId=7"));
        testReportDao[] report = db.getThisTestId(7, 3, 5);
        assertEquals(1, report.length);
        assertEquals("Two and two?", report[0].getQuestion());
        // Option 112 is the second of the three seeded options and also the right one, so both
        // values are 2.
        assertEquals(2, report[0].getOptionSelected());
        assertEquals(2, report[0].getRightAnswer());
        assertEquals(2, db.GetOptionsPattern(3, 5));
    }

    private testLogDao theoryAttempt(String marks) {
        testLogDao t = new testLogDao();
        t.setExamAttemptId(21);
        t.setUserId(5);
        t.setExamId(3);
        t.setExamStatus(8);
        t.setTotalMarksObtained(marks);
        return t;
    }

    @Test
    public void theoryAttemptIsInsertedThenUpdated() {
        // The first pass with empty marks inserts attempt 21; the second finds it and updates the
        // marks to "17".
        for (String marks : new String[]{"", "17"}) {
            testLogDao t = theoryAttempt(marks);
            if (db.Theory_existrecord(21, 5) == 0) db.insert_TheoryExamsStudents(t);
            else db.update_Theory_Info(t);
        }
        assertEquals(1, db.Theory_existrecord(21, 5));
        assertEquals("17", one("select TotalMarksObtained from TestLogMaster where ExamAttemptId=21"));
        assertEquals(0, db.Theory_existrecord(22, 5));
    }

    /**
     * Two options for question 61: the first carries IsCorrect true, the second has no IsCorrect
     * key at all.
     */
    private JSONArray options(String right, String wrong) throws Exception {
        return new JSONArray().put(new JSONObject().put("Id", 1).put("QuestionId", 61).put("QuestionOption", right).put("IsCorrect", true))
                .put(new JSONObject().put("Id", 2).put("QuestionId", 61).put("QuestionOption", wrong));
    }

    @Test
    public void examSavedAgainReplacesItsOptions() throws Exception {
        JSONArray questions = new JSONArray().put(new JSONObject().put("Id", 501).put("QuestionId", 61).put("Question", "Sky?"));
        db.MCQQuestionsAdd_Update1(questions, 5, 44, "E44", 0, 0, 2, new JSONArray(), options("Yes", "No"));
        db.MCQQuestionsAdd_Update1(questions, 5, 44, "E44", 0, 0, 2, new JSONArray(), options("Blue", "Green"));
        // Only the second save's options remain for exam 44, so no "Yes" or "No" survives the
        // repeat save.
        assertEquals("Blue,Green", one("select group_concat(QuestionOptions) from QuestionOptions where UserId=5 and ExamId=44"));
    }

    @Test
    public void withinDevicesTableMadeAnewKeepsAllFiveDevices() {
        SQLiteDatabase d = raw();
        // The table is dropped through the raw connection so that Create_Table_WithinDevices has
        // to build it from nothing.
        d.execSQL("drop table WithinDevices");
        d.close();
        db.Create_Table_WithinDevices();
        WithinDevicesDao row = new WithinDevicesDao();
        row.setUserId(5);
        row.setActivationId(72);
        row.setIsActive(1);
        row.setDevice1Key("phone");
        row.setDevice5Key("laptop");
        db.insert_WithinDevices_From_Web_Response(row);
        // Only slots 1 and 5 are filled, and the result lists just those keys in slot order,
        // skipping the empty slots 2 to 4.
        assertEquals(Arrays.asList("phone", "laptop"), db.getWithinDevicesKeys(5, 72));
    }
}
