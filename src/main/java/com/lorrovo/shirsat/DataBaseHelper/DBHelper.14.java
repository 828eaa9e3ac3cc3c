package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import java.util.ArrayList;

/**
 * Reads and writes the WithinDevices and ProductActivations tables. Each method opens its own
 * handle, keeps it in myDataBase and closes it before a normal return, so no connection is held
 * between calls.
 */
public class DBHelper extends SQLiteOpenHelper {
    //The Android's default system DB_PATH
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    /**
     * Together with DB_PATH, this names the file opened directly by every update method. Changing
     * either moves those writes to a different file.
     */
    private static String DB_NAME = "mynew.png";
    /**
     * Reassigned at the start of each method. It holds an open handle only while a method is
     * running.
     */
    private SQLiteDatabase myDataBase;


    /**
     * Writes only IsDevice2InUse of the matching WithinDevices row. Device keys, types, info and
     * the other flags keep their stored values.
     */
    public void update_WithinDevices_IsDeviceInUse2(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());

            // The row is matched on all four ids together. The getters' values are written into
            // the WHERE text as their string forms. If no row matches, nothing changes and the
            // method still returns normally.
            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This is reached whether or not the update threw, since the catch only prints the
        // exception. The transaction is always committed, and the caller is never told of a
        // failure.
        myDataBase.setTransactionSuccessful();
        // endTransaction must run before close. Without the setTransactionSuccessful call above,
        // it would roll the update back.
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes only IsDevice3InUse of the matching row. All other columns keep their stored values.
     */
    public void update_WithinDevices_IsDeviceInUse3(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes only IsDevice4InUse of the matching row. All other columns keep their stored values.
     */
    public void update_WithinDevices_IsDeviceInUse4(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes only IsDevice5InUse of the matching row. All other columns keep their stored values.
     */
    public void update_WithinDevices_IsDeviceInUse5(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Writes key, type and info for slot 1, and all five IsDeviceNInUse flags, from the dao. The
     * flags of the other slots are overwritten too, so the dao must carry their current values or
     * those slots change state.
     */
    public void update_WithinDevices_Device1Key(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Device1Key", withinDevicesDao.getDevice1Key());
            contentValues.put("Device1Type", withinDevicesDao.getDevice1Type());
            contentValues.put("Device1Info", withinDevicesDao.getDevice1Info());

            contentValues.put("IsDevice1InUse", withinDevicesDao.getIsDevice1InUse());
            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());
            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());
            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());
            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes key, type and info for slot 2 and all five in-use flags. As in the slot 1 method, the
     * dao must hold the current flags of the other slots or they are overwritten.
     */
    public void update_WithinDevices_Device2Key(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Device2Key", withinDevicesDao.getDevice2Key());
            contentValues.put("Device2Type", withinDevicesDao.getDevice2Type());
            contentValues.put("Device2Info", withinDevicesDao.getDevice2Info());

            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());
            contentValues.put("IsDevice1InUse", withinDevicesDao.getIsDevice1InUse());
            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());
            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());
            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes key, type and info for slot 3 and all five in-use flags. The dao must hold the
     * current flags of the other slots or they are overwritten.
     */
    public void update_WithinDevices_Device3Key(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Device3Key", withinDevicesDao.getDevice3Key());
            contentValues.put("Device3Type", withinDevicesDao.getDevice3Type());
            contentValues.put("Device3Info", withinDevicesDao.getDevice3Info());

            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());
            contentValues.put("IsDevice1InUse", withinDevicesDao.getIsDevice1InUse());
            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());
            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());
            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes key, type and info for slot 4 and all five in-use flags. The dao must hold the
     * current flags of the other slots or they are overwritten.
     */
    public void update_WithinDevices_Device4Key(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Device4Key", withinDevicesDao.getDevice4Key());
            contentValues.put("Device4Type", withinDevicesDao.getDevice4Type());
            contentValues.put("Device4Info", withinDevicesDao.getDevice4Info());

            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());
            contentValues.put("IsDevice1InUse", withinDevicesDao.getIsDevice1InUse());
            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());
            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());
            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Writes key, type and info for slot 5 and all five in-use flags. The dao must hold the
     * current flags of the other slots or they are overwritten.
     */
    public void update_WithinDevices_Device5Key(WithinDevicesDao withinDevicesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Device5Key", withinDevicesDao.getDevice5Key());
            contentValues.put("Device5Type", withinDevicesDao.getDevice5Type());
            contentValues.put("Device5Info", withinDevicesDao.getDevice5Info());

            contentValues.put("IsDevice5InUse", withinDevicesDao.getIsDevice5InUse());
            contentValues.put("IsDevice1InUse", withinDevicesDao.getIsDevice1InUse());
            contentValues.put("IsDevice2InUse", withinDevicesDao.getIsDevice2InUse());
            contentValues.put("IsDevice3InUse", withinDevicesDao.getIsDevice3InUse());
            contentValues.put("IsDevice4InUse", withinDevicesDao.getIsDevice4InUse());

            myDataBase.update("WithinDevices", contentValues, "UserId=" + withinDevicesDao.getUserId() + " and ActivationId=" + withinDevicesDao.getActivationId() + " and IdW=" + withinDevicesDao.getIdW() + " and SerialKeyId=" + withinDevicesDao.getSerialKeyId(), null);
            contentValues.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Returns all activations of userId whose ValidTo is after dateTime. Those on deviceKey come
     * first, then those on other devices, each group in descending ActivationId order. The list is
     * empty when nothing matches, never null. The handle in myDataBase is closed before returning.
     */
    public ArrayList<ProductActivationDao> getProductList_(long userId, String dateTime, String deviceKey) {
        //Open the database
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        // The queries below run on the handle from getWritableDatabase, which replaces the one
        // opened on the line above in myDataBase.
        myDataBase = this.getWritableDatabase();

        // Bound as query arguments; null values are passed as the text "null"
        String[] queryArgs = new String[]{String.valueOf(dateTime), String.valueOf(deviceKey)};

        ArrayList<ProductActivationDao> productActivationList = new ArrayList<ProductActivationDao>();
        // Rows for the given deviceKey come first, with the newest ActivationId first. ValidTo > ?
        // compares against dateTime bound as text, so dateTime must use the same format as the
        // stored ValidTo values. Only a fixed-width format with the largest unit first makes that
        // comparison follow time order. userId is a long, so it is inlined as digits.
        Cursor cursor__ = myDataBase.rawQuery("SELECT * FROM ProductActivations" + " where UserId=" + userId + " and ValidTo > ?" + " and DeviceKey=?" + " ORDER BY ActivationId DESC", queryArgs);

        // moveToFirst is false for an empty result, so no dao is added for this group.
        if (cursor__.moveToFirst()) {
            do {
                // getColumnIndex gives -1 for a column the table lacks, so every name read here
                // must match a column of ProductActivations. A NULL numeric column reads as 0 and
                // a NULL text column as null.
                long Code_ = cursor__.getLong(cursor__.getColumnIndex("Code"));
                long ActivationId_ = cursor__.getLong(cursor__.getColumnIndex("ActivationId"));
                long ProductId_ = cursor__.getLong(cursor__.getColumnIndex("ProductId"));
                String ProductName_ = cursor__.getString(cursor__.getColumnIndex("ProductName"));
                String ProductImageUrl_ = cursor__.getString(cursor__.getColumnIndex("ProductImageUrl"));

                String SerialKeySerial_ = cursor__.getString(cursor__.getColumnIndex("SerialKeySerial"));
                // Flags and type codes here are read as int. A NULL in any of them is
                // indistinguishable from a stored 0.
                int SerialKeyEDeviceLockingType_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeySwitichingDevice"));

                String DeviceKey_ = cursor__.getString(cursor__.getColumnIndex("DeviceKey"));
                // DeviceType is filled from the column SerialKeyDeviceType, not from a column
                // named DeviceType.
                String DeviceType_ = cursor__.getString(cursor__.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo_ = cursor__.getString(cursor__.getColumnIndex("SystemInfo"));

                int SerialKeySwitchCount_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyEStatus"));

                String ValidFrom_ = cursor__.getString(cursor__.getColumnIndex("ValidFrom"));
                String ValidTo_ = cursor__.getString(cursor__.getColumnIndex("ValidTo"));
                long TenantId_ = cursor__.getLong(cursor__.getColumnIndex("TenantId"));

                int SerialKeyWaterMarkText_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName_ = cursor__.getString(cursor__.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber_ = cursor__.getString(cursor__.getColumnIndex("UserMobilePhoneNumber"));

                int ProductS3Version_ = cursor__.getInt(cursor__.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath_ = cursor__.getString(cursor__.getColumnIndex("ProductS3FilePath"));

                int ModuleS3Version_ = cursor__.getInt(cursor__.getColumnIndex("ModuleS3Version"));

                String ModuleS3FilePath_ = cursor__.getString(cursor__.getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded_ = cursor__.getInt(cursor__.getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl_ = cursor__.getString(cursor__.getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                String ProductContactName_ = cursor__.getString(cursor__.getColumnIndex("ProductContactName"));
                String ActivationInsertDate_ = cursor__.getString(cursor__.getColumnIndex("ActivationInsertDate"));
                String ActivationUpdateDate_ = cursor__.getString(cursor__.getColumnIndex("ActivationUpdateDate"));
                String MachineCode_ = cursor__.getString(cursor__.getColumnIndex("MachineCode"));
                long ActivationUpdateUserId_ = cursor__.getLong(cursor__.getColumnIndex("ActivationUpdateUserId"));

                String ProductUrlSlug_ = cursor__.getString(cursor__.getColumnIndex("ProductUrlSlug"));
                String ProductCreditRequired_ = cursor__.getString(cursor__.getColumnIndex("ProductCreditRequired"));
                int SerialKeyEWatchTimeType_ = cursor__.getInt(cursor__.getColumnIndex("SerialKeyEWatchTimeType"));
                String ProductContactDescription_ = cursor__.getString(cursor__.getColumnIndex("ProductContactDescription"));
                String ProductSupportInfo_ = cursor__.getString(cursor__.getColumnIndex("ProductSupportInfo"));
                String ProductEWatchTime_ = cursor__.getString(cursor__.getColumnIndex("ProductEWatchTime"));
                long ActivationInsertUserId_ = cursor__.getLong(cursor__.getColumnIndex("ActivationInsertUserId"));
                // ActivationTenantId is read with getInt, while TenantId is read with getLong.
                int ActivationTenantId_ = cursor__.getInt(cursor__.getColumnIndex("ActivationTenantId"));

                // The same mapping is repeated for the second query below. A field added or
                // renamed here must be changed there too, or rows for other devices will lack it.
                ProductActivationDao productActivationDao = new ProductActivationDao();
                productActivationDao.setActivationTenantId(ActivationTenantId_);
                productActivationDao.setActivationInsertUserId(ActivationInsertUserId_);
                productActivationDao.setProductEWatchTime(ProductEWatchTime_);
                productActivationDao.setProductSupportInfo(ProductSupportInfo_);
                productActivationDao.setProductContactDescription(ProductContactDescription_);
                productActivationDao.setSerialKeyEWatchTimeType(SerialKeyEWatchTimeType_);
                productActivationDao.setProductCreditRequired(ProductCreditRequired_);
                productActivationDao.setProductUrlSlug(ProductUrlSlug_);
                productActivationDao.setActivationUpdateUserId(ActivationUpdateUserId_);
                productActivationDao.setMachineCode(MachineCode_);
                productActivationDao.setActivationInsertDate(ActivationInsertDate_);
                productActivationDao.setActivationUpdateDate(ActivationUpdateDate_);
                productActivationDao.setProductContactName(ProductContactName_);
                productActivationDao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded_);
                productActivationDao.setProductAmsServerUrl(ProductAmsServerUrl_);
                productActivationDao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded_);
                productActivationDao.setProductId(ProductId_);
                productActivationDao.setProductName(ProductName_);
                productActivationDao.setProductImageUrl(ProductImageUrl_);
                productActivationDao.setSerialKeySerial(SerialKeySerial_);
                productActivationDao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType_);
                productActivationDao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice_);
                productActivationDao.setDeviceKey(DeviceKey_);
                productActivationDao.setDeviceType(DeviceType_);
                productActivationDao.setSystemInfo(SystemInfo_);
                productActivationDao.setSerialKeySwitchCount(SerialKeySwitchCount_);
                productActivationDao.setActivationId(ActivationId_);
                productActivationDao.setCode(Code_);
                productActivationDao.setSerialKeyEStatus(SerialKeyEStatus_);
                productActivationDao.setValidFrom(ValidFrom_);
                productActivationDao.setValidTo(ValidTo_);
                productActivationDao.setTenantId(TenantId_);
                productActivationDao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText_);
                productActivationDao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired_);
                productActivationDao.setUserDisplayName(UserDisplayName_);
                productActivationDao.setUserMobilePhoneNumber(UserMobilePhoneNumber_);
                productActivationDao.setProductS3Version(ProductS3Version_);
                productActivationDao.setProductS3FilePath(ProductS3FilePath_);
                productActivationDao.setModuleS3FilePath(ModuleS3FilePath_);
                productActivationDao.setModuleS3Version(ModuleS3Version_);

                productActivationList.add(productActivationDao);
            } while (cursor__.moveToNext());
        }
        // This cursor is closed before the second query runs. The handle stays open for that
        // query.
        cursor__.close();

        // This is the same filter with DeviceKey!=?, so rows for other devices come after the rows
        // for this device in the one list. Rows whose DeviceKey is NULL match neither = nor != in
        // SQL, so they appear in neither result. If deviceKey was null, it is bound as the text
        // "null". The first query then matches only rows holding that text, and this one returns
        // every other non-NULL key.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM ProductActivations" + " where UserId=" + userId + " and ValidTo > ?" + " and DeviceKey!=?" + " ORDER BY ActivationId DESC", queryArgs);

        // An empty result for other devices leaves the list holding only the rows from the first
        // query.
        if (cursor.moveToFirst()) {
            do {
                // These reads must stay in step with the first loop, because both fill the same
                // dao fields from the same columns.
                long Code_ = cursor.getLong(cursor.getColumnIndex("Code"));
                long ActivationId_ = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                long ProductId_ = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String ProductName_ = cursor.getString(cursor.getColumnIndex("ProductName"));
                String ProductImageUrl_ = cursor.getString(cursor.getColumnIndex("ProductImageUrl"));

                String SerialKeySerial_ = cursor.getString(cursor.getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType_ = cursor.getInt(cursor.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice_ = cursor.getInt(cursor.getColumnIndex("SerialKeySwitichingDevice"));

                String DeviceKey_ = cursor.getString(cursor.getColumnIndex("DeviceKey"));
                String DeviceType_ = cursor.getString(cursor.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo_ = cursor.getString(cursor.getColumnIndex("SystemInfo"));

                int SerialKeySwitchCount_ = cursor.getInt(cursor.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus_ = cursor.getInt(cursor.getColumnIndex("SerialKeyEStatus"));

                String ValidFrom_ = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String ValidTo_ = cursor.getString(cursor.getColumnIndex("ValidTo"));
                long TenantId_ = cursor.getLong(cursor.getColumnIndex("TenantId"));

                int SerialKeyWaterMarkText_ = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired_ = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName_ = cursor.getString(cursor.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber_ = cursor.getString(cursor.getColumnIndex("UserMobilePhoneNumber"));

                int ProductS3Version_ = cursor.getInt(cursor.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath_ = cursor.getString(cursor.getColumnIndex("ProductS3FilePath"));

                int ModuleS3Version_ = cursor.getInt(cursor.getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath_ = cursor.getString(cursor.getColumnIndex("ModuleS3FilePath"));

                int ProductIsLiveClassIncluded_ = cursor.getInt(cursor.getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl_ = cursor.getString(cursor.getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded_ = cursor.getInt(cursor.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                String ProductContactName_ = cursor.getString(cursor.getColumnIndex("ProductContactName"));
                String ActivationInsertDate_ = cursor.getString(cursor.getColumnIndex("ActivationInsertDate"));
                String ActivationUpdateDate_ = cursor.getString(cursor.getColumnIndex("ActivationUpdateDate"));
                String MachineCode_ = cursor.getString(cursor.getColumnIndex("MachineCode"));
                long ActivationUpdateUserId_ = cursor.getLong(cursor.getColumnIndex("ActivationUpdateUserId"));

                String ProductUrlSlug_ = cursor.getString(cursor.getColumnIndex("ProductUrlSlug"));
                String ProductCreditRequired_ = cursor.getString(cursor.getColumnIndex("ProductCreditRequired"));
                int SerialKeyEWatchTimeType_ = cursor.getInt(cursor.getColumnIndex("SerialKeyEWatchTimeType"));
                String ProductSupportInfo_ = cursor.getString(cursor.getColumnIndex("ProductSupportInfo"));
                String ProductEWatchTime_ = cursor.getString(cursor.getColumnIndex("ProductEWatchTime"));
                String ProductContactDescription_ = cursor.getString(cursor.getColumnIndex("ProductContactDescription"));
                long ActivationInsertUserId_ = cursor.getLong(cursor.getColumnIndex("ActivationInsertUserId"));
                int ActivationTenantId_ = cursor.getInt(cursor.getColumnIndex("ActivationTenantId"));

                ProductActivationDao productActivationDao = new ProductActivationDao();
                productActivationDao.setActivationTenantId(ActivationTenantId_);
                productActivationDao.setActivationInsertUserId(ActivationInsertUserId_);
                productActivationDao.setProductEWatchTime(ProductEWatchTime_);
                productActivationDao.setProductSupportInfo(ProductSupportInfo_);
                productActivationDao.setProductContactDescription(ProductContactDescription_);
                productActivationDao.setSerialKeyEWatchTimeType(SerialKeyEWatchTimeType_);
                productActivationDao.setProductCreditRequired(ProductCreditRequired_);
                productActivationDao.setProductUrlSlug(ProductUrlSlug_);
                productActivationDao.setActivationUpdateUserId(ActivationUpdateUserId_);
                productActivationDao.setMachineCode(MachineCode_);
                productActivationDao.setActivationInsertDate(ActivationInsertDate_);
                productActivationDao.setActivationUpdateDate(ActivationUpdateDate_);
                productActivationDao.setProductContactName(ProductContactName_);
                productActivationDao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded_);
                productActivationDao.setProductAmsServerUrl(ProductAmsServerUrl_);
                productActivationDao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded_);
                productActivationDao.setProductId(ProductId_);
                productActivationDao.setProductName(ProductName_);
                productActivationDao.setProductImageUrl(ProductImageUrl_);
                productActivationDao.setSerialKeySerial(SerialKeySerial_);
                productActivationDao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType_);
                productActivationDao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice_);
                productActivationDao.setDeviceKey(DeviceKey_);
                productActivationDao.setDeviceType(DeviceType_);
                productActivationDao.setSystemInfo(SystemInfo_);
                productActivationDao.setSerialKeySwitchCount(SerialKeySwitchCount_);
                productActivationDao.setActivationId(ActivationId_);
                productActivationDao.setCode(Code_);
                productActivationDao.setSerialKeyEStatus(SerialKeyEStatus_);
                productActivationDao.setValidFrom(ValidFrom_);
                productActivationDao.setValidTo(ValidTo_);
                productActivationDao.setTenantId(TenantId_);
                productActivationDao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText_);
                productActivationDao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired_);
                productActivationDao.setUserDisplayName(UserDisplayName_);
                productActivationDao.setUserMobilePhoneNumber(UserMobilePhoneNumber_);
                productActivationDao.setProductS3Version(ProductS3Version_);
                productActivationDao.setProductS3FilePath(ProductS3FilePath_);
                productActivationDao.setModuleS3FilePath(ModuleS3FilePath_);
                productActivationDao.setModuleS3Version(ModuleS3Version_);

                productActivationList.add(productActivationDao);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Runs after both cursors are closed. The list returned next does not depend on the
        // cursors or on this handle.
        myDataBase.close();
        return productActivationList;
    }
}
