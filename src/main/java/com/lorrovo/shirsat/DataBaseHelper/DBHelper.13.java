package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import java.util.ArrayList;
import java.util.List;

// Reads and writes product activation and within-device rows in the local SQLite database.
public class DBHelper extends SQLiteOpenHelper {
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    /**
     * Every method opens the file at DB_PATH + DB_NAME, which is
     * "/data/data/com.lorrovo.shirsat/databases/mynew.png".
     */
    private static String DB_NAME = "mynew.png";



    /**
     * Builds one ProductActivationDao per matching ProductActivations row. Returns an empty list,
     * never null, when no row matches.
     */
    public ArrayList<ProductActivationDao> getProductList_noncurrent(long userID, String currentDate, String deviceKey) {
        ArrayList<ProductActivationDao> listProductActdao = new ArrayList<>();
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // Only activations for userID that are still valid after currentDate and are bound to some
        // other, non-empty device key are returned, newest ActivationId first. A row whose
        // DeviceKey equals deviceKey is left out here, as is a row with a NULL or empty key.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId=" + userID + " and ValidTo > ? and (DeviceKey!=? AND DeviceKey IS NOT NULL AND DeviceKey !='')ORDER BY ActivationId DESC", new String[]{String.valueOf(currentDate), String.valueOf(deviceKey)});


        // moveToFirst is false for an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                // Every column named in this loop must exist in ProductActivations. getColumnIndex
                // returns -1 for a missing name, and reading at -1 fails.
                int idColIndex = cursor.getColumnIndex("Code");
                long code = cursor.getLong(idColIndex);

                int idIndex = cursor.getColumnIndex("ActivationId");
                long id = cursor.getLong(idIndex);

                int productIdIndex = cursor.getColumnIndex("ProductId");
                long productId = cursor.getLong(productIdIndex);

                int productNameIndex = cursor.getColumnIndex("ProductName");
                String productName = cursor.getString(productNameIndex);

                int productImageUrlIndex = cursor.getColumnIndex("ProductImageUrl");
                String productImageUrl = cursor.getString(productImageUrlIndex);

                int SerialKeySerial_Index = cursor.getColumnIndex("SerialKeySerial");
                String serialKeySerial = cursor.getString(SerialKeySerial_Index);

                int SerialKeyE_Device_LockingType_Index = cursor.getColumnIndex("SerialKeyEDeviceLockingType");
                int serialKey_E_Device_LockingType = cursor.getInt(SerialKeyE_Device_LockingType_Index);

                int SerialKeySwitichingDevice_Index = cursor.getColumnIndex("SerialKeySwitichingDevice");
                int serialKeySwitichingDevice = cursor.getInt(SerialKeySwitichingDevice_Index);


                int DeviceKey_Index = cursor.getColumnIndex("DeviceKey");
                String deviceKey_DB = cursor.getString(DeviceKey_Index);

                int SerialKeyDeviceType_Index = cursor.getColumnIndex("SerialKeyDeviceType");
                String serialKeyDeviceType = cursor.getString(SerialKeyDeviceType_Index);

                int SystemInfo_Index = cursor.getColumnIndex("SystemInfo");
                String systemInfo = cursor.getString(SystemInfo_Index);

                int SerialKeySwitchCount_Index = cursor.getColumnIndex("SerialKeySwitchCount");
                int serialKeySwitchCount = cursor.getInt(SerialKeySwitchCount_Index);

                int SerialKeyEStatus_Index = cursor.getColumnIndex("SerialKeyEStatus");
                int serialKeyE_Status = cursor.getInt(SerialKeyEStatus_Index);

                int ValidFrom_Index = cursor.getColumnIndex("ValidFrom");
                String validFrom = cursor.getString(ValidFrom_Index);

                int ValidTo_Index = cursor.getColumnIndex("ValidTo");
                String validTo = cursor.getString(ValidTo_Index);

                int TenantId_Index = cursor.getColumnIndex("TenantId");
                long tenantId = cursor.getLong(TenantId_Index);

                int SerialKeyWaterMarkText_Index = cursor.getColumnIndex("SerialKeyWaterMarkText");
                int serialKeyWaterMarkText = cursor.getInt(SerialKeyWaterMarkText_Index);

                int SerialKeyWaterMarkRequired_Index = cursor.getColumnIndex("SerialKeyWaterMarkRequired");
                int serialKeyWaterMarkRequired = cursor.getInt(SerialKeyWaterMarkRequired_Index);

                int UserDisplayName_Index = cursor.getColumnIndex("UserDisplayName");
                String userDisplayName = cursor.getString(UserDisplayName_Index);

                int UserMobilePhoneNumber_Index = cursor.getColumnIndex("UserMobilePhoneNumber");
                String userMobilePhoneNumber = cursor.getString(UserMobilePhoneNumber_Index);

                int ProductS3Version_Index = cursor.getColumnIndex("ProductS3Version");
                int productS3Version = cursor.getInt(ProductS3Version_Index);

                int ProductS3FilePath_Index = cursor.getColumnIndex("ProductS3FilePath");
                String productS3FilePath = cursor.getString(ProductS3FilePath_Index);

                int ModuleS3Version_Index = cursor.getColumnIndex("ModuleS3Version");
                int moduleS3Version = cursor.getInt(ModuleS3Version_Index);

                int ModuleS3FilePath_Index = cursor.getColumnIndex("ModuleS3FilePath");
                String moduleS3FilePath = cursor.getString(ModuleS3FilePath_Index);

                int ProductIsLiveClassIncluded_Index = cursor.getColumnIndex("ProductIsLiveClassIncluded");
                int ProductIsLiveClassIncluded = cursor.getInt(ProductIsLiveClassIncluded_Index);

                int ProductAmsServerUrl_Index = cursor.getColumnIndex("ProductAmsServerUrl");
                String ProductAmsServerUrl = cursor.getString(ProductAmsServerUrl_Index);

                int SerialKeyIsLiveClassIncluded_Index = cursor.getColumnIndex("SerialKeyIsLiveClassIncluded");
                int SerialKeyIsLiveClassIncluded = cursor.getInt(SerialKeyIsLiveClassIncluded_Index);

                int ProductContactName_Index = cursor.getColumnIndex("ProductContactName");
                String ProductContactName = cursor.getString(ProductContactName_Index);

                int ActivationInsertDate_Index = cursor.getColumnIndex("ActivationInsertDate");
                String ActivationInsertDate = cursor.getString(ActivationInsertDate_Index);

                int ActivationUpdateDate_Index = cursor.getColumnIndex("ActivationUpdateDate");
                String ActivationUpdateDate = cursor.getString(ActivationUpdateDate_Index);

                int MachineCode_Index = cursor.getColumnIndex("MachineCode");
                String MachineCode = cursor.getString(MachineCode_Index);

                int ActivationUpdateUserId_Index = cursor.getColumnIndex("ActivationUpdateUserId");
                long ActivationUpdateUserId = cursor.getLong(ActivationUpdateUserId_Index);

                int ProductUrlSlug_Index = cursor.getColumnIndex("ProductUrlSlug");
                String ProductUrlSlug = cursor.getString(ProductUrlSlug_Index);

                int ProductCreditRequired_Index = cursor.getColumnIndex("ProductCreditRequired");
                String ProductCreditRequired = cursor.getString(ProductCreditRequired_Index);

                int SerialKeyE_WatchTimeType_Index = cursor.getColumnIndex("SerialKeyEWatchTimeType");
                int SerialKeyE_WatchTimeType = cursor.getInt(SerialKeyE_WatchTimeType_Index);

                int ProductSupportInfo_Index = cursor.getColumnIndex("ProductSupportInfo");
                String ProductSupportInfo = cursor.getString(ProductSupportInfo_Index);

                int ProductE_WatchTime_Index = cursor.getColumnIndex("ProductEWatchTime");
                String ProductE_WatchTime = cursor.getString(ProductE_WatchTime_Index);

                int ProductContactDescription_Index = cursor.getColumnIndex("ProductContactDescription");
                String ProductContactDescription = cursor.getString(ProductContactDescription_Index);

                int ActivationInsertUserId_Index = cursor.getColumnIndex("ActivationInsertUserId");
                long ActivationInsertUserId = cursor.getLong(ActivationInsertUserId_Index);

                int ActivationTenantId_Index = cursor.getColumnIndex("ActivationTenantId");
                int ActivationTenantId = cursor.getInt(ActivationTenantId_Index);


                int AllowSecondScreen_idx = cursor.getColumnIndex("AllowSecondScreen");
                int AllowSecondScreen = cursor.getInt(AllowSecondScreen_idx);

                int SerialKeyWithinDeviceCountIndex = cursor.getColumnIndex("SerialKeyWithinDeviceCount");
                int SerialKeyWithinDeviceCount = cursor.getInt(SerialKeyWithinDeviceCountIndex);

                int IsRestreamingAllowedIndex = cursor.getColumnIndex("IsRestreamingAllowed");
                int IsRestreamingAllowed = cursor.getInt(IsRestreamingAllowedIndex);

                int RestreamProductIdIndex = cursor.getColumnIndex("RestreamProductId");
                int RestreamProductId = cursor.getInt(RestreamProductIdIndex);

                int SerialKeyDocumentWatermarkIndex = cursor.getColumnIndex("SerialKeyDocumentWatermark");
                int SerialKeyDocumentWatermark = cursor.getInt(SerialKeyDocumentWatermarkIndex);

                int SerialKeyStudentUnblockCountConsumedIndex = cursor.getColumnIndex("SerialKeyStudentUnblockCountConsumed");
                int SerialKeyStudentUnblockCountConsumed = cursor.getInt(SerialKeyStudentUnblockCountConsumedIndex);

                int SerialKeyStudentUnblockCountIndex = cursor.getColumnIndex("SerialKeyStudentUnblockCount");
                int SerialKeyStudentUnblockCount = cursor.getInt(SerialKeyStudentUnblockCountIndex);

                ProductActivationDao productActdao = new ProductActivationDao();
                productActdao.setSerialKeyStudentUnblockCountConsumed(SerialKeyStudentUnblockCountConsumed);
                productActdao.setSerialKeyStudentUnblockCount(SerialKeyStudentUnblockCount);
                productActdao.setSerialKeyDocumentWatermark(SerialKeyDocumentWatermark);
                productActdao.setIsRestreamingAllowed(IsRestreamingAllowed);
                productActdao.setRestreamProductId(RestreamProductId);


                productActdao.setAllowSecondScreen(AllowSecondScreen);
                productActdao.setSerialKeyWithinDeviceCount(SerialKeyWithinDeviceCount);
                productActdao.setActivationTenantId(ActivationTenantId);
                productActdao.setActivationInsertUserId(ActivationInsertUserId);
                productActdao.setProductEWatchTime(ProductE_WatchTime);
                productActdao.setProductSupportInfo(ProductSupportInfo);
                productActdao.setProductContactDescription(ProductContactDescription);
                productActdao.setSerialKeyEWatchTimeType(SerialKeyE_WatchTimeType);
                productActdao.setProductCreditRequired(ProductCreditRequired);
                productActdao.setProductUrlSlug(ProductUrlSlug);
                productActdao.setActivationUpdateUserId(ActivationUpdateUserId);
                productActdao.setMachineCode(MachineCode);

                productActdao.setActivationInsertDate(ActivationInsertDate);
                productActdao.setActivationUpdateDate(ActivationUpdateDate);

                productActdao.setProductContactName(ProductContactName);
                productActdao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                productActdao.setProductAmsServerUrl(ProductAmsServerUrl);
                productActdao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                productActdao.setProductId(productId);
                productActdao.setProductName(productName);
                productActdao.setProductImageUrl(productImageUrl);
                productActdao.setSerialKeySerial(serialKeySerial);
                productActdao.setSerialKeyEDeviceLockingType(serialKey_E_Device_LockingType);
                productActdao.setSerialKeySwitichingDevice(serialKeySwitichingDevice);
                productActdao.setDeviceKey(deviceKey_DB);
                productActdao.setDeviceType(serialKeyDeviceType);
                productActdao.setSystemInfo(systemInfo);
                productActdao.setSerialKeySwitchCount(serialKeySwitchCount);
                productActdao.setActivationId(id);
                productActdao.setCode(code);
                productActdao.setSerialKeyEStatus(serialKeyE_Status);
                productActdao.setValidFrom(validFrom);
                productActdao.setValidTo(validTo);
                productActdao.setTenantId(tenantId);
                productActdao.setSerialKeyWaterMarkText(serialKeyWaterMarkText);
                productActdao.setSerialKeyWaterMarkRequired(serialKeyWaterMarkRequired);
                productActdao.setUserDisplayName(userDisplayName);
                productActdao.setUserMobilePhoneNumber(userMobilePhoneNumber);
                productActdao.setProductS3Version(productS3Version);
                productActdao.setProductS3FilePath(productS3FilePath);
                productActdao.setModuleS3FilePath(moduleS3FilePath);
                productActdao.setModuleS3Version(moduleS3Version);
                listProductActdao.add(productActdao);
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed before the database so that its rows are released while the
        // connection is still open.
        cursor.close();
        myDataBase.close();

        return listProductActdao;
    }




