package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.QuestionsOptions;
import com.lorrovo.shirsat.Models.StudentExamDao;
import com.lorrovo.shirsat.Models.StudentExamSectionsDao;
import com.lorrovo.shirsat.Models.questionDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testMasterDao;

/**
 * Most methods open the database file directly from DB_PATH + DB_NAME and store the handle in
 * myDataBase, replacing whatever handle was there before. Every id is an int or long, so it is
 * spliced into the SQL text as a plain number.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * The file name is used as-is to build the database path, together with DB_PATH.
     */
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    public int GetExamAttempted(long examId, long _UserId) {

        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // With no matching rows, max() still returns one row holding NULL, which getInt reads
            // as 0. A user with no attempts therefore gets 0, the same value returned on any
            // error.
            String query = "SELECT max(ExamAttemptedCount) as ExamAttemptedCount1 FROM StudentExam where ExamId="
                    + examId + " and UserId=" + _UserId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(cur.getColumnIndex("ExamAttemptedCount1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void updateExamStatusMCQ1(StudentExamDao obj) {
        // The open sits outside the try, so a failure to open reaches the caller. Failures during
        // the update are only printed.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try {

            ContentValues initialValues = new ContentValues();
            initialValues.put("ExamAttemptedCount",
                    obj.getExamAttemptedCount());
                // The row is matched on Id as well as ExamId, UserId and ExamAttemptId. Only
                // ExamAttemptedCount is changed, and a match of zero rows is silent.
                myDataBase.update("StudentExam", initialValues,
                        "ExamId=" + obj.getExamId() + " and UserId="
                                + obj.getUserId() + " and Id="
                                + obj.getId() + " and ExamAttemptId="+obj.getExamAttemptId(), null);
            initialValues.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void updateExamStatusMCQ(StudentExamDao obj, int ExamDurationConsumedNew) {

           // The open sits outside the try, so a failure to open reaches the caller, while errors
           // in either update are only printed.
           myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            try {
                ContentValues initialValues = new ContentValues();
                initialValues.put("ExamStatus", obj.getExamStatus());
                initialValues.put("TotalMarksObtained", obj.getTotalMarksObtained());
                initialValues.put("TotalTimeTaken", obj.getTotalTimeTaken());
                initialValues.put("IsSync", obj.getIsSync());
                initialValues.put("ExamEnd", obj.getExamEnd());
                // This value does not survive the call. The reset below runs afterwards on every
                // attempt row for this exam and user, including this one, so ExamDurationConsumed
                // always ends at 0.
                initialValues.put("ExamDurationConsumed", obj.getExamDurationConsumed());
                myDataBase.update("StudentExam", initialValues,
                        "ExamId=" + obj.getExamId() + " and UserId="
                                + obj.getUserId() + " and ExamAttemptId ="+obj.getExamAttemptId(), null);
                // Reset the consumed duration on every attempt of this exam for the user
                ContentValues resetValues = new ContentValues();
                resetValues.put("ExamDurationConsumed", 0);
                // This update must come after the one above. If the order were swapped, the
                // attempt just saved would keep obj's consumed duration and the other attempts
                // would still be reset.
                myDataBase.update("StudentExam", resetValues,
                        "ExamId=" + obj.getExamId() + " and UserId=" + obj.getUserId(), null);
                initialValues.clear();
                myDataBase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
  }
    public String GetStartedAt(int examAttemptId , long _ExamId, long _UserId) {
        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String query = "SELECT StartedAt  as StartedAt1 FROM TestLogMaster where ExamId=" + _ExamId + " and UserId=" + _UserId + " and ExamAttemptId="+examAttemptId;
            cur = myDataBase.rawQuery(query, null);
            // If no TestLogMaster row matches, moveToFirst leaves the cursor before the first row.
            // getString then throws, and the catch returns null. If several rows match, only the
            // first is read.
            cur.moveToFirst();

            String count = cur.getString(cur.getColumnIndex("StartedAt1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String GetEndedAt(int examAttemptId, long _ExamId, long _UserId) {
        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String query = "SELECT EndedAt as EndedAt1 FROM TestLogMaster where ExamId=" + _ExamId + " and UserId=" + _UserId + " and ExamAttemptId="+examAttemptId;
            cur = myDataBase.rawQuery(query, null);
            // If no TestLogMaster row matches, getString on the empty cursor throws and null is
            // returned. If several rows match, only the first is read.
            cur.moveToFirst();

            String count = cur.getString(cur.getColumnIndex("EndedAt1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public testMasterDao[] retrieve_TestLog(int ExamAttemptWebId, long _ExamId, long _UserId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        testMasterDao[] tb;
        String query = "Select * from TestLog where ExamAttemptId=" + ExamAttemptWebId + " and ExamId=" + _ExamId + " and UserId=" + _UserId;
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array length is taken from getCount before iterating, so each row fills exactly one
        // slot. An empty result gives a zero-length array, not null. Exceptions are not caught
        // here and reach the caller.
        tb = new testMasterDao[cursor.getCount()];
        int j = 0;
        if (cursor.moveToFirst()) {
            do {
                int _ExamAttemptQuestionsWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptQuestionsId"));
                int _ExamAttemptWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                int _ExamAttemptSectionWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptSectionId"));
                int _ExamQuestionId = cursor.getInt(cursor.getColumnIndex("ExamQuestionId"));
                long _OptionId = cursor.getLong(cursor.getColumnIndex("OptionId"));
                long _ExamId1 = cursor.getLong(cursor.getColumnIndex("ExamId"));
                long _TenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                int _IsActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                String _MarksObtained = cursor.getString(cursor.getColumnIndex("MarksObtained"));
                testMasterDao jr = new testMasterDao();
                jr.setExamAttemptQuestionsId(_ExamAttemptQuestionsWebId);
                jr.setExamAttemptQuestionsId(_ExamAttemptQuestionsWebId);
                jr.setExamAttemptId(_ExamAttemptWebId);
                jr.setExamAttemptSectionId(_ExamAttemptSectionWebId);
                jr.setExamQuestionId(_ExamQuestionId);
                jr.setOptionId(_OptionId);
                jr.setExamId(_ExamId1);
                jr.setTenantId(_TenantId);
                jr.setIsActive(_IsActive);
                jr.setMarksObtained(_MarksObtained);
                tb[j] = jr;
                j++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return tb;
    }

    public StudentExamSectionsDao[] retrieve_StudentExamSectionsDao(int ExamAttemptId, long _ExamId, long _UserId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        StudentExamSectionsDao[] tb;
        String query = "Select * from StudentExamSections where ExamAttemptId=" + ExamAttemptId + " and ExamId=" + _ExamId + " and UserId=" + _UserId;
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array is sized from getCount, so an empty result gives a zero-length array.
        // Exceptions are not caught and reach the caller.
        tb = new StudentExamSectionsDao[cursor.getCount()];
        int j = 0;
        if (cursor.moveToFirst()) {
            do {
                int _examAttemptSectionId = cursor.getInt(cursor.getColumnIndex("ExamAttemptSectionId"));
                int _examAttemptId = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                int _ExamSectionId = cursor.getInt(cursor.getColumnIndex("ExamSectionId"));
                long _ExamId1 = cursor.getLong(cursor.getColumnIndex("ExamId"));
                int _TotalTimeTaken = cursor.getInt(cursor.getColumnIndex("TotalTimeTaken"));
                String _TotalMarksObtained = cursor.getString(cursor.getColumnIndex("TotalMarksObtained"));
                int _ExamStatus = cursor.getInt(cursor.getColumnIndex("ExamStatus"));
                String _StartedAt = cursor.getString(cursor.getColumnIndex("StartedAt"));
                String _EndedAt = cursor.getString(cursor.getColumnIndex("EndedAt"));
                StudentExamSectionsDao jr = new StudentExamSectionsDao();
                jr.setExamAttemptSectionId(_examAttemptSectionId);
                jr.setExamAttemptId(_examAttemptId);
                jr.setExamSectionId(_ExamSectionId);
                jr.setExamId(_ExamId1);
                jr.setTotalTimeTaken(_TotalTimeTaken);
                jr.setTotalMarksObtained(_TotalMarksObtained);
                jr.setExamStatus(_ExamStatus);
                jr.setStartedAt(_StartedAt);
                jr.setEndedAt(_EndedAt);
                tb[j] = jr;
                j++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return tb;
    }

    public int GetZeroMarksCount(long examId, long _UserId, int ExamAttemptWebId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Together with GetMarksCount, this splits the attempt's TestLog rows into zero and
            // non-zero marks. Rows whose MarksObtained is NULL match neither comparison. For
            // example, with 10 rows, 3 at 0, 6 non-zero and 1 NULL, the two counts are 3 and 6.
            String query = "SELECT count(*) FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and MarksObtained=0 and ExamAttemptId="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(0);
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public int GetMarksCount(long examId, long _UserId, int ExamAttemptWebId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // This is the complement of GetZeroMarksCount, except for rows with NULL
            // MarksObtained, which neither method counts.
            String query = "SELECT count(*) FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and MarksObtained != 0 and ExamAttemptId="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(0);
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void updateTestLogdd(testLogDao obj) {

        // This writes to TestLogMaster, the per-attempt summary table, not to TestLog, which holds
        // the per-question rows. Errors are printed and not reported to the caller.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("ExamStatus", obj.getExamStatus());
            initialValues.put("TotalMarksObtained",obj.getTotalMarksObtained());
            initialValues.put("TotalTimeTaken", obj.getTotalTimeTaken());
            initialValues.put("IsSync", obj.getIsSync());
            initialValues.put("IsEndTest", obj.getIsEndTest());
            initialValues.put("EndedAt", obj.getEndedAt());
            initialValues.put("DurationInSeconds", obj.getDurationInSeconds());
            myDataBase.update("TestLogMaster", initialValues,
                    "ExamId=" + obj.getExamId() + " and UserId="
                            + obj.getUserId() + " and ExamAttemptId ="+obj.getExamAttemptId(), null);
            initialValues.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float GetMaxFromIdTestLogTotalMarksObtained_Sum(long examId, long _UserId, int ExamAttemptWebId) {

        Cursor cur = null;
        float count=0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            // Sum over no matching rows yields NULL, which getFloat reads as 0. An attempt with no
            // logged answers therefore totals 0, the same as the error path.
            String query = "SELECT Sum(MarksObtained) as Total FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and ExamAttemptId ="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            count = cur.getFloat(cur
                    .getColumnIndex("Total"));
            cur.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    public long getQuestionsTestLog(long examId, long _UserId, int ExamAttemptId, int ExamSectionId) {

        long numRows = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // Counts only active rows of a single section. longForQuery returns the first column
            // of the first row. On failure the count stays at 0.
            String query = "select count(*) From TestLog where ExamId="+ examId + " and UserId="+_UserId+" and IsActive=1 and ExamAttemptId="+ExamAttemptId+" and ExamSectionId="+ExamSectionId;
            numRows = DatabaseUtils.longForQuery(myDataBase, query, null);
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return numRows;
    }
    public questionDao[] retreivePartTest_For_Sections(int sectionId, long examId, long _UserId , int ExamAttemptId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        String query;
        Cursor cursor = null;
        query = "select * from TestLog where  ExamAttemptId =" +ExamAttemptId
                +" and IsActive=1  and ExamSectionId="+sectionId+" and ExamId="+examId+" and UserId="+ _UserId+" ORDER BY SortOrder ASC ";

        Cursor cursor12 = myDataBase.rawQuery(query, null);
        // The array has one slot per active TestLog row, but a slot is only filled when a matching
        // QuestionMaster row is found. A TestLog row with no match therefore leaves a null at the
        // tail of the result. For example, with 4 TestLog rows and 3 matches, index 3 stays null.
        questionDao[] tb = new questionDao[cursor12.getCount()];
        int j = 0;
        int i = 0;

        if (cursor12.moveToFirst())

        {
            do {
                questionDao te = new questionDao();

                int id = cursor12.getInt(cursor12
                        .getColumnIndex("IdQuestionMaster"));
                cursor = myDataBase.rawQuery("SELECT * FROM QuestionMaster where _IdQuestionMaster = "
                        + id + " and IsActive=1 and ExamId="+examId+" and UserId="+ _UserId+" and ExamSectionId="+sectionId, null);
                if (cursor.moveToFirst()) {
                    do {
                        int questionId = 0;
                        i++;
                        // Seq is a running 1-based position across the whole result, in SortOrder
                        // order of the TestLog rows. It does not restart per TestLog row.
                        te.setSeq(i);
                        questionId = cursor.getInt(cursor
                                .getColumnIndex("_IdQuestionMaster"));
                        te.setQuestionId(questionId);
                        te.setSortOrder(cursor.getInt(cursor.getColumnIndex("SortOrder")));
                        te.setCommonData(cursor.getString(cursor.getColumnIndex("CommonData")));
                        te.setQuestionName(cursor.getString(cursor
                                .getColumnIndex("Question")));
                        te.setExplanation(cursor.getString(cursor
                                .getColumnIndex("Explanation")));
                        // The chosen option comes from the TestLog row (cursor12), while the
                        // question text comes from QuestionMaster (cursor). The two cursors must
                        // stay paired row for row.
                        int selctedOptionSql = cursor12.getInt(cursor12.getColumnIndex("OptionSelected"));
                        te.setUserOption(selctedOptionSql);
                        // ExamId and UserId are taken from the QuestionMaster row, not from the
                        // method arguments, and are used for the option lookup.
                        int ExamId=cursor.getInt(cursor.getColumnIndex("ExamId"));
                        int UserId=cursor.getInt(cursor.getColumnIndex("UserId"));
                        int OptionId = cursor12.getInt(cursor12.getColumnIndex("OptionId"));
                        te.setUserOptionId(OptionId);

                        // Fill up to five answer slots from the question's options
                        QuestionsOptions[] list =retrieveQuestionsOptions(questionId,ExamId,UserId);
                        String answer;
                        long optionId;
                        // Only the first five options are used, and any beyond index 4 are
                        // ignored. The correct answer is the 1-based slot of the last option among
                        // those five with a non-zero RightAnswer. For example, if options 2 and 4
                        // both have one, setCorrectAnswer ends at 4. If none has one,
                        // setCorrectAnswer is never called for this question.
                        for (int k = 0; k < list.length; k++) {
                            if (k==0) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer1(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(1);
                                }
                                te.setOptionId1(optionId);
                            }
                            if (k==1) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer2(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(2);
                                }
                                te.setOptionId2(optionId);
                            }
                            if (k==2) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer3(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(3);
                                }
                                te.setOptionId3(optionId);
                            }
                            if (k==3) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer4(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(4);
                                }
                                te.setOptionId4(optionId);
                            }
                            if (k==4) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer5(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(5);
                                }
                                te.setOptionId5(optionId);
                            }
                        }
                    String query1="SELECT OptionSelected from TestLog WHERE IdQuestionMaster="+id+" "+"and IsActive=1";
                        Cursor cursor1 = myDataBase.rawQuery(query1, null);
                    tb[j]=te;
                        cursor1.close();
                    j++;
                } while (cursor.moveToNext());
            }
            } while (cursor12.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    cursor12.close();
    myDataBase.close();
    return tb;
}
    public int GetRemaining_new_one_Sections(long examId ,long userId , int ExamAttemptId , int ExamSectionId ){
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "SELECT ExamSectionConsumedDuration FROM StudentExamSections where ExamId=" +examId+" and UserId="+userId+" and ExamAttemptId="+ExamAttemptId +" and ExamSectionId="+ExamSectionId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            // Gives the consumed duration stored for one section of one attempt. A missing row or
            // any error yields 0.
            int count = cur.getInt(0);
            cur.close();
            myDataBase.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    public long getQuestionsTestLogSimple(long examId, long _UserId, int ExamAttemptId) {

        long numRows = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // Same count as getQuestionsTestLog, but across every section of the attempt.
            String query = "select count(*) From TestLog where ExamId="+ examId + " and UserId="+_UserId+" and IsActive=1 and ExamAttemptId="+ExamAttemptId;
            numRows = DatabaseUtils.longForQuery(myDataBase, query, null);
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return numRows;
    }
    public questionDao[] retreivePartTest_For_Sectionssim(long examId, long _UserId , int ExamAttemptId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        String query;
        Cursor cursor = null;
        query = "select * from TestLog where  ExamAttemptId =" +ExamAttemptId
                +" and IsActive=1  and ExamId="+examId+" and UserId="+ _UserId+" ORDER BY SortOrder ASC ";

        Cursor cursor12 = myDataBase.rawQuery(query, null);
        // The array has one slot per active TestLog row, but a slot is only filled when a matching
        // QuestionMaster row is found. An unmatched TestLog row leaves a null at the tail of the
        // result.
        questionDao[] tb = new questionDao[cursor12.getCount()];
        int j = 0;
        int i = 0;

        if (cursor12.moveToFirst())

        {
            do {
                questionDao te = new questionDao();

                int id = cursor12.getInt(cursor12
                        .getColumnIndex("IdQuestionMaster"));
                cursor = myDataBase.rawQuery("SELECT * FROM QuestionMaster where _IdQuestionMaster = "
                        + id + " and IsActive=1 and ExamId="+examId+" and UserId="+ _UserId, null);
                if (cursor.moveToFirst()) {
                    do {
                        int questionId = 0;
                        i++;
                        te.setSeq(i);
                        questionId = cursor.getInt(cursor
                                .getColumnIndex("_IdQuestionMaster"));
                        te.setQuestionId(questionId);
                        te.setSortOrder(cursor.getInt(cursor.getColumnIndex("SortOrder")));
                        te.setCommonData(cursor.getString(cursor.getColumnIndex("CommonData")));
                        te.setQuestionName(cursor.getString(cursor
                                .getColumnIndex("Question")));
                        te.setExplanation(cursor.getString(cursor
                                .getColumnIndex("Explanation")));
                        // The chosen option comes from the TestLog row (cursor12), while the
                        // question text comes from QuestionMaster (cursor).
                        int selctedOptionSql = cursor12.getInt(cursor12.getColumnIndex("OptionSelected"));
                        te.setUserOption(selctedOptionSql);
                        int ExamId=cursor.getInt(cursor.getColumnIndex("ExamId"));
                        int UserId=cursor.getInt(cursor.getColumnIndex("UserId"));
                        int OptionId = cursor12.getInt(cursor12.getColumnIndex("OptionId"));
                        te.setUserOptionId(OptionId);

                        // Fill up to five answer slots from the question's options
                        QuestionsOptions[] list =retrieveQuestionsOptions(questionId,ExamId,UserId);
                        String answer;
                        long optionId;
                        // Only the first five options are used, and any beyond index 4 are
                        // ignored. The correct answer is the 1-based slot of the last option among
                        // those five with a non-zero RightAnswer. If none has one,
                        // setCorrectAnswer is never called.
                        for (int k = 0; k < list.length; k++) {
                            if (k==0) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer1(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(1);
                                }
                                te.setOptionId1(optionId);
                            }
                            if (k==1) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer2(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(2);
                                }
                                te.setOptionId2(optionId);
                            }
                            if (k==2) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer3(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(3);
                                }
                                te.setOptionId3(optionId);
                            }
                            if (k==3) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer4(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(4);
                                }
                                te.setOptionId4(optionId);
                            }
                            if (k==4) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer5(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(5);
                                }
                                te.setOptionId5(optionId);
                            }
                        }
                        String query1="SELECT OptionSelected from TestLog WHERE IdQuestionMaster="+id+" "+"and IsActive=1";
                        Cursor cursor1 = myDataBase.rawQuery(query1, null);
                        tb[j]=te;
                        cursor1.close();
                        j++;
                    } while (cursor.moveToNext());
                }
            } while (cursor12.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        cursor12.close();
        myDataBase.close();
        return tb;
    }
    public int GetMaxFromIdTestLogTotalTime(long examId, long _UserId, int ExamAttemptId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Only a row whose ExamStatus equals 8 is read. When there is none, the empty cursor
            // throws and the method returns 0.
            String query = "SELECT DurationInSeconds FROM TestLogMaster where ExamId=" +examId+" and UserId="+_UserId+" and ExamStatus =8 and ExamAttemptId="+ExamAttemptId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            int count = cur.getInt(cur.getColumnIndex("DurationInSeconds"));
            cur.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

}
