package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.UserDao;

/**
 * Writes activation and user rows into the app's SQLite database. Each public method gets the
 * helper's writable handle and runs one statement inside its own transaction.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Together with DB_PATH this gives the file each method opens by path. The name is used
     * verbatim, extension included.
     */
    private static String DB_NAME="mynew.png";
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private SQLiteDatabase myDataBase;

    /**
     * Inserts one ProductActivations row built from the DAO's fields. The column-to-getter pairs
     * here match those in update_Product_Activation_Info one for one. A new column has to be added
     * to both methods, or updates will leave it at its inserted value.
     */
    public void insert_Product_Activation_Info(ProductActivationDao productActivationDao)
    {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // the handle opened by path is replaced by the helper's writable database
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues values = new ContentValues();

            // Each key must name an existing column of ProductActivations. A single key with no
            // matching column makes the whole statement fail.
            values.put("ActivationLogId",productActivationDao.getActivationLogId());
            values.put("SystemInfo",productActivationDao.getSystemInfo());
            values.put("Status",productActivationDao.getStatus());

            values.put("ActivationId",productActivationDao.getActivationId());
            values.put("TenantId",productActivationDao.getTenantId());
            values.put("ProductId",productActivationDao.getProductId());
            values.put("UserId",productActivationDao.getUserId());
            values.put("DeviceId",productActivationDao.getDeviceId());
            values.put("DeviceType",productActivationDao.getDeviceType());
            values.put("ValidFrom",productActivationDao.getValidFrom());
            values.put("ValidTo",productActivationDao.getValidTo());
            values.put("SerialKeyId",productActivationDao.getSerialKeyId());
            values.put("AllowedDevices",productActivationDao.getAllowedDevices());

            values.put("Code",productActivationDao.getCode());
            values.put("ActivationSerialKeyId",productActivationDao.getActivationSerialKeyId());
            values.put("ActivationUserId",productActivationDao.getActivationUserId());
            values.put("ActivationProductId",productActivationDao.getActivationProductId());
            values.put("ActivationEKeyStatus",productActivationDao.getActivationEKeyStatus());
            values.put("ActivationPublisherId",productActivationDao.getActivationPublisherId());
            values.put("ActivationTenantId",productActivationDao.getActivationTenantId());
            values.put("ActivationInsertUserId",productActivationDao.getActivationInsertUserId());
            values.put("ActivationIsActive",productActivationDao.getActivationIsActive());

            values.put("ProductName", productActivationDao.getProductName());
            values.put("ProductTitle", productActivationDao.getProductTitle());
            values.put("ProductShortDescription", productActivationDao.getProductShortDescription());
            values.put("ProductLongDescription", productActivationDao.getProductLongDescription());
            values.put("ProductSortOrder", productActivationDao.getProductSortOrder());
            values.put("ProductImageUrl", productActivationDao.getProductImageUrl());
            values.put("ProductHasTranscript", productActivationDao.getProductHasTranscript());
            values.put("ProductUserId", productActivationDao.getProductUserId());
            values.put("ProductOpens", productActivationDao.getProductOpens());
            values.put("ProductWatchTime", productActivationDao.getProductWatchTime());
            values.put("ProductValidityInDays", productActivationDao.getProductValidityInDays());
            values.put("ProductEOpens", productActivationDao.getProductEOpens());
            values.put("ProductEValidity", productActivationDao.getProductEValidity());
            values.put("ProductUpdateFrequencyInDays", productActivationDao.getProductUpdateFrequencyInDays());
            values.put("ProductAllowSecondScreen", productActivationDao.getProductAllowSecondScreen());
            values.put("ProductContactName", productActivationDao.getProductContactName());
            values.put("ContactEmail", productActivationDao.getContactEmail());
            values.put("ContactMobile", productActivationDao.getContactMobile());
            values.put("ProductSupportInfo", productActivationDao.getProductDownloadUrl());
            values.put("ProductTotalAllowedDuration", productActivationDao.getProductTotalAllowedDuration());
            values.put("ProductAllowedDevices", productActivationDao.getProductAllowedDevices());
            values.put("ProductCreditRequired", productActivationDao.getProductCreditRequired());
            values.put("ProductSize", productActivationDao.getProductSize());
            values.put("ProductTotalDuration", productActivationDao.getProductTotalDuration());
            values.put("ProductIsActive", productActivationDao.getProductIsActive());
            values.put("ProductTenantId", productActivationDao.getProductTenantId());

            values.put("SerialKeyProductId", productActivationDao.getSerialKeyProductId());
            values.put("SerialKeySerial", productActivationDao.getSerialKeySerial());
            values.put("SerialKeyUserId", productActivationDao.getSerialKeyUserId());
            values.put("Opens", productActivationDao.getOpens());
            values.put("WatchTime", productActivationDao.getWatchTime());
            values.put("ValidityInDays", productActivationDao.getValidityInDays());
            values.put("SerialKeyEOpens", productActivationDao.getSerialKeyEOpens());
            values.put("SerialKeyEWatchTime", productActivationDao.getSerialKeyEWatchTime());
            values.put("SerialKeyEValidity", productActivationDao.getSerialKeyEValidity());
            values.put("UpdateFrequencyInDays", productActivationDao.getUpdateFrequencyInDays());
            values.put("AllowSecondScreen", productActivationDao.getAllowSecondScreen());
            values.put("SerialKeyEStatus", productActivationDao.getSerialKeyEStatus());
            values.put("SerialKeyGenType", productActivationDao.getSerialKeyConfStyle());
            values.put("SerialKeyGenById", productActivationDao.getSerialKeyGenById());
            values.put("SerialKeyAccessStatus", productActivationDao.getSerialKeyAccessStatus());
            values.put("SerialKeyTotalAllowedDuration", productActivationDao.getSerialKeyTotalAllowedDuration());
            values.put("SerialKeyAllowedDevices", productActivationDao.getSerialKeyAllowedDevices());
            values.put("SerialKeyIsFranchisee", productActivationDao.getSerialKeyIsFranchisee());
            values.put("SerialKeyEPlayerEdition", productActivationDao.getSerialKeyEPlayerEdition());
            values.put("SerialKeyActivatedBy", productActivationDao.getSerialKeyActivatedBy());
            values.put("SerialKeyDeviceId", productActivationDao.getSerialKeyDeviceId());
            values.put("SerialKeyDeviceType", productActivationDao.getSerialKeyDeviceType());
            values.put("SerialKeyLastLogin", productActivationDao.getSerialKeyLastLogin());
            values.put("SerialKeyMachineCode", productActivationDao.getSerialKeyMachineCode());
            values.put("SerialKeySysInfo", productActivationDao.getSerialKeySysInfo());
            values.put("SerialKeyEOpCode", productActivationDao.getSerialKeyEOpCode());
            values.put("SerialKeyEValidityType", productActivationDao.getSerialKeyEValidityType());
            values.put("SerialKeyAnalyticsRequired", productActivationDao.getSerialKeyAnalyticsRequired());
            values.put("SerialKeyEDeviceLockingType", productActivationDao.getSerialKeyEDeviceLockingType());
            values.put("SerialKeySwitichingDevice", productActivationDao.getSerialKeySwitichingDevice());
            values.put("SerialKeyValidTill", productActivationDao.getSerialKeyValidTill());
            values.put("SerialKeyEWatchTimeType", productActivationDao.getSerialKeyEWatchTimeType());
            values.put("SerialKeyEScreenResolution", productActivationDao.getSerialKeyEScreenResolution());
            values.put("SerialKeyIsTrial", productActivationDao.getSerialKeyIsTrial());
            values.put("SerialKeyIsLocked", productActivationDao.getSerialKeyIsLocked());
            values.put("SerialKeyWaterMarkText", productActivationDao.getSerialKeyWaterMarkText());
            values.put("SerialKeySwitchCount", productActivationDao.getSerialKeySwitchCount());
            values.put("SerialKeyUsbKey", productActivationDao.getSerialKeyUsbKey());
            values.put("SerialKeyIsActive", productActivationDao.getSerialKeyIsActive());
            values.put("SerialKeyTenantId", productActivationDao.getSerialKeyTenantId());

            values.put("DeviceKey", productActivationDao.getDeviceKey());
            values.put("UserMobilePhoneNumber", productActivationDao.getUserMobilePhoneNumber());
            values.put("UserDisplayName", productActivationDao.getUserDisplayName());
            values.put("SerialKeyWaterMarkRequired", productActivationDao.getSerialKeyWaterMarkRequired());
            values.put("ProductS3FilePath", productActivationDao.getProductS3FilePath());
            values.put("ProductS3Version", productActivationDao.getProductS3Version());
            values.put("ModuleS3FilePath", productActivationDao.getModuleS3FilePath());
            values.put("ModuleS3Version", productActivationDao.getModuleS3Version());
            values.put("ProductIsLiveClassIncluded", productActivationDao.getProductIsLiveClassIncluded());
            values.put("ProductAmsServerUrl", productActivationDao.getProductAmsServerUrl());
            values.put("SerialKeyIsLiveClassIncluded", productActivationDao.getSerialKeyIsLiveClassIncluded());
            values.put("IsRestreamingAllowed", productActivationDao.getIsRestreamingAllowed());
            values.put("RestreamProductId", productActivationDao.getRestreamProductId());

            values.put("SerialKeyWithinDeviceCount", productActivationDao.getSerialKeyWithinDeviceCount());
            values.put("SerialKeyDocumentWatermark", productActivationDao.getSerialKeyDocumentWatermark());
            values.put("SerialKeyStudentUnblockCountConsumed", productActivationDao.getSerialKeyStudentUnblockCountConsumed());
            values.put("SerialKeyStudentUnblockCount", productActivationDao.getSerialKeyStudentUnblockCount());

            // insertOrThrow raises SQLException on a constraint failure instead of returning -1,
            // so a duplicate or rejected row reaches the catch block.
            myDataBase.insertOrThrow("ProductActivations", null, values);
            values.clear();
        }  catch (Exception exWrite){
            exWrite.printStackTrace();
        }
        // Marking success is what makes endTransaction commit. Ending without the mark rolls the
        // write back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }
    /**
     * Overwrites every activation column of the row matched by the DAO's serial and activation id.
     * The two key columns are also in the value set, with the same values used in the WHERE
     * clause, so the matched row keeps its key.
     */
    public void update_Product_Activation_Info(ProductActivationDao productActivationDao)
    {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // the handle opened by path is replaced by the helper's writable database
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues values = new ContentValues();

            values.put("ActivationLogId",productActivationDao.getActivationLogId());
            values.put("SystemInfo",productActivationDao.getSystemInfo());
            values.put("Status",productActivationDao.getStatus());

           values.put("ActivationId",productActivationDao.getActivationId());
           values.put("TenantId",productActivationDao.getTenantId());
           values.put("ProductId",productActivationDao.getProductId());
           values.put("UserId",productActivationDao.getUserId());
           values.put("DeviceId",productActivationDao.getDeviceId());
           values.put("DeviceType",productActivationDao.getDeviceType());
           values.put("ValidFrom",productActivationDao.getValidFrom());
           values.put("ValidTo",productActivationDao.getValidTo());
           values.put("SerialKeyId",productActivationDao.getSerialKeyId());
           values.put("AllowedDevices",productActivationDao.getAllowedDevices());

            values.put("Code",productActivationDao.getCode());
            values.put("ActivationSerialKeyId",productActivationDao.getActivationSerialKeyId());
            values.put("ActivationUserId",productActivationDao.getActivationUserId());
            values.put("ActivationProductId",productActivationDao.getActivationProductId());
            values.put("ActivationEKeyStatus",productActivationDao.getActivationEKeyStatus());
            values.put("ActivationPublisherId",productActivationDao.getActivationPublisherId());
            values.put("ActivationTenantId",productActivationDao.getActivationTenantId());
            values.put("ActivationInsertUserId",productActivationDao.getActivationInsertUserId());
            values.put("ActivationIsActive",productActivationDao.getActivationIsActive());

            values.put("ProductName", productActivationDao.getProductName());
            values.put("ProductTitle", productActivationDao.getProductTitle());
            values.put("ProductShortDescription", productActivationDao.getProductShortDescription());
            values.put("ProductLongDescription", productActivationDao.getProductLongDescription());
            values.put("ProductSortOrder", productActivationDao.getProductSortOrder());
            values.put("ProductImageUrl", productActivationDao.getProductImageUrl());
            values.put("ProductHasTranscript", productActivationDao.getProductHasTranscript());
            values.put("ProductUserId", productActivationDao.getProductUserId());
            values.put("ProductOpens", productActivationDao.getProductOpens());
            values.put("ProductWatchTime", productActivationDao.getProductWatchTime());
            values.put("ProductValidityInDays", productActivationDao.getProductValidityInDays());
            values.put("ProductEOpens", productActivationDao.getProductEOpens());
            values.put("ProductEValidity", productActivationDao.getProductEValidity());
            values.put("ProductUpdateFrequencyInDays", productActivationDao.getProductUpdateFrequencyInDays());
            values.put("ProductAllowSecondScreen", productActivationDao.getProductAllowSecondScreen());
            values.put("ProductContactName", productActivationDao.getProductContactName());
            values.put("ContactEmail", productActivationDao.getContactEmail());
            values.put("ContactMobile", productActivationDao.getContactMobile());
            values.put("ProductSupportInfo", productActivationDao.getProductDownloadUrl());
            values.put("ProductTotalAllowedDuration", productActivationDao.getProductTotalAllowedDuration());
            values.put("ProductAllowedDevices", productActivationDao.getProductAllowedDevices());
            values.put("ProductCreditRequired", productActivationDao.getProductCreditRequired());
            values.put("ProductSize", productActivationDao.getProductSize());
            values.put("ProductTotalDuration", productActivationDao.getProductTotalDuration());
            values.put("ProductIsActive", productActivationDao.getProductIsActive());
            values.put("ProductTenantId", productActivationDao.getProductTenantId());

            values.put("SerialKeyProductId", productActivationDao.getSerialKeyProductId());
            values.put("SerialKeySerial", productActivationDao.getSerialKeySerial());
            values.put("SerialKeyUserId", productActivationDao.getSerialKeyUserId());
            values.put("Opens", productActivationDao.getOpens());
            values.put("WatchTime", productActivationDao.getWatchTime());
            values.put("ValidityInDays", productActivationDao.getValidityInDays());
            values.put("SerialKeyEOpens", productActivationDao.getSerialKeyEOpens());
            values.put("SerialKeyEWatchTime", productActivationDao.getSerialKeyEWatchTime());
            values.put("SerialKeyEValidity", productActivationDao.getSerialKeyEValidity());
            values.put("UpdateFrequencyInDays", productActivationDao.getUpdateFrequencyInDays());
            values.put("AllowSecondScreen", productActivationDao.getAllowSecondScreen());
            values.put("SerialKeyEStatus", productActivationDao.getSerialKeyEStatus());
            values.put("SerialKeyGenType", productActivationDao.getSerialKeyConfStyle());
            values.put("SerialKeyGenById", productActivationDao.getSerialKeyGenById());
            values.put("SerialKeyAccessStatus", productActivationDao.getSerialKeyAccessStatus());
            values.put("SerialKeyTotalAllowedDuration", productActivationDao.getSerialKeyTotalAllowedDuration());
            values.put("SerialKeyAllowedDevices", productActivationDao.getSerialKeyAllowedDevices());
            values.put("SerialKeyIsFranchisee", productActivationDao.getSerialKeyIsFranchisee());
            values.put("SerialKeyEPlayerEdition", productActivationDao.getSerialKeyEPlayerEdition());
            values.put("SerialKeyActivatedBy", productActivationDao.getSerialKeyActivatedBy());
            values.put("SerialKeyDeviceId", productActivationDao.getSerialKeyDeviceId());
            values.put("SerialKeyDeviceType", productActivationDao.getSerialKeyDeviceType());
            values.put("SerialKeyLastLogin", productActivationDao.getSerialKeyLastLogin());
            values.put("SerialKeyMachineCode", productActivationDao.getSerialKeyMachineCode());
            values.put("SerialKeySysInfo", productActivationDao.getSerialKeySysInfo());
            values.put("SerialKeyEOpCode", productActivationDao.getSerialKeyEOpCode());
            values.put("SerialKeyEValidityType", productActivationDao.getSerialKeyEValidityType());
            values.put("SerialKeyAnalyticsRequired", productActivationDao.getSerialKeyAnalyticsRequired());
            values.put("SerialKeyEDeviceLockingType", productActivationDao.getSerialKeyEDeviceLockingType());
            values.put("SerialKeySwitichingDevice", productActivationDao.getSerialKeySwitichingDevice());
            values.put("SerialKeyValidTill", productActivationDao.getSerialKeyValidTill());
            values.put("SerialKeyEWatchTimeType", productActivationDao.getSerialKeyEWatchTimeType());
            values.put("SerialKeyEScreenResolution", productActivationDao.getSerialKeyEScreenResolution());
            values.put("SerialKeyIsTrial", productActivationDao.getSerialKeyIsTrial());
            values.put("SerialKeyIsLocked", productActivationDao.getSerialKeyIsLocked());
            values.put("SerialKeyWaterMarkText", productActivationDao.getSerialKeyWaterMarkText());
            values.put("SerialKeySwitchCount", productActivationDao.getSerialKeySwitchCount());
            values.put("SerialKeyUsbKey", productActivationDao.getSerialKeyUsbKey());
            values.put("SerialKeyIsActive", productActivationDao.getSerialKeyIsActive());
            values.put("SerialKeyTenantId", productActivationDao.getSerialKeyTenantId());

            values.put("DeviceKey", productActivationDao.getDeviceKey());
            values.put("UserMobilePhoneNumber", productActivationDao.getUserMobilePhoneNumber());
            values.put("UserDisplayName", productActivationDao.getUserDisplayName());
            values.put("SerialKeyWaterMarkRequired", productActivationDao.getSerialKeyWaterMarkRequired());
            values.put("ProductS3FilePath", productActivationDao.getProductS3FilePath());
            values.put("ProductS3Version", productActivationDao.getProductS3Version());
            values.put("ModuleS3FilePath", productActivationDao.getModuleS3FilePath());
            values.put("ModuleS3Version", productActivationDao.getModuleS3Version());
            values.put("ProductIsLiveClassIncluded", productActivationDao.getProductIsLiveClassIncluded());
            values.put("ProductAmsServerUrl", productActivationDao.getProductAmsServerUrl());
            values.put("SerialKeyIsLiveClassIncluded", productActivationDao.getSerialKeyIsLiveClassIncluded());
            values.put("IsRestreamingAllowed", productActivationDao.getIsRestreamingAllowed());
            values.put("RestreamProductId", productActivationDao.getRestreamProductId());

            values.put("SerialKeyWithinDeviceCount", productActivationDao.getSerialKeyWithinDeviceCount());
            values.put("SerialKeyDocumentWatermark", productActivationDao.getSerialKeyDocumentWatermark());
            values.put("SerialKeyStudentUnblockCountConsumed", productActivationDao.getSerialKeyStudentUnblockCountConsumed());
            values.put("SerialKeyStudentUnblockCount", productActivationDao.getSerialKeyStudentUnblockCount());

            // Both keys are bound as text; SQLite applies the column's affinity when comparing, so
            // numeric key columns still match. A row changes only when both SerialKeySerial and
            // ActivationId agree, and no matching row means nothing is updated, with no error
            // raised.
            myDataBase.update("ProductActivations", values, "SerialKeySerial = ? and ActivationId = ?",
                    new String[]{String.valueOf(productActivationDao.getSerialKeySerial()), String.valueOf(productActivationDao.getActivationId())});
            values.clear();
        }
        catch (Exception excUpdate)
        {
            excUpdate.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }

    /**
     * Stores the DAO's ActivationInsertDate on every ProductActivations row of that user, not just
     * on one activation.
     */
    public void update_Product_LastSyncDate(ProductActivationDao productActivationDao)
    {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // the handle opened by path is replaced by the helper's writable database
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues values = new ContentValues();

            // This is the only column written. All other columns of the matched rows keep their
            // values.
            values.put("ActivationInsertDate",productActivationDao.getActivationInsertDate());
            // Every row with this UserId gets the same value, and zero matching rows is not an
            // error.
            myDataBase.update("ProductActivations", values, "UserId ="+productActivationDao.getUserId(), null);
            values.clear();
        }
        catch (Exception excUpdate)
        {
            excUpdate.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }
    /**
     * Stores the user's LastSyncDate on the Users rows that carry the DAO's UserId.
     */
    public void update_User_LastSyncDate(UserDao userDao)
    {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // the handle opened by path is replaced by the helper's writable database
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues values = new ContentValues();

            // Only LastSyncDate changes; the rest of the Users row is left as it is.
            values.put("LastSyncDate",userDao.getLastSyncDate());
            myDataBase.update("Users", values, "UserId ="+userDao.getUserId(), null);
            values.clear();
        }
        catch (Exception excUpdate)
        {
            excUpdate.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
    }
}