    /**
     * Returns the user's activations whose ValidTo is before currentDate, oldest ActivationId
     * first, each marked with IsExpired set to 1. Unlike getProductList_noncurrent, this query
     * does not filter on DeviceKey, so expired rows for every device are included. A row whose
     * ValidTo equals currentDate falls in neither this list nor the non-current one, because one
     * query uses < and the other uses >.
     */
    public ArrayList<ProductActivationDao> getProductList_expiredproduct(long userID, String currentDate, String deviceKey) {
        ArrayList<ProductActivationDao> listProductActdao = new ArrayList<>();

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // ValidTo is compared with currentDate as bound text, so currentDate must be written in
        // the same format as the stored ValidTo values for the before/after split to hold.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId=" + userID + " and ValidTo < ? ORDER BY ActivationId", new String[]{String.valueOf(currentDate)});


        if (cursor.moveToFirst()) {
            do {
                // Every column named in this loop must exist in ProductActivations. getColumnIndex
                // returns -1 for a missing name, and reading at -1 fails.
                int idColIndex = cursor.getColumnIndex("Code");
                long code = 0;
                code = cursor.getLong(idColIndex);

                int idIndex = cursor.getColumnIndex("ActivationId");
                long id = cursor.getLong(idIndex);

                int productIdIndex = cursor.getColumnIndex("ProductId");
                long productId = cursor.getLong(productIdIndex);

                int productNameIndex = cursor.getColumnIndex("ProductName");
                String productName = cursor.getString(productNameIndex);

                int productImageUrlIndex = cursor.getColumnIndex("ProductImageUrl");
                String productImageUrl = cursor.getString(productImageUrlIndex);

                int SerialKeySerial_Index = cursor.getColumnIndex("SerialKeySerial");
                String serialKeySerial = cursor.getString(SerialKeySerial_Index);

                int SerialKeyE_Device_LockingType_Index = cursor.getColumnIndex("SerialKeyEDeviceLockingType");
                int serialKey_E_Device_LockingType = cursor.getInt(SerialKeyE_Device_LockingType_Index);

                int SerialKeySwitichingDevice_Index = cursor.getColumnIndex("SerialKeySwitichingDevice");
                int serialKeySwitichingDevice = cursor.getInt(SerialKeySwitichingDevice_Index);


                int DeviceKey_Index = cursor.getColumnIndex("DeviceKey");
                String deviceKey_DB = cursor.getString(DeviceKey_Index);

                int SerialKeyDeviceType_Index = cursor.getColumnIndex("SerialKeyDeviceType");
                String serialKeyDeviceType = cursor.getString(SerialKeyDeviceType_Index);

                int SystemInfo_Index = cursor.getColumnIndex("SystemInfo");
                String systemInfo = cursor.getString(SystemInfo_Index);

                int SerialKeySwitchCount_Index = cursor.getColumnIndex("SerialKeySwitchCount");
                int serialKeySwitchCount = cursor.getInt(SerialKeySwitchCount_Index);


                int SerialKeyEStatus_Index = cursor.getColumnIndex("SerialKeyEStatus");
                int serialKeyE_Status = cursor.getInt(SerialKeyEStatus_Index);

                int ValidFrom_Index = cursor.getColumnIndex("ValidFrom");
                String validFrom = cursor.getString(ValidFrom_Index);

                int ValidTo_Index = cursor.getColumnIndex("ValidTo");
                String validTo = cursor.getString(ValidTo_Index);

                int TenantId_Index = cursor.getColumnIndex("TenantId");
                long tenantId = cursor.getLong(TenantId_Index);

                int SerialKeyWaterMarkText_Index = cursor.getColumnIndex("SerialKeyWaterMarkText");
                int serialKeyWaterMarkText = cursor.getInt(SerialKeyWaterMarkText_Index);


                int SerialKeyWaterMarkRequired_Index = cursor.getColumnIndex("SerialKeyWaterMarkRequired");
                int serialKeyWaterMarkRequired = cursor.getInt(SerialKeyWaterMarkRequired_Index);

                int UserDisplayName_Index = cursor.getColumnIndex("UserDisplayName");
                String userDisplayName = cursor.getString(UserDisplayName_Index);

                int UserMobilePhoneNumber_Index = cursor.getColumnIndex("UserMobilePhoneNumber");
                String userMobilePhoneNumber = cursor.getString(UserMobilePhoneNumber_Index);

                int ProductS3Version_Index = cursor.getColumnIndex("ProductS3Version");
                int productS3Version = cursor.getInt(ProductS3Version_Index);

                int ProductS3FilePath_Index = cursor.getColumnIndex("ProductS3FilePath");
                String productS3FilePath = cursor.getString(ProductS3FilePath_Index);


                int ModuleS3Version_Index = cursor.getColumnIndex("ModuleS3Version");
                int moduleS3Version = cursor.getInt(ModuleS3Version_Index);

                int ModuleS3FilePath_Index = cursor.getColumnIndex("ModuleS3FilePath");
                String moduleS3FilePath = cursor.getString(ModuleS3FilePath_Index);

                int ProductIsLiveClassIncluded_Index = cursor.getColumnIndex("ProductIsLiveClassIncluded");
                int ProductIsLiveClassIncluded = cursor.getInt(ProductIsLiveClassIncluded_Index);

                int ProductAmsServerUrl_Index = cursor.getColumnIndex("ProductAmsServerUrl");
                String ProductAmsServerUrl = cursor.getString(ProductAmsServerUrl_Index);

                int SerialKeyIsLiveClassIncluded_Index = cursor.getColumnIndex("SerialKeyIsLiveClassIncluded");
                int SerialKeyIsLiveClassIncluded = cursor.getInt(SerialKeyIsLiveClassIncluded_Index);


                int ProductContactName_Index = cursor.getColumnIndex("ProductContactName");
                String ProductContactName = cursor.getString(ProductContactName_Index);

                int ActivationInsertDate_Index = cursor.getColumnIndex("ActivationInsertDate");
                String ActivationInsertDate = cursor.getString(ActivationInsertDate_Index);

                int ActivationUpdateDate_Index = cursor.getColumnIndex("ActivationUpdateDate");
                String ActivationUpdateDate = cursor.getString(ActivationUpdateDate_Index);

                int MachineCode_Index = cursor.getColumnIndex("MachineCode");
                String MachineCode = cursor.getString(MachineCode_Index);

                int ActivationUpdateUserId_Index = cursor.getColumnIndex("ActivationUpdateUserId");
                long ActivationUpdateUserId = cursor.getLong(ActivationUpdateUserId_Index);

                int ProductUrlSlug_Index = cursor.getColumnIndex("ProductUrlSlug");
                String ProductUrlSlug = cursor.getString(ProductUrlSlug_Index);

                int ProductCreditRequired_Index = cursor.getColumnIndex("ProductCreditRequired");
                String ProductCreditRequired = cursor.getString(ProductCreditRequired_Index);

                int SerialKeyE_WatchTimeType_Index = cursor.getColumnIndex("SerialKeyEWatchTimeType");
                int SerialKeyE_WatchTimeType = cursor.getInt(SerialKeyE_WatchTimeType_Index);

                int ProductSupportInfo_Index = cursor.getColumnIndex("ProductSupportInfo");
                String ProductSupportInfo = cursor.getString(ProductSupportInfo_Index);

                int ProductE_WatchTime_Index = cursor.getColumnIndex("ProductEWatchTime");
                String ProductE_WatchTime = cursor.getString(ProductE_WatchTime_Index);

                int ProductContactDescription_Index = cursor.getColumnIndex("ProductContactDescription");
                String ProductContactDescription = cursor.getString(ProductContactDescription_Index);

                int ActivationInsertUserId_Index = cursor.getColumnIndex("ActivationInsertUserId");
                long ActivationInsertUserId = cursor.getLong(ActivationInsertUserId_Index);

                int ActivationTenantId_Index = cursor.getColumnIndex("ActivationTenantId");
                int ActivationTenantId = cursor.getInt(ActivationTenantId_Index);


                int AllowSecondScreen_idx = cursor.getColumnIndex("AllowSecondScreen");
                int AllowSecondScreen = cursor.getInt(AllowSecondScreen_idx);

                int IsRestreamingAllowedIndex = cursor.getColumnIndex("IsRestreamingAllowed");
                int IsRestreamingAllowed = cursor.getInt(IsRestreamingAllowedIndex);

                int RestreamProductIdIndex = cursor.getColumnIndex("RestreamProductId");
                int RestreamProductId = cursor.getInt(RestreamProductIdIndex);

                int SerialKeyWithinDeviceCountIndex = cursor.getColumnIndex("SerialKeyWithinDeviceCount");
                int SerialKeyWithinDeviceCount = cursor.getInt(SerialKeyWithinDeviceCountIndex);

                int SerialKeyDocumentWatermarkIndex = cursor.getColumnIndex("SerialKeyDocumentWatermark");
                int SerialKeyDocumentWatermark = cursor.getInt(SerialKeyDocumentWatermarkIndex);

                int SerialKeyStudentUnblockCountConsumedIndex = cursor.getColumnIndex("SerialKeyStudentUnblockCountConsumed");
                int SerialKeyStudentUnblockCountConsumed = cursor.getInt(SerialKeyStudentUnblockCountConsumedIndex);

                int SerialKeyStudentUnblockCountIndex = cursor.getColumnIndex("SerialKeyStudentUnblockCount");
                int SerialKeyStudentUnblockCount = cursor.getInt(SerialKeyStudentUnblockCountIndex);

                ProductActivationDao productActdao = new ProductActivationDao();
                productActdao.setSerialKeyStudentUnblockCountConsumed(SerialKeyStudentUnblockCountConsumed);
                productActdao.setSerialKeyStudentUnblockCount(SerialKeyStudentUnblockCount);
                productActdao.setSerialKeyDocumentWatermark(SerialKeyDocumentWatermark);
                productActdao.setIsRestreamingAllowed(IsRestreamingAllowed);
                productActdao.setRestreamProductId(RestreamProductId);
                productActdao.setSerialKeyWithinDeviceCount(SerialKeyWithinDeviceCount);
                productActdao.setAllowSecondScreen(AllowSecondScreen);
                productActdao.setActivationTenantId(ActivationTenantId);
                productActdao.setActivationInsertUserId(ActivationInsertUserId);
                productActdao.setProductEWatchTime(ProductE_WatchTime);
                productActdao.setProductSupportInfo(ProductSupportInfo);
                productActdao.setProductContactDescription(ProductContactDescription);
                productActdao.setSerialKeyEWatchTimeType(SerialKeyE_WatchTimeType);
                productActdao.setProductCreditRequired(ProductCreditRequired);
                productActdao.setProductUrlSlug(ProductUrlSlug);
                productActdao.setActivationUpdateUserId(ActivationUpdateUserId);
                productActdao.setMachineCode(MachineCode);

                productActdao.setActivationInsertDate(ActivationInsertDate);
                productActdao.setActivationUpdateDate(ActivationUpdateDate);

                productActdao.setProductContactName(ProductContactName);
                productActdao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                productActdao.setProductAmsServerUrl(ProductAmsServerUrl);
                productActdao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                productActdao.setProductId(productId);
                productActdao.setProductName(productName);
                productActdao.setProductImageUrl(productImageUrl);
                productActdao.setSerialKeySerial(serialKeySerial);
                productActdao.setSerialKeyEDeviceLockingType(serialKey_E_Device_LockingType);
                productActdao.setSerialKeySwitichingDevice(serialKeySwitichingDevice);
                productActdao.setDeviceKey(deviceKey_DB);
                productActdao.setDeviceType(serialKeyDeviceType);
                productActdao.setSystemInfo(systemInfo);
                productActdao.setSerialKeySwitchCount(serialKeySwitchCount);
                productActdao.setActivationId(id);
                productActdao.setCode(code);
                productActdao.setSerialKeyEStatus(serialKeyE_Status);
                productActdao.setValidFrom(validFrom);
                productActdao.setValidTo(validTo);
                productActdao.setTenantId(tenantId);
                productActdao.setSerialKeyWaterMarkText(serialKeyWaterMarkText);
                productActdao.setSerialKeyWaterMarkRequired(serialKeyWaterMarkRequired);
                productActdao.setUserDisplayName(userDisplayName);
                productActdao.setUserMobilePhoneNumber(userMobilePhoneNumber);
                productActdao.setProductS3Version(productS3Version);
                productActdao.setProductS3FilePath(productS3FilePath);
                productActdao.setModuleS3FilePath(moduleS3FilePath);
                productActdao.setModuleS3Version(moduleS3Version);
                // Every row returned by this method came from the ValidTo < currentDate query, so
                // the flag is set without a further check.
                productActdao.setIsExpired(1);
                listProductActdao.add(productActdao);
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed before the database so that its rows are released while the
        // connection is still open.
        cursor.close();
        myDataBase.close();

        return listProductActdao;
    }




    /**
     * Collects the non-empty device keys from slots 1 to 5 of every active WithinDevices row for
     * this user and activation. Keys come out in slot order within each row. Returns an empty list
     * when no active row matches.
     */
    public List<String> getWithinDevicesKeys(long userID, long ActivationID) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        // Only rows with IsActive = 1 count. Both ids are longs joined into the SQL, so they can
        // only contribute digits and a minus sign.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM WithinDevices where UserId=" + userID + " and ActivationId = " + ActivationID + " and IsActive=1", null);
        List<String> listWithinDeviceKeysDao = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Empty keys and keys stored as the text "null" are skipped.
                int Devcice1_KeyIndex = cursor.getColumnIndex("Device1Key");
                String device1Key = cursor.getString(Devcice1_KeyIndex);
                // matches("null") succeeds only when the whole string is exactly the lowercase
                // text null, so values such as "NULL" or " null" are still added. Keys are not
                // de-duplicated, so the same key in two slots or two rows appears twice.
                if (device1Key != null && device1Key.isEmpty() == false && !device1Key.matches("null")) {
                    listWithinDeviceKeysDao.add(device1Key);
                }

                int Device2_KeyIndex = cursor.getColumnIndex("Device2Key");
                String device2Key = cursor.getString(Device2_KeyIndex);
                if (device2Key != null && device2Key.isEmpty() == false && !device2Key.matches("null")) {
                    listWithinDeviceKeysDao.add(device2Key);
                }

                int Devcice3_KeyIndex = cursor.getColumnIndex("Device3Key");
                String device3Key = cursor.getString(Devcice3_KeyIndex);
                if (device3Key != null && device3Key.isEmpty() == false && !device3Key.matches("null")) {
                    listWithinDeviceKeysDao.add(device3Key);
                }

                int Devcice4_KeyIndex = cursor.getColumnIndex("Device4Key");
                String device4Key = cursor.getString(Devcice4_KeyIndex);
                if (device4Key != null && device4Key.isEmpty() == false && !device4Key.matches("null")) {
                    listWithinDeviceKeysDao.add(device4Key);
                }

                int Devcice5_KeyIndex = cursor.getColumnIndex("Device5Key");
                String device5Key = cursor.getString(Devcice5_KeyIndex);
                if (device5Key != null && device5Key.isEmpty() == false && !device5Key.matches("null")) {
                    listWithinDeviceKeysDao.add(device5Key);
                }


            } while (cursor.moveToNext());
        }

