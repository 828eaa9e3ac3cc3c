package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.AnalyticsDao;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.QuestionsOptions;
import com.lorrovo.shirsat.Models.ResumeContent;

/**
 * Database helper class: updates, inserts and queries activity, analytics, resume,
 * conflict log and exam data in the local SQLite database.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "mynew.png";

    /**
     * Every method reassigns this shared field, and several of them end by closing it.
     * retrieveQuestionsOptions opens nothing itself, so it only works while a handle left open by
     * an earlier call is still in this field.
     */
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";


    public void update_Item_Activites_Views(ItemActivitesDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("Views", itemActivitesDao.getViews());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            // Numeric ids are concatenated into the WHERE clause, while SerialKey is passed as a
            // bound argument. All four keys must match; if no row does, the update changes nothing
            // and does not insert a row.
            myDataBase.update("ItemActivities", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId =" + itemActivitesDao.getContentId() + " and ActivationId=" + itemActivitesDao.getActivationId()+" and SerialKey=?", new String[]{String.valueOf(itemActivitesDao.getSerialKey())});

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * This body is identical to update_Item_Activites_Views, so any change to one should be
     * mirrored in the other.
     */
    public void update_Item_Activites_Views11(ItemActivitesDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("Views", itemActivitesDao.getViews());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            myDataBase.update("ItemActivities", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId =" + itemActivitesDao.getContentId() + " and ActivationId=" + itemActivitesDao.getActivationId()+" and SerialKey=?", new String[]{String.valueOf(itemActivitesDao.getSerialKey())});

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    public void update_Item_Activites_ViewsAna(AnalticsNewDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ConsumedOpens", itemActivitesDao.getConsumedOpens());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            // Rows are matched by ProductId, ContentId and ActivationId only. There is no
            // SerialKey or UserId filter, so every row sharing those three ids is updated
            // together.
            myDataBase.update("AnalticsNew", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId=" + itemActivitesDao.getContentId()+" and ActivationId=" + itemActivitesDao.getActivationId(), null);

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * This body is identical to update_Item_Activites_ViewsAna.
     */
    public void update_Item_Activites_ViewsAna11(AnalticsNewDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ConsumedOpens", itemActivitesDao.getConsumedOpens());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            myDataBase.update("AnalticsNew", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId=" + itemActivitesDao.getContentId()+" and ActivationId=" + itemActivitesDao.getActivationId(), null);

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    public long insert_Analytics_For_Item(AnalyticsDao itemActivitesDao) {
        // Starts at 0 so that a failed insert returns 0. On success it holds the row id returned
        // by insertOrThrow.
        long handle = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("AnalyticsId", itemActivitesDao.getAnalyticsId());
            viewssvalue.put("ActivationLogId", itemActivitesDao.getActivationLogId());
            viewssvalue.put("ActivationId", itemActivitesDao.getActivationId());
            viewssvalue.put("ProductId", itemActivitesDao.getProductId());
            viewssvalue.put("ContentKey", itemActivitesDao.getContentKey());
            viewssvalue.put("StartAt", itemActivitesDao.getStartAt());
            viewssvalue.put("EndAt", itemActivitesDao.getEndAt());
            viewssvalue.put("WatchDurationInSeconds", itemActivitesDao.getWatchDurationInSeconds());
            viewssvalue.put("Sync", itemActivitesDao.getSync());
            viewssvalue.put("SyncDate", itemActivitesDao.getSyncDate());
            viewssvalue.put("SyncId", itemActivitesDao.getSyncId());
            viewssvalue.put("InsertDate", itemActivitesDao.getInsertDate());
            viewssvalue.put("InsertUserId", itemActivitesDao.getInsertUserId());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("IsActive", itemActivitesDao.getIsActive());
            viewssvalue.put("ProductCode", itemActivitesDao.getProductCode());
            viewssvalue.put("SerialKey", itemActivitesDao.getSerialKey());
            viewssvalue.put("ContentId", itemActivitesDao.getContentId());
            viewssvalue.put("TenantId", itemActivitesDao.getTenantId());
            // insertOrThrow throws on a constraint failure instead of returning -1. The catch
            // below turns that failure into a return value of 0.
            handle = myDataBase.insertOrThrow("Analytics", null, viewssvalue);
            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return handle;
    }


    public long insert_ResumeContent(ResumeContent itemActivitesDao) {
        // As in insert_Analytics_For_Item, 0 is returned when the insert throws.
        long handle = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ContentId", itemActivitesDao.getContentId());
            viewssvalue.put("ContentName", itemActivitesDao.getContentName());
            viewssvalue.put("ProductId", itemActivitesDao.getProductId());
            viewssvalue.put("ResumeTimeStamp", itemActivitesDao.getResumeTimeStamp());
            viewssvalue.put("PlayerDuration", itemActivitesDao.getPlayerDuration());
            viewssvalue.put("ActivationId", itemActivitesDao.getActivationId());
            viewssvalue.put("SerialKey", itemActivitesDao.getSerialKey());
            viewssvalue.put("ContentKey", itemActivitesDao.getContentKey());
            viewssvalue.put("UserId", itemActivitesDao.getUserId());
            viewssvalue.put("TenantId", itemActivitesDao.getTenantId());

            handle = myDataBase.insertOrThrow("ResumeContent", null, viewssvalue);
            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return handle;
    }


    /**
     * Unlike the other writers, this method uses no transaction. Only the resume position and
     * player duration change. The match requires ProductId, ContentId, ActivationId, UserId and
     * the bound SerialKey.
     */
    public void update_Resume(ResumeContent resumeContent) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {

            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ResumeTimeStamp", resumeContent.getResumeTimeStamp());
            viewssvalue.put("PlayerDuration", resumeContent.getPlayerDuration());
            myDataBase.update("ResumeContent", viewssvalue, "ProductId=" + resumeContent.getProductId() + " and ContentId=" + resumeContent.getContentId() + " and ActivationId=" + resumeContent.getActivationId()+ " and SerialKey=? and UserId=" + resumeContent.getUserId(), new String[]{String.valueOf(resumeContent.getSerialKey())});
            viewssvalue.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ConfLogDao[] retrieve_ConfLogDao(long userId) {
        ConfLogDao[] confLogDaos = null;
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // Only rows for this user whose IsSync is 0 are returned.
        Cursor cursor = myDataBase.rawQuery("Select * from ConfLog where IsSync=" + 0 + " and UserId="+userId, null);
        // The array is sized from the row count, so the index i stays within bounds. With no
        // matching rows the result is an empty array, not null.
        confLogDaos = new ConfLogDao[cursor.getCount()];
        long ProductId;
        String ProductName;
        String StartedAt;
        String EndedAt;
        String UserName;
        long UserId;
        long TenantId;
        String InsertDate;
        String UpdateDate;
        long InsertUserId;
        long UpdateUserId;
        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                ProductName = cursor.getString(cursor.getColumnIndex("ProductName"));
                StartedAt = cursor.getString(cursor.getColumnIndex("StartedAt"));
                EndedAt = cursor.getString(cursor.getColumnIndex("EndedAt"));
                UserId = cursor.getLong(cursor.getColumnIndex("UserId"));
                UserName = cursor.getString(cursor.getColumnIndex("UserName"));
                TenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                InsertDate = cursor.getString(cursor.getColumnIndex("InsertDate"));
                UpdateDate = cursor.getString(cursor.getColumnIndex("UpdateDate"));
                InsertUserId = cursor.getLong(cursor.getColumnIndex("InsertUserId"));
                UpdateUserId = cursor.getLong(cursor.getColumnIndex("UpdateUserId"));

                ConfLogDao confLog=new ConfLogDao();
                confLog.setProductId(ProductId);
                confLog.setProductName(ProductName);
                confLog.setStartedAt(StartedAt);
                confLog.setEndedAt(EndedAt);
                confLog.setUserName(UserName);
                confLog.setUserId(UserId);
                confLog.setTenantId(TenantId);
                confLog.setInsertDate(InsertDate);
                confLog.setUpdateDate(UpdateDate);
                confLog.setInsertUserId(InsertUserId);
                confLog.setUpdateUserId(UpdateUserId);
                confLogDaos[i]=confLog;
                i++;

            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return confLogDaos;
    }


    /**
     * Returns 0 when no activation row matches or the query throws. If several rows match, only
     * the first row's value is used.
     */
    public int GetAnaltyicsrequired(long userId, long TenantID, long ProductId, String SerialKey) {
        int intDeviceCnt = 0;
        try {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("SELECT SerialKeyAnalyticsRequired FROM ProductActivations where UserId=" + userId + " and TenantId=" + TenantID + " and ProductId=" + ProductId + " and SerialKeySerial=?", new String[]{SerialKey});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                intDeviceCnt = cursor.getInt(cursor.getColumnIndex("SerialKeyAnalyticsRequired"));
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intDeviceCnt;
    }

    public AnalyticsDao[] retrieve_AnalyticsDao11(long Sync, long InsertUserId, long ProductId, String SerialKey, long TenantId) {
        AnalyticsDao[] AnalyticsDaos = null;
        int Id;
        long ActivationId;
        long ActivationLogId;
        long AnalyticsId;
        long ContentKey;
        String EndAt;
        long ProductId1;
        String StartAt;
        long InsertUserId1;
        double WatchDurationInSeconds;
        long ContentId;
        long TenantId1;
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // Sync is a filter value here; no column is written. SerialKey is bound, and the other
        // keys are concatenated as numbers.
        Cursor cursor = myDataBase.rawQuery("Select * from Analytics where Sync=" + Sync + " and InsertUserId=" + InsertUserId + " and ProductId=" + ProductId + " and SerialKey=? and TenantId=" + TenantId , new String[]{SerialKey});
        // The array length equals the number of matching rows, so it is empty, not null, when none
        // match.
        AnalyticsDaos = new AnalyticsDao[cursor.getCount()];

        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                // Id is read as int, unlike the other identifiers, which are read as long.
                Id = cursor.getInt(cursor.getColumnIndex("Id"));

                ActivationId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                ActivationLogId = cursor.getLong(cursor.getColumnIndex("ActivationLogId"));
                AnalyticsId = cursor.getLong(cursor.getColumnIndex("AnalyticsId"));
                ContentKey = cursor.getLong(cursor.getColumnIndex("ContentKey"));
                EndAt = cursor.getString(cursor.getColumnIndex("EndAt"));
                ProductId1 = cursor.getLong(cursor.getColumnIndex("ProductId"));
                StartAt = cursor.getString(cursor.getColumnIndex("StartAt"));
                InsertUserId1 = cursor.getLong(cursor.getColumnIndex("InsertUserId"));
                WatchDurationInSeconds = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                ContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                TenantId1 = cursor.getLong(cursor.getColumnIndex("TenantId"));


                AnalyticsDao AnalyticsDao = new AnalyticsDao();
                AnalyticsDao.setId(Id);
                AnalyticsDao.setActivationId(ActivationId);
                AnalyticsDao.setActivationLogId(ActivationLogId);
                AnalyticsDao.setAnalyticsId(AnalyticsId);
                AnalyticsDao.setContentKey(ContentKey);

                AnalyticsDao.setEndAt(EndAt);
                AnalyticsDao.setProductId(ProductId1);
                AnalyticsDao.setStartAt(StartAt);
                AnalyticsDao.setInsertUserId(InsertUserId1);

                AnalyticsDao.setWatchDurationInSeconds(WatchDurationInSeconds);
                AnalyticsDao.setContentId(ContentId);
                AnalyticsDao.setTenantId(TenantId1);

                AnalyticsDaos[i] = AnalyticsDao;

                i++;

            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return AnalyticsDaos;
    }


    public String GetAllowedDevices(long ProductCode, String SerialKey, long UserId) {
        // Stays null when no activation row matches or the query throws. Callers must handle a
        // null result.
        String strAllowedDevices = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The column is aliased as SerialKeyAllowedDevices1, so the getColumnIndex lookup
            // below must use the alias. Renaming one without the other makes the lookup miss.
            Cursor cursor = myDataBase.rawQuery("SELECT SerialKeyAllowedDevices as SerialKeyAllowedDevices1 FROM ProductActivations where Code=" + ProductCode + " and SerialKeySerial=? and UserId=" + UserId, new String[]{SerialKey});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                strAllowedDevices = cursor.getString(cursor.getColumnIndex("SerialKeyAllowedDevices1"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strAllowedDevices;

    }


    /**
     * Returns the number of matching ItemActivities rows, which callers can treat as an existence
     * test. Returns 0 both when none match and when the query throws.
     */
    public int contnetexistrecord_Activites(long ItemId, long ActivationId, long UserId, long ProductId) {
        int intDeviceCnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("Select * from ItemActivities where ContentId  =" + ItemId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);
            intDeviceCnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return intDeviceCnt;
    }

    /**
     * This is the same existence count as contnetexistrecord_Activites, run against AnalticsNew.
     */
    public int contnetexistrecord_ActivitesNewAna(long ItemId, long ActivationId, long UserId, long ProductId) {
        int intDeviceCnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("Select * from AnalticsNew where ContentId  =" + ItemId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);
            intDeviceCnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return intDeviceCnt;
    }

    public int GetViewCountFromActivites11(long ContentId, long ActivationId, long UserId, String SerialKey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        int ViewCount = 0;
        try {
            // Only the first matching row's Views value is read. 0 is returned for no row, for
            // zero views and for a query error alike.
            Cursor cursor = myDataBase.rawQuery("Select Views from ItemActivities where ContentId =" + ContentId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and SerialKey=?", new String[]{SerialKey});

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                ViewCount = cursor.getInt(cursor.getColumnIndex("Views"));
            }
            cursor.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewCount;

    }

    public int GetViewCountFromActivites11aa(long ActivationId, long UserId, long ContentId, long ProductId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        int ViewCount = 0;
        try {
            // This reads ConsumedOpens from the first matching AnalticsNew row. It returns 0 when
            // there is no row or when the query throws.
            Cursor cursor = myDataBase.rawQuery("Select ConsumedOpens from AnalticsNew where ContentId =" + ContentId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                ViewCount = cursor.getInt(cursor.getColumnIndex("ConsumedOpens"));
            }
            cursor.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewCount;

    }

//******************************** Sections Db Entries**************************************************

    public int GetExamSectionTimed(long ExamId, long UserId, int ExamSectionId) {
        int structure = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // If no ExamSection row matches, moveToFirst returns false and the following getInt
            // throws. The catch then leaves the result at 0, so "no section" and "not timed" look
            // the same to callers.
            Cursor cursor = myDataBase.rawQuery("SELECT IsTimed  FROM ExamSection where ExamId=" + ExamId + " and UserId=" + UserId + " and ExamSectionId=" + ExamSectionId, null);
            cursor.moveToFirst();
            structure = cursor.getInt(cursor.getColumnIndex("IsTimed"));
            cursor.close();


        } catch (Exception e) {

            e.printStackTrace();
        }

        return structure;

    }


    public long getQuestionsCount1_Sections(long ExamId, long UserId, int ExamSectionId) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String sql = "select count(*) From QuestionMaster where ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1 and ExamSectionId=" + ExamSectionId;
            // count(*) always produces one row, so longForQuery yields 0 rather than failing when
            // no active questions match.
            count = DatabaseUtils.longForQuery(myDataBase, sql, null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return count;
    }


    public int GetExamAttemptedCount_Sections(long examid, long userid, int stid) {
        int ExamAttemptID = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Only attempts with ExamStatus 0 are considered, and LIMIT 1 picks an arbitrary one
            // if several exist. With no match, the read throws inside the try and the method
            // returns 0.
            Cursor cursor = myDataBase.rawQuery("SELECT ExamAttemptId FROM StudentExamSections where ExamId=" + examid + " and UserId=" + userid + " and ExamStatus=0 and ExamSectionId=" + stid + " LIMIT 1" , null);
            cursor.moveToFirst();
            ExamAttemptID = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptID;
    }


    public long GetExamAttemptedTestLogMaster_Sections(long examid, long userid, int stid) {
        long ExamAttemptedTestLogMaster_Sections = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // max() always returns exactly one row, so moveToFirst succeeds even when no
            // TestLogMaster rows match. In that case the value read is NULL, not a count.
            Cursor cursor = myDataBase.rawQuery("SELECT max(ExamAttemptedCount) FROM TestLogMaster where ExamId=" + examid + " and UserId=" + userid + " and ExamSectionId=" + stid, null);
            cursor.moveToFirst();
            // The column is read with getInt even though the method returns long, so values beyond
            // the int range do not survive the read.
            ExamAttemptedTestLogMaster_Sections = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptedTestLogMaster_Sections;
    }


    public long GetExamAttemptedTestLog_Sections(long examid, long userid, int stid) {
        long ExamAttemptedTestLog_Sections = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("SELECT max(ExamAttemptedCount) FROM TestLog where ExamId=" + examid + " and UserId=" + userid + " and ExamSectionId=" + stid, null);
            cursor.moveToFirst();
            ExamAttemptedTestLog_Sections = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptedTestLog_Sections;
    }


    public String GetExam_Sections_TotalDuration(long ExamId, long UserId, int ExamSectionId) {
        String strDuration = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // An empty result makes getString throw. The catch leaves strDuration null, so callers
            // get null both for a missing section and for a failed query.
            Cursor cursor = myDataBase.rawQuery("SELECT Duration FROM ExamSection where ExamId=" + ExamId + " and UserId=" + UserId + " and ExamSectionId=" + ExamSectionId, null);
            cursor.moveToFirst();
            strDuration = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDuration;
    }




//******************************** Sections Db Entries**************************************************


    // Queries through the database handle that is already open.
    public QuestionsOptions[] retrieveQuestionsOptions(int QuestionId, int ExamId, long UserId) {
        QuestionsOptions[] QuestionsOptions;
        // An empty result yields an empty array. The index i never exceeds the array length
        // because the array is sized from getCount.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM QuestionOptions where ExamId=" + ExamId + " and UserId=" + UserId + " and QuestionId=" + QuestionId, null);
        QuestionsOptions = new QuestionsOptions[cursor.getCount()];
        String QuestionOption;
        int RightAnswer;
        long OptionId;
        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                // The column is named QuestionOptions and is stored through setQuestionOption.
                QuestionOption = cursor.getString(cursor.getColumnIndex("QuestionOptions"));
                RightAnswer = cursor.getInt(cursor.getColumnIndex("RightAnswer"));
                OptionId = cursor.getLong(cursor.getColumnIndex("OptionId"));

                QuestionsOptions QuestionsOptions1 = new QuestionsOptions();

                QuestionsOptions1.setQuestionOption(QuestionOption);
                QuestionsOptions1.setRightAnswer(RightAnswer);
                QuestionsOptions1.setOptionId(OptionId);
                QuestionsOptions[i] = QuestionsOptions1;

                i++;

            } while (cursor.moveToNext());
        }
        cursor.close();
        return QuestionsOptions;
    }
}
