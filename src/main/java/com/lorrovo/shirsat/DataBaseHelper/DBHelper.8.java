package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import java.util.ArrayList;

/**
 * Query and update methods over one SQLite file. Each call opens DB_PATH + DB_NAME itself with
 * OPEN_READWRITE and no create flag, so the file must already exist there or the open throws.
 */
public class DBHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    /**
     * Reassigned by every method, so calls on the same instance must not overlap, or one call's
     * close can hit the handle another is using.
     */
    private SQLiteDatabase myDataBase;

    /**
     * Returns every unexpired activation for the user, newest ActivationId first. An empty cursor
     * gives an empty list, never null.
     */
    public ArrayList<ProductActivationDao> origetProductList_(long UserId,String temporder,String DeviceKey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        ArrayList<ProductActivationDao> questionMasterDaos = new ArrayList<ProductActivationDao>();
        // ValidTo is compared with the bound string in SQLite's ordering for the stored values, so
        // temporder must use the same format as ValidTo for this to mean "later than".
        // String.valueOf turns a null temporder into the text "null", not SQL NULL.
        Cursor c = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId="+UserId +" and ValidTo > ? ORDER BY ActivationId DESC", new String[]{String.valueOf(temporder)});
        ProductActivationDao historyDao;
        if (c.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for a column the table lacks, and reading index -1
                // throws. Every column named in this loop must exist in ProductActivations.
                long Code = c.getLong(c.getColumnIndex("Code"));
                long ActivationId = c.getLong(c.getColumnIndex("ActivationId"));
                long ProductId = c.getLong(c.getColumnIndex("ProductId"));
                String ProductName = c.getString(c.getColumnIndex("ProductName"));
                String ProductImageUrl = c.getString(c.getColumnIndex("ProductImageUrl"));
                String SerialKeySerial = c.getString(c.getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType = c.getInt(c.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice = c.getInt(c.getColumnIndex("SerialKeySwitichingDevice"));
                String deviceKey = c.getString(c.getColumnIndex("DeviceKey"));
                String SerialKeyDeviceType = c.getString(c.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo = c.getString(c.getColumnIndex("SystemInfo"));
                int SerialKeySwitchCount = c.getInt(c.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus = c.getInt(c.getColumnIndex("SerialKeyEStatus"));
                // Holds the ValidFrom column despite its name, and is passed to setValidFrom.
                String SerialKeyWaterMarkValue = c.getString(c.getColumnIndex("ValidFrom"));
                String ValidTo = c.getString(c.getColumnIndex("ValidTo"));
                long TenantId = c.getLong(c.getColumnIndex("TenantId"));
                int SerialKeyWaterMarkText = c.getInt(c.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired = c.getInt(c.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName = c.getString(c.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber = c.getString(c.getColumnIndex("UserMobilePhoneNumber"));
                int ProductS3Version = c.getInt(c.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath = c.getString(c.getColumnIndex("ProductS3FilePath"));
                int ModuleS3Version = c.getInt(c.getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath = c.getString(c.getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded = c.getInt(c.getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl=c.getString(c.getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded=c.getInt(c.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                historyDao = new ProductActivationDao();
                historyDao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                historyDao.setProductAmsServerUrl(ProductAmsServerUrl);
                historyDao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                historyDao.setProductId(ProductId);
                historyDao.setProductName(ProductName);
                historyDao.setProductImageUrl(ProductImageUrl);
                historyDao.setSerialKeySerial(SerialKeySerial);
                historyDao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                historyDao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                historyDao.setDeviceKey(deviceKey);
                historyDao.setDeviceType(SerialKeyDeviceType);
                historyDao.setSystemInfo(SystemInfo);
                historyDao.setSerialKeySwitchCount(SerialKeySwitchCount);
                historyDao.setActivationId(ActivationId);
                historyDao.setCode(Code);
                historyDao.setSerialKeyEStatus(SerialKeyEStatus);
                historyDao.setValidFrom(SerialKeyWaterMarkValue);
                historyDao.setValidTo(ValidTo);
                historyDao.setTenantId(TenantId);
                historyDao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText);
                historyDao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired);
                historyDao.setUserDisplayName(UserDisplayName);
                historyDao.setUserMobilePhoneNumber(UserMobilePhoneNumber);
                historyDao.setProductS3Version(ProductS3Version);
                historyDao.setProductS3FilePath(ProductS3FilePath);
                historyDao.setModuleS3FilePath(ModuleS3FilePath);
                historyDao.setModuleS3Version(ModuleS3Version);
                questionMasterDaos.add(historyDao);
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();
        return questionMasterDaos;
    }
    /**
     * Returns at most 5 expired activations for the user, ordered as described in the query below.
     */
    public ArrayList<ProductActivationDao> getProductList_Expired(long UserId,String temporder,String DeviceKey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        ArrayList<ProductActivationDao> questionMasterDaos = new ArrayList<ProductActivationDao>();
        // DeviceKey=? evaluates to 0 or 1, so rows from other devices (0) sort before rows from
        // this device (1), and within each group the newest ActivationId comes first. Only 5 rows
        // come back. For example, with key A and rows B:9, A:8, B:7, the order is B:9, B:7, A:8. A
        // row whose DeviceKey is NULL compares as NULL, and SQLite sorts NULL first in ASC.
        Cursor c = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId="+UserId +" and ValidTo < ? ORDER BY DeviceKey=? ASC, ActivationId DESC LIMIT 5", new String[]{String.valueOf(temporder), String.valueOf(DeviceKey)});
        ProductActivationDao historyDao;
        if (c.moveToFirst()) {
            do {
                long Code = c.getLong(c.getColumnIndex("Code"));
                long ActivationId = c.getLong(c.getColumnIndex("ActivationId"));
                long ProductId = c.getLong(c.getColumnIndex("ProductId"));
                String ProductName = c.getString(c.getColumnIndex("ProductName"));
                String ProductImageUrl = c.getString(c.getColumnIndex("ProductImageUrl"));
                String SerialKeySerial = c.getString(c.getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType = c.getInt(c.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice = c.getInt(c.getColumnIndex("SerialKeySwitichingDevice"));
                String deviceKey = c.getString(c.getColumnIndex("DeviceKey"));
                String SerialKeyDeviceType = c.getString(c.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo = c.getString(c.getColumnIndex("SystemInfo"));
                int SerialKeySwitchCount = c.getInt(c.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus = c.getInt(c.getColumnIndex("SerialKeyEStatus"));
                String SerialKeyWaterMarkValue = c.getString(c.getColumnIndex("ValidFrom"));
                String ValidTo = c.getString(c.getColumnIndex("ValidTo"));
                long TenantId = c.getLong(c.getColumnIndex("TenantId"));
                int SerialKeyWaterMarkText = c.getInt(c.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired = c.getInt(c.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName = c.getString(c.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber = c.getString(c.getColumnIndex("UserMobilePhoneNumber"));
                int ProductS3Version = c.getInt(c.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath = c.getString(c.getColumnIndex("ProductS3FilePath"));
                int ModuleS3Version = c.getInt(c.getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath = c.getString(c.getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded = c.getInt(c.getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl=c.getString(c.getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded=c.getInt(c.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                historyDao = new ProductActivationDao();
                historyDao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                historyDao.setProductAmsServerUrl(ProductAmsServerUrl);
                historyDao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                historyDao.setProductId(ProductId);
                historyDao.setProductName(ProductName);
                historyDao.setProductImageUrl(ProductImageUrl);
                historyDao.setSerialKeySerial(SerialKeySerial);
                historyDao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                historyDao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                historyDao.setDeviceKey(deviceKey);
                historyDao.setDeviceType(SerialKeyDeviceType);
                historyDao.setSystemInfo(SystemInfo);
                historyDao.setSerialKeySwitchCount(SerialKeySwitchCount);
                historyDao.setActivationId(ActivationId);
                historyDao.setCode(Code);
                historyDao.setSerialKeyEStatus(SerialKeyEStatus);
                historyDao.setValidFrom(SerialKeyWaterMarkValue);
                historyDao.setValidTo(ValidTo);
                historyDao.setTenantId(TenantId);
                historyDao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText);
                historyDao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired);
                historyDao.setUserDisplayName(UserDisplayName);
                historyDao.setUserMobilePhoneNumber(UserMobilePhoneNumber);
                historyDao.setProductS3Version(ProductS3Version);
                historyDao.setProductS3FilePath(ProductS3FilePath);
                historyDao.setModuleS3FilePath(ModuleS3FilePath);
                historyDao.setModuleS3Version(ModuleS3Version);
                questionMasterDaos.add(historyDao);
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();
        return questionMasterDaos;
    }
    /**
     * The result holds zero or one entry: the newest activation for this user and code. Unlike the
     * other two list methods, this one also reads SerialKeyEWatchTimeType and AllowSecondScreen.
     * It does not set ProductAmsServerUrl or SerialKeyIsLiveClassIncluded.
     */
    public ArrayList<ProductActivationDao> getProductList(long UserId, long ProEkey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        ArrayList<ProductActivationDao> questionMasterDaos = new ArrayList<ProductActivationDao>();
        // LIMIT 1 keeps only the highest ActivationId when the same code was activated more than
        // once.
        Cursor c = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId="+UserId +" and Code="+ProEkey+" ORDER BY ActivationId DESC LIMIT 1", null);
        ProductActivationDao historyDao;
        if (c.moveToFirst()) {
            do {
                long Code = c.getLong(c.getColumnIndex("Code"));
                long ActivationId = c.getLong(c.getColumnIndex("ActivationId"));
                long ProductId = c.getLong(c.getColumnIndex("ProductId"));
                String ProductName = c.getString(c.getColumnIndex("ProductName"));
                String ProductImageUrl = c.getString(c.getColumnIndex("ProductImageUrl"));
                String SerialKeySerial = c.getString(c.getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType = c.getInt(c.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice = c.getInt(c.getColumnIndex("SerialKeySwitichingDevice"));
                String DeviceKey = c.getString(c.getColumnIndex("DeviceKey"));
                String SerialKeyDeviceType = c.getString(c.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo = c.getString(c.getColumnIndex("SystemInfo"));
                int SerialKeySwitchCount = c.getInt(c.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus = c.getInt(c.getColumnIndex("SerialKeyEStatus"));
                String SerialKeyWaterMarkValue = c.getString(c.getColumnIndex("ValidFrom"));
                String ValidTo = c.getString(c.getColumnIndex("ValidTo"));
                long TenantId = c.getLong(c.getColumnIndex("TenantId"));
                int SerialKeyWaterMarkText = c.getInt(c.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired = c.getInt(c.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName = c.getString(c.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber = c.getString(c.getColumnIndex("UserMobilePhoneNumber"));
                int ProductS3Version = c.getInt(c.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath = c.getString(c.getColumnIndex("ProductS3FilePath"));
                int ModuleS3Version = c.getInt(c.getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath = c.getString(c.getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded = c.getInt(c.getColumnIndex("ProductIsLiveClassIncluded"));
                int SerialKeyEWatchTimeType = c.getInt(c.getColumnIndex("SerialKeyEWatchTimeType"));
                int AllowSecondScreen = c.getInt(c.getColumnIndex("AllowSecondScreen"));
                historyDao = new ProductActivationDao();
                historyDao.setAllowSecondScreen(AllowSecondScreen);
                historyDao.setSerialKeyEWatchTimeType(SerialKeyEWatchTimeType);
                historyDao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                historyDao.setProductId(ProductId);
                historyDao.setProductName(ProductName);
                historyDao.setProductImageUrl(ProductImageUrl);
                historyDao.setSerialKeySerial(SerialKeySerial);
                historyDao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                historyDao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                historyDao.setDeviceKey(DeviceKey);
                historyDao.setDeviceType(SerialKeyDeviceType);
                historyDao.setSystemInfo(SystemInfo);
                historyDao.setSerialKeySwitchCount(SerialKeySwitchCount);
                historyDao.setActivationId(ActivationId);
                historyDao.setCode(Code);
                historyDao.setSerialKeyEStatus(SerialKeyEStatus);
                historyDao.setValidFrom(SerialKeyWaterMarkValue);
                historyDao.setValidTo(ValidTo);
                historyDao.setTenantId(TenantId);
                historyDao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText);
                historyDao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired);
                historyDao.setUserDisplayName(UserDisplayName);
                historyDao.setUserMobilePhoneNumber(UserMobilePhoneNumber);
                historyDao.setProductS3Version(ProductS3Version);
                historyDao.setProductS3FilePath(ProductS3FilePath);
                historyDao.setModuleS3FilePath(ModuleS3FilePath);
                historyDao.setModuleS3Version(ModuleS3Version);
                questionMasterDaos.add(historyDao);
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();
        return questionMasterDaos;
    }


    /**
     * Writes the same five columns as updateContnets_path. Failures are printed and not rethrown,
     * so the caller cannot tell whether the row changed.
     */
    public void updateContnets_in_internal(NewContentDao dao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsSeen", dao.getIsSeen());
            values.put("ContentId", dao.getContentId());
            values.put("VideoLength", dao.getVideoLength());
            values.put("IsDownloaded", dao.getIsDownloaded());
            values.put("ContentDownloadedPath", dao.getContentDownloadedPath());
            // Only rows matching both ContentId and ContentKey change. Zero matches updates
            // nothing and raises no error. ContentId is written with the same value it is filtered
            // on, so the row keeps its id.
            myDataBase.update("NewContentMaster", values, "ContentId =" + dao.getContentId() + " and ContentKey=" + dao.getContentKey(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same write as updateContnets_in_internal, with the values put in a different order. The
     * order of ContentValues entries does not change the result.
     */
    public void updateContnets_path(NewContentDao dao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("ContentId", dao.getContentId());
            values.put("IsDownloaded", dao.getIsDownloaded());
            values.put("ContentDownloadedPath", dao.getContentDownloadedPath());
            values.put("VideoLength", dao.getVideoLength());
            values.put("IsSeen", dao.getIsSeen());
            myDataBase.update("NewContentMaster", values, "ContentId =" + dao.getContentId() + " and ContentKey=" + dao.getContentKey(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts only questions with IsActive=1. Returns 0 on any failure, which a caller cannot tell
     * apart from an empty exam.
     */
    public long getQuestionsCount1(long ExamId,long UserId) {
        long count=0;
        try {
             myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
             count= DatabaseUtils.longForQuery(myDataBase,"select count(*) From QuestionMaster where ExamId="+ExamId+" and UserId="+UserId +" and IsActive=1" , null);
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }


    //NewContentMaster
    public long getContentCount1(long ProduckId) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            count= DatabaseUtils.longForQuery(myDataBase,"select count(*) From NewContentMaster where ProductId="+ProduckId ,null);
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Unexpired activations whose DeviceKey equals the given key. Together with
     * getNonRegisteredProductCount this covers unexpired rows, except those with a NULL DeviceKey,
     * which match neither = nor !=.
     */
    public long getRegisteredProductCount(long UserId,String temporder,String DeviceKey) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            count= DatabaseUtils.longForQuery(myDataBase,"select count(*) From ProductActivations where UserId="+UserId +" and ValidTo > ? and DeviceKey=? ORDER BY ActivationId DESC" , new String[]{String.valueOf(temporder), String.valueOf(DeviceKey)});
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Unexpired activations bound to a different device key. Rows with a NULL DeviceKey are not
     * counted.
     */
    public long getNonRegisteredProductCount(long UserId,String temporder,String DeviceKey) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            count= DatabaseUtils.longForQuery(myDataBase,"select count(*) From ProductActivations where UserId="+UserId +" and ValidTo > ? and DeviceKey!=? ORDER BY ActivationId DESC" , new String[]{String.valueOf(temporder), String.valueOf(DeviceKey)});
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }
    /**
     * Uses a strict <, and the other counts use a strict >, so a row whose ValidTo equals
     * temporder is counted by none of the three.
     */
    public long getExpiredProductCount(long UserId,String temporder,String DeviceKey) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            count= DatabaseUtils.longForQuery(myDataBase,"select count(*) From ProductActivations where UserId="+UserId +" and ValidTo < ? ORDER BY ActivationId DESC" , new String[]{String.valueOf(temporder)});
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }



    /**
     * Returns 0 when no TestLogMaster row exists, because reading an empty cursor throws and the
     * catch leaves ExamStatus at 0.
     */
    public int GetExamStatus(long ExamId,long UserId) {
        int ExamStatus=0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            // DISTINCT still allows several statuses. With no ORDER BY, which one is read first is
            // not fixed.
            Cursor cursor = myDataBase.rawQuery("SELECT DISTINCT ExamStatus from TestLogMaster where ExamId="+ExamId+" and UserId="+UserId,null);
            cursor.moveToFirst();
            ExamStatus = cursor.getInt(0);
            cursor.close();
            myDataBase.close();

        } catch(Exception e){
            e.printStackTrace();
        }
        return ExamStatus;
    }


    /**
     * Returns one entry per ContentTags row for this user and content. An empty result is a
     * zero-length array, not null.
     */
    public ContentTagsDao[] retrieve_Tag_History(long UserId,long ContentId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        Cursor c = myDataBase.rawQuery("select * from ContentTags where UserId="+UserId+" and ContentId="+ContentId,null);
        String tagTime = "NA";
        String  tagName ="";
        String Notes ="";
        String ProductName="";
        String ContentName="";
        long PlayerDuration=0;
        ContentTagsDao tagsDao=null;
        // Sized from getCount, so count never passes the last slot and every slot is filled once
        // the loop ends.
        ContentTagsDao[] tagsDaos = new ContentTagsDao[c.getCount()];
        int count=0;
        if(c.moveToFirst()) {
            do {
                ContentName = c.getString(c.getColumnIndex("ContentName"));
                ProductName = c.getString(c.getColumnIndex("ProductName"));
                tagName = c.getString(c.getColumnIndex("TagName"));
                tagTime = c.getString(c.getColumnIndex("TagTimeStamp"));
                Notes = c.getString(c.getColumnIndex("Note"));
                PlayerDuration=c.getLong(c.getColumnIndex("PlayerDuration"));
                tagsDao = new ContentTagsDao();
                tagsDao.setContentName(ContentName);
                tagsDao.setTagName(tagName);
                tagsDao.setTagTimeStamp(tagTime);
                tagsDao.setNote(Notes);
                tagsDao.setProductName(ProductName);
                tagsDao.setPlayerDuration(PlayerDuration);
                tagsDaos[count]=tagsDao;
                count++;
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();

            return tagsDaos;
        }

    /**
     * Returns the user's tags across all content whose EntityId is the literal text 'NA', with the
     * ids needed to identify each tag.
     */
    public ContentTagsDao[] retrieve_Tag_History_Syc(long UserId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        // 'NA' is matched exactly, so NULL or any other EntityId value is excluded.
        Cursor c = myDataBase.rawQuery("select * from ContentTags where UserId="+UserId+" and EntityId='NA'",null);
        String tagTime = "NA";
        String  tagName ="";
        String Notes ="";
        String ProductName="";
        String ContentName="";
        long PlayerDuration=0;
        long ContentId=0;
        String UserName="";
        long TenantId=0;
        long ProductId=0;
        long UserId_local=0;
        ContentTagsDao tagsDao=null;
        ContentTagsDao[] tagsDaos = new ContentTagsDao[c.getCount()];
        int count=0;
        if(c.moveToFirst()) {
            do {
                ContentName = c.getString(c.getColumnIndex("ContentName"));
                ProductName = c.getString(c.getColumnIndex("ProductName"));
                tagName = c.getString(c.getColumnIndex("TagName"));
                tagTime = c.getString(c.getColumnIndex("TagTimeStamp"));
                Notes = c.getString(c.getColumnIndex("Note"));
                PlayerDuration=c.getLong(c.getColumnIndex("PlayerDuration"));
                ContentId=c.getLong(c.getColumnIndex("ContentId"));
                UserName=c.getString(c.getColumnIndex("UserName"));
                TenantId=c.getLong(c.getColumnIndex("TenantId"));
                ProductId=c.getLong(c.getColumnIndex("ProductId"));
                // Always equals the UserId argument, since the query filters on it. It is still
                // read from the row.
                UserId_local=c.getLong(c.getColumnIndex("UserId"));
                tagsDao = new ContentTagsDao();
                tagsDao.setContentName(ContentName);
                tagsDao.setTagName(tagName);
                tagsDao.setTagTimeStamp(tagTime);
                tagsDao.setNote(Notes);
                tagsDao.setProductName(ProductName);
                tagsDao.setPlayerDuration(PlayerDuration);
                tagsDao.setContentId(ContentId);
                tagsDao.setUserName(UserName);
                tagsDao.setUserId(UserId_local);
                tagsDao.setProductId(ProductId);
                tagsDao.setTenantId(TenantId);
                tagsDaos[count]=tagsDao;
                count++;
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();

        return tagsDaos;
    }


}