        // The cursor is closed before the database so that its rows are released while the
        // connection is still open.
        cursor.close();
        myDataBase.close();

        return listWithinDeviceKeysDao;
    }

    /**
     * Writes only the two student-unblock counters of the given activation. The row must match
     * both SerialKeySerial and ActivationId; if nothing matches, no row changes and no error is
     * raised. Failures are printed and not passed to the caller.
     */
    public void update_Product_Activation_StudentUnblockData(ProductActivationDao protactDao) {
        final String TABLE_ACTIVATIONS = "ProductActivations";

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();

            myDataBase.beginTransaction();
            ContentValues contentValues1 = new ContentValues();

            contentValues1.put("SerialKeyStudentUnblockCountConsumed", protactDao.getSerialKeyStudentUnblockCountConsumed());
            contentValues1.put("SerialKeyStudentUnblockCount", protactDao.getSerialKeyStudentUnblockCount());
            // SerialKeySerial is passed as a bound argument, while ActivationId is a number joined
            // into the clause.
            myDataBase.update(TABLE_ACTIVATIONS, contentValues1, "SerialKeySerial = ? and ActivationId=" + protactDao.getActivationId(), new String[]{String.valueOf(protactDao.getSerialKeySerial())});
            // Clearing the values affects only this local ContentValues object; the row has
            // already been written.
            contentValues1.clear();

        } catch (Exception es) {
            es.printStackTrace();
        }

        // The transaction is marked successful after the try block whether or not the update
        // threw, so it always ends with a commit.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Inserts one WithinDevices row holding only the ids and the slot 1 device fields. Every other
     * column, including slots 2 to 5 and IsActive, takes the table's default or NULL. Returns the
     * new row id, or 0 if the insert failed.
     */
    public long insert_WithinDevices_From_Web_Response1(WithinDevicesDao withinDao) {
        final String TABLE_ACTIVATIONS = "WithinDevices";

        long id = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();
            ContentValues contentValues1 = new ContentValues();

            // IdW is copied from the dao rather than generated here, so the caller decides its
            // value.
            contentValues1.put("IdW", withinDao.getIdW());
            contentValues1.put("UserId", withinDao.getUserId());
            contentValues1.put("ActivationId", withinDao.getActivationId());
            contentValues1.put("SerialKeyId", withinDao.getSerialKeyId());

            contentValues1.put("Device1Key", withinDao.getDevice1Key());
            contentValues1.put("Device1Type", withinDao.getDevice1Type());
            contentValues1.put("Device1Info", withinDao.getDevice1Info());
            contentValues1.put("IsDevice1InUse", withinDao.getIsDevice1InUse());

            // insertOrThrow raises an exception on failure rather than returning -1. The catch
            // below then leaves id at 0, so this method returns either the new row id or 0.
            id = myDataBase.insertOrThrow(TABLE_ACTIVATIONS, null, contentValues1);
            contentValues1.clear();
        } catch (Exception es) {
            es.printStackTrace();
        }

        // The transaction is marked successful after the try block whether or not the insert
        // threw, so it always ends with a commit.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

        return id;
    }

    /**
     * Returns every active WithinDevices row for this user and activation, with all five key slots
     * and in-use flags copied as stored. Unlike getWithinDevicesKeys, this method does not filter
     * out empty or "null" keys. Returns an empty list when no row matches.
     */
    public ArrayList<WithinDevicesDao> getWithinDevices(long userID, long ActivationID) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM WithinDevices where UserId=" + userID + " and ActivationId = " + ActivationID + " and IsActive=1", null);
        ArrayList<WithinDevicesDao> listWithinDevicesDao = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                // Every column named here must exist in WithinDevices. getColumnIndex returns -1
                // for a missing name, and reading at -1 fails.
                int idColIndex = cursor.getColumnIndex("Id");
                int id = cursor.getInt(idColIndex);

                int IdWIndex = cursor.getColumnIndex("IdW");
                int idw = cursor.getInt(IdWIndex);

                int ActivationIdIndex = cursor.getColumnIndex("ActivationId");
                long activationId_db = cursor.getLong(ActivationIdIndex);

                int SerialKeyId_Index = cursor.getColumnIndex("SerialKeyId");
                long serialKeyId_db = cursor.getLong(SerialKeyId_Index);

                int Devcice1_KeyIndex = cursor.getColumnIndex("Device1Key");
                String device1Key = cursor.getString(Devcice1_KeyIndex);

                int Device2_KeyIndex = cursor.getColumnIndex("Device2Key");
                String device2Key = cursor.getString(Device2_KeyIndex);

                int Devcice3_KeyIndex = cursor.getColumnIndex("Device3Key");
                String device3Key = cursor.getString(Devcice3_KeyIndex);

                int Devcice4_KeyIndex = cursor.getColumnIndex("Device4Key");
                String device4Key = cursor.getString(Devcice4_KeyIndex);

                int Devcice5_KeyIndex = cursor.getColumnIndex("Device5Key");
                String device5Key = cursor.getString(Devcice5_KeyIndex);

                int IsDevice1InUseIndex = cursor.getColumnIndex("IsDevice1InUse");
                int IsDevice1InUse = cursor.getInt(IsDevice1InUseIndex);

                int IsDevice2InUseIndex = cursor.getColumnIndex("IsDevice2InUse");
                int IsDevice2InUse = cursor.getInt(IsDevice2InUseIndex);

                int IsDevice3InUseIndex = cursor.getColumnIndex("IsDevice3InUse");
                int IsDevice3InUse = cursor.getInt(IsDevice3InUseIndex);

                int IsDevice4InUseIndex = cursor.getColumnIndex("IsDevice4InUse");
                int IsDevice4InUse = cursor.getInt(IsDevice4InUseIndex);

                int IsDevice5InUseIndex = cursor.getColumnIndex("IsDevice5InUse");
                int IsDevice5InUse = cursor.getInt(IsDevice5InUseIndex);


                WithinDevicesDao withindao = new WithinDevicesDao();
                withindao.setDevice1Key(device1Key);
                withindao.setDevice2Key(device2Key);
                withindao.setDevice3Key(device3Key);
                withindao.setDevice4Key(device4Key);
                withindao.setDevice5Key(device5Key);

                withindao.setId(id);
                withindao.setIdW(idw);
                withindao.setActivationId(activationId_db);
                withindao.setSerialKeyId(serialKeyId_db);
                withindao.setIsDevice1InUse(IsDevice1InUse);
                withindao.setIsDevice2InUse(IsDevice2InUse);
                withindao.setIsDevice3InUse(IsDevice3InUse);
                withindao.setIsDevice4InUse(IsDevice4InUse);
                withindao.setIsDevice5InUse(IsDevice5InUse);
                listWithinDevicesDao.add(withindao);
            } while (cursor.moveToNext());
        }

        // The cursor is closed before the database so that its rows are released while the
        // connection is still open.
        cursor.close();
        myDataBase.close();

        return listWithinDevicesDao;
    }

    /**
     * Updates only the slot 1 in-use flag. All four of UserId, ActivationId, IdW and SerialKeyId
     * must match, and each is joined into the SQL as a number. Errors are printed and not passed
     * to the caller.
     */
    public void update_WithinDevices_IsDeviceInUse1(WithinDevicesDao withinDao) {
        final String TABLE_ACTIVATIONS = "WithinDevices";

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues1 = new ContentValues();
            contentValues1.put("IsDevice1InUse", withinDao.getIsDevice1InUse());
            myDataBase.update(TABLE_ACTIVATIONS, contentValues1, "UserId=" + withinDao.getUserId() + " and ActivationId=" + withinDao.getActivationId()+ " and IdW=" +withinDao.getIdW()+ " and SerialKeyId=" +withinDao.getSerialKeyId(), null);
            contentValues1.clear();

        } catch (Exception es) {
            es.printStackTrace();
        }

        // The transaction is marked successful whether or not the update threw, so it always ends
        // with a commit.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


}
