package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.ModuleDownload.CurrentData;
import com.lorrovo.shirsat.Network.NotificationDao;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method opens the database file itself and keeps the handle in the shared myDataBase field.
 * Calls that overlap on one instance replace each other's handle.
 */
public class DBHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;

    public void retrieveContentAccess1(long userid, long productid, int moduleid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        // Write-ahead logging lets reads go on while a write is in progress on this connection's
        // database.
        myDataBase.enableWriteAheadLogging();
        List<NewContentDao> data = new ArrayList<NewContentDao>();
        // The rows are filtered to active content and sorted by SupportsStandard and then
        // ContentId. The content list keeps this order.
        String query = "Select * from NewContentMaster where UserId=" + userid + " and ProductId=" + productid + " and IsActive=1" + " and ModuleId=" + moduleid + " ORDER BY SupportsStandard ASC , ContentId ASC";
        Cursor cursor = myDataBase.rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int ActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                    long ContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                    long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                    String ContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                    String Name = cursor.getString(cursor.getColumnIndex("Name"));
                    String Title = cursor.getString(cursor.getColumnIndex("Title"));
                    String ShortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                    String LongDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                    int EContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                    long Size = cursor.getLong(cursor.getColumnIndex("Size"));
                    long Length = cursor.getLong(cursor.getColumnIndex("Length"));
                    long ExamId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                    String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String ExamCode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                    String ExamName = cursor.getString(cursor.getColumnIndex("ExamName"));
                    String ExamInstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                    String ExamMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                    String ExamNegativeMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                    int ExamDurationInSeconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                    int ExamEExamType = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                    String ValidFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                    String ValidTo = cursor.getString(cursor.getColumnIndex("ValidTo"));
                    String ContentUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                    long FileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                    long VideoLength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                    int IsDownloaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                    int IsSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                    String ContentDownloadedPath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                    String LastViewedDate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));

                    int ExamENavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                    int ExamQuestionNavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                    int ExamResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                    int ExamAttemptCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                    String ExamQuestionPaperFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                    String ExamModelAnswerFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));
                    int DurationInSeconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                    String UploadStartDate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                    String UploadEndDate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                    String StartDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                    String EndDate = cursor.getString(cursor.getColumnIndex("EndDate"));

                    int ExamS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                    String ExamS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));
                    String StreamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));
                    String FileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));
                    int IsComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                    String SignedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));
                    String FallbackUrl1 = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                    String FileKeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                    String EncIV = cursor.getString(cursor.getColumnIndex("EncIV"));
                    NewContentDao d = new NewContentDao();
                    d.setFileKeyUrl(FileKeyUrl);
                    d.setEncIV(EncIV);
                    d.setFallbackUrl1(FallbackUrl1);
                    d.setIsComplementary(IsComplementary);
                    d.setSignedStreamingUrl(SignedStreamingUrl);
                    d.setFileCheckSum(FileCheckSum);

                    d.setContentId(ContentId);
                    d.setProductId(ProductId);
                    d.setSize(Size);
                    d.setContentKey(ContentKey);
                    d.setName(Name);
                    d.setShortDescription(ShortDescription);
                    d.setLongDescription(LongDescription);
                    d.setLength(Length);
                    d.setImageUrl(ImageUrl);
                    d.setExamCode(ExamCode);
                    d.setExamName(ExamName);
                    d.setExamInstruction(ExamInstruction);
                    d.setExamMaxMarks(ExamMaxMarks);
                    d.setExamId(ExamId);
                    d.setExamNegativeMarks(ExamNegativeMarks);
                    d.setExamDurationInSeconds(ExamDurationInSeconds);
                    d.setExamEExamType(ExamEExamType);
                    d.setValidFrom(ValidFrom);
                    d.setValidTo(ValidTo);
                    d.setTitle_Web(Title);
                    d.setContentUrl(ContentUrl);
                    d.setFileSizeWeb(FileSize);
                    d.setEContentType(EContentType);
                    d.setVideoLength(VideoLength);
                    d.setIsDownloaded(IsDownloaded);
                    d.setIsSeen(IsSeen);
                    d.setContentDownloadedPath(ContentDownloadedPath);
                    d.setLastViewedDate(LastViewedDate);
                    d.setExamENavigation(ExamENavigation);
                    d.setExamQuestionNavigation(ExamQuestionNavigation);
                    d.setExamResultType(ExamResultType);
                    d.setExamAttemptCount(ExamAttemptCount);
                    d.setExamQuestionPaperFile(ExamQuestionPaperFile);
                    d.setExamModelAnswerFile(ExamModelAnswerFile);
                    d.setActivationDetailId(ActivationDetailId);
                    d.setDurationInSeconds(DurationInSeconds);
                    d.setUploadStartDate(UploadStartDate);
                    d.setUploadEndDate(UploadEndDate);
                    d.setStartDate(StartDate);
                    d.setEndDate(EndDate);
                    d.setExamS3FilePath(ExamS3FilePath);
                    d.setExamS3Version(ExamS3Version);
                    d.setStreamingUrl(StreamingUrl);

                    d.setModuleId(cursor.getInt(cursor.getColumnIndex("ModuleId")));
                    // Title gets the Name column, while the Title column goes to Title_Web above.
                    d.setTitle(cursor.getString(cursor.getColumnIndex("Name")));
                    // The token is ContentId in decimal text, e.g. 1057 becomes "1057".
                    d.setToken(cursor.getLong(cursor.getColumnIndex("ContentId")) + "");
                    d.setUri(cursor.getString(cursor.getColumnIndex("ContentUrl")));
                    // The file name joins Name and ContentKey, e.g. Name "Intro" and ContentKey
                    // "K9" give "Intro_K9.riox". A null part is written as "null".
                    d.setFileNameContent(Name + "_" + ContentKey + ".riox");

                    data.add(d);
                } while (cursor.moveToNext());
            }
        }

        // The list is replaced even when the query returns nothing, so an empty result clears any
        // earlier content list.
        CurrentData.getCurrentData().setContentList(data);
        cursor.close();
        myDataBase.close();
    }


    /**
     * Returns null when no Modules row matches. moveToFirst fails, getString throws, and the catch
     * leaves tag unset.
     */
    public String getParentTitleSachin(long id, long productId) {
        String tag = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            myDataBase.enableWriteAheadLogging();
            String query = "SELECT Title FROM Modules where ModuleId=" + id + " and ProductId=" + productId;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            tag = cursor.getString(cursor.getColumnIndex("Title"));
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }
	
	 /**
	  * Only the IsRead value of the passed notification is used; its id plays no part.
	  */
	 public void updateNotification(NotificationDao notification){

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {

            ContentValues cv = new ContentValues();
            cv.put("IsRead", notification.getIsRead());
            // The null where clause makes this update every row in NewNotificationMaster, not one
            // notification. Only getIsRead() is taken from the argument.
            myDataBase.update("NewNotificationMaster", cv, null, null);
            cv.clear();
            myDataBase.close();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
	
	 /**
	  * Builds the notification list newest first, since Id_N is sorted descending.
	  */
	 public NotificationDao[] retrieveNotification1() {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        String query = "SELECT * FROM NewNotificationMaster order by Id_N desc";
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array is sized to the full row count, but the index only advances for rows whose
        // JSON parses, so each failed row leaves a null at the end of the array. Callers must
        // expect null entries; with 5 rows and 1 bad one, the last slot stays null.
        NotificationDao notification[] = new NotificationDao[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                int id_PK = cursor.getInt(cursor.getColumnIndex("Id_N"));
                String NotificationData = cursor.getString(cursor.getColumnIndex("NotificationData"));
                String NotificationTitle = cursor.getString(cursor.getColumnIndex("NotificationTitle"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                JSONObject jsonObject;
                try {
                    // The shown fields come from the "Data" object inside NotificationData, not
                    // from the NotificationTitle and ImageUrl columns. If "Data" is missing or the
                    // text is not JSON, getJSONObject throws and the row is skipped. Missing keys
                    // inside "Data" become "" because of optString.
                    jsonObject = new JSONObject(NotificationData).getJSONObject("Data");
                    String title = jsonObject.optString("title");
                    String body = jsonObject.optString("body");
                    String imageUrl = jsonObject.optString("imageUrl");
                    String custom1 = jsonObject.optString("CustomValueText1");
                    NotificationDao n = new NotificationDao();
                    n.setIdNotification(id_PK);
                    n.setNotificationData(body);
                    n.setNotificationTitle(title);
                    n.setImageUrl(imageUrl);
                    n.setCustom1(custom1);
                    notification[i] = n;
                    i++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return notification;
    }
	
	
	 /**
	  * Id_N is not supplied here. insertOrThrow raises on a constraint failure; the exception is
	  * logged with the "Exception" tag and not rethrown.
	  */
	 public void insertNotification(NotificationDao notification) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

        try {

            ContentValues cv = new ContentValues();
            cv.put("NotificationData", notification.getNotificationData());
            cv.put("NotificationTitle", notification.getNotificationTitle());
            cv.put("IsRead", notification.getIsRead());
            cv.put("ImageUrl", notification.getImageUrl());
            myDataBase.insertOrThrow("NewNotificationMaster", null, cv);
            cv.clear();
            myDataBase.close();

        } catch (Exception e) {
            Log.e("Exception", "SQLException" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Adds IsComplementary if it is missing, so repeated calls change nothing once the column
     * exists. The SELECT * is only read for its column names; getColumnIndex gives -1 for an
     * absent column. Rows that existed before the ALTER hold NULL in the new column. Any
     * exception, such as a missing table, is printed and swallowed.
     */
    public void MeAddingNewIsComplementary() {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("IsComplementary");
            if (ff < 0) {
                // SQLite gives a declared type containing "INT" integer affinity. The "ntext"
                // columns in the sibling methods get text affinity because the name contains
                // "TEXT".
                String s = "Alter Table NewContentMaster Add Column IsComplementary int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check-then-ALTER pattern as MeAddingNewIsComplementary, for SignedDraftStreamingUrl.
     */
    public void MeAddingNewSignedDraftStreamingUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SignedDraftStreamingUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column SignedDraftStreamingUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewSignedStreamingUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SignedStreamingUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column SignedStreamingUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewFileKeyUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("FileKeyUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column FileKeyUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewEncIV() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("EncIV");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column EncIV ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	 /**
	  * Same column-adding pattern, applied to the Users table rather than NewContentMaster.
	  */
	 public void MeAddingNewLastSyncDate() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM Users";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("LastSyncDate");
            if (ff < 0) {
                String s = "Alter Table Users Add Column LastSyncDate ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for ItemActivities.StartDateTimeDetails. EndDateTimeDetails is
	 * added by its own method further down.
	 */
	public void MeAddingNewColStartDateTimeDetails() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ItemActivities";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("StartDateTimeDetails");
            if (ff < 0) {
                String s = "Alter Table ItemActivities Add Column StartDateTimeDetails ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for ProductActivations; the two unblock-count methods below
	 * follow it for their own columns.
	 */
	public void MeAddingNewColSerialKeyDocumentWatermark() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyDocumentWatermark");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyDocumentWatermark int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewColSerialKeyStudentUnblockCountConsumed() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyStudentUnblockCountConsumed");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyStudentUnblockCountConsumed int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewColSerialKeyStudentUnblockCount() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyStudentUnblockCount");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyStudentUnblockCount int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for RioLiveSettings. The column name is spelled exactly as it
	 * must appear in the table.
	 */
	public void MeAddingNewColRChatSettingrUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM RioLiveSettings";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("RChatSettingrUrl");
            if (ff < 0) {
                String s = "Alter Table RioLiveSettings Add Column RChatSettingrUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	

    public void MeAddingNewColEndDateTimeDetails() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ItemActivities";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("EndDateTimeDetails");
            if (ff < 0) {
                String s = "Alter Table ItemActivities Add Column EndDateTimeDetails ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when no activation matches, otherwise the first matching ProductId. A stored
     * ProductId of 0 therefore looks the same as no match. Only SerialKeySerial is a bound
     * parameter; the numeric code is concatenated into the SQL.
     */
    public long Product_existrecord(long code, String Scode) {
        long result = 0L;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select ProductId from ProductActivations" + " where ActivationId =" + code + " and SerialKeySerial=?";
            Cursor cursor = myDataBase.rawQuery(countQuery, new String[]{Scode});
            result = cursor.getCount();
            if (result != 0) {
                cursor.moveToFirst();
                result = cursor.getLong(cursor.getColumnIndex("ProductId"));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" when no row matches. If the PlayedAt column is NULL, getString gives null
     * instead. With several matching rows the first one is used, and without ORDER BY their order
     * is not defined.
     */
    public String PlayedAtContent(long user, long content, long product, long tenant) {
        String PlayedAT = "";
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select PlayedAt from AnalticsNew where ProductId  =" + product +
                    " and ContentId =" + content +
                    " and UserId =" + user +
                    " and TenantId=" + tenant;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                PlayedAT = cursor.getString(cursor.getColumnIndex("PlayedAt"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PlayedAT;
    }

    /**
     * Returns the number of matching rows. An error also yields 0, so a failure reads the same as
     * "not activated".
     */
    public int Product_existrecordactivated(long code, long UserId) {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select * from ProductActivations" + " where Code =" + code + " and UserId=" + UserId;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int cnt = cursor.getCount();
            cursor.close();
            return cnt;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0 when there is no row, because getInt on an empty cursor throws and the catch keeps
     * the default. It also returns 0 when the stored value is NULL. Index 0 is the single selected
     * column.
     */
    public int GetDeviceVersionActivationsListS3(long UserId) {
        int version = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "select DeviceDetailsFileVersion from ActivationsListS3 where UserId=" + UserId;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            version = cursor.getInt(0);
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Same 0-on-missing rule as GetDeviceVersionActivationsListS3, keyed by both UserId and
     * ProductId.
     */
    public int GetVersionproductjsonS3(long UserId, long pro) {
        int version = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "select ProductS3VersionExisting from ProductActivations where UserId=" + UserId + " and ProductId=" + pro;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            version = cursor.getInt(0);
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Counts matching rows, so duplicate rows for one ContentId, UserId and TenantId give a count
     * above 1. The transaction wraps only this read. It is committed and ended after the try, so
     * the count from a successful query is still returned.
     */
    public int NewPublishcontnetexistrecord(long code, long useeid, long tenantid) {
        int cnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase.beginTransaction();
            String countQuery = "Select * from NewContentMaster where ContentId=" + code + " and UserId=" + useeid + " and TenantId=" + tenantid;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            cnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return cnt;
    }

}
