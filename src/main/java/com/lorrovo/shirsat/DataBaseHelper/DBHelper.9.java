package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.Item_History_Dao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import java.util.ArrayList;

/**
 * Reads and writes tables in the database file at DB_PATH + DB_NAME. Each method opens its own
 * handle rather than keeping one open between calls, and most close it before returning.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    public Item_History_Dao[] retrieve_Item_History(long inUserId, long inContentId, String inSerialKey) {
        int i = 0;
        Item_History_Dao[] gc = null;
        String inMyPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(inMyPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // The column aliases here are the names getColumnIndex looks up below. Renaming an alias
        // without changing the lookup makes getColumnIndex return -1, and the getter then fails.
        // WatchTime, WatchDurationInSeconds and DurationInSeconds have no alias, so they are found
        // by their bare names.
        String xxx = "select p.Opens As ActualViews,p.ProductName As ProductName," +
                "p.SerialKeyTotalAllowedDuration As SerialKeyTotalAllowedDuration,p.WatchTime," +
                "u.WatchDurationInSeconds,u.Views As ConsumedViews,u.SerialKey As SerialKey," +
                "n.DurationInSeconds,n.Name As VideoName ,u.CustomerKey As CustomerKeyItem ," +
                "u.ProductItemId As ProductItemIdItem from ItemActivities as u INNER JOIN ProductActivations as " +
                "p ON u.ActivationId=p.ActivationId " +
                "INNER JOIN NewContentMaster as n ON u.ContentId=n.ContentId where " +
                "u.UserId=" + inUserId + " and p.UserId=" + inUserId + " " +
                "and u.ContentId=" + inContentId + " " +
                "and n.UserId=" + inUserId + " and n.ContentId=" + inContentId + " " +
                "and u.SerialKey=? and p.SerialKeySerial=?";

        // Both placeholders take the same serial key: one filters ItemActivities, the other
        // ProductActivations.
        Cursor c = myDataBase.rawQuery(xxx, new String[]{inSerialKey, inSerialKey});
        Item_History_Dao i_h = null;
        // The array is sized to the row count and filled one slot per row. For example, 3 rows
        // fill slots 0 to 2. With no rows the method returns a zero-length array, not null.
        gc = new Item_History_Dao[c.getCount()];
        if (c.moveToFirst()) {
            do {
                int ActualViewsColumnIndex = c.getColumnIndex("ActualViews");
                long ActualViews = c.getLong(ActualViewsColumnIndex);

                int WatchTimeColumnIndex = c.getColumnIndex("WatchTime");
                String WatchTime = c.getString(WatchTimeColumnIndex);

                int DurationInSecondsColumnIndex = c.getColumnIndex("DurationInSeconds");
                int DurationInSeconds = c.getInt(DurationInSecondsColumnIndex);

                int WatchDurationInSecondsColumnIndex = c.getColumnIndex("WatchDurationInSeconds");
                // WatchDurationInSeconds is read as a double, while DurationInSeconds is read as
                // an int.
                double WatchDurationInSeconds = c.getDouble(WatchDurationInSecondsColumnIndex);

                int ConsumedViewsColumnIndex = c.getColumnIndex("ConsumedViews");
                long ConsumedViews = c.getLong(ConsumedViewsColumnIndex);

                int ProductNameColumnIndex = c.getColumnIndex("ProductName");
                String ProductName = c.getString(ProductNameColumnIndex);

                int VideoNameColumnIndex = c.getColumnIndex("VideoName");
                String VideoName = c.getString(VideoNameColumnIndex);

                int SerialKeyColumnIndex = c.getColumnIndex("SerialKey");
                String SerialKey = c.getString(SerialKeyColumnIndex);

                int SerialKeyTotalAllowedDurationColumnIndex = c.getColumnIndex("SerialKeyTotalAllowedDuration");
                long SerialKeyTotalAllowedDuration = c.getLong(SerialKeyTotalAllowedDurationColumnIndex);

                int product_item_id = c.getColumnIndex("ProductItemIdItem");
                // The product item id is read as text, and the customer key below as a long.
                String product_item_id_value = c.getString(product_item_id);

                int Customerkey = c.getColumnIndex("CustomerKeyItem");
                long    Customerkey_value = c.getLong(Customerkey);

                i_h = new Item_History_Dao();
                // The product item id and customer key are stored in the additional watch time / views fields
                i_h.setAdditionalWatchTime(product_item_id_value);
                i_h.setAdditionalViews(Customerkey_value);
                i_h.setSerialKeyTotalAllowedDuration(SerialKeyTotalAllowedDuration);
                i_h.setP_Views(ActualViews);
                i_h.setWatch_Time(WatchTime);
                i_h.setDurationInSeconds(DurationInSeconds);
                i_h.setWatchDurationInSeconds(WatchDurationInSeconds);
                i_h.setI_Views(ConsumedViews);
                i_h.setProductName(ProductName);
                i_h.setSerialKey(SerialKey);
                i_h.setVideoName(VideoName);
                gc[i++] = i_h;
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();
        return gc;
    }

    /**
     * Same result shape as retrieve_Item_History, but it reads AnalticsNew and matches on
     * activation id instead of serial key.
     */
    public Item_History_Dao[] retrieve_Item_HistoryNew(long inUserId, long inContentId, long inActivationId) {
        int i = 0;
        Item_History_Dao[] gc = null;
        String inMyPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(inMyPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // Every value is inlined as a number, so there are no bind arguments and rawQuery gets
        // null.
        String xxx = "select p.Opens As ActualViews,p.ProductName As ProductName," +
                "p.SerialKeyTotalAllowedDuration As SerialKeyTotalAllowedDuration,p.WatchTime," +
                "u.ConsumedWatchTime,u.ConsumedOpens As ConsumedViews," +
                "n.DurationInSeconds,n.Name As VideoName ,u.AdditionalOpens As AdditionalOpens ,u.AdditionalWatchTime As AdditionalWatchTime " +
                "from AnalticsNew as u INNER JOIN ProductActivations as " +
                "p ON u.ActivationId=p.ActivationId " +
                "INNER JOIN NewContentMaster as n ON u.ContentId=n.ContentId where " +
                "u.UserId=" + inUserId + " and p.UserId=" + inUserId + " " +
                "and u.ContentId=" + inContentId + " " +
                "and n.UserId=" + inUserId + " and n.ContentId=" + inContentId + " " +
                "and u.ActivationId =" + inActivationId + " and p.ActivationId=" + inActivationId;

        Cursor c = myDataBase.rawQuery(xxx, null);
        Item_History_Dao i_h = null;
        gc = new Item_History_Dao[c.getCount()];
        if (c.moveToFirst()) {
            do {
                int ActualViewsColumnIndex = c.getColumnIndex("ActualViews");
                long ActualViews = c.getLong(ActualViewsColumnIndex);

                int WatchTimeColumnIndex = c.getColumnIndex("WatchTime");
                String WatchTime = c.getString(WatchTimeColumnIndex);

                int DurationInSecondsColumnIndex = c.getColumnIndex("DurationInSeconds");
                int DurationInSeconds = c.getInt(DurationInSecondsColumnIndex);

                // ConsumedWatchTime fills the same watch-duration field that
                // WatchDurationInSeconds fills in retrieve_Item_History.
                int WatchDurationInSecondsColumnIndex = c.getColumnIndex("ConsumedWatchTime");
                double WatchDurationInSeconds = c.getDouble(WatchDurationInSecondsColumnIndex);

                int ConsumedViewsColumnIndex = c.getColumnIndex("ConsumedViews");
                long ConsumedViews = c.getLong(ConsumedViewsColumnIndex);

                int ProductNameColumnIndex = c.getColumnIndex("ProductName");
                String ProductName = c.getString(ProductNameColumnIndex);

                int VideoNameColumnIndex = c.getColumnIndex("VideoName");
                String VideoName = c.getString(VideoNameColumnIndex);

                int SerialKeyTotalAllowedDurationColumnIndex = c.getColumnIndex("SerialKeyTotalAllowedDuration");
                long SerialKeyTotalAllowedDuration = c.getLong(SerialKeyTotalAllowedDurationColumnIndex);

                // Unlike retrieve_Item_History, the additional fields here hold
                // AdditionalWatchTime (as text) and AdditionalOpens (as a long).
                int Customerkey = c.getColumnIndex("AdditionalWatchTime");
                String Customerkey_value = c.getString(Customerkey);

                int AdditionalOpeens = c.getColumnIndex("AdditionalOpens");
                long Customerkey_value2 = c.getLong(AdditionalOpeens);

                // SerialKey is not selected by this query, so it is not set on these objects.
                i_h = new Item_History_Dao();
                i_h.setAdditionalWatchTime(Customerkey_value);
                i_h.setAdditionalViews(Customerkey_value2);
                i_h.setSerialKeyTotalAllowedDuration(SerialKeyTotalAllowedDuration);
                i_h.setP_Views(ActualViews);
                i_h.setWatch_Time(WatchTime);
                i_h.setDurationInSeconds(DurationInSeconds);
                i_h.setWatchDurationInSeconds(WatchDurationInSeconds);
                i_h.setI_Views(ConsumedViews);
                i_h.setProductName(ProductName);
                i_h.setVideoName(VideoName);
                gc[i++] = i_h;
            } while (c.moveToNext());
        }
        myDataBase.close();
        c.close();
        return gc;
    }

    /**
     * Returns the Rating of the first matching row as a string. Returns an empty string when no
     * row matches or when opening or querying throws.
     */
    public String GetRating(long PublishContentId, long UserId) {
        String vClientVersion = "";
        try {
            //To read the existing database
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            Cursor c = myDataBase.rawQuery(
                    "SELECT Rating FROM ContentRating where PublishContentId  =" + PublishContentId + " and UserId=" + UserId, null);

            if (c.getCount() != 0) {
                c.moveToFirst();
                int ColumnIndex = c.getColumnIndex("Rating");
                vClientVersion = c.getString(ColumnIndex);
            }
            c.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vClientVersion;
    }

    /**
     * Returns LastSyncDate for the user as stored, without parsing. Returns an empty string when
     * there is no row or on error.
     */
    public String GetLastSyncDate(long UserId) {
        String vClientVersion = "";
        try {
            //To read the existing database
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            Cursor c = myDataBase.rawQuery(
                    "SELECT LastSyncDate FROM Users where UserId=" + UserId, null);

            if (c.getCount() != 0) {
                c.moveToFirst();
                int ColumnIndex = c.getColumnIndex("LastSyncDate");
                vClientVersion = c.getString(ColumnIndex);
            }
            c.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vClientVersion;
    }

    /**
     * The frequency is returned as a string, so callers must convert it themselves. Only the first
     * matching activation is read.
     */
    public String GetUpdateFrequencyInDays(long UserId, long ProductId, long TenantId) {
        String vClientVersion = "";
        try {
            //To read the existing database
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            Cursor c = myDataBase
                    .rawQuery(
                            "SELECT UpdateFrequencyInDays FROM ProductActivations where UserId="
                                    + UserId + " and ProductId=" + ProductId + " and TenantId=" + TenantId, null);

            if (c.getCount() != 0) {
                c.moveToFirst();
                int ColumnIndex = c.getColumnIndex("UpdateFrequencyInDays");
                vClientVersion = c.getString(ColumnIndex);
            }
            c.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vClientVersion;
    }

    public void update_Product_Activation_Info_DeviceKey(
            ProductActivationDao prodact) {
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues insert_vals_ProductActivations = new ContentValues();
			insert_vals_ProductActivations.put("DeviceType",
					prodact.getDeviceType());
			insert_vals_ProductActivations.put("DeviceKey",
					prodact.getDeviceKey());

            // Only DeviceType and DeviceKey change. The row must match both the serial key, which
            // is bound as a parameter, and the activation id, which is inlined.
            myDataBase
                    .update("ProductActivations",
                            insert_vals_ProductActivations,
                            "SerialKeySerial =?"
                                    + " and ActivationId="
                                    + prodact.getActivationId(),
                            new String[]{String.valueOf(prodact.getSerialKeySerial())}
                    );
            insert_vals_ProductActivations.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These steps run after the catch, so the transaction is committed and closed whether or
        // not the update threw.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

    }

    /**
     * Writes IsSeen and LastViewedDate for one content id. ContentId is also written, but with the
     * same value it is matched on, so it stays unchanged.
     */
    public void updateContnets_Isseen(NewContentDao new_content_is_seen)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try
        {
            ContentValues insert_vals = new ContentValues();
            insert_vals.put("ContentId", new_content_is_seen.getContentId());
            insert_vals.put("IsSeen", new_content_is_seen.getIsSeen());
            insert_vals.put("LastViewedDate", new_content_is_seen.getLastViewedDate());
            // If the update throws, the close below is skipped, because it sits inside the try.
            myDataBase.update("NewContentMaster",insert_vals,"ContentId =" + new_content_is_seen.getContentId(), null);
            insert_vals.clear();
            myDataBase.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Updates download state, path and length only for rows matching both ContentId and
     * ContentKey. A matching ContentId with a different key is left untouched.
     */
    public void updateContnets_len(NewContentDao new_content_is_seen)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try
        {
            ContentValues insert_vals = new ContentValues();
            insert_vals.put("IsSeen", new_content_is_seen.getIsSeen());
            insert_vals.put("ContentId", new_content_is_seen.getContentId());
            insert_vals.put("VideoLength", new_content_is_seen.getVideoLength());
            insert_vals.put("IsDownloaded", new_content_is_seen.getIsDownloaded());
            insert_vals.put("ContentDownloadedPath", new_content_is_seen.getContentDownloadedPath());
            // ContentKey is concatenated without quotes, so it is compared as a number.
            myDataBase.update("NewContentMaster",insert_vals,"ContentId =" + new_content_is_seen.getContentId() + " and ContentKey="+new_content_is_seen.getContentKey(), null);
            insert_vals.clear();
            myDataBase.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Sets IsActive on every content row for the user, tenant and product, not on a single content
     * item.
     */
    public void updateContentIsActive(NewContentDao obj) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try {
            ContentValues insert_vals = new ContentValues();
            insert_vals.put("IsActive", obj.getIsActive());
            myDataBase.update("NewContentMaster",insert_vals,"UserId =" + obj.getUserId() + " and TenantId=" +obj.getTenantId()+" and " +
                    "ProductId="+obj.getProductId(), null);
            insert_vals.clear();
            myDataBase.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Changes only IsDownloaded, using the same ContentId and ContentKey match as
     * updateContnets_len.
     */
    public void updateContnets_status(NewContentDao new_content_is_seen)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try
        {
            ContentValues insert_vals = new ContentValues();
            insert_vals.put("IsDownloaded", new_content_is_seen.getIsDownloaded());
            myDataBase.update("NewContentMaster",insert_vals,"ContentId =" + new_content_is_seen.getContentId() + " and ContentKey="+new_content_is_seen.getContentKey(), null);
            insert_vals.clear();
            myDataBase.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the ContentKey of each SerialKeyItems row for the user, product code and activation,
     * as decimal strings. Returns an empty list when nothing matches.
     */
    public ArrayList<String> getContentKeys(long userid, long productCode, long activcode)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        ArrayList<String> result_lines = new ArrayList<String>();

        Cursor c = myDataBase.rawQuery("SELECT * FROM SerialKeyItems where UserId=" + userid + " and ProductCode =" + productCode + " and ActivationId=" + activcode, null);
        if (c.moveToFirst())
        {
            do
            {
                // A failure while reading one row is printed and that row is skipped, so the list
                // may be shorter than the row count.
                try
                {
                    int ContentKeyIndex = c.getColumnIndex("ContentKey");
                    long  ContentKey = c.getLong(ContentKeyIndex);
                    result_lines.add(""+ContentKey);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            while (c.moveToNext());
        }
        c.close();
        myDataBase.close();

        return result_lines;
    }


}
