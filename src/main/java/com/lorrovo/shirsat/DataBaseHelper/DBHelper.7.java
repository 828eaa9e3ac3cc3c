package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import java.util.ArrayList;

/**
 * SQLite helper for {@link #DB_NAME} in the app databases directory.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * DB_PATH + DB_NAME forms the path passed to openDatabase in every method. The name is used
     * exactly as written.
     */
    private static String DB_NAME = "mynew.png";

    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    /**
     * Reassigned at the start of every method, so it holds the handle of the most recent call.
     */
    private SQLiteDatabase myDataBase;


    /**
     * Adds one row to RioLiveSettings holding every field of the settings object. Each key below
     * must match a column name exactly as spelled, or insertOrThrow fails.
     */
    public void insert_RioLivesettings(RioLiveSettings rioLiveSettings) {
        try {
            // The handle from openDatabase is replaced on the next line, so the transaction and
            // insert run on the helper's writable database.
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            // The keys are RioLiveSettings column names. The same set is repeated in
            // update_Product_Activation_InfoNew, so a column added here belongs there too.
            ContentValues localContentValues=new ContentValues();
            localContentValues.put("RChatSettingrUrl",rioLiveSettings.getRChatSettingrUrl());
            localContentValues.put("ConfSettingsServerType",rioLiveSettings.getConfSettingsServerType());
            localContentValues.put("ConfSettingsTenantId",rioLiveSettings.getConfSettingsTenantId());
            localContentValues.put("ConfSettingsServerAddress",rioLiveSettings.getConfSettingsServerAddress());
            localContentValues.put("ConfSettingsRestUrl",rioLiveSettings.getConfSettingsRestUrl());
            localContentValues.put("ConfSettingsPublishTokenType",rioLiveSettings.getConfSettingsPublishTokenType());
            localContentValues.put("ConfSettingsPlayTokenType",rioLiveSettings.getConfSettingsPlayTokenType());
            localContentValues.put("ConfSettingsApiSecretKey",rioLiveSettings.getConfSettingsApiSecretKey());
            localContentValues.put("ConfSettingsHashSecretKey",rioLiveSettings.getConfSettingsHashSecretKey());
            localContentValues.put("ConfSettingsRtmpUrl",rioLiveSettings.getConfSettingsRtmpUrl());
            localContentValues.put("ConfSettingsAppName",rioLiveSettings.getConfSettingsAppName());
            localContentValues.put("ConfSettingsServerUrl",rioLiveSettings.getConfSettingsServerUrl());
            localContentValues.put("ChatSettingsServerType",rioLiveSettings.getChatSettingsServerType());
            localContentValues.put("ChatSettingsTenantId",rioLiveSettings.getChatSettingsTenantId());
            localContentValues.put("ChatSettingsServerAddress",rioLiveSettings.getChatSettingsServerAddress());
            localContentValues.put("ChatSettingsRestUrl",rioLiveSettings.getChatSettingsRestUrl());
            localContentValues.put("ChatSettingsPublishTokenType",rioLiveSettings.getChatSettingsPublishTokenType());
            localContentValues.put("ChatSettingsPlayTokenType",rioLiveSettings.getChatSettingsPlayTokenType());
            localContentValues.put("ChatSettingsApiSecretKey",rioLiveSettings.getChatSettingsApiSecretKey());
            localContentValues.put("ChatSettingsHashSecretKey",rioLiveSettings.getChatSettingsHashSecretKey());
            localContentValues.put("ChatSettingsRtmpUrl",rioLiveSettings.getChatSettingsRtmpUrl());
            localContentValues.put("ChatSettingsAppName",rioLiveSettings.getChatSettingsAppName());
            localContentValues.put("ChatSettingsServerUrl",rioLiveSettings.getChatSettingsServerUrl());
            localContentValues.put("VodSettingsServerType",rioLiveSettings.getVodSettingsServerType());
            localContentValues.put("VodSettingsTenantId",rioLiveSettings.getVodSettingsTenantId());
            localContentValues.put("VodSettingsServerAddress",rioLiveSettings.getVodSettingsServerAddress());
            localContentValues.put("VodSettingsRestUrl",rioLiveSettings.getVodSettingsRestUrl());
            localContentValues.put("VodSettingsPublishTokenType",rioLiveSettings.getVodSettingsPublishTokenType());
            localContentValues.put("VodSettingsPlayTokenType",rioLiveSettings.getVodSettingsPlayTokenType());
            localContentValues.put("VodSettingsApiSecretKey",rioLiveSettings.getVodSettingsApiSecretKey());
            localContentValues.put("VodSettingsHashSecretKey",rioLiveSettings.getVodSettingsHashSecretKey());
            localContentValues.put("VodSettingsRtmpUrl",rioLiveSettings.getVodSettingsRtmpUrl());
            localContentValues.put("VodSettingsAppName",rioLiveSettings.getVodSettingsAppName());
            localContentValues.put("VodSettingsServerUrl",rioLiveSettings.getVodSettingsServerUrl());
            localContentValues.put("ProductId",rioLiveSettings.getProductId());
            localContentValues.put("TenantId",rioLiveSettings.getTenantId());
            localContentValues.put("IsActive",rioLiveSettings.getIsActive());
            localContentValues.put("UserId",rioLiveSettings.getUserId());
            localContentValues.put("ConfStyle",rioLiveSettings.getConfStyle());
            localContentValues.put("ChatStyle",rioLiveSettings.getChatStyle());
            localContentValues.put("AlternateLiveServer",rioLiveSettings.getAlternateLiveServer());
            localContentValues.put("SignedUrlVODId",rioLiveSettings.getSignedUrlVODId());
            localContentValues.put("SignedUrlVODTitle",rioLiveSettings.getSignedUrlVODTitle());
            localContentValues.put("SignedUrlVODBucketName",rioLiveSettings.getSignedUrlVODBucketName());
            localContentValues.put("SignedUrlVODServiceProvider",rioLiveSettings.getSignedUrlVODServiceProvider());
            localContentValues.put("SignedUrlVODAccessKey",rioLiveSettings.getSignedUrlVODAccessKey());
            localContentValues.put("SignedUrlVODSecretKey",rioLiveSettings.getSignedUrlVODSecretKey());
            localContentValues.put("SignedUrlVODEndpointUrl",rioLiveSettings.getSignedUrlVODEndpointUrl());
            localContentValues.put("AlternateLiveServerServerType",rioLiveSettings.getAlternateLiveServerServerType());
            localContentValues.put("AlternateLiveServerTenantId",rioLiveSettings.getAlternateLiveServerTenantId());
            localContentValues.put("AlternateLiveServerServerAddress",rioLiveSettings.getAlternateLiveServerServerAddress());
            localContentValues.put("AlternateLiveServerRestUrl",rioLiveSettings.getAlternateLiveServerRestUrl());
            localContentValues.put("AlternateLiveServerPublishTokenType",rioLiveSettings.getAlternateLiveServerPublishTokenType());
            localContentValues.put("AlternateLiveServerPlayTokenType",rioLiveSettings.getAlternateLiveServerPlayTokenType());
            localContentValues.put("AlternateLiveServerApiSecretKey",rioLiveSettings.getAlternateLiveServerApiSecretKey());
            localContentValues.put("AlternateLiveServerHashSecretKey",rioLiveSettings.getAlternateLiveServerHashSecretKey());
            localContentValues.put("AlternateLiveServerRtmpUrl",rioLiveSettings.getAlternateLiveServerRtmpUrl());
            localContentValues.put("EncZoomMeetingID",rioLiveSettings.getEncZoomMeetingID());
            localContentValues.put("EncZoomMeetingPassword",rioLiveSettings.getEncZoomMeetingPassword());



            // insertOrThrow raises an exception for a constraint or column error instead of
            // returning -1. That exception is caught and printed below.
            myDataBase.insertOrThrow("RioLiveSettings", null, localContentValues);
            localContentValues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endTransaction keeps the insert only because setTransactionSuccessful is called first.
        // Without that call the work is rolled back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }

    /**
     * Overwrites all listed columns of the RioLiveSettings rows whose TenantId, ProductId and
     * UserId equal those of the given object. It never inserts a row.
     */
    public void update_Product_Activation_InfoNew(RioLiveSettings rioLiveSettings) {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();


            // Same key set as insert_RioLivesettings. This includes TenantId, ProductId and
            // UserId, which are written back with the values they were matched on.
            ContentValues localContentValues=new ContentValues();
            localContentValues.put("RChatSettingrUrl",rioLiveSettings.getRChatSettingrUrl());
            localContentValues.put("ConfSettingsServerType",rioLiveSettings.getConfSettingsServerType());
            localContentValues.put("ConfSettingsTenantId",rioLiveSettings.getConfSettingsTenantId());
            localContentValues.put("ConfSettingsServerAddress",rioLiveSettings.getConfSettingsServerAddress());
            localContentValues.put("ConfSettingsRestUrl",rioLiveSettings.getConfSettingsRestUrl());
            localContentValues.put("ConfSettingsPublishTokenType",rioLiveSettings.getConfSettingsPublishTokenType());
            localContentValues.put("ConfSettingsPlayTokenType",rioLiveSettings.getConfSettingsPlayTokenType());
            localContentValues.put("ConfSettingsApiSecretKey",rioLiveSettings.getConfSettingsApiSecretKey());
            localContentValues.put("ConfSettingsHashSecretKey",rioLiveSettings.getConfSettingsHashSecretKey());
            localContentValues.put("ConfSettingsRtmpUrl",rioLiveSettings.getConfSettingsRtmpUrl());
            localContentValues.put("ConfSettingsAppName",rioLiveSettings.getConfSettingsAppName());
            localContentValues.put("ConfSettingsServerUrl",rioLiveSettings.getConfSettingsServerUrl());
            localContentValues.put("ChatSettingsServerType",rioLiveSettings.getChatSettingsServerType());
            localContentValues.put("ChatSettingsTenantId",rioLiveSettings.getChatSettingsTenantId());
            localContentValues.put("ChatSettingsServerAddress",rioLiveSettings.getChatSettingsServerAddress());
            localContentValues.put("ChatSettingsRestUrl",rioLiveSettings.getChatSettingsRestUrl());
            localContentValues.put("ChatSettingsPublishTokenType",rioLiveSettings.getChatSettingsPublishTokenType());
            localContentValues.put("ChatSettingsPlayTokenType",rioLiveSettings.getChatSettingsPlayTokenType());
            localContentValues.put("ChatSettingsApiSecretKey",rioLiveSettings.getChatSettingsApiSecretKey());
            localContentValues.put("ChatSettingsHashSecretKey",rioLiveSettings.getChatSettingsHashSecretKey());
            localContentValues.put("ChatSettingsRtmpUrl",rioLiveSettings.getChatSettingsRtmpUrl());
            localContentValues.put("ChatSettingsAppName",rioLiveSettings.getChatSettingsAppName());
            localContentValues.put("ChatSettingsServerUrl",rioLiveSettings.getChatSettingsServerUrl());
            localContentValues.put("VodSettingsServerType",rioLiveSettings.getVodSettingsServerType());
            localContentValues.put("VodSettingsTenantId",rioLiveSettings.getVodSettingsTenantId());
            localContentValues.put("VodSettingsServerAddress",rioLiveSettings.getVodSettingsServerAddress());
            localContentValues.put("VodSettingsRestUrl",rioLiveSettings.getVodSettingsRestUrl());
            localContentValues.put("VodSettingsPublishTokenType",rioLiveSettings.getVodSettingsPublishTokenType());
            localContentValues.put("VodSettingsPlayTokenType",rioLiveSettings.getVodSettingsPlayTokenType());
            localContentValues.put("VodSettingsApiSecretKey",rioLiveSettings.getVodSettingsApiSecretKey());
            localContentValues.put("VodSettingsHashSecretKey",rioLiveSettings.getVodSettingsHashSecretKey());
            localContentValues.put("VodSettingsRtmpUrl",rioLiveSettings.getVodSettingsRtmpUrl());
            localContentValues.put("VodSettingsAppName",rioLiveSettings.getVodSettingsAppName());
            localContentValues.put("VodSettingsServerUrl",rioLiveSettings.getVodSettingsServerUrl());
            localContentValues.put("ProductId",rioLiveSettings.getProductId());
            localContentValues.put("TenantId",rioLiveSettings.getTenantId());
            localContentValues.put("IsActive",rioLiveSettings.getIsActive());
            localContentValues.put("UserId",rioLiveSettings.getUserId());
            localContentValues.put("ConfStyle",rioLiveSettings.getConfStyle());
            localContentValues.put("ChatStyle",rioLiveSettings.getChatStyle());
            localContentValues.put("AlternateLiveServer",rioLiveSettings.getAlternateLiveServer());
            localContentValues.put("SignedUrlVODId",rioLiveSettings.getSignedUrlVODId());
            localContentValues.put("SignedUrlVODTitle",rioLiveSettings.getSignedUrlVODTitle());
            localContentValues.put("SignedUrlVODBucketName",rioLiveSettings.getSignedUrlVODBucketName());
            localContentValues.put("SignedUrlVODServiceProvider",rioLiveSettings.getSignedUrlVODServiceProvider());
            localContentValues.put("SignedUrlVODAccessKey",rioLiveSettings.getSignedUrlVODAccessKey());
            localContentValues.put("SignedUrlVODSecretKey",rioLiveSettings.getSignedUrlVODSecretKey());
            localContentValues.put("SignedUrlVODEndpointUrl",rioLiveSettings.getSignedUrlVODEndpointUrl());
            localContentValues.put("AlternateLiveServerServerType",rioLiveSettings.getAlternateLiveServerServerType());
            localContentValues.put("AlternateLiveServerTenantId",rioLiveSettings.getAlternateLiveServerTenantId());
            localContentValues.put("AlternateLiveServerServerAddress",rioLiveSettings.getAlternateLiveServerServerAddress());
            localContentValues.put("AlternateLiveServerRestUrl",rioLiveSettings.getAlternateLiveServerRestUrl());
            localContentValues.put("AlternateLiveServerPublishTokenType",rioLiveSettings.getAlternateLiveServerPublishTokenType());
            localContentValues.put("AlternateLiveServerPlayTokenType",rioLiveSettings.getAlternateLiveServerPlayTokenType());
            localContentValues.put("AlternateLiveServerApiSecretKey",rioLiveSettings.getAlternateLiveServerApiSecretKey());
            localContentValues.put("AlternateLiveServerHashSecretKey",rioLiveSettings.getAlternateLiveServerHashSecretKey());
            localContentValues.put("AlternateLiveServerRtmpUrl",rioLiveSettings.getAlternateLiveServerRtmpUrl());
            localContentValues.put("EncZoomMeetingID",rioLiveSettings.getEncZoomMeetingID());
            localContentValues.put("EncZoomMeetingPassword",rioLiveSettings.getEncZoomMeetingPassword());

            // The three keys are joined into the clause text. With TenantId 3, ProductId 12 and
            // UserId 45 it reads "TenantId =3 and ProductId=12 and UserId=45". The returned row
            // count is not checked, so when no row matches nothing is written and the caller is
            // not told.
            myDataBase.update("RioLiveSettings", localContentValues,"TenantId" + " =" + rioLiveSettings.getTenantId() + " and "
                    + "ProductId" + "=" + rioLiveSettings.getProductId()+ " and "
                    + "UserId" + "=" + rioLiveSettings.getUserId(), null);
            localContentValues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same commit rule as in insert_RioLivesettings: endTransaction keeps the changes only
        // after setTransactionSuccessful.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }

    /**
     * Writes only the device columns of the ProductActivations rows that match both the serial and
     * the SerialKeyId of the given object. All other columns keep their values.
     */
    public void update_Product_Activation_Info_Device_Details(ProductActivationDao productActivationDao) {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            // SerialKeySerial and SerialKeyId are not in this set; they only select the rows to
            // change.
            ContentValues localContentValues=new ContentValues();
            localContentValues.put("SystemInfo",productActivationDao.getSystemInfo());
            localContentValues.put("DeviceType",productActivationDao.getDeviceType());
            localContentValues.put("SerialKeyDeviceType",productActivationDao.getSerialKeyDeviceType());
            localContentValues.put("SerialKeySysInfo",productActivationDao.getSerialKeySysInfo());
            localContentValues.put("DeviceKey",productActivationDao.getDeviceKey());
            localContentValues.put("SerialKeySwitchCount",productActivationDao.getSerialKeySwitchCount());
            localContentValues.put("SerialKeyEDeviceLockingType",productActivationDao.getSerialKeyEDeviceLockingType());
            localContentValues.put("SerialKeySwitichingDevice",productActivationDao.getSerialKeySwitichingDevice());
            // The serial is bound as an argument, not pasted into the SQL text
            myDataBase.update("ProductActivations", localContentValues,"SerialKeySerial" + " = ? and "
                    + "SerialKeyId" + "=" + productActivationDao.getSerialKeyId(),
                    new String[]{String.valueOf(productActivationDao.getSerialKeySerial())});
            localContentValues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same commit rule as above: without setTransactionSuccessful the update would be rolled
        // back by endTransaction.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }

    /**
     * Reads one user's activations from ProductActivations into new DAO objects. status serves
     * only as the bound upper limit for ValidTo.
     */
    public ArrayList<ProductActivationDao> getProductList(long userId, String status ){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        // The query below runs on this writable handle, not on the one opened just above.
        myDataBase = this.getWritableDatabase();

        ArrayList<ProductActivationDao> productActivationDao = new ArrayList<>();

        // Up to five newest activations of the user that are valid before the given date
        String selectQuery = "SELECT * FROM " + "ProductActivations where UserId=" + userId +
                " and " + "ValidTo < ?" + " ORDER BY "
                        + "ActivationId" + " DESC LIMIT 5 ";

        // The single argument fills the ? in "ValidTo < ?". String.valueOf turns a null status
        // into the text "null", which is then compared like any other string.
        Cursor cursor = myDataBase.rawQuery(selectQuery, new String[]{String.valueOf(status)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // getColumnIndex returns -1 for a column the table lacks, and reading index -1
                // throws. Every name in this block must therefore exist in ProductActivations
                // exactly as spelled.
                long Code = cursor.getLong(cursor
                        .getColumnIndex("Code"));
                long ActivationId = cursor.getLong(cursor
                        .getColumnIndex("ActivationId"));
                long ProductId = cursor.getLong(cursor
                        .getColumnIndex("ProductId"));
                String ProductName = cursor.getString(cursor
                        .getColumnIndex("ProductName"));
                String ProductImageUrl = cursor.getString(cursor
                        .getColumnIndex("ProductImageUrl"));
                String SerialKeySerial = cursor.getString(cursor
                        .getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType = cursor.getInt(cursor
                        .getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice = cursor.getInt(cursor
                        .getColumnIndex("SerialKeySwitichingDevice"));
                String DeviceKey = cursor.getString(cursor
                        .getColumnIndex("DeviceKey"));
                String SerialKeyDeviceType = cursor.getString(cursor
                        .getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo = cursor.getString(cursor
                        .getColumnIndex("SystemInfo"));
                int SerialKeySwitchCount = cursor.getInt(cursor
                        .getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus = cursor.getInt(cursor
                        .getColumnIndex("SerialKeyEStatus"));
                String ValidFrom = cursor.getString(cursor
                        .getColumnIndex("ValidFrom"));
                String ValidTo = cursor.getString(cursor
                        .getColumnIndex("ValidTo"));
                long TenantId = cursor.getLong(cursor
                        .getColumnIndex("TenantId"));
                int SerialKeyWaterMarkText = cursor.getInt(cursor
                        .getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired = cursor.getInt(cursor
                        .getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName = cursor.getString(cursor
                        .getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber = cursor.getString(cursor
                        .getColumnIndex("UserMobilePhoneNumber"));
                int ProductS3Version = cursor.getInt(cursor
                        .getColumnIndex("ProductS3Version"));
                String ProductS3FilePath = cursor.getString(cursor
                        .getColumnIndex("ProductS3FilePath"));
                int ModuleS3Version = cursor.getInt(cursor
                        .getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath = cursor.getString(cursor
                        .getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded = cursor.getInt(cursor
                        .getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl = cursor.getString(cursor
                        .getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded = cursor.getInt(cursor
                        .getColumnIndex("SerialKeyIsLiveClassIncluded"));
                // A fresh DAO per row, so list entries never share an object.
                ProductActivationDao productActivationDao1 = new ProductActivationDao();

                productActivationDao1.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                productActivationDao1.setProductAmsServerUrl(ProductAmsServerUrl);
                productActivationDao1.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                productActivationDao1.setProductId(ProductId);
                productActivationDao1.setProductName(ProductName);
                productActivationDao1.setProductImageUrl(ProductImageUrl);
                productActivationDao1.setSerialKeySerial(SerialKeySerial);
                productActivationDao1.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                productActivationDao1.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                productActivationDao1.setDeviceKey(DeviceKey);
                // The DAO's device type is filled from the SerialKeyDeviceType column. The
                // DeviceType column written by update_Product_Activation_Info_Device_Details is
                // not read back here.
                productActivationDao1.setDeviceType(SerialKeyDeviceType);
                productActivationDao1.setSystemInfo(SystemInfo);
                productActivationDao1.setSerialKeySwitchCount(SerialKeySwitchCount);
                productActivationDao1.setActivationId(ActivationId);
                productActivationDao1.setCode(Code);
                productActivationDao1.setSerialKeyEStatus(SerialKeyEStatus);
                productActivationDao1.setValidFrom(ValidFrom);
                productActivationDao1.setValidTo(ValidTo);
                productActivationDao1.setTenantId(TenantId);
                productActivationDao1.setSerialKeyWaterMarkText(SerialKeyWaterMarkText);
                productActivationDao1.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired);
                productActivationDao1.setUserDisplayName(UserDisplayName);
                productActivationDao1.setUserMobilePhoneNumber(UserMobilePhoneNumber);
                productActivationDao1.setProductS3Version(ProductS3Version);
                productActivationDao1.setProductS3FilePath(ProductS3FilePath);
                productActivationDao1.setModuleS3FilePath(ModuleS3FilePath);
                productActivationDao1.setModuleS3Version(ModuleS3Version);

                productActivationDao.add(productActivationDao1);
            } while (cursor.moveToNext());
        }
        // The shared handle is closed before returning. Every method in this class opens it again
        // at its start.
        myDataBase.close();
        cursor.close();
        // Rows arrive in descending ActivationId order, and the list keeps that order with at most
        // five entries.
        return productActivationDao;
    }


}
