package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLiteOpenHelper that also keeps the last opened database in myDataBase, which the sync method
 * below reuses and closes.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

/**
 * Writes a batch of exam attempts from JSON. For each attempt it writes the section rows, then the
 * question rows in TestLog, then the attempt row in TestLogMaster, all in one transaction. The
 * batch is either committed whole or rolled back whole.
 */
public void MCQ_ExamAttempts_Add_Update1(JSONArray data)
{
    int Id;
    long UserId,ExamId;
    String StartedAt,EndedAt,MarksObtained;
    int DurationInSeconds,ActivationDetailId,DurationRemainedInSeconds;
    long ProductId,ActivationId,ContentId;

    try {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,  SQLiteDatabase.OPEN_READWRITE);
        // From here on, every write goes through the helper's writable connection.
        myDataBase = getWritableDatabase();

        // Starts in IMMEDIATE mode, so other connections can still read while this batch writes.
        myDataBase.beginTransactionNonExclusive();

        try {
            // Each attempt is upserted together with its sections and questions
            for (int i = 0; i < data.length(); i++) {
                JSONObject levelObjOrig = data.getJSONObject(i);
                // optInt, optLong and optString return 0 or "" when a key is missing or cannot be
                // converted. A missing Id or UserId therefore makes the lookups below match on 0.
                Id = levelObjOrig.optInt("Id");
                UserId = levelObjOrig.optLong("UserId");
                ExamId = levelObjOrig.optLong("ExamId");
                int EStatus = levelObjOrig.optInt("EStatus");
                StartedAt = levelObjOrig.optString("StartedAt");
                EndedAt = levelObjOrig.optString("EndedAt");
                DurationInSeconds = levelObjOrig.optInt("DurationInSeconds");
                ActivationDetailId = levelObjOrig.optInt("ActivationDetailId");
                MarksObtained = levelObjOrig.optString("MarksObtained");
                ProductId = levelObjOrig.optLong("ProductId");
                DurationRemainedInSeconds = levelObjOrig.optInt("DurationRemainedInSeconds");
                int AttemptIndex = levelObjOrig.optInt("AttemptIndex");
                int IsActive1 = levelObjOrig.optInt("IsActive");
                int TenantId1 = levelObjOrig.optInt("TenantId");
                ActivationId = levelObjOrig.optLong("ActivationId");
                ContentId = levelObjOrig.optLong("ContentId");
                // optJSONArray returns null when the key is absent or is not an array. The null
                // checks below then skip that block.
                JSONArray ExamAttemptSectionarr = levelObjOrig.optJSONArray("ExamAttemptSection");


                if (ExamAttemptSectionarr != null) {
                    for (int j = 0; j < ExamAttemptSectionarr.length(); j++) {
                        JSONObject ExamAttemptSection = ExamAttemptSectionarr.getJSONObject(j);
                        int ExamAttemptSectionId1 = ExamAttemptSection.optInt("Id");
                        int ExamAttemptId1 = ExamAttemptSection.optInt("ExamAttemptId");
                        int ExamSectionId1 = ExamAttemptSection.optInt("ExamSectionId");
                        int ExamId1 = ExamAttemptSection.optInt("ExamId");
                        String ExamSectionTotalDuration1 = ExamAttemptSection.optString("ExamSectionDuration");
                        String TotalMarksObtained1 = ExamAttemptSection.optString("MarksObtained");
                        int EStatus1 = ExamAttemptSection.optInt("EStatus");
                        int AttemptIndex1 = ExamAttemptSection.optInt("ExamAttemptAttemptIndex");
                        int TotalTimeTaken1 = ExamAttemptSection.optInt("TimeTakenInSeconds");
                        // The ids are numeric, so they are concatenated as bare numbers with no
                        // quoting.
                        Cursor cursor1 = null;
                         cursor1 = myDataBase.rawQuery("select * from StudentExamSections where ExamAttemptId  =" + Id + " and ExamAttemptSectionId=" + ExamAttemptSectionId1 + " and UserId=" + UserId, null);

                        int UserId1 = 0;
                        // Only the first matching row is read. Its ExamAttemptId serves as the
                        // existence marker.
                        if (cursor1 != null && cursor1.getCount() > 0) {
                            cursor1.moveToFirst();
                            UserId1 = cursor1.getInt(cursor1.getColumnIndex("ExamAttemptId"));
                        }
                        // 0 means "no row found". A stored row whose ExamAttemptId is 0 cannot be
                        // told apart from a missing row, so it takes the insert branch.
                        if (UserId1 == 0)
                        {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptSectionId", ExamAttemptSectionId1);
                            values.put("ExamSectionId", ExamSectionId1);
                            values.put("ExamSectionTotalDuration", ExamSectionTotalDuration1);
                            values.put("UserId", UserId);
                            values.put("ExamAttemptId", ExamAttemptId1);
                            values.put("ExamId", ExamId1);
                            values.put("ExamStatus", EStatus1);
                            values.put("TotalMarksObtained", TotalMarksObtained1);
                            values.put("ExamAttemptedCount", AttemptIndex1);
                            values.put("TotalTimeTaken", TotalTimeTaken1);
                            // insertOrThrow throws on a constraint violation. The catch blocks
                            // below then skip setTransactionSuccessful, which rolls back the whole
                            // batch.
                            myDataBase.insertOrThrow("StudentExamSections", null, values);
                            values.clear();
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptSectionId", ExamAttemptSectionId1);
                            values.put("ExamSectionId", ExamSectionId1);
                            values.put("ExamSectionTotalDuration", ExamSectionTotalDuration1);
                            values.put("UserId", UserId);
                            values.put("ExamAttemptId", ExamAttemptId1);
                            values.put("ExamId", ExamId1);
                            values.put("ExamStatus", EStatus1);
                            values.put("TotalMarksObtained", TotalMarksObtained1);
                            values.put("ExamAttemptedCount", AttemptIndex1);
                            values.put("TotalTimeTaken", TotalTimeTaken1);
                             myDataBase.update("StudentExamSectionsDao", values, "ExamAttemptId  =" + ExamAttemptId1 + " and ExamAttemptSectionId=" + ExamAttemptSectionId1 + " and UserId=" + UserId, null);
                            values.clear();
                        }
                    }
                }

                JSONArray ExamAttemptQuestionsarr = levelObjOrig.optJSONArray("ExamAttemptQuestions");
                if (ExamAttemptQuestionsarr != null) {
                    for (int j = 0; j < ExamAttemptQuestionsarr.length(); j++) {
                        JSONObject ExamAttemptQuestions = ExamAttemptQuestionsarr.getJSONObject(j);
                        int _IdQuest = ExamAttemptQuestions.optInt("Id");
                        int ExamAttemptId11 = ExamAttemptQuestions.optInt("ExamAttemptId");
                        int ExamAttemptsectionid = ExamAttemptQuestions.optInt("ExamAttemptSectionId");
                        int ExamQuestionIDQuestion = ExamAttemptQuestions.optInt("ExamQuestionId");
                        int ExamQuestionQuestionIDQuestion = ExamAttemptQuestions.optInt("ExamQuestionQuestionId");
                        int EStatusQuestion = ExamAttemptQuestions.optInt("EStatus");
                        // The selected option is kept as a number, and a non-numeric value becomes
                        // 0. The same value fills SelectedOptions, OptionSelected and OptionId.
                        long SelectedOptionsQuestion = ExamAttemptQuestions.optLong("SelectedOptions");
                        String MarksObtainedQuestion = ExamAttemptQuestions.optString("MarksObtained");
                        String CommentQuestion = ExamAttemptQuestions.optString("Comment");
                        int TimeTakenInSecondsQuestion = ExamAttemptQuestions.optInt("TimeTakenInSeconds");
                        int IsActiveQuestion = ExamAttemptQuestions.optInt("IsActive");
                        long TenantIdQuestion = ExamAttemptQuestions.optLong("TenantId");
                        int ExamAttemptAttemptIndexQuestion = ExamAttemptQuestions.optInt("ExamAttemptAttemptIndex");
                        String ExamQuestionMarks = ExamAttemptQuestions.optString("ExamQuestionMarks");
                        int ExamQuestionSortOrder1 = ExamAttemptQuestions.optInt("ExamQuestionSortOrder");
                        int ExamQuestionExamSectionIdQuestion = ExamAttemptQuestions.optInt("ExamQuestionExamSectionId");

                        Cursor cursor = null;
                          // The key here is the question id plus the user, with no attempt id. It
                          // matches the where clause of the update below.
                          cursor = myDataBase.rawQuery("select * from TestLog where ExamAttemptQuestionsId =" + _IdQuest +" and UserId="+UserId, null);

                        int Idgenerate = 0;
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            Idgenerate = cursor.getInt(cursor.getColumnIndex("ExamAttemptQuestionsId"));
                        }

                        // Same 0-means-absent rule as for sections. A stored
                        // ExamAttemptQuestionsId of 0 leads to an insert.
                        if(Idgenerate==0){
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptId", ExamAttemptId11);
                            values.put("ExamAttemptQuestionsId", _IdQuest);
                            values.put("ExamAttemptSectionId", ExamAttemptsectionid);
                            values.put("EStatus", EStatusQuestion);
                            values.put("ExamQuestionId", ExamQuestionIDQuestion);
                            values.put("MarksObtained", MarksObtainedQuestion);
                            values.put("Comment", CommentQuestion);
                            values.put("IsActive", IsActiveQuestion);
                            values.put("TenantId", TenantIdQuestion);
                            values.put("TimeTakenInSeconds", TimeTakenInSecondsQuestion);
                            values.put("SelectedOptions", SelectedOptionsQuestion);
                            values.put("OptionSelected", SelectedOptionsQuestion);
                            values.put("UserId", UserId);
                            values.put("OptionId", SelectedOptionsQuestion);
                            values.put("ExamId", ExamId);
                            values.put("IdQuestionMaster", ExamQuestionQuestionIDQuestion);
                            // The attempt index is written to _IdTestLog, IdTestLogMasters and
                            // ExamAttemptedCount alike.
                            values.put("_IdTestLog", ExamAttemptAttemptIndexQuestion);
                            values.put("IdTestLogMasters", ExamAttemptAttemptIndexQuestion);
                            values.put("ExamAttemptedCount", ExamAttemptAttemptIndexQuestion);
                            values.put("Marks", ExamQuestionMarks);
                            values.put("SortOrder", ExamQuestionSortOrder1);
                            values.put("ExamSectionId", ExamQuestionExamSectionIdQuestion);
                            myDataBase.insertOrThrow("TestLog", null, values);
                            values.clear();
                        }else {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptId", ExamAttemptId11);
                            values.put("ExamAttemptQuestionsId", _IdQuest);
                            values.put("ExamAttemptSectionId", ExamAttemptsectionid);
                            values.put("EStatus", EStatusQuestion);
                            values.put("ExamQuestionId", ExamQuestionIDQuestion);
                            values.put("MarksObtained", MarksObtainedQuestion);
                            values.put("Comment", CommentQuestion);
                            values.put("IsActive", IsActiveQuestion);
                            values.put("TenantId", TenantIdQuestion);
                            values.put("TimeTakenInSeconds", TimeTakenInSecondsQuestion);
                            values.put("SelectedOptions", SelectedOptionsQuestion);
                            values.put("OptionSelected", SelectedOptionsQuestion);
                            values.put("UserId", UserId);
                            values.put("OptionId", SelectedOptionsQuestion);
                            values.put("ExamId", ExamId);
                            values.put("IdQuestionMaster", ExamQuestionQuestionIDQuestion);
                            values.put("_IdTestLog", ExamAttemptAttemptIndexQuestion);
                            values.put("IdTestLogMasters", ExamAttemptAttemptIndexQuestion);
                            values.put("ExamAttemptedCount", ExamAttemptAttemptIndexQuestion);
                            values.put("Marks", ExamQuestionMarks);
                            values.put("SortOrder", ExamQuestionSortOrder1);
                            values.put("ExamSectionId", ExamQuestionExamSectionIdQuestion);
                               // Updates every TestLog row of this user with this question id, not
                               // only the first one found.
                               myDataBase.update("TestLog", values, "UserId=" + UserId + " and ExamAttemptQuestionsId=" + _IdQuest, null);
                            values.clear();
                        }
                    }

                }

                // The attempt row is written after its sections and questions. All three are in
                // the same transaction, so readers never see one committed without the others.
                Cursor cursor = null;
                 cursor = myDataBase.rawQuery("select * from TestLogMaster where ExamAttemptId  ="+Id+" and UserId="+UserId, null);
                int UserId1 = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    UserId1 = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                }
                if (UserId1 == 0) {

                    ContentValues values = new ContentValues();
                    // The attempt index goes into both _IdTestLogMaster and ExamAttemptedCount.
                    values.put("_IdTestLogMaster", AttemptIndex);
                    // Stores the remaining seconds as text, e.g. 125 becomes "125".
                    values.put("TotalDuration", "" + DurationRemainedInSeconds);
                    values.put("ExamAttemptId", Id);
                    values.put("UserId", UserId);
                    // A narrowing cast that keeps only the low 32 bits, e.g. 4294967297L becomes
                    // 1.
                    values.put("ExamId", (int) ExamId);
                    values.put("ExamStatus", EStatus);
                    values.put("StartedAt", StartedAt);
                    values.put("EndedAt", EndedAt);
                    values.put("DurationInSeconds", DurationInSeconds);
                    values.put("ActivationDetailId", ActivationDetailId);
                    values.put("TotalMarksObtained", MarksObtained);
                    values.put("ProductId", ProductId);
                    values.put("ExamAttemptedCount", AttemptIndex);
                    values.put("TenantId", TenantId1);
                    values.put("IsActive", IsActive1);
                    values.put("ActivationId", ActivationId);
                    values.put("ContentId", ContentId);
                     myDataBase.insertOrThrow("TestLogMaster", null, values);
                    values.clear();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("_IdTestLogMaster", AttemptIndex);
                    values.put("TotalDuration", "" + DurationRemainedInSeconds);
                    values.put("ExamAttemptId", Id);
                    values.put("UserId", UserId);
                    values.put("ExamId", (int) ExamId);
                    values.put("ExamStatus", EStatus);
                    values.put("StartedAt", StartedAt);
                    values.put("EndedAt", EndedAt);
                    values.put("DurationInSeconds", DurationInSeconds);
                    values.put("ActivationDetailId", ActivationDetailId);
                    values.put("TotalMarksObtained", MarksObtained);
                    values.put("ProductId", ProductId);
                    values.put("ExamAttemptedCount", AttemptIndex);
                    values.put("TenantId", TenantId1);
                    values.put("IsActive", IsActive1);
                    values.put("ActivationId", ActivationId);
                    values.put("ContentId", ContentId);
                    // The where clause uses the same key pair as the lookup above, so the row
                    // found is the row updated.
                    myDataBase.update("TestLogMaster", values, "ExamAttemptId  =" + Id + " and UserId=" + UserId, null);
                    values.clear();
                }

            }
            // Reached only if every attempt was written without an exception. Otherwise
            // endTransaction discards the attempts already written in this call too.
            myDataBase.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Msg", "catch");
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            // Kept in its own try so that a failure while ending the transaction still lets close
            // run.
            try {
                myDataBase.endTransaction();

            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Closes the connection once the transaction is over, whether it committed or not.
        myDataBase.close();
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }

    }

}
