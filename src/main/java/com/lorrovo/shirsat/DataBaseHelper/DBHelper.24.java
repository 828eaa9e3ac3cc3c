package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.QuestionsOptions;
import com.lorrovo.shirsat.Models.StudentExamDao;
import com.lorrovo.shirsat.Models.StudentExamSectionsDao;
import com.lorrovo.shirsat.Models.questionDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testMasterDao;
import com.lorrovo.shirsat.Models.testReportDao;

/**
 * Every method opens the database file at DB_PATH + DB_NAME on its own and keeps the handle in
 * myDataBase, which each call overwrites. Nearly all readers catch any exception, print it and
 * return their starting value, so a missing row and a stored zero look the same to the caller.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    /**
     * Builds one report entry per active TestLog row of the given attempt, exam and user. Each
     * entry carries the question text, its options, the chosen option number and the correct
     * option number. The test master id is always 0 here.
     */
    public testReportDao[] getThisTestId(int TestLogId,long examId,long userId) {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "select * from TestLog where ExamAttemptId = "+TestLogId +" and IsActive=1 and ExamId="+examId +" and UserId="+ userId;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // The array is sized from the TestLog row count and filled one entry per row, so no
        // matching rows gives a zero-length array.
        testReportDao[] daoarray = new testReportDao[cursor.getCount()];
        int iterect = 0;
        if (cursor.moveToFirst()) {
            do {
                testReportDao dao = new testReportDao();
                int IdQuestionMaster = cursor.getInt(cursor
                        .getColumnIndex("IdQuestionMaster"));
                int MyIdQuestionMaster= cursor.getInt(cursor
                        .getColumnIndex("MyIdQuestionMaster"));
                int OptionSelected = cursor.getInt(cursor
                        .getColumnIndex("OptionSelected"));
                long UserId1 = cursor.getLong(cursor
                        .getColumnIndex("UserId"));
                long ExamId1 = cursor.getLong(cursor
                        .getColumnIndex("ExamId"));
                long OptionId = cursor.getLong(cursor
                        .getColumnIndex("OptionId"));
                dao.setOptionId(OptionId);
                dao.setMyIdQuestionMaster(MyIdQuestionMaster);
                dao.setQuestionId(IdQuestionMaster);
                dao.setTestMasterId(0);
                // The question is looked up with the examId argument but with the UserId read from
                // the TestLog row.
                String selectQuery1 = "select * from QuestionMaster where _IdQuestionMaster = "+IdQuestionMaster +" and IsActive=1 and ExamId="+examId +" and UserId="+ UserId1;
                Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);
                cursor1.moveToFirst();
                dao.setExplanation(cursor1.getString(cursor1.getColumnIndex("Explanation")));
                dao.setQuestion(cursor1
                        .getString(cursor1.getColumnIndex("Question")));
                dao.setMarks(cursor1.getString(cursor1
                        .getColumnIndex("Marks")));
                QuestionsOptions[] options = retrieveQuestionsOptions(IdQuestionMaster, (int)ExamId1, UserId1);
                // Option position maps to a 1-based number: index 0 is option 1 and index 4 is
                // option 5. Options past the fifth are ignored. If more than one option has a
                // nonzero RightAnswer, the last one wins.
                for (int x = 0; x < options.length; x++) {
                    if (x == 0) {
                        // OptionSelected stays at its default unless the saved OptionId equals one
                        // of the first five option ids. For example, a saved id matching
                        // options[2] sets 3.
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(1);
                        }
                        dao.setOption1(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(1);
                        }
                    }
                    if (x == 1) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(2);
                        }
                        dao.setOption2(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(2);
                        }
                    }
                    if (x == 2) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(3);
                        }
                        dao.setOption3(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(3);
                        }
                    }
                    if (x == 3) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(4);
                        }
                        dao.setOption4(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(4);
                        }
                    }
                    if (x == 4) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(5);
                        }
                        dao.setOption5(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(5);
                        }
                    }
                }

                daoarray[iterect] = dao;
                iterect++;
                cursor1.close();
            } while (cursor.moveToNext());
        }

        cursor.close();
        myDataBase.close();
        return daoarray;
    }


    /**
     * Failures are printed and dropped, so the caller is not told when no row was updated.
     */
    public void update_MarksObtained(testMasterDao dao) {
        try {

            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            ContentValues values = new ContentValues();
            values.put("MarksObtained", dao.getMarksObtained());

            myDataBase.update("TestLog", values,
                    "IdQuestionMaster =" + dao.getIdQustionMaster() +" and ExamId="+ dao.getExamId() +" and UserId="+dao.getUserId()+" and ExamAttemptId =" +dao.getExamAttemptId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public String GetExamMarksPerQuestion( long ExamId,long UserId){
        String marks = null;
        try {
            // With DISTINCT, only the first value returned is used. If questions carry different
            // marks, the others are dropped. Returns null when the exam has no questions.
            String selectQuery = "SELECT distinct Marks FROM QuestionMaster where ExamId=" + ExamId + " and UserId=" + UserId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            marks = cursor.getString(0);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return marks;
    }
    /**
     * Rows whose MarksObtained is NULL match neither "=0" nor "!= 0". They are counted neither
     * here nor in GetMarksCount_Section, so the two counts can add up to less than the row count.
     */
    public int GetZeroMarksCount_Section(long ExamId,long UserId,int ExamAttemptId,int SectionId){
        int countzeroMarks = 0;
        try {
            String selectQuery = "SELECT count(*) FROM TestLog where ExamId=" + ExamId + " and UserId=" + UserId+ " and MarksObtained=0" + " and ExamAttemptId=" +ExamAttemptId+" and ExamSectionId=" +SectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            countzeroMarks = cursor.getInt(0);
            cursor.close();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return countzeroMarks;
    }
    /**
     * Counts only rows with a non-NULL, nonzero MarksObtained. Negative marks are counted here
     * too.
     */
    public int GetMarksCount_Section(long ExamId,long UserId,int ExamAttemptId,int SectionId){
        int countMarks = 0;
        try {
            String selectQuery = "SELECT count(*) FROM TestLog where ExamId=" + ExamId + " and UserId=" + UserId+ " and MarksObtained != 0" +" and ExamAttemptId=" +ExamAttemptId+" and ExamSectionId=" +SectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            countMarks = cursor.getInt(0);
            cursor.close();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return countMarks;
    }
    /**
     * Returns the consumed duration as stored, under the name Remaining. Its query is the same as
     * GetRemaining_new_Section, and both return 0 when no section row matches.
     */
    public int GetRemaining_new_one_Section(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionConsumedDuration FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId +" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;
    }
    /**
     * Returns the section's total duration, or 0 when the section row is missing.
     */
    public int GetMain_Time_new_Sections(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Duration = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionTotalDuration FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId+" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Duration = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Duration;
    }
    public int GetRemaining_new_Section(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionConsumedDuration  FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId+" and ExamAttemptId=" +ExamAttemptId ;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;
    }
    public void saveInTestLogAndMaster( testMasterDao[] MCQQuizData,int ExamAttemptId,long ExamId,long UserId) throws Exception {

        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);

        // Each UPDATE runs as its own statement, so rows already written stay written if a later
        // one throws. Only existing TestLog rows change; nothing is inserted.
        for (int x = 0; x < MCQQuizData.length; x++) {
            int OptionSelected = MCQQuizData[x].getOptionSelected();
            int IdQuestionMaster = MCQQuizData[x].getIdQustionMaster();
            long OptionId = MCQQuizData[x].getOptionId();
            String sql = "UPDATE TestLog SET OptionId= " + OptionId +" , OptionSelected="  + OptionSelected +" WHERE  IdQuestionMaster="
                    + IdQuestionMaster +" and ExamId=" + ExamId+" and UserId=" + UserId +" and ExamAttemptId=" + ExamAttemptId;
            myDataBase.execSQL(sql);
        }
        myDataBase.close();
    }

    /**
     * Builds the question list for an exam and user, ordered by section and then by SortOrder. A
     * StudentExam row is created for the attempt if none exists yet. prefs and editor are used
     * directly, so they have to be set before this is called.
     */
    public  questionDao[]  retreiveQuestions1( long ExamId1,long UserId)
            throws SQLException {
        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null,
                null);
        Cursor cursorTestLog = myDataBase.query("TestLog", null, null, null, null, null,
                null);
        // The attempt id is read once before the loop and applied to every question returned.
        int ExamAttemptId = GetExamAttemptedCount(ExamId1, UserId);

        // The new master id is the current TestLogMaster row count plus one; with 3 rows it is 4.
        // The same value is used as both the TestLogMaster id and the test id.
        int TestLogMasterId = cursor.getCount() + 1;
        int sequece = 0;
        cursorTestLog.getCount();
        GetExamAttemptedTestLog(ExamId1, UserId);
        GetExamAttemptedTestLogMaster(ExamId1, UserId);
        Cursor cursor1 = null;
        cursor1 = myDataBase.rawQuery("select * from QuestionMaster where  ExamId="+ ExamId1 +" and UserId="+ UserId +" and IsActive=1" + " " +" ORDER BY ExamSectionId,SortOrder ASC ", null);

        questionDao[] daoarray = new questionDao[cursor1.getCount()];

        // exam id of the last question read; used when checking for an existing student exam
        int ExamId;
        int iterect = 0;
        if (cursor1.moveToFirst()) {
            do {
                questionDao dao = new questionDao();
                // seq runs from 1 across all sections in query order. With 2 questions in section
                // 1 and 3 in section 2, they get 1 to 5.
                sequece = sequece + 1;
                int IsActive = cursor1.getInt(cursor1.getColumnIndex("IsActive"));
                long UserId1 = cursor1.getLong(cursor1.getColumnIndex("UserId"));
                int IdQuestionMaster = cursor1.getInt(cursor1.getColumnIndex("_IdQuestionMaster"));
                dao.setQuestionId(cursor1.getInt(cursor1.getColumnIndex("_IdQuestionMaster")));
                dao.setQuestionName(cursor1.getString(cursor1.getColumnIndex("Question")));
                dao.setExplanation(cursor1.getString(cursor1.getColumnIndex("Explanation")));
                ExamId = cursor1.getInt(cursor1.getColumnIndex("ExamId"));
                String Marks1 = cursor1.getString(cursor1.getColumnIndex("Marks"));
                int IdQuestionMy = cursor1.getInt(cursor1.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor1.getInt(cursor1.getColumnIndex("SortOrder"));
                int ExamSectionId = cursor1.getInt(cursor1.getColumnIndex("ExamSectionId"));
                int IdQuestion1 = cursor1.getInt(cursor1.getColumnIndex("IdQuestion"));
                dao.setCommonData(cursor1.getString(cursor1.getColumnIndex("CommonData")));
                dao.setSortOrder(SortOrder);
                dao.setTestLogMasterId(TestLogMasterId);
                dao.setTestId(TestLogMasterId);
                dao.setMarks(Marks1);
                dao.setExamId(ExamId);
                dao.setExamSectionId(ExamSectionId);
                dao.setSeq(sequece);
                dao.setIdQuestion(IdQuestion1);
                dao.setExamAttemptId(ExamAttemptId);
                QuestionsOptions[] options = retrieveQuestionsOptions(IdQuestionMaster, ExamId, UserId);

                // Same 1-based mapping as the report: index 0 gives answer 1 and correct answer 1.
                for (int x = 0; x < options.length; x++) {
                    if (x == 0) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer1(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(1);
                        }
                        dao.setOptionId1(OptionId2);
                    }
                    if (x == 1) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer2(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(2);
                        }
                        dao.setOptionId2(OptionId2);
                    }
                    if (x == 2) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer3(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(3);
                        }
                        dao.setOptionId3(OptionId2);
                    }
                    if (x == 3) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer4(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(4);
                        }
                        dao.setOptionId4(OptionId2);
                    }
                    if (x == 4) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer5(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(5);
                        }
                        dao.setOptionId5(OptionId2);
                    }
                }

                daoarray[iterect] = dao;
                iterect++;
            } while (cursor1.moveToNext());
        } else {
            ExamId = 0;
        }

        // insert the student exam if it does not exist yet
        long PUbId = prefs.getLong("PublishContentId", 0);

        // examTotalDuration is null when the preference has never been written, and that null goes
        // into the new StudentExam row.
        String examTotalDuration = prefs.getString("ExamTotalTime_Get", null);
        // query from student exam
        int studentExams = StudentExamsexistrecord(ExamId, UserId, ExamAttemptId);
        // The existence check uses ExamId from the last question read (0 when no questions), while
        // the inserted row uses the ExamId1 argument.
        if (studentExams == 0) {                        ////student examm empty - insert
            StudentExamDao dao1 = new StudentExamDao();
            dao1.setExamId(ExamId1);
            dao1.setUserId(UserId);
            dao1.setExamTotalDuration(examTotalDuration);
            dao1.setIsActive(1);
            dao1.setPublishContentId(PUbId);
            dao1.setExamEnd(0);
            dao1.setExamAttemptId(ExamAttemptId);
            long StudentExamId = insertStudentExams1(dao1);
            // apply() writes the preference in the background, so a read made right after this in
            // another process may not see it yet.
            editor.putLong("StudentExamId", StudentExamId);
            editor.apply();

        }


        cursor.close();
        cursorTestLog.close();
        cursor1.close();
        myDataBase.close();

        return daoarray;

    }
    /**
     * The body is the same as saveInTestLogAndMaster. Neither method marks the test as ended.
     */
    public void saveInTestLogAndMasterDontEnd( testMasterDao[] MCQQuizData,int ExamAttemptId,long ExamId,long UserId) throws Exception {

        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);

        for (int x = 0; x < MCQQuizData.length; x++) {
            int OptionSelected = MCQQuizData[x].getOptionSelected();
            int IdQuestionMaster = MCQQuizData[x].getIdQustionMaster();
            long OptionId = MCQQuizData[x].getOptionId();
            String sql = "UPDATE TestLog SET OptionId= " + OptionId +" , OptionSelected="  + OptionSelected +" WHERE  IdQuestionMaster="
                    + IdQuestionMaster +" and ExamId=" + ExamId+" and UserId=" + UserId +" and ExamAttemptId=" + ExamAttemptId;
            myDataBase.execSQL(sql);
        }
        myDataBase.close();
    }
    // GET  EXAM  TOTAL TIME ////

    public int GetMain_Time_new(long examId,long userId) {
        int TestMain_Time = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamTotalDuration FROM StudentExam where ExamId=" + examId + " and UserId=" + userId ;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            TestMain_Time = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return TestMain_Time;

    }


    /// GET consumed EXAM  TIME ////

    public int GetRemaining_new(long examId,long userId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamDurationConsumed FROM StudentExam where ExamId=" + examId + " and UserId=" + userId +" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }

    /**
     * The open is outside the try, so a failure to open reaches the caller. Failures during the
     * update are only printed.
     */
    public void updateExamStatusMCQ_Sections(StudentExamSectionsDao Dao){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("ExamStatus", Dao.getExamStatus());
            values.put("TotalMarksObtained", Dao.getTotalMarksObtained());
            values.put("TotalTimeTaken", Dao.getTotalTimeTaken());
            values.put("IsSync", Dao.getIsSync());
            values.put("ExamSectionEnd", Dao.getExamSectionEnd());
            values.put("ExamSectionConsumedDuration", Dao.getExamSectionConsumedDuration());
            values.put("EndedAt", Dao.getEndedAt());
            // Writes status, marks, time, sync flag, end flag, consumed duration and end time, and
            // only for the one section of the one attempt.
            myDataBase.update("StudentExamSections", values,
                    "ExamId=" + Dao.getExamId() +" and UserId="+ Dao.getUserId() +" and ExamAttemptId="+ Dao.getExamAttemptId() +" and ExamSectionId="+ Dao.getExamSectionId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    ////get pattern Mapping Id from options.
    public int GetOptionsPattern(long exam_id, long userId) {

        int MappingId = 0;

        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            // Returns the mapping id of the first matching question only.
            String selectQuery1 = "SELECT StudentExamMappingId  FROM QuestionMaster where ExamId="
                    + exam_id + " and UserId=" + userId;
            Cursor cursor = myDataBase.rawQuery(selectQuery1, null);
            cursor.moveToFirst();

            MappingId = cursor.getInt(cursor.getColumnIndex("StudentExamMappingId"));
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MappingId;

    }

    public int GetStudentExamIdMax(long examId,long userId) {
        int StudentExamId = 0;

        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            // max() always returns one row, even when nothing matches. The no-match case therefore
            // reaches getInt with a NULL value instead of going to the catch.
            String selectQuery = "SELECT max(Id) as Id1 FROM StudentExam where ExamId=" + examId + " and UserId=" + userId ;
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            StudentExamId = cursor.getInt(cursor.getColumnIndex("Id1"));
            cursor.close();
        } catch(Exception ex)                         {
            ex.printStackTrace();
        }

        return StudentExamId;
    }

    /// get Exam Attempted Sections

    public int GetExamAttempted_Sections(long ExamId, long userId, int SectionId) {
        int retrivePublishquestion = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            // Same single-row aggregate as GetStudentExamIdMax. The highest attempt count is taken
            // over all attempts of this section.
            String selectQuery = "SELECT max(ExamAttemptedCount) as ExamAttemptedCount1 FROM StudentExamSections where ExamId=" + ExamId + " and UserId=" + userId + " and ExamSectionId=" + SectionId;
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);

            cursor.moveToFirst();
            retrivePublishquestion = cursor.getInt(cursor.getColumnIndex("ExamAttemptedCount1"));
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retrivePublishquestion;

    }

    /**
     * Only IsEndTest changes, on every TestLogMaster row of that exam, user and attempt.
     */
    public void updateTestLogTestPause(testLogDao TestDao ) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsEndTest", TestDao.getIsEndTest());

            myDataBase.update("TestLogMaster", values,
                    "ExamId=" + TestDao.getExamId() +" and UserId="+ TestDao.getUserId() +" and ExamAttemptId ="+ TestDao.getExamAttemptId() , null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Only the sync flag and the section end flag change. Marks, durations and status stay as they
     * are.
     */
    public void updateExamStatusMCQ_Sections_Pause(StudentExamSectionsDao Dao){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsSync", Dao.getIsSync());
            values.put("ExamSectionEnd", Dao.getExamSectionEnd());
            myDataBase.update("StudentExamSections", values,
                    "ExamId=" + Dao.getExamId() +" and UserId="+ Dao.getUserId() +" and ExamAttemptId ="+ Dao.getExamAttemptId() +" and ExamSectionId="+ Dao.getExamSectionId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }



    }

    /**
     * Returns 0 both for a stored status of 0 and when no TestLogMaster row matches.
     */
    public int GetExamStatusIsEnd(long examId,long userId,int ExamAttemptId) {
        int Remaining = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery = "SELECT ExamStatus FROM TestLogMaster where ExamId=" + examId + " and UserId=" + userId + " and ExamAttemptId=" + ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(cursor1.getColumnIndex("ExamStatus"));
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }


    /**
     * Per-section form of GetExamStatusIsEnd, with the same 0 result when the row is missing.
     */
    public int GetExamStatusIsEnd_Section(long examId,long userId,int ExamAttemptId,int SectionId) {
        int Remaining = 0;


        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery = "SELECT ExamStatus FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamAttemptId=" + ExamAttemptId + " and ExamSectionId="+SectionId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery, null);

            cursor1.moveToFirst();
                Remaining = cursor1.getInt(cursor1.getColumnIndex("ExamStatus"));
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }
}
