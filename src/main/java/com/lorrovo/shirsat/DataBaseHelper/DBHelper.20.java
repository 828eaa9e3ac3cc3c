package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.StudentExamSectionsDao;
import com.lorrovo.shirsat.Models.UserDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.testMasterDao;

/**
 * Reads and writes exam attempts, test logs, users, product activations and view analytics in one
 * SQLite file. Every method reassigns myDataBase, so the field only ever holds the handle from the
 * most recent call, and calls that overlap share and replace it.
 */
public class DBHelper extends SQLiteOpenHelper
{
    // The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    /**
     * Joined to DB_PATH to form the full file path that every method opens directly.
     */
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;





    /**
     * Returns the ExamAttemptId of one StudentExamSections row for this exam, user and section
     * whose ExamStatus is 0. When no row matches, getInt on the empty cursor throws, the catch
     * prints it, and 0 is returned. A caller cannot tell that from an attempt id that really is 0.
     */
    public int  GetExamAttemptIdSections(long examId, long userid , int examSectionId)
    {
        Cursor cur;
          int MaxIdTry=0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // LIMIT 1 with no ORDER BY means that when several rows match, which attempt id comes
            // back is not fixed.
            cur = myDataBase.rawQuery("SELECT ExamAttemptId FROM StudentExamSections where ExamId="+examId+" and UserId="+userid+" and ExamStatus=" + 0 + " and ExamSectionId="+examSectionId+" LIMIT 1", null);
            cur.moveToFirst();

            MaxIdTry = cur.getInt(cur.getColumnIndex("ExamAttemptId"));
            cur.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return MaxIdTry;
    }


    /**
     * Returns ExamSectionEnd for one exact attempt and section, or 0 when no row matches or the
     * query throws. If several rows match, only the first is read.
     */
    public int GetMaxId_New_Sections(long examId, long userid , int ExamAttemptId , int examSectionId)
    {
        Cursor cur;
        int MaxIdTry = 0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            cur = myDataBase.rawQuery("SELECT ExamSectionEnd FROM StudentExamSections where ExamId="+examId+" and UserId="+userid+" and ExamAttemptId="+ExamAttemptId+" and ExamSectionId="+examSectionId+"", null);
            cur.moveToFirst();

            MaxIdTry = cur.getInt(cur.getColumnIndex("ExamSectionEnd"));
            cur.close();
            myDataBase.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return MaxIdTry;
    }


    /**
     * Counts StudentExamSections rows keyed by attempt, section attempt and user. The update in
     * update_Theory_Info_ExamAttemptSECtions uses the same three keys, so a count above zero means
     * that update will hit the row and an insert would add another one.
     */
    public int Theory_existrecordSEctions(int AttemptId , int sectionAttemptId , long userId)
    {
        try
        {
            int existMaxId = 0;
            try
            {
                myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
                myDataBase = this.getWritableDatabase();

                // This filters on ExamAttemptSectionId. The reads above filter on ExamSectionId,
                // which is a different column.
                Cursor cur = myDataBase.rawQuery("select * from StudentExamSections where ExamAttemptId  =" + AttemptId+" and ExamAttemptSectionId="+sectionAttemptId+" and UserId="+userId, null);
                existMaxId = cur.getCount();
                cur.close();
            }
            catch (Exception mLocalSQLException)
            {
                mLocalSQLException.printStackTrace();
            }
            return existMaxId;
        }
        finally
        {

        }
    }
    /**
     * Adds one StudentExamSections row from the given object. insertOrThrow raises SQLException
     * when the row is rejected. The catch only prints it, so the method returns normally either
     * way.
     */
    public void insert_TheoryExamsStudentsSEctions(StudentExamSectionsDao data)
    {

        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();


            values.put("ExamAttemptSectionId",data.getExamAttemptSectionId());
            values.put("ExamSectionId",data.getExamSectionId());
            values.put("ExamSectionTotalDuration",data.getExamSectionTotalDuration());
            values.put("UserId",data.getUserId());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TotalTimeTaken",data.getTotalTimeTaken());
            myDataBase.insertOrThrow("StudentExamSections", null, values);
            values.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Without setTransactionSuccessful, endTransaction would roll the insert back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }



    /**
     * Overwrites every column of the rows matching attempt, section attempt and user. The key
     * columns are written too, so the object must carry the same key values it is matched on, or
     * the row moves to new keys.
     */
    public void update_Theory_Info_ExamAttemptSECtions(StudentExamSectionsDao data)
    {
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("ExamAttemptSectionId",data.getExamAttemptSectionId());
            values.put("ExamSectionId",data.getExamSectionId());
            values.put("ExamSectionTotalDuration",data.getExamSectionTotalDuration());
            values.put("UserId",data.getUserId());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TotalTimeTaken",data.getTotalTimeTaken());
            // The ids are placed unquoted into the where clause, so each must render as a plain
            // SQL literal.
            myDataBase.update("StudentExamSections", values, "ExamAttemptId  =" + data.getExamAttemptId() + " and ExamAttemptSectionId="+data.getExamAttemptSectionId()+" and UserId="+data.getUserId(), null);
            values.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Counts TestLog rows for one question attempt and user. These are the same two keys
     * update_Theory_Info_ExamAttemptQutions matches on, so zero means insert and above zero means
     * update.
     */
    public int ExamQuestionsAttempt_existrecord(int attemptQuestionId , long userId)
    {
        int existMaxId = 0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            Cursor cur = myDataBase.rawQuery("select * from TestLog where ExamAttemptQuestionsId =" + attemptQuestionId+" and UserId="+userId, null);
            existMaxId = cur.getCount();
            cur.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return existMaxId;
    }

    /**
     * Adds one TestLog row per answered question. Failures are only printed, and the method
     * returns normally.
     */
    public void insert_TheoryExamsAtemptsQuestions(testMasterDao data)
    {
        try
        {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("ExamAttemptId", data.getExamAttemptId());
            values.put("ExamAttemptQuestionsId", data.getExamAttemptQuestionsId());
            values.put("ExamAttemptSectionId", data.getExamAttemptSectionId());
            values.put("EStatus", data.getEStatus());
            values.put("ExamQuestionId", data.getExamQuestionId());
            values.put("MarksObtained", data.getMarksObtained());
            values.put("Comment", data.getComment());
            values.put("IsActive", data.getIsActive());
            values.put("TenantId", data.getTenantId());
            values.put("TimeTakenInSeconds", data.getTimeTakenInSeconds());
            values.put("SelectedOptions", data.getSelectedOptions());
            values.put("OptionSelected", data.getOptionSelected());
            values.put("UserId", data.getUserId());
            values.put("OptionId", data.getOptionId());

            values.put("ExamId", data.getExamId());
            // The column is IdQuestionMaster. The getter keeps its own spelling,
            // getIdQustionMaster.
            values.put("IdQuestionMaster", data.getIdQustionMaster());
            values.put("_IdTestLog",data.getIdTestLog());

            values.put("IdTestLogMasters", data.getIdTestLogMasters());
            values.put("ExamAttemptedCount", data.getExamAttemptedCount());

            values.put("Marks",data.getMarks());
            values.put("SortOrder",data.getSortOrder());
            values.put("ExamSectionId", data.getExamSectionId());

            myDataBase.insertOrThrow("TestLog", null, values);
            values.clear();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Marks the transaction successful so endTransaction commits the insert rather than
        // rolling it back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }



    /**
     * Rewrites all TestLog columns for the rows matching user and ExamAttemptQuestionsId. Every
     * other key column, such as ExamAttemptId, is overwritten from the object and is not part of
     * the match.
     */
    public void update_Theory_Info_ExamAttemptQutions(testMasterDao data)
    {

        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("ExamAttemptId", data.getExamAttemptId());
            values.put("ExamAttemptQuestionsId", data.getExamAttemptQuestionsId());
            values.put("ExamAttemptSectionId", data.getExamAttemptSectionId());
            values.put("EStatus", data.getEStatus());
            values.put("ExamQuestionId", data.getExamQuestionId());
            values.put("MarksObtained", data.getMarksObtained());
            values.put("Comment", data.getComment());
            values.put("IsActive", data.getIsActive());
            values.put("TenantId", data.getTenantId());
            values.put("TimeTakenInSeconds", data.getTimeTakenInSeconds());
            values.put("SelectedOptions", data.getSelectedOptions());
            values.put("OptionSelected", data.getOptionSelected());
            values.put("UserId", data.getUserId());
            values.put("OptionId", data.getOptionId());

            values.put("ExamId", data.getExamId());
            values.put("IdQuestionMaster", data.getIdQustionMaster());
            values.put("_IdTestLog",data.getIdTestLog());

            values.put("IdTestLogMasters", data.getIdTestLogMasters());
            values.put("ExamAttemptedCount", data.getExamAttemptedCount());

            values.put("Marks",data.getMarks());
            values.put("SortOrder",data.getSortOrder());
            values.put("ExamSectionId", data.getExamSectionId());

            myDataBase.update("TestLog", values, "UserId="+data.getUserId()+" and ExamAttemptQuestionsId="+data.getExamAttemptQuestionsId(), null);
            values.clear();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }





    /**
     * Counts TestLogMaster rows for one attempt and user. update_Theory_Info matches on the same
     * pair.
     */
    public int Theory_existrecord(int AttemptId , long userId)
    {
        try
        {
            int existMaxId = 0;
            try
            {
                myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
                myDataBase = this.getWritableDatabase();

                Cursor cur = myDataBase.rawQuery("select * from TestLogMaster where ExamAttemptId  =" + AttemptId+" and UserId="+userId, null);
                existMaxId = cur.getCount();
                cur.close();
            }
            catch (Exception mLocalSQLException)
            {
                mLocalSQLException.printStackTrace();
            }
            return existMaxId;
        }
        finally
        {

        }
    }

    /**
     * Adds one TestLogMaster row per exam attempt. _IdTestLogMaster is taken from getTestLogId.
     * Failures are only printed.
     */
    public void insert_TheoryExamsStudents(testLogDao data) {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("_IdTestLogMaster",data.getTestLogId());
            values.put("TotalDuration",data.getTotalDuration());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("UserId",data.getUserId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("StartedAt",data.getStartedAt());
            values.put("EndedAt",data.getEndedAt());
            values.put("DurationInSeconds",data.getDurationInSeconds());
            values.put("ActivationDetailId",data.getActivationDetailId());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ProductId",data.getProductId());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TenantId",data.getTenantId());
            values.put("IsActive",data.getIsActive());
            values.put("ActivationId",data.getActivationId());
            values.put("ContentId",data.getContentId());

            myDataBase.insertOrThrow("TestLogMaster", null, values);
            values.clear();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }




    /**
     * Rewrites every column of the TestLogMaster rows matching attempt and user, including the
     * primary key value from getTestLogId.
     */
    public void update_Theory_Info(testLogDao data) {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("_IdTestLogMaster",data.getTestLogId());
            values.put("TotalDuration",data.getTotalDuration());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("UserId",data.getUserId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("StartedAt",data.getStartedAt());
            values.put("EndedAt",data.getEndedAt());
            values.put("DurationInSeconds",data.getDurationInSeconds());
            values.put("ActivationDetailId",data.getActivationDetailId());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ProductId",data.getProductId());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TenantId",data.getTenantId());
            values.put("IsActive",data.getIsActive());
            values.put("ActivationId",data.getActivationId());
            values.put("ContentId",data.getContentId());

            myDataBase.update("TestLogMaster", values, "ExamAttemptId  =" + data.getExamAttemptId()+" and UserId="+data.getUserId(), null);
            values.clear();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Returns one UserDao for each row with IsActive = 1. It returns an empty array when there are
     * none and null when the query throws before the array is made.
     */
    public UserDao[] retrieveUser_Id()
    {
        UserDao[] arrayList = null;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            Cursor manageCursor = myDataBase.rawQuery("select UserId,User_Aggrement from Users where IsActive=1", null);
            // Sized from getCount, so the loop index stays within the array for every row the
            // cursor yields.
            arrayList = new UserDao[manageCursor.getCount()];
            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {
                    long userid = manageCursor.getLong(manageCursor.getColumnIndex("UserId"));
                    long user_aggrement = manageCursor.getLong(manageCursor.getColumnIndex("User_Aggrement"));
                    UserDao obj = new UserDao();
                    obj.setUserId(userid);
                    obj.setUser_Aggrement(user_aggrement);
                    arrayList[i] = obj;
                    i++;
                }
                while (manageCursor.moveToNext());
            }
            manageCursor.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        myDataBase.close();
        return arrayList;
    }

    /**
     * Changes only the Views column for one content key and user, outside any transaction.
     * ContentKey goes into the SQL unquoted, so it must render as a valid literal.
     */
    public void update_Item_Activites_Views_for_call(ItemActivitesDao data)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try
        {
            ContentValues value = new ContentValues();
            value.put("Views",data.getViews());
            myDataBase.update("ItemActivities", value, "ContentKey=" + data.getContentKey() + " and UserId="+data.getUserId(), null);
            value.clear();
            myDataBase.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Returns at most one activation: the one with the highest ActivationId for this product,
     * serial and user. An empty array means none was found. There is no catch here, so SQL errors
     * reach the caller.
     */
    public ProductActivationDao[] retrieve_ProductId_FromActivationLog(long ProductId ,String SerialKeySerial , long UserId)
    {


            ProductActivationDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            // SerialKeySerial is bound through the ? placeholder, while the numeric ids are
            // concatenated. ORDER BY ActivationId DESC with LIMIT 1 keeps only the newest
            // activation.
            Cursor manageCursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where ProductId="+ProductId+" and SerialKeySerial=? and UserId="+UserId+" ORDER BY ActivationId DESC LIMIT 1 ", new String[]{SerialKeySerial});

            usersList = new ProductActivationDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {
                    int productId = manageCursor.getInt(manageCursor.getColumnIndex("ProductId"));
                    int userId = manageCursor.getInt(manageCursor.getColumnIndex("UserId"));
                    long activationId = manageCursor.getLong(manageCursor.getColumnIndex("ActivationId"));
                    long code = manageCursor.getLong(manageCursor.getColumnIndex("Code"));

                    int SerialKeyAccessStatus = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyAccessStatus"));
                    long SerialKeyTotalAllowedDuration = manageCursor.getLong(manageCursor.getColumnIndex("SerialKeyTotalAllowedDuration"));
                    int SerialKeyEStatus = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyEStatus"));
                    String productname=manageCursor.getString(manageCursor.getColumnIndex("ProductName"));
                    String serialKeySerial=manageCursor.getString(manageCursor.getColumnIndex("SerialKeySerial"));

                    String serialKeyAllowedDevices = manageCursor.getString(manageCursor.getColumnIndex("SerialKeyAllowedDevices"));
                    int allowSecondScreen = manageCursor.getInt(manageCursor.getColumnIndex("AllowSecondScreen"));
                    ProductActivationDao product = new ProductActivationDao();

                    product.setProductId(productId);
                    product.setUserId(userId);
                    product.setActivationId(activationId);

                    product.setSerialKeyAccessStatus(SerialKeyAccessStatus);
                    product.setSerialKeyTotalAllowedDuration(SerialKeyTotalAllowedDuration);
                    product.setCode(code);

                    product.setSerialKeyEStatus(SerialKeyEStatus);
                    product.setProductName(productname);
                    product.setSerialKeySerial(serialKeySerial);
                    product.setSerialKeyAllowedDevices(serialKeyAllowedDevices);
                    product.setAllowSecondScreen(allowSecondScreen);


                    usersList[i] = product;
                    i++;

                } while (manageCursor.moveToNext());
            }
            manageCursor.close();
            return usersList;
        }



    /**
     * Reads the validity window, open count and watch time for one specific activation. An empty
     * array means no row matched. Errors are not caught here.
     */
    public ProductActivationDao[] retrieveProduct_TwoDates(long ProductId,String SerialKeySerial, long Userid , long ActivationId)
    {

            ProductActivationDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            Cursor manageCursor = myDataBase.rawQuery("SELECT * FROM ProductActivations Where ProductId="+ProductId+" and SerialKeySerial=? and UserId="+Userid+" and ActivationId="+ActivationId, new String[]{SerialKeySerial});

            usersList = new ProductActivationDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst()) {
                do {

                    String validFrom = manageCursor.getString(manageCursor.getColumnIndex("ValidFrom"));
                    String validTo = manageCursor.getString(manageCursor.getColumnIndex("ValidTo"));
                    long opens = manageCursor.getLong(manageCursor.getColumnIndex("Opens"));
                    // WatchTime is read as a string, not a number, and passed on as is.
                    String WatchTimeInSeconds = manageCursor.getString(manageCursor.getColumnIndex("WatchTime"));
                    int SerialKeyWacthTimetype = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyEWatchTimeType"));

                    ProductActivationDao product = new ProductActivationDao();

                    product.setValidFrom(validFrom);
                    product.setValidTo(validTo);
                    product.setOpens(opens);
                    product.setWatchTime(WatchTimeInSeconds);

                    product.setSerialKeyEWatchTimeType(SerialKeyWacthTimetype);
                    usersList[i] = product;
                    i++;

                } while (manageCursor.moveToNext());
            }
            myDataBase.close();
            manageCursor.close();
            return usersList;
        }


    /**
     * Returns every AnalticsNew row for this product, user, activation and content, possibly
     * several, each with its own PlayedAt. An empty array means nothing has been recorded yet.
     * Errors are not caught here.
     */
    public AnalticsNewDao[] retrieve_Product_Views_From_AnalticsNew(long productId, long userId, long activationId, long ContentId)
    {
            AnalticsNewDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            Cursor manageCursor = myDataBase.rawQuery("SELECT * from AnalticsNew  where ProductId ="+productId+" and UserId="+userId+" and ActivationId="+activationId+" and ContentId="+ContentId, null);

            usersList = new AnalticsNewDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {

                    long ConsumedOpens = manageCursor.getLong(manageCursor.getColumnIndex("ConsumedOpens"));
                    String PlayedAt = manageCursor.getString(manageCursor.getColumnIndex("PlayedAt"));
                    double ConsumedWatchTime = manageCursor.getDouble(manageCursor.getColumnIndex("ConsumedWatchTime"));
                    long AdditionalOpens = manageCursor.getLong(manageCursor.getColumnIndex("AdditionalOpens"));
                    // The AdditionalWatchTime column feeds setAdditionalWatchTime. Consumed and
                    // additional totals are kept separate.
                    double ConsumedAdditionalWatchTime = manageCursor.getDouble(manageCursor.getColumnIndex("AdditionalWatchTime"));


                    AnalticsNewDao product = new AnalticsNewDao();

                    product.setAdditionalOpens(AdditionalOpens);
                    product.setAdditionalWatchTime(ConsumedAdditionalWatchTime);
                    product.setConsumedOpens(ConsumedOpens);

                    product.setPlayedAt(PlayedAt);
                    product.setConsumedWatchTime(ConsumedWatchTime);
                    usersList[i] = product;
                    i++;
                } while (manageCursor.moveToNext());
            }
            myDataBase.close();
            manageCursor.close();
            return usersList;
        }


}
