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

/**
 * Every method opens its own connection to the file at DB_PATH + DB_NAME and stores it in
 * myDataBase. Calling one method from another replaces that field, so the caller's later close()
 * acts on the connection opened last.
 */
public class DBHelper extends SQLiteOpenHelper {

   private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
   private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;

    /**
     * Both editor and prefs are dereferenced without a null check by the two retreive methods, so
     * they must be assigned before either is called.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    public questionDao[] retreiveQuestions1_Sections(long ExamId,long UserId,int ExamSectionId) throws SQLException  {

        myDataBase= SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null, null);
        Cursor cursor1 = myDataBase.query("TestLog", null, null, null, null, null, null);

        // TestId is the row count of TestLogMaster plus one; with 7 rows, every question returned
        // gets 8.
        int TestId=cursor.getCount()+1;
        cursor1.getCount();
        int ExamAttemptedCount1 = 0;
        // This attempt id is stamped on every question and also selects the StudentExam row
        // checked below.
        ExamAttemptedCount1=GetExamAttemptedCount_Sections(ExamId,UserId,ExamSectionId);

        // results are not used here
        GetExamAttemptedTestLog_Sections(ExamId,UserId,ExamSectionId);
        GetExamAttemptedTestLogMaster_Sections(ExamId,UserId,ExamSectionId);
        GetExam_Sections_TotalDuration(ExamId, UserId, ExamSectionId);

        String selectQuery = "select * from QuestionMaster where  ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1  and ExamSectionId=" + ExamSectionId + " ORDER BY SortOrder ASC ";

        Cursor cursor5 = myDataBase.rawQuery(selectQuery, null);
        // Sized from the row count, and each row fills exactly one slot, so no entry is null. When
        // no question matches, a zero-length array is returned.
        questionDao q[] = new questionDao[cursor5.getCount()];
        int i = 0;
        int TestSeq = 0;
        int ExamId2 = 0;
        int examSectionId = 0;
        if (cursor5.moveToFirst()) {
            do {
                questionDao quest = new questionDao();
                // Seq is the 1-based position in SortOrder order, so the third row read gets 3.
                TestSeq = TestSeq + 1;
                cursor5.getInt(cursor5.getColumnIndex("IsActive"));
                cursor5.getLong(cursor5.getColumnIndex("UserId"));

                int QuestionId2 = cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster"));
                quest.setQuestionId(cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster")));

                quest.setQuestionName(cursor5.getString(cursor5.getColumnIndex("Question")));
                quest.setExplanation(cursor5.getString(cursor5.getColumnIndex("Explanation")));

                ExamId2 = cursor5.getInt(cursor5.getColumnIndex("ExamId"));
                String Marks=cursor5.getString(cursor5.getColumnIndex("Marks"));
                cursor5.getInt(cursor5.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor5.getInt(cursor5.getColumnIndex("SortOrder"));
                examSectionId=cursor5.getInt(cursor5.getColumnIndex("ExamSectionId"));
                int IdQuestion = cursor5.getInt(cursor5.getColumnIndex("IdQuestion"));
                quest.setCommonData(cursor5.getString(cursor5.getColumnIndex("CommonData")));

                quest.setSortOrder(SortOrder);
                quest.setTestLogMasterId(TestId);
                quest.setTestId(TestId);
                quest.setExamAttemptId(ExamAttemptedCount1);
                quest.setMarks(Marks);
                quest.setExamId(ExamId2);
                quest.setExamSectionId(examSectionId);
                quest.setSeq(TestSeq);

                quest.setIdQuestion(IdQuestion);

                // Options fill slots 1 to 5 by position, and any beyond the fifth are ignored. A
                // nonzero RightAnswer marks a correct option; when several are flagged, the last
                // one wins. When none is flagged, setCorrectAnswer is never called.
                QuestionsOptions p[] = retrieveQuestionsOptions(QuestionId2, ExamId2,UserId);
                for (int j = 0; j < p.length; j++) {

                    if (j == 0) {
                        String o1 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer1(o1);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(1);
                        quest.setOptionId1(oId);
                    }
                    if (j == 1) {
                        String o2 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer2(o2);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(2);
                        quest.setOptionId2(oId);
                    }
                    if (j == 2) {
                        String o3 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer3(o3);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(3);
                        quest.setOptionId3(oId);
                    }
                    if (j == 3) {
                        String o4 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer4(o4);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(4);
                        quest.setOptionId4(oId);
                    }
                    if (j == 4) {
                        String o5 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer5(o5);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(5);
                        quest.setOptionId5(oId);
                    }
                }

                q[i] = quest;

                i = i + 1;
            } while (cursor5.moveToNext());

        }

        // These preference values are copied into the StudentExam row only when that row is
        // created below.
        long PublishContentId = prefs.getLong("PublishContentId", 0);
        String ExamTotalTime = prefs.getString("ExamTotalTime_Get", null);

        // The existence check uses the ExamId read from the last question row, which stays 0 when
        // no question matched. The row that gets inserted uses the ExamId argument instead.
        if (StudentExamsexistrecord(ExamId2,UserId,ExamAttemptedCount1)==0){

            int ExamEnd=0;
            StudentExamDao stuExam = new StudentExamDao();
            stuExam.setExamId(ExamId);
            stuExam.setUserId(UserId);
            stuExam.setExamTotalDuration(ExamTotalTime);
            stuExam.setIsActive(1);
            stuExam.setPublishContentId(PublishContentId);
            stuExam.setExamEnd(ExamEnd);
            stuExam.setExamAttemptId(ExamAttemptedCount1);


            // The result is 0 when the insert throws, and that 0 is what gets stored as
            // StudentExamId.
            long stuExamId = insertStudentExams1(stuExam);
            editor.putLong("StudentExamId", stuExamId);
            editor.apply();
        }



        // The helpers called above reopen myDataBase, so the close() below acts on the connection
        // opened by the last of them.
        cursor.close();
        cursor1.close();
        cursor5.close();
        myDataBase.close();
        return q;



    }

    /**
     * Returns the number of matching rows. Any failure also returns 0, which the callers treat as
     * "no row" and answer by inserting one.
     */
    public int StudentExamsexistrecord(long ExamId,long UserId,int ExamAttemptId) {
        int count = 0;
        try{

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String q0= "Select * from StudentExam where  ExamId ="+ExamId+ " and UserId="+UserId+" and ExamAttemptId="+ExamAttemptId;
            Cursor c = myDataBase.rawQuery(q0,null);
            count = c.getCount();
            c.close();

        }catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns the new row id. Because insertOrThrow throws on failure and the catch swallows it, a
     * failed insert returns 0 rather than -1.
     */
    public long insertStudentExams1(StudentExamDao student_Exam)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        long value = 0;
        try {
            ContentValues val = new ContentValues();

            val.put("ExamId", student_Exam.getExamId());
            val.put("PublishContentId", student_Exam.getPublishContentId());
            val.put("ExamTotalDuration", student_Exam.getExamTotalDuration());
            val.put("UserId", student_Exam.getUserId());
            val.put("IsActive", student_Exam.getIsActive());

            val.put("ExamEnd", student_Exam.getExamEnd());
            val.put("ExamAttemptId", student_Exam.getExamAttemptId());

            value = myDataBase.insertOrThrow("StudentExam",null,val);
            val.clear();
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * Returns the highest attempt count stored in TestLog for this exam and user. With no matching
     * rows, max() yields NULL and the result is 0; any error also gives 0.
     */
    public long GetExamAttemptedTestLog(long ExamId,long UserId)
    {
        long ExamAttemptedCount = 0;
        try{
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery5 = "SELECT max(ExamAttemptedCount) FROM TestLog where ExamId=" +ExamId+ " and UserId=" +UserId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery5, null);
            cursor1.moveToFirst();
            ExamAttemptedCount = cursor1.getInt(0);
            cursor1.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamAttemptedCount;
    }

    /**
     * The WHERE clause has no ExamSectionId, so StartedAt is written to every section row of this
     * exam, user and attempt.
     */
    public void updateStudentExamSectionsStartDate(StudentExamSectionsDao studentExamSections_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String StartedAt = studentExamSections_left.getStartedAt();

            val.put("StartedAt", StartedAt);
            String WHERE = "ExamId=" +studentExamSections_left.getExamId() +" and UserId="+ studentExamSections_left.getUserId()+" and ExamAttemptId =" + studentExamSections_left.getExamAttemptId();
            myDataBase.update("StudentExamSections", val, WHERE, null);
            val.clear();
            myDataBase.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when no row matches, because getString(0) on an empty cursor throws and the
     * exception is caught, or on any other failure.
     */
    public String GetExamSectionTime(long Examid, long UserId, int ExamSectionId) {
        String Time="";
        try{
            String selectQuery5 = "SELECT Duration FROM ExamSection where ExamId =" +Examid+ " and UserId=" +UserId+" and ExamSectionId="+ExamSectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            Time=cursor5.getString(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return Time;
    }

    /**
     * Unlike the start-date update, this one also matches on ExamSectionId, so only one section
     * row changes.
     */
    public void updateDurationconsumed_Exam_Section(StudentExamSectionsDao studentExamSections_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();

            val.put("ExamSectionConsumedDuration", studentExamSections_left.getExamSectionConsumedDuration());
            String WHERE = "ExamId=" +studentExamSections_left.getExamId() +" and UserId="+ studentExamSections_left.getUserId()+" and ExamSectionId=" + studentExamSections_left.getExamSectionId() +" and ExamAttemptId="+studentExamSections_left.getExamAttemptId();
            myDataBase.update("StudentExamSections", val, WHERE, null);
            val.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The consumed duration is written as a string by updateDurationconsumed and read back as an
     * int here. SQLite converts numeric text, so "120" reads as 120. Returns 0 when no row matches
     * or on error.
     */
    public int GetRemaining_new_one(long ExamId, long UserId,int ExamAttemptId) {
        int Duration_in_seconds = 0;
        try{

            String selectQuery5 = "SELECT ExamDurationConsumed FROM StudentExam where ExamId=" +ExamId+ " and UserId=" +UserId+" and ExamAttemptId="+ExamAttemptId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            Duration_in_seconds=cursor5.getInt(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return Duration_in_seconds;
    }

    /**
     * Returns "" when no NewContentMaster row matches or on error; the duration is returned as
     * text.
     */
    public String GetExamTime(long ExamId, long UserId) {
        String ExamTime="";
        try{

            String selectQuery5 = "SELECT ExamDurationInSeconds FROM NewContentMaster where ExamId ="+ExamId+" and UserId="+UserId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            ExamTime=cursor5.getString(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamTime;
    }

    /**
     * The duration is stored as the string from the DAO, with no conversion.
     */
    public void updateDurationconsumed(StudentExamDao studentExam_left) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String timetaken = studentExam_left.getExamDurationConsumed();
            val.put("ExamDurationConsumed", timetaken);
            String WHERE = "ExamId=" +studentExam_left.getExamId() +" and UserId="+ studentExam_left.getUserId()+" and ExamAttemptId=" + studentExam_left.getExamAttemptId();
            myDataBase.update("StudentExam", val, WHERE, null);
            val.clear();

            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This follows retreiveQuestions1_Sections, except that the attempt id comes from
     * GetExamAttemptedCount(ExamId, UserId), which does not take the section into account.
     */
    public questionDao[] retreiveQuestions1_Sectionsc(long ExamId,long UserId,int ExamSectionId) throws SQLException  {

        myDataBase= SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null, null);
        Cursor cursor1 = myDataBase.query("TestLog", null, null, null, null, null, null);

        // This attempt id is set on every question and is used in the StudentExam existence check
        // and the insert below.
        int ExamAttemptedCount = GetExamAttemptedCount(ExamId,UserId);
        int TestId=cursor.getCount()+1;
        cursor1.getCount();

        // results are not used here
        GetExamAttemptedTestLog_Sections(ExamId,UserId,ExamSectionId);
        GetExamAttemptedTestLogMaster_Sections(ExamId,UserId,ExamSectionId);
        GetExam_Sections_TotalDuration(ExamId, UserId, ExamSectionId);

        String selectQuery = "select * from QuestionMaster where  ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1  and ExamSectionId=" + ExamSectionId + " ORDER BY SortOrder ASC ";

        Cursor cursor5 = myDataBase.rawQuery(selectQuery, null);
        questionDao q[] = new questionDao[cursor5.getCount()];
        int i = 0;
        int TestSeq=0;
        int examSectionId=0;
        int ExamId2 = 0;
        if (cursor5.moveToFirst()) {
            do {
                questionDao quest = new questionDao();
                TestSeq = TestSeq + 1;
                cursor5.getInt(cursor5.getColumnIndex("IsActive"));
                cursor5.getLong(cursor5.getColumnIndex("UserId"));

                int QuestionId2 = cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster"));
                quest.setQuestionId(cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster")));

                quest.setQuestionName(cursor5.getString(cursor5.getColumnIndex("Question")));
                quest.setExplanation(cursor5.getString(cursor5.getColumnIndex("Explanation")));

                ExamId2 = cursor5.getInt(cursor5.getColumnIndex("ExamId"));
                String Marks=cursor5.getString(cursor5.getColumnIndex("Marks"));
                cursor5.getInt(cursor5.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor5.getInt(cursor5.getColumnIndex("SortOrder"));
                examSectionId=cursor5.getInt(cursor5.getColumnIndex("ExamSectionId"));
                int IdQuestion = cursor5.getInt(cursor5.getColumnIndex("IdQuestion"));
                quest.setCommonData(cursor5.getString(cursor5.getColumnIndex("CommonData")));

                quest.setSortOrder(SortOrder);
                quest.setTestLogMasterId(TestId);
                quest.setTestId(TestId);
                quest.setMarks(Marks);
                quest.setExamId(ExamId2);
                quest.setExamSectionId(examSectionId);
                quest.setSeq(TestSeq);

                quest.setIdQuestion(IdQuestion);
                quest.setExamAttemptId(ExamAttemptedCount);

                QuestionsOptions p[] = retrieveQuestionsOptions(QuestionId2, ExamId2,UserId);

                for (int j = 0; j < p.length; j++) {

                    if (j == 0) {
                        String o1 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer1(o1);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(1);
                        quest.setOptionId1(oId);

                    }
                    if (j == 1) {
                        String o2 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer2(o2);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(2);
                        quest.setOptionId2(oId);
                    }
                    if (j == 2) {
                        String o3 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer3(o3);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(3);
                        quest.setOptionId3(oId);
                    }
                    if (j == 3) {
                        String o4 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer4(o4);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(4);
                        quest.setOptionId4(oId);
                    }
                    if (j == 4) {
                        String o5 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer5(o5);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(5);
                        quest.setOptionId5(oId);

                    }

                }

                q[i] = quest;
                i = i + 1;
            } while (cursor5.moveToNext());

        }

        long PublishContentId = prefs.getLong("PublishContentId", 0);
        String ExamTotalTime = prefs.getString("ExamTotalTime_Get", null);

        // As in the section-specific variant, the check uses ExamId2, which is 0 when no question
        // matched, while the inserted row uses ExamId.
        if (StudentExamsexistrecord(ExamId2,UserId,ExamAttemptedCount)==0){

            int ExamEnd=0;
            StudentExamDao stuExam = new StudentExamDao();
            stuExam.setExamId(ExamId);
            stuExam.setUserId(UserId);
            stuExam.setExamTotalDuration(ExamTotalTime);
            stuExam.setIsActive(1);
            stuExam.setPublishContentId(PublishContentId);
            stuExam.setExamEnd(ExamEnd);
            stuExam.setExamAttemptId(ExamAttemptedCount);

            long stuExamId = insertStudentExams1(stuExam);
            editor.putLong("StudentExamId", stuExamId);
            editor.apply();
        }


        cursor.close();
        cursor1.close();
        cursor5.close();
        myDataBase.close();
        return q;


    }

    /**
     * Same as GetExamAttemptedTestLog, but reads TestLogMaster. It returns 0 when there are no
     * rows or on error.
     */
    public long GetExamAttemptedTestLogMaster(long examId, long userId)
    {
        long ExamAttemptedCount = 0;
        try{
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery5 = "SELECT max(ExamAttemptedCount) FROM TestLogMaster where ExamId=" +examId+ " and UserId=" +userId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery5, null);
            cursor1.moveToFirst();
            ExamAttemptedCount = cursor1.getInt(0);

            cursor1.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamAttemptedCount;
    }

    /**
     * Writes StartedAt to every TestLogMaster row of this exam, user and attempt, since no
     * narrower key is matched.
     */
    public void updateTestLogStartDate(testLogDao testlog_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String StartedAt = testlog_left.getStartedAt();

            val.put("StartedAt", StartedAt);
            String WHERE = "ExamId=" +testlog_left.getExamId() +" and UserId="+ testlog_left.getUserId()+" and ExamAttemptId =" + testlog_left.getExamAttemptId();
            myDataBase.update("TestLogMaster", val, WHERE, null);
            val.clear();
            myDataBase.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
