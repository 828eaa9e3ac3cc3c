package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Open helper for the local exam database. It writes downloaded exam sections, questions and
 * options for each user.
 */
public class DBHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    private static String DB_NAME = "mynew.png";

    private SQLiteDatabase myDataBase;

    /**
     * Saves one exam for one user: sections first, then questions, then options. Every write
     * shares one transaction, so any exception, including a null array or a bad JSON element,
     * rolls back all three parts together.
     */
    public void MCQQuestionsAdd_Update1(JSONArray QuestionList, long UserId, int ExamId,
                                       String ExamCode, int Questionnavigation,
                                       int Resultype, int StudentExamMappingId, JSONArray _objExamSectionListS,JSONArray _objQuestionOptionsS ) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // Starts a non-exclusive transaction, which lets readers continue while this method
        // writes. It is committed only if setTransactionSuccessful is reached before
        // endTransaction.
        myDataBase.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < _objExamSectionListS.length(); i++) {
                JSONObject explrObject = _objExamSectionListS.getJSONObject(i);
                int ExamSectionId1 = explrObject.optInt("Id");
                int ExamId1 = explrObject.optInt("ExamId");
                String ExamName = explrObject.optString("Name");
                String Instruction = explrObject.optString("Instruction");
                long TotalNumberOfQuestions = explrObject.optLong("TotalNumberOfQuestions");
                long MandatoryQuestions = explrObject.optLong("MandatoryQuestions");
                String MaxMarks = explrObject.optString("MaxMarks");
                String Duration = explrObject.optString("Duration");
                // optBoolean gives false when the key is missing or unparsable, so the column gets
                // 0. SQLite has no boolean type, so the flag is kept as 1 or 0.
                int IsTimed = explrObject.optBoolean("IsTimed") == true ? 1 : 0;
                int SortOrder = explrObject.optInt("SortOrder");
                int ParentId = explrObject.optInt("ParentId");
                String Note = explrObject.optString("Note");
                int ESectionPrefix = explrObject.optInt("ESectionPrefix");
                int EQuestionPrefix = explrObject.optInt("EQuestionPrefix");
                int IsActive = explrObject.optInt("IsActive");
                int TenantId = explrObject.optInt("TenantId");


                // Zero means "no stored row". A section whose Id is missing reads as 0 through
                // optInt, so it always takes the insert path.
                int qst_ExamSectionId = 0;
                // The section row is keyed by section Id, user and the section's own ExamId. The
                // update condition below must match this key, or the update would touch a
                // different row than the one found.
                Cursor cr_a = myDataBase.rawQuery("Select * from " + "ExamSection"
                        + " where  ExamSectionId =" + ExamSectionId1 + " and UserId=" + UserId + " and ExamId=" + ExamId1, null);
                // Only the first matching row is read. Its Id just confirms that the row exists.
                if(cr_a!=null && cr_a.getCount()>0) {
                    cr_a.moveToFirst();
                    qst_ExamSectionId = cr_a.getInt(cr_a.getColumnIndex("ExamSectionId"));
                }
                if (qst_ExamSectionId == 0) {
                    ContentValues cv = new ContentValues();

                    cv.put("UserId", UserId);
                    cv.put("ExamSectionId", ExamSectionId1);
                    cv.put("ExamName", ExamName);
                    cv.put("ExamId", ExamId1);
                    cv.put("TotalNumberOfQuestions",TotalNumberOfQuestions);
                    cv.put("MandatoryQuestions ",MandatoryQuestions);

                    cv.put("MaxMarks", MaxMarks);
                    cv.put("Duration", Duration);
                    cv.put("Instruction",Instruction);
                    cv.put("IsTimed",IsTimed);
                    cv.put("SortOrder",SortOrder);
                    cv.put("ParentId",ParentId);
                    cv.put("Note",Note);
                    cv.put("ESectionPrefix",ESectionPrefix);
                    cv.put("EQuestionPrefix",EQuestionPrefix);
                    cv.put("IsActive",IsActive);
                    cv.put("TenantId",TenantId);



                    myDataBase.insertOrThrow("ExamSection", null, cv);
                    cv.clear();
                } else
                {
                    ContentValues upd_cv = new ContentValues();

                    upd_cv.put("UserId", UserId);
                    upd_cv.put("ExamSectionId", ExamSectionId1);
                    upd_cv.put("ExamName", ExamName);
                    upd_cv.put("ExamId", ExamId1);
                    upd_cv.put("TotalNumberOfQuestions",TotalNumberOfQuestions);
                    upd_cv.put("MandatoryQuestions ",MandatoryQuestions);

                    upd_cv.put("MaxMarks", MaxMarks);
                    upd_cv.put("Duration", Duration);
                    upd_cv.put("Instruction",Instruction);
                    upd_cv.put("IsTimed",IsTimed);
                    upd_cv.put("SortOrder",SortOrder);
                    upd_cv.put("ParentId",ParentId);
                    upd_cv.put("Note",Note);
                    upd_cv.put("ESectionPrefix",ESectionPrefix);
                    upd_cv.put("EQuestionPrefix",EQuestionPrefix);
                    upd_cv.put("IsActive",IsActive);
                    upd_cv.put("TenantId",TenantId);
                    String where = "ExamSectionId =" + ExamSectionId1 + " and UserId=" + UserId + " and ExamId=" + ExamId1;
                    myDataBase.update("ExamSection",upd_cv,where,null);
                    upd_cv.clear();
                }
            }

            for (int i = 0; i < QuestionList.length(); i++) {
                JSONObject explrObject = QuestionList.getJSONObject(i);
                int qstMasterId = explrObject.optInt("Id");
                int exQstId = explrObject.optInt("QuestionId");

                String Marks = explrObject.optString("Marks");
                String Question = explrObject.optString("Question");
                // Every occurrence of the upload host prefix is removed, so only the path after it
                // is stored. The matches("null") test compares the whole string, because the
                // pattern has no regex metacharacters. It catches the text "null" that optString
                // yields for a JSON null.
                if(!(Question.isEmpty()) && !(Question.matches("null")) && Question.contains("http://exam-uploads.example/upload/")) {
                    Question = Question.replace("http://exam-uploads.example/upload/","");
                }
                String Explaination = explrObject.optString("Explaination");
                if(!(Explaination.isEmpty()) && !(Explaination.matches("null")) && Explaination.contains("http://exam-uploads.example/upload/")) {
                    Explaination = Explaination.replace("http://exam-uploads.example/upload/","");
                }
                int EQuestionType = explrObject.optInt("EQuestionType");
                explrObject.optInt("EQuestionCategory");

                int CourseId = explrObject.optInt("CourseId");
                int ParentId = explrObject.optInt("ParentId");
                int EDifficultyLevel = explrObject.optInt("EDifficultyLevel");
                int CommonDataId = explrObject.optInt("CommonDataId");

                String CommonDataSequence = explrObject.optString("CommonDataSequence");
                String Note = explrObject.optString("Note");
                String SearchTags = explrObject.optString("SearchTags");
                int IsActive = explrObject.optInt("IsActive");
                explrObject.optInt("TenantId");
                int SortOrder = explrObject.optInt("SortOrder");
                int ExamSectionId = explrObject.optInt("ExamSectionId");
                String CommonData = explrObject.optString("CommonData");
                if(!(CommonData.isEmpty()) && !(CommonData.matches("null")) && CommonData.contains("http://exam-uploads.example/upload/")) {
                    CommonData= CommonData.replace("http://exam-uploads.example/upload/","");
                }
                int qst_Id = 0;
                // Questions are keyed by QuestionId, user and the method's ExamId argument, not by
                // any exam id inside the question object.
                Cursor cr_a = myDataBase.rawQuery("Select * from " + "QuestionMaster"
                        + " where _IdQuestionMaster =" + exQstId + " and UserId=" + UserId + " and ExamId=" + ExamId, null);
                if(cr_a!=null && cr_a.getCount()>0) {
                    cr_a.moveToFirst();
                    qst_Id = cr_a.getInt(cr_a.getColumnIndex("_IdQuestionMaster"));
                }
                if (qst_Id == 0) {
                    ContentValues cv = new ContentValues();

                    cv.put("_IdQuestionMaster", exQstId);
                    cv.put("Marks", Marks);
                    cv.put("Question", Question);
                    cv.put("Explanation", Explaination);
                    cv.put("QuestionEQuestionType ", EQuestionType);
                    cv.put("CourseId", CourseId);
                    cv.put("QuestionParentId", ParentId);
                    cv.put("DifficultyLevel", EDifficultyLevel);
                    cv.put("QuestionCommonDataId", CommonDataId);
                    cv.put("QuestionCommonDataSequence", CommonDataSequence);
                    cv.put("QuestionNote", Note);
                    cv.put("QuestionSearchTags", SearchTags);
                    cv.put("IsActive", IsActive);
                    cv.put("ExamId", ExamId);
                    cv.put("ExamCode", ExamCode);
                    cv.put("QuestionNavigation", Questionnavigation);
                    cv.put("ResultType", Resultype);
                    cv.put("UserId", UserId);
                    cv.put("SortOrder", SortOrder);
                    cv.put("ExamSectionId", ExamSectionId);
                    // IdQuestion holds the object's "Id", while _IdQuestionMaster holds its
                    // "QuestionId". Swapping these two would break the lookup above.
                    cv.put("IdQuestion", qstMasterId);
                    cv.put("CommonData", CommonData);
                    cv.put("StudentExamMappingId", StudentExamMappingId);
                    myDataBase.insertOrThrow("QuestionMaster", null, cv);
                    cv.clear();

                } else {
                    ContentValues cv = new ContentValues();

                    cv.put("_IdQuestionMaster", exQstId);
                    cv.put("Marks", Marks);
                    cv.put("Question", Question);
                    cv.put("Explanation", Explaination);
                    cv.put("QuestionEQuestionType ", EQuestionType);
                    cv.put("CourseId", CourseId);
                    cv.put("QuestionParentId", ParentId);
                    cv.put("DifficultyLevel", EDifficultyLevel);
                    cv.put("QuestionCommonDataId", CommonDataId);
                    cv.put("QuestionCommonDataSequence", CommonDataSequence);
                    cv.put("QuestionNote", Note);
                    cv.put("QuestionSearchTags", SearchTags);
                    cv.put("IsActive", IsActive);
                    cv.put("ExamId", ExamId);
                    cv.put("ExamCode", ExamCode);
                    cv.put("QuestionNavigation", Questionnavigation);
                    cv.put("ResultType", Resultype);
                    cv.put("UserId", UserId);
                    cv.put("SortOrder", SortOrder);
                    cv.put("ExamSectionId", ExamSectionId);
                    cv.put("IdQuestion", qstMasterId);
                    cv.put("CommonData", CommonData);
                    cv.put("StudentExamMappingId", StudentExamMappingId);
                    // The update condition must match the lookup query, so the row found is the
                    // row rewritten.
                    String where = "_IdQuestionMaster =" + exQstId + " and UserId=" + UserId + " and ExamId=" + ExamId;
                    myDataBase.update("QuestionMaster",cv,where,null);
                    cv.clear();
                }
            }
            // Options are never updated, only inserted. When any options already exist for this
            // user and exam, delete_content_master runs first, so the list below always goes in as
            // a fresh set.
            String count = "select count(*) From " + "QuestionOptions" + " where UserId=" + UserId + " and ExamId=" + ExamId;
            if (DatabaseUtils.longForQuery(myDataBase, count, null) > 0) {
                delete_content_master(UserId, ExamId);
            }
            for (int i = 0; i < _objQuestionOptionsS.length(); i++) {
                JSONObject optionobj = _objQuestionOptionsS.getJSONObject(i);
                long optionId = optionobj.optLong("Id");
                int qstnId = optionobj.optInt("QuestionId");
                String QuestionOptions = optionobj.optString("QuestionOption");
                if(!(QuestionOptions.isEmpty()) && !(QuestionOptions.matches("null")) && QuestionOptions.contains("http://exam-uploads.example/upload/")) {
                    QuestionOptions = QuestionOptions.replace("http://exam-uploads.example/upload/","");
                }
                // A missing or non-boolean IsCorrect is stored as 0, meaning not the right answer.
                int RightAnswer = optionobj.optBoolean("IsCorrect") == true ? 1 : 0;


                ContentValues cv = new ContentValues();

                cv.put("OptionId", optionId);
                cv.put("QuestionId", qstnId);
                cv.put("QuestionOptions", QuestionOptions);
                cv.put("ExamId", ExamId);
                cv.put("RightAnswer", RightAnswer);
                cv.put("UserId", UserId);
                myDataBase.insertOrThrow("QuestionOptions", null, cv);
                cv.clear();
            }
            // This is reached only when every insertOrThrow and update has run without throwing. A
            // constraint failure skips it, and endTransaction then rolls back all the work.
            myDataBase.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Msg", "catch");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // endTransaction commits or rolls back. Its own catch keeps a failure here from
                // skipping the close below.
                myDataBase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Closes the handle after the transaction has finished either way. The field is reassigned
        // on the next call.
        myDataBase.close();
    }
}
