package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.Serial_key_item_dao;
import com.lorrovo.shirsat.Models.UserDao;

/**
 * Database helper class. Writes, updates and queries content, user, product and
 * serial key rows in the local SQLite file.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Database name
     */
    private static String DB_NAME = "mynew.png";
    /**
     * SQLiteDatabase instance
     */
    private SQLiteDatabase myDataBase;

    /**
     * database path for database location in mobile
     */
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    /**
     * @param newContentDao : content row to insert into NewContentMaster
     */
    public void NewContentInsert(NewContentDao newContentDao) {
        try {
            // Each call opens its own read-write handle on DB_PATH + DB_NAME and keeps it in
            // myDataBase. The handle is closed at the end of the method.
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The transaction covers the single insert below, and it is committed after the try
            // block.
            myDataBase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("ActivationDetailId", newContentDao.getActivationDetailId());
            cv.put("ContentId", newContentDao.getContentId());
            cv.put("Name", newContentDao.getName());
            cv.put("Title", newContentDao.getTitle());
            cv.put("ExamId", newContentDao.getExamId());
            cv.put("ShortDescription", newContentDao.getShortDescription());
            cv.put("LongDescription", newContentDao.getLongDescription());
            cv.put("SupportsStandard", newContentDao.getSupportsStandard());
            cv.put("SupportsWidescreen", newContentDao.getSupportsWidescreen());
            cv.put("ModuleId", newContentDao.getModuleId());
            cv.put("ProductId", newContentDao.getProductId());
            cv.put("Extension", newContentDao.getExtension());
            cv.put("ContentKey", newContentDao.getContentKey());
            cv.put("EContentType", newContentDao.getEContentType());
            cv.put("ImageUrl", newContentDao.getImageUrl());
            cv.put("DraftDurationInSeconds", newContentDao.getDraftDurationInSeconds());
            cv.put("DraftMimeType", newContentDao.getDraftMimeType());
            cv.put("DraftLength", newContentDao.getDraftLength());
            cv.put("DraftSize", newContentDao.getDraftSize());
            cv.put("DraftFileSize", newContentDao.getDraftFileSize());
            cv.put("DraftFileCheckSum", newContentDao.getDraftFileCheckSum());
            cv.put("DraftContentUrl", newContentDao.getDraftContentUrl());
            cv.put("DraftFallbackUrl1", newContentDao.getDraftFallbackUrl1());
            cv.put("DraftFallbackUrl2", newContentDao.getDraftFallbackUrl2());
            cv.put("DraftFallbackUrl3", newContentDao.getDraftFallbackUrl3());
            cv.put("DraftStreamingUrl", newContentDao.getDraftStreamingUrl());
            cv.put("DurationInSeconds", newContentDao.getDurationInSeconds());
            cv.put("MimeType", newContentDao.getMimeType());
            cv.put("Length", newContentDao.getLength());
            cv.put("Size", newContentDao.getSize());
            // The FileSize column is filled from the web file size getter.
            cv.put("FileSize", newContentDao.getFileSizeWeb());//FileSizeWeb
            cv.put("FileCheckSum", newContentDao.getFileCheckSum());
            cv.put("ContentUrl", newContentDao.getContentUrl());
            cv.put("FallbackUrl1", newContentDao.getFallbackUrl1());
            cv.put("FallbackUrl2", newContentDao.getFallbackUrl2());
            cv.put("FallbackUrl3", newContentDao.getFallbackUrl3());
            cv.put("StreamingUrl", newContentDao.getStreamingUrl());
            cv.put("Released", newContentDao.getReleased());
            cv.put("ReleasedDate", newContentDao.getReleasedDate());
            cv.put("Revision", newContentDao.getRevision());
            cv.put("ParentId", newContentDao.getParentId());
            cv.put("ExamAttemptCount", newContentDao.getExamAttemptCount());
            cv.put("IsActive", newContentDao.getIsActive());
            cv.put("TenantId", newContentDao.getTenantId());
            cv.put("ActivationId", newContentDao.getActivationId());
            cv.put("UserId", newContentDao.getUserId());
            cv.put("Opens", newContentDao.getOpens());
            cv.put("ExamEExamType", newContentDao.getExamEExamType());
            cv.put("ValidFrom", newContentDao.getValidFrom());
            cv.put("ValidTo", newContentDao.getValidTo());
            cv.put("ExamCode", newContentDao.getExamCode());
            cv.put("WatchTime", newContentDao.getWatchTime());
            cv.put("ExamName", newContentDao.getExamName());
            cv.put("ExamSearchTags", newContentDao.getExamSearchTags());
            cv.put("ExamInstruction", newContentDao.getExamInstruction());
            cv.put("ExamNegativeMarks", newContentDao.getExamNegativeMarks());
            cv.put("ExamMaxMarks", newContentDao.getExamMaxMarks());
            cv.put("ExamPublicKey", newContentDao.getExamPublicKey());
            cv.put("ExamQuestionPaperFile", newContentDao.getExamQuestionPaperFile());
            cv.put("ExamModelAnswerFile", newContentDao.getExamModelAnswerFile());
            cv.put("ExamENavigation", newContentDao.getExamENavigation());
            cv.put("ExamDurationInSeconds", newContentDao.getExamDurationInSeconds());
            cv.put("ExamDisableEdit", newContentDao.getExamDisableEdit());
            cv.put("ExamIsActive", newContentDao.getExamIsActive());
            cv.put("ExamTenantId", newContentDao.getExamTenantId());
            cv.put("IsNegativeMarkingApplicable", newContentDao.getIsNegativeMarkingApplicable());
            cv.put("ExamQuestionNavigation", newContentDao.getExamQuestionNavigation());
            cv.put("ExamResultType", newContentDao.getExamResultType());
            cv.put("UploadStartDate", newContentDao.getUploadStartDate());
            cv.put("UploadEndDate", newContentDao.getUploadEndDate());
            cv.put("StartDate", newContentDao.getStartDate());
            cv.put("EndDate", newContentDao.getEndDate());
            cv.put("ExamS3FilePath", newContentDao.getExamS3FilePath());
            cv.put("ExamS3Version", newContentDao.getExamS3Version());
            cv.put("ModuleName", newContentDao.getModuleName());
            cv.put("ModuleTitle", newContentDao.getModuleTitle());
            cv.put("ModuleAuthorHandle", newContentDao.getModuleAuthorHandle());
            cv.put("ModuleDurationInSeconds", newContentDao.getModuleDurationInSeconds());
            cv.put("ModuleProductId", newContentDao.getModuleProductId());
            cv.put("ModuleTenantId", newContentDao.getModuleTenantId());
            cv.put("ModuleParentId", newContentDao.getModuleParentId());
            cv.put("ModuleIsActive", newContentDao.getModuleIsActive());
            // ContentValues keeps one value per key, so this second SupportsStandard entry
            // replaces the first. If the two ever differ, this later value is the one stored.
            cv.put("SupportsStandard", newContentDao.getSupportsStandard());
            cv.put("IsComplementary", newContentDao.getIsComplementary());

            cv.put("SignedDraftStreamingUrl", newContentDao.getSignedDraftStreamingUrl());
            cv.put("SignedStreamingUrl", newContentDao.getSignedStreamingUrl());
            cv.put("FileKeyUrl", newContentDao.getFileKeyUrl());
            cv.put("EncIV", newContentDao.getEncIV());


            // insertOrThrow throws on a constraint failure instead of returning quietly, so a
            // rejected row ends up in the catch block.
            long base_row = myDataBase.insertOrThrow("NewContentMaster", null, cv);
            if (base_row == -1) {
                cv.clear();
            } else {
                Log.e("New row Added..", "New row Added..");
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            e.printStackTrace();
        }
        // This runs after the catch, so the transaction is marked successful and committed whether
        // or not the insert threw. A rejected insert writes no row, so there is nothing partial to
        // commit.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * @param newContentDao : content row whose values replace the matching NewContentMaster row
     */
    public void NewContentUpdate(NewContentDao newContentDao) {
        try {
            // Each call opens its own read-write handle on DB_PATH + DB_NAME, and the end of the
            // method closes it.
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String whereClause;
            // The transaction covers the single update below, and it is committed after the try
            // block.
            myDataBase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("ActivationDetailId", newContentDao.getActivationDetailId());
            cv.put("ContentId", newContentDao.getContentId());
            cv.put("Name", newContentDao.getName());
            cv.put("Title", newContentDao.getTitle());
            cv.put("ExamId", newContentDao.getExamId());
            cv.put("ShortDescription", newContentDao.getShortDescription());
            cv.put("LongDescription", newContentDao.getLongDescription());
            cv.put("SupportsStandard", newContentDao.getSupportsStandard());
            cv.put("SupportsWidescreen", newContentDao.getSupportsWidescreen());
            cv.put("ModuleId", newContentDao.getModuleId());
            cv.put("ProductId", newContentDao.getProductId());
            cv.put("Extension", newContentDao.getExtension());
            cv.put("ContentKey", newContentDao.getContentKey());
            cv.put("EContentType", newContentDao.getEContentType());
            cv.put("ImageUrl", newContentDao.getImageUrl());
            cv.put("DraftDurationInSeconds", newContentDao.getDraftDurationInSeconds());
            cv.put("DraftMimeType", newContentDao.getDraftMimeType());
            cv.put("DraftLength", newContentDao.getDraftLength());
            cv.put("DraftSize", newContentDao.getDraftSize());
            cv.put("DraftFileSize", newContentDao.getDraftFileSize());
            cv.put("DraftFileCheckSum", newContentDao.getDraftFileCheckSum());
            cv.put("DraftContentUrl", newContentDao.getDraftContentUrl());
            cv.put("DraftFallbackUrl1", newContentDao.getDraftFallbackUrl1());
            cv.put("DraftFallbackUrl2", newContentDao.getDraftFallbackUrl2());
            cv.put("DraftFallbackUrl3", newContentDao.getDraftFallbackUrl3());
            cv.put("DraftStreamingUrl", newContentDao.getDraftStreamingUrl());
            cv.put("DurationInSeconds", newContentDao.getDurationInSeconds());
            cv.put("MimeType", newContentDao.getMimeType());
            cv.put("Length", newContentDao.getLength());
            cv.put("Size", newContentDao.getSize());
            // The FileSize column is filled from the web file size getter, the same as in the
            // insert.
            cv.put("FileSize", newContentDao.getFileSizeWeb());//FileSizeWeb
            cv.put("FileCheckSum", newContentDao.getFileCheckSum());
            cv.put("ContentUrl", newContentDao.getContentUrl());
            cv.put("FallbackUrl1", newContentDao.getFallbackUrl1());
            cv.put("FallbackUrl2", newContentDao.getFallbackUrl2());
            cv.put("FallbackUrl3", newContentDao.getFallbackUrl3());
            cv.put("StreamingUrl", newContentDao.getStreamingUrl());
            cv.put("Released", newContentDao.getReleased());
            cv.put("ReleasedDate", newContentDao.getReleasedDate());
            cv.put("Revision", newContentDao.getRevision());
            cv.put("ParentId", newContentDao.getParentId());
            cv.put("ExamAttemptCount", newContentDao.getExamAttemptCount());
            cv.put("IsActive", newContentDao.getIsActive());
            cv.put("TenantId", newContentDao.getTenantId());
            cv.put("ActivationId", newContentDao.getActivationId());
            cv.put("UserId", newContentDao.getUserId());
            cv.put("Opens", newContentDao.getOpens());
            cv.put("ExamEExamType", newContentDao.getExamEExamType());
            cv.put("ValidFrom", newContentDao.getValidFrom());
            cv.put("ValidTo", newContentDao.getValidTo());
            cv.put("ExamCode", newContentDao.getExamCode());
            cv.put("WatchTime", newContentDao.getWatchTime());
            cv.put("ExamName", newContentDao.getExamName());
            cv.put("ExamSearchTags", newContentDao.getExamSearchTags());
            cv.put("ExamInstruction", newContentDao.getExamInstruction());
            cv.put("ExamNegativeMarks", newContentDao.getExamNegativeMarks());
            cv.put("ExamMaxMarks", newContentDao.getExamMaxMarks());
            cv.put("ExamPublicKey", newContentDao.getExamPublicKey());
            cv.put("ExamQuestionPaperFile", newContentDao.getExamQuestionPaperFile());
            cv.put("ExamModelAnswerFile", newContentDao.getExamModelAnswerFile());
            cv.put("ExamENavigation", newContentDao.getExamENavigation());
            cv.put("ExamDurationInSeconds", newContentDao.getExamDurationInSeconds());
            cv.put("ExamDisableEdit", newContentDao.getExamDisableEdit());
            cv.put("ExamIsActive", newContentDao.getExamIsActive());
            cv.put("ExamTenantId", newContentDao.getExamTenantId());
            cv.put("IsNegativeMarkingApplicable", newContentDao.getIsNegativeMarkingApplicable());
            cv.put("ExamQuestionNavigation", newContentDao.getExamQuestionNavigation());
            cv.put("ExamResultType", newContentDao.getExamResultType());
            cv.put("UploadStartDate", newContentDao.getUploadStartDate());
            cv.put("UploadEndDate", newContentDao.getUploadEndDate());
            cv.put("StartDate", newContentDao.getStartDate());
            cv.put("EndDate", newContentDao.getEndDate());
            cv.put("ExamS3FilePath", newContentDao.getExamS3FilePath());
            cv.put("ExamS3Version", newContentDao.getExamS3Version());
            cv.put("ModuleName", newContentDao.getModuleName());
            cv.put("ModuleTitle", newContentDao.getModuleTitle());
            cv.put("ModuleAuthorHandle", newContentDao.getModuleAuthorHandle());
            cv.put("ModuleDurationInSeconds", newContentDao.getModuleDurationInSeconds());
            cv.put("ModuleProductId", newContentDao.getModuleProductId());
            cv.put("ModuleTenantId", newContentDao.getModuleTenantId());
            cv.put("ModuleParentId", newContentDao.getModuleParentId());
            cv.put("ModuleIsActive", newContentDao.getModuleIsActive());
            // ContentValues keeps one value per key, so this second SupportsStandard entry
            // replaces the first. If the two ever differ, this later value is the one written.
            cv.put("SupportsStandard", newContentDao.getSupportsStandard());
            cv.put("IsComplementary", newContentDao.getIsComplementary());

            cv.put("SignedDraftStreamingUrl", newContentDao.getSignedDraftStreamingUrl());
            cv.put("SignedStreamingUrl", newContentDao.getSignedStreamingUrl());
            cv.put("FileKeyUrl", newContentDao.getFileKeyUrl());
            cv.put("EncIV", newContentDao.getEncIV());

            // The row is matched on ContentId, UserId and TenantId together, with the numbers
            // placed directly into the SQL. If no row matches, nothing changes and no row is
            // inserted; NewContentInsert must be used for new content.
            whereClause = "ContentId =" + newContentDao.getContentId() + " and UserId=" + newContentDao.getUserId() + " and TenantId=" + newContentDao.getTenantId();
            // The count of changed rows is ignored, so the caller cannot tell whether a row
            // matched.
            myDataBase.update("NewContentMaster", cv, whereClause, null);
            cv.clear();
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            e.printStackTrace();
        }
        // This runs after the catch, so the transaction is committed whether or not the update
        // threw. The update is a single statement, so an exception leaves the matched row
        // unchanged.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    public void update_VersionProductJson(ProductActivationDao prodactDaOB) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        // From here on, this method uses the handle returned by getWritableDatabase, not the one
        // opened from DB_PATH on the line above.
        myDataBase = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put("ProductS3VersionExisting", prodactDaOB.getProductS3VersionExisting());
            // Only ProductS3VersionExisting changes, and only on the row matching both ProductId
            // and UserId.
            String whereClause = "ProductId=" + prodactDaOB.getProductId() + " and UserId=" + prodactDaOB.getUserId();
            myDataBase.update("ProductActivations", cv, whereClause, null);
            cv.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void insert_User_Info(UserDao UserDaOb) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {

            ContentValues cv = new ContentValues();
            cv.put("UserId", UserDaOb.getUserId());
            cv.put("Username", UserDaOb.getUsername());
            cv.put("DisplayName", UserDaOb.getDisplayName());
            cv.put("Email", UserDaOb.getEmail());
            cv.put("IsActive", UserDaOb.getIsActive());
            cv.put("MobilePhoneVerified", UserDaOb.getMobilePhoneVerified());
            cv.put("EmailVerified", UserDaOb.getEmailVerified());
            // The DeviceType column is filled from getUserFCMToken.
            cv.put("DeviceType", UserDaOb.getUserFCMToken());
            // A rejected insert throws into the catch and is only printed, so the caller gets no
            // signal that the user was not stored.
            myDataBase.insertOrThrow("Users", null, cv);
            cv.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void update_user(UserDao UserDaOb) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {

            ContentValues cv = new ContentValues();
            cv.put("UserId", UserDaOb.getUserId());
            cv.put("Username", UserDaOb.getUsername());
            cv.put("DisplayName", UserDaOb.getDisplayName());
            cv.put("Email", UserDaOb.getEmail());
            cv.put("IsActive", UserDaOb.getIsActive());
            cv.put("MobilePhoneVerified", UserDaOb.getMobilePhoneVerified());
            cv.put("EmailVerified", UserDaOb.getEmailVerified());
            // The DeviceType column is filled from getUserFCMToken, the same as in
            // insert_User_Info.
            cv.put("DeviceType", UserDaOb.getUserFCMToken());

            // The row is matched on UserId. UserId is also in the new values, so it is rewritten
            // with the same number.
            String whereClause = "UserId =" + UserDaOb.getUserId();
            myDataBase.update("Users", cv, whereClause, null);
            cv.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_user_verfiy(UserDao UserDaOb) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {

            ContentValues cv = new ContentValues();

            // Only the two verification flags change; every other Users column keeps its stored
            // value.
            cv.put("EmailVerified", UserDaOb.getEmailVerified());
            cv.put("MobilePhoneVerified", UserDaOb.getMobilePhoneVerified());
            String whereClause = "UserId =" + UserDaOb.getUserId();
            myDataBase.update("Users", cv, whereClause, null);
            cv.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one UserDao per Users row with this UserId, and only UserId is filled in on each.
     * When no row matches, the result is an empty array, not null.
     */
    public UserDao[] retrieveUser(long value) {
        int i = 0;
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "SELECT * FROM Users where UserId=" + value;
        Cursor refundCursor = myDataBase.rawQuery(selectQuery, null);
        // The array is sized from the cursor count, so the index i never runs past it inside the
        // loop.
        UserDao[] indent_Values = new UserDao[refundCursor.getCount()];
        if (refundCursor.moveToFirst()) {
            do {
                int refund_serial = refundCursor.getInt(refundCursor.getColumnIndex("UserId"));
                UserDao allvalues = new UserDao();
                allvalues.setUserId(refund_serial);
                indent_Values[i] = allvalues;
                i++;

            } while (refundCursor.moveToNext());
        }
        myDataBase.close();
        refundCursor.close();
        return indent_Values;

    }

    /**
     * Returns how many SerialKeyItems rows match all five values. It returns 0 both when none
     * match and when the query throws, so callers see the same result for absence and failure.
     */
    public int Product_Serial_Key_items_exists(long ActivationId, long ContentKey, long SerialKeyId, long ProductCode, String SerialKeySerial) {
        int list = 0;
        try {
            // the serial is bound as an argument, the numeric ids are inlined
            String selectQuery = "select * from " + "SerialKeyItems" + " where " + "ActivationId" + "=" + ActivationId + " and "
                    + "ContentKey" + "=" + ContentKey + " and " + "ProductCode" + "=" + ProductCode + " and " + "SerialKeyId" + "="
                    + SerialKeyId + " and " + "SerialKeySerial" + "=?";
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The query runs on the handle returned by getWritableDatabase, which replaces the one
            // opened from DB_PATH above.
            myDataBase = this.getWritableDatabase();
            // The serial is passed as the only selection argument, matching the single ? in the
            // query.
            Cursor ProductsCur = myDataBase.rawQuery(selectQuery, new String[]{SerialKeySerial});
            list = ProductsCur.getCount();
            ProductsCur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public void insert_serial_key_items(Serial_key_item_dao SKIDndo) {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The transaction and insert run on the handle returned by getWritableDatabase, not on
            // the one opened from DB_PATH.
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("ProductCode", SKIDndo.getProductCode());
            cv.put("ContentKey", SKIDndo.getContentKey());
            cv.put("ActivationId", SKIDndo.getActivationId());
            cv.put("SerialKeyId", SKIDndo.getSerialKeyId());
            cv.put("UserId", SKIDndo.getUserId());
            cv.put("IsActive", SKIDndo.getIsActive());
            cv.put("SerialKeySerial", SKIDndo.getSerialKeySerial());
            myDataBase.insertOrThrow("SerialKeyItems", null, cv);
            cv.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the catch, so the transaction is always committed. A rejected insert
        // writes no row. The database is not closed here, unlike in the content insert.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();

    }

    /**
     * Every column written here also appears in the where clause with the same value, except
     * IsActive. So IsActive is the only column this update can actually change on the matched row.
     */
    public void update_serial_key_items(Serial_key_item_dao SKIDndo) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        // The update runs on the handle returned by getWritableDatabase, not on the one opened
        // from DB_PATH.
        myDataBase = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("ProductCode", SKIDndo.getProductCode());
            cv.put("ContentKey", SKIDndo.getContentKey());
            cv.put("ActivationId", SKIDndo.getActivationId());
            cv.put("SerialKeyId", SKIDndo.getSerialKeyId());
            cv.put("UserId", SKIDndo.getUserId());
            cv.put("IsActive", SKIDndo.getIsActive());
            cv.put("SerialKeySerial", SKIDndo.getSerialKeySerial());
            // Only SerialKeySerial is bound through the single placeholder; the numeric ids are
            // placed directly into the SQL. The argument array at the update call must stay in
            // step with that one ?.
            String whereClause = "ActivationId =" + SKIDndo.getActivationId() + " and " + "ProductCode=" + SKIDndo.getProductCode() + " and "
                    + "ContentKey=" + SKIDndo.getContentKey() + " and " + "SerialKeyId=" + SKIDndo.getSerialKeyId() + " and "
                    + "SerialKeySerial=?" + " and UserId=" + SKIDndo.getUserId();
            myDataBase.update("SerialKeyItems", cv, whereClause, new String[]{SKIDndo.getSerialKeySerial()});
            cv.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the RioLiveSettings row of a tenant, product and user.
     *
     * @param tenantId  - the tenant id
     * @param productId - the product id
     * @param userId    - the user id
     * @return - the ProductId of the matching row, or 0 when there is none
     */
    public long Product_existrecordNew(long tenantId, long productId, long userId) {
        // cmd first holds the row count and is then replaced by ProductId. With one matching row
        // whose ProductId is 57, the method returns 57. With no row, or if the query throws, it
        // returns 0. With several rows, the first row's ProductId is returned.
        long cmd = 0;
        try {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The query runs on the handle returned by getWritableDatabase, not on the one opened
            // from DB_PATH.
            myDataBase = this.getWritableDatabase();

            // TenantId, ProductId and UserId are all placed directly into the SQL as numbers.
            String selectQuery = "select * from " + "RioLiveSettings" + " where " + "TenantId" + " =" + tenantId + " and "
                    + "ProductId" + "=" + productId + " and " + "UserId" + "=" + userId;


            Cursor ProductsCur = myDataBase.rawQuery(selectQuery, null);
            cmd = ProductsCur.getCount();
            // The count check and moveToFirst both guard the read. Without them, getLong would run
            // on an empty cursor.
            if (cmd != 0 && ProductsCur.moveToFirst()) {
                int column6 = ProductsCur.getColumnIndex("ProductId");
                cmd = ProductsCur.getLong(column6);
            }
            ProductsCur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmd;
    }


}
