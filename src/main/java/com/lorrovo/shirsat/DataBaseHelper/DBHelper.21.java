package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.AnalyticsDao;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.Serial_key_item_dao;

public class DBHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private  String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    /**
     * Every method stores its handle in this one field. A call that overlaps another replaces the
     * handle the first call is still using.
     */
    private SQLiteDatabase myDataBase;


    /**
     * Because SUM is an aggregate, this query always yields exactly one row, so the array always
     * has length 1. When no row matches, SUM returns NULL and getDouble reads it as 0.0. For
     * example, matching rows holding 12.5 and 30 give one element whose ConsumedWatchTime is 42.5.
     */
    public AnalticsNewDao[] retrieve_Product_WatchDuration_From_Activites_SumNew(long ProductIdd,long UserIdd,long ActivationIdss,long ContentIds)
    {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("SELECT SUM(ConsumedWatchTime) as ConsumedWatchTime from AnalticsNew where ProductId="
                +ProductIdd+" and UserId="+UserIdd+" and ActivationId="+ActivationIdss+" and ContentId="+ContentIds, null);

        // The array is sized from getCount, so the index never runs past its end while the cursor
        // is walked.
        AnalticsNewDao  ItemActivitesDaogg[] = new AnalticsNewDao[cursor.getCount()];
        int flag = 0;
        if (cursor.moveToFirst()) {

            do {
                double ConsumedWatchTime = cursor.getDouble(cursor.getColumnIndex("ConsumedWatchTime"));
                AnalticsNewDao dao = new AnalticsNewDao();

                dao.setConsumedWatchTime(ConsumedWatchTime);
                ItemActivitesDaogg[flag++] = dao;

            }

            while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();

        return ItemActivitesDaogg;

       }



    /**
     * Returns one element per matching SerialKeyItems row with only ContentKey set. The result is
     * an empty array when nothing matches and null when the query throws.
     */
    public Serial_key_item_dao[] retrieve_contentkey(long ContentKkkkey, long ActivationIdsss)
    {

        Serial_key_item_dao[] SerialKeyItemDaogg = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            Cursor cursor = myDataBase.rawQuery("SELECT * FROM SerialKeyItems where ContentKey=" + ContentKkkkey + " and ActivationId=" + ActivationIdsss, null);

            SerialKeyItemDaogg = new Serial_key_item_dao[cursor.getCount()];
            int flag = 0;
            if (cursor.moveToFirst()) {

                do {
                    long ContentKey = cursor.getLong(cursor.getColumnIndex("ContentKey"));

                    Serial_key_item_dao dao = new Serial_key_item_dao();
                    dao.setContentKey(ContentKey);

                    SerialKeyItemDaogg[flag++] = dao;

                }

                while (cursor.moveToNext());
            }


            cursor.close();
            myDataBase.close();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return SerialKeyItemDaogg;
    }

    /**
     * Returns each matching WatchDurationInSeconds value as its own element. The values are not
     * summed.
     */
    public ItemActivitesDao[] retrieve_Product_WatchDuration_From_Activites(long ProductIdd,String SerialKeyss,
                 long ActivationIdss, long ContentIds, long UserIdd)
    {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // SerialKey is passed as a bound argument while the numeric ids are written into the SQL
        // text. String.valueOf turns a null key into the text "null", which matches only rows
        // storing that text.
        Cursor cursor = myDataBase.rawQuery("SELECT WatchDurationInSeconds from ItemActivities where ProductId="
        +ProductIdd+" and SerialKey=? and ActivationId="+ActivationIdss+" and ContentId="+ContentIds+" and UserId="+UserIdd,
                new String[]{String.valueOf(SerialKeyss)});

        // Sized from getCount, so it is an empty array when no row matches.
        ItemActivitesDao[] ItemActivitesDaogg = new ItemActivitesDao[cursor.getCount()];
        int flag = 0;
        if (cursor.moveToFirst()) {

            do {
                double WatchDurationSeconds = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                ItemActivitesDao dao = new ItemActivitesDao();

                dao.setWatchDurationInSeconds(WatchDurationSeconds);
                ItemActivitesDaogg[flag++] = dao;

            }

            while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return ItemActivitesDaogg;
    }


    /**
     * Writes the watch progress to both tables. The ItemActivities row is matched on ProductId,
     * ContentId, ActivationId, UserId and SerialKey, and the AnalticsNew rows are matched on the
     * first four only.
     */
    public void update_Item_Activites_Watch_Duration_Seconds(ItemActivitesDao ItemActivitesDao,AnalticsNewDao AnalticsNewDao) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // The ItemActivities update and the AnalticsNew update are separate statements with no
        // transaction around them. If the second one throws, the first stays written and the
        // exception is only printed.
        try {
            ContentValues values = new ContentValues();
            values.put("WatchDurationInSeconds", ItemActivitesDao.getWatchDurationInSeconds());
            values.put("UpdateDate", ItemActivitesDao.getUpdateDate());
            values.put("UpdateUserId", ItemActivitesDao.getUpdateUserId());
            values.put("EndDateTimeDetails",ItemActivitesDao.getEndDateTimeDetails());
            myDataBase.update("ItemActivities", values,
                    "ProductId=" + ItemActivitesDao.getProductId() + " and ContentId =" + ItemActivitesDao.getContentId() +
                            " and ActivationId=" + ItemActivitesDao.getActivationId() + " and UserId=" +
                    ItemActivitesDao.getUserId()+" and SerialKey=?",
                    new String[]{String.valueOf(ItemActivitesDao.getSerialKey())});
            values.clear();


            ContentValues values1415151 = new ContentValues();
            values1415151.put("ConsumedWatchTime",AnalticsNewDao.getConsumedWatchTime());
            values1415151.put("PlayedAt",AnalticsNewDao.getPlayedAt());
            // AnalticsNew is matched without a SerialKey, so every row for this product, content,
            // activation and user gets the same ConsumedWatchTime and PlayedAt.
            myDataBase.update("AnalticsNew", values1415151,
                    "ProductId=" + AnalticsNewDao.getProductId() +
                            " and ContentId=" + AnalticsNewDao.getContentId() +
                            " and ActivationId=" + AnalticsNewDao.getActivationId() +
                            " and UserId=" + AnalticsNewDao.getUserId(), null);
            values1415151.clear();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.close();
    }


    /**
     * Returns one element per matching Analytics row, with only WatchDurationInSeconds set. The
     * array is empty when nothing matches.
     */
    public AnalyticsDao[] retrieve_Product_watchduration_From_Analytics(long ProductCodeee , long Idss, long InsertUserId , long ActivationIdss,
                                                                        long ContentIds,String SerialKeyss)
    {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("Select WatchDurationInSeconds from Analytics where ProductCode="+ProductCodeee+" and Id="+Idss+
                " and InsertUserId="+InsertUserId+" and ActivationId="+ActivationIdss+
                " and SerialKey=?"+
                " and ContentId="+ContentIds, new String[]{String.valueOf(SerialKeyss)});

        AnalyticsDao[] productDaopppp = new AnalyticsDao[cursor.getCount()];
        int numll = 0;
        if (cursor.moveToFirst()) {
            do {

                double watchduration = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                AnalyticsDao productDao = new AnalyticsDao();
                productDao.setWatchDurationInSeconds(watchduration);
                productDaopppp[numll++] = productDao;
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        myDataBase.close();
        return productDaopppp;
    }


    /**
     * Matches on Id, ActivationId, InsertUserId, SerialKey and ContentId. ProductCode is not part
     * of the filter, unlike the matching read method.
     */
    public void update_Item_Analytics_Watch_Duration_Seconds(AnalyticsDao AnalyticsDao) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("WatchDurationInSeconds", AnalyticsDao.getWatchDurationInSeconds());
            values.put("EndAt", AnalyticsDao.getEndAt());
            values.put("UpdateDate", AnalyticsDao.getUpdateDate());
            values.put("UpdateUserId", AnalyticsDao.getUpdateUserId());
            myDataBase.update("Analytics", values,
                    "Id =" + AnalyticsDao.getId() + " and ActivationId=" + AnalyticsDao.getActivationId() +
                            " and InsertUserId=" + AnalyticsDao.getInsertUserId() + " and SerialKey=? and ContentId =" + AnalyticsDao.getContentId(),
                    new String[]{String.valueOf(AnalyticsDao.getSerialKey())});
            values.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        myDataBase.close();
    }


    /**
     * Sets Length on every ItemActivities row sharing this SerialKey, ContentKey and ActivationId,
     * whatever its UserId or ProductId.
     */
    public void update_Item_Activites_Video_Length(ItemActivitesDao ItemActivitesDao) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("Length", ItemActivitesDao.getLength());
           //update the length of particular videos using SerialKey and ContentKey...
            myDataBase.update("ItemActivities", values, "SerialKey=? and ContentKey=" +
            ItemActivitesDao.getContentKey()+" and ActivationId="+ItemActivitesDao.getActivationId(),
                    new String[]{String.valueOf(ItemActivitesDao.getSerialKey())});
                    values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns null if the query throws before the array is built, and an empty array when no row
     * matches. Each element carries only Views, WatchDurationInSeconds, ActivationId and
     * ContentKey.
     */
    public ItemActivitesDao [] retrieve_Product_Views_and_watchduration_From_Activites(long ProductCodeeeIvke, long CotnentKeyyy,
                                                                                       long ActIdIvke, long UseerIdIvke,String SerailKeyIvke) {
        ItemActivitesDao[] activite_daoo=null;
        try {
        String myPath = DB_PATH + DB_NAME;
        // This method uses only the handle opened from the path. The transaction wraps just the
        // read.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
            Cursor cursor = myDataBase.rawQuery(
                    "Select * from ItemActivities where ProductCode=" + ProductCodeeeIvke + " and ContentKey=" + CotnentKeyyy + " and ActivationId="
                            + ActIdIvke + " and UserId=" + UseerIdIvke+" and SerialKey=?",
                    new String[]{String.valueOf(SerailKeyIvke)});


        activite_daoo = new ItemActivitesDao[cursor.getCount()];
        int datadumm = 0;
        if (cursor.moveToFirst()) {
            do {
                long Viewssss = cursor.getLong(cursor.getColumnIndex("Views"));
                double Watchinsecc = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                long ActiId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                long CotnnnnnK=cursor.getLong(cursor.getColumnIndex("ContentKey"));
                ItemActivitesDao activi_dao = new ItemActivitesDao();
                activi_dao.setViews(Viewssss);
                activi_dao.setWatchDurationInSeconds(Watchinsecc);
                activi_dao.setActivationId(ActiId);
                activi_dao.setContentKey(CotnnnnnK);
                activite_daoo[datadumm++] = activi_dao;
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

        return activite_daoo;
    }


    /**
     * Returns null if the query throws before the array is built. Each element carries only
     * ConsumedOpens, ConsumedWatchTime, ActivationId and ContentId.
     */
    public AnalticsNewDao[] retrieve_Product_Views_and_watchduration_From_ActivitesNew(long ProductIdddIvke, long ContenttIvke,
                                                                                       long ActIdIvke, long UseerIdIvke) {
        AnalticsNewDao[] activite_daoooNew=null;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase.beginTransaction();
            Cursor cursor = myDataBase.rawQuery(
                    "Select * from AnalticsNew where ProductId=" + ProductIdddIvke + " and ContentId=" + ContenttIvke + " and ActivationId="
                            + ActIdIvke + " and UserId=" + UseerIdIvke, null);


            activite_daoooNew = new AnalticsNewDao[cursor.getCount()];
            int datadumm = 0;
            if (cursor.moveToFirst()) {
                do {
                    long ConsumedOpensss = cursor.getLong(cursor.getColumnIndex("ConsumedOpens"));
                    double Watchinsecc = cursor.getDouble(cursor.getColumnIndex("ConsumedWatchTime"));
                    long ActiId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                    long CotnnneddrntId=cursor.getLong(cursor.getColumnIndex("ContentId"));
                    AnalticsNewDao activi_dao = new AnalticsNewDao();
                    activi_dao.setConsumedOpens(ConsumedOpensss);
                    activi_dao.setConsumedWatchTime(Watchinsecc);
                    activi_dao.setActivationId(ActiId);
                    activi_dao.setContentId(CotnnneddrntId);
                    activite_daoooNew[datadumm++] = activi_dao;
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

        return activite_daoooNew;
    }


    /**
     * Filters ItemActivities by ProductId and ContentId, where the previous method uses
     * ProductCode and ContentKey. There is no SerialKey filter, so rows for every serial key of
     * this user come back.
     */
    public ItemActivitesDao[] retrieve_Product_Views_and_watchduration_From_Act(long ProductIdd, long ContentId,long ActivationId,long UserId) {
        ItemActivitesDao[] activite_daoo=null;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase.beginTransaction();
            Cursor cursor = myDataBase.rawQuery(
                    "Select * from ItemActivities where ProductId=" + ProductIdd + " and ContentId=" + ContentId + " and ActivationId="
                            + ActivationId + " and UserId=" + UserId, null);


            activite_daoo = new ItemActivitesDao[cursor.getCount()];
            int datadumm = 0;
            if (cursor.moveToFirst()) {
                do {
                    long Vioew = cursor.getLong(cursor.getColumnIndex("Views"));
                    double WactTim = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                    long ActidId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                    long ContteiId=cursor.getLong(cursor.getColumnIndex("ContentId"));
                    ItemActivitesDao activi_dao = new ItemActivitesDao();
                    activi_dao.setViews(Vioew);
                    activi_dao.setWatchDurationInSeconds(WactTim);
                    activi_dao.setActivationId(ActidId);
                    activi_dao.setContentId(ContteiId);
                    activite_daoo[datadumm++] = activi_dao;
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

        return activite_daoo;
    }



    //add the data to ItemActivites table
    public void insert_Item_Activites(ItemActivitesDao ItemActivitesDao) {

        // insertOrThrow raises an error on a constraint failure, but the catch below only prints
        // it, so the caller always returns normally. Columns not put here, such as UpdateDate,
        // EndDateTimeDetails, EntityId, CustomerKey and ProductItemId, take the table's defaults.
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues insert_values = new ContentValues();

            insert_values.put("Name",ItemActivitesDao.getName());
            insert_values.put("MIMEType",ItemActivitesDao.getMIMEType());
            insert_values.put("Length",ItemActivitesDao.getLength());
            insert_values.put("Size",ItemActivitesDao.getSize());
            insert_values.put("Extension",ItemActivitesDao.getExtension());
            insert_values.put("LastAnalyticsId",ItemActivitesDao.getLastAnalyticsId());
            insert_values.put("ActivationId",ItemActivitesDao.getActivationId());
            insert_values.put("ProductId",ItemActivitesDao.getProductId());
            insert_values.put("UserId",ItemActivitesDao.getUserId());
            insert_values.put("SerialKey",ItemActivitesDao.getSerialKey());
            insert_values.put("ContentKey",ItemActivitesDao.getContentKey());
            insert_values.put("Views",ItemActivitesDao.getViews());
            insert_values.put("WatchDurationInSeconds",ItemActivitesDao.getWatchDurationInSeconds());
            insert_values.put("TenantId",ItemActivitesDao.getTenantId());
            insert_values.put("Sync",ItemActivitesDao.getSync());
            insert_values.put("SyncDate",ItemActivitesDao.getSyncDate());
            insert_values.put("InsertDate",ItemActivitesDao.getInsertDate());
            insert_values.put("InsertUserId",ItemActivitesDao.getInsertUserId());
            insert_values.put("IsActive",ItemActivitesDao.getIsActive());
            insert_values.put("ProductName",ItemActivitesDao.getProductName());
            insert_values.put("ProductCode",ItemActivitesDao.getProductCode());
            insert_values.put("PlayedAt",ItemActivitesDao.getPlayedAt());
            insert_values.put("ContentId",ItemActivitesDao.getContentId());
            insert_values.put("StartDateTimeDetails",ItemActivitesDao.getStartDateTimeDetails());

            myDataBase.insertOrThrow("ItemActivities", null, insert_values);
            insert_values.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Each call adds a new AnalticsNew row without checking for an existing one. Calling it twice
     * for the same product, content, activation and user leaves two rows, and
     * retrieve_Product_WatchDuration_From_Activites_SumNew returns their total.
     */
    public void insert_Item_ActivitesAnaltyicsNew(AnalticsNewDao AnalticsNeww) {

        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues insert_values = new ContentValues();
            insert_values.put("ActivationId",AnalticsNeww.getActivationId());
            insert_values.put("ProductId",AnalticsNeww.getProductId());
            insert_values.put("TenantId",AnalticsNeww.getTenantId());
            insert_values.put("UserId",AnalticsNeww.getUserId());
            insert_values.put("ContentId",AnalticsNeww.getContentId());
            insert_values.put("ConsumedOpens",AnalticsNeww.getConsumedOpens());
            insert_values.put("ConsumedWatchTime",AnalticsNeww.getConsumedWatchTime());
            insert_values.put("PlayedAt",AnalticsNeww.getPlayedAt());
            // A rejected insert is caught below and printed, so a failure is not visible to the
            // caller.
            myDataBase.insertOrThrow("AnalticsNew", null, insert_values);
            insert_values.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * Reads every ItemActivities row of one user. NULL numeric columns come back as 0 and NULL
     * text columns as null. Id is read as an int, so values above Integer.MAX_VALUE are truncated.
     */
    public ItemActivitesDao []retrieve_ItemActivitesDaogg(long UserIduu)
  {
      String myPath = DB_PATH + DB_NAME;
    myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    myDataBase = this.getWritableDatabase();
    Cursor cursor = myDataBase.rawQuery("Select * from ItemActivities where UserId=" + UserIduu, null);

    ItemActivitesDao[] ItemActivitesDaogg = new ItemActivitesDao[cursor.getCount()];
    int flag = 0;
        if (cursor.moveToFirst()) {

        do {
        int ItemActivityId= cursor.getInt(cursor.getColumnIndex("Id"));
        long ActivationId= cursor.getLong(cursor.getColumnIndex("ActivationId"));
        long ContentKey=cursor.getLong(cursor.getColumnIndex("ContentKey"));
        String LastAnalyticsId=cursor.getString(cursor.getColumnIndex("LastAnalyticsId"));
        long ProductId=cursor.getLong(cursor.getColumnIndex("ProductId"));
        String SerialKey=cursor.getString(cursor.getColumnIndex("SerialKey"));
        long InsertUserId=cursor.getLong(cursor.getColumnIndex("InsertUserId"));
        long Views = cursor.getLong(cursor.getColumnIndex("Views"));
        double WatchDurationInSeconds = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
        String EntityId = cursor.getString(cursor.getColumnIndex("EntityId"));
        String PlayedAt = cursor.getString(cursor.getColumnIndex("PlayedAt"));
        long ContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
        String InsertDate = cursor.getString(cursor.getColumnIndex("InsertDate"));
        String UpdateDate = cursor.getString(cursor.getColumnIndex("UpdateDate"));
        long UpdateUserId=cursor.getLong(cursor.getColumnIndex("UpdateUserId"));
        long TenantId=cursor.getLong(cursor.getColumnIndex("TenantId"));
        long ProductCode=cursor.getLong(cursor.getColumnIndex("ProductCode"));
        String ProductItemId=cursor.getString(cursor.getColumnIndex("ProductItemId"));
        long CutomerKey=cursor.getLong(cursor.getColumnIndex("CustomerKey"));
        String StartDateTimeDetails = cursor.getString(cursor.getColumnIndex("StartDateTimeDetails"));
        String EndDateTimeDetails = cursor.getString(cursor.getColumnIndex("EndDateTimeDetails"));
        ItemActivitesDao  dao = new ItemActivitesDao();
        dao.setStartDateTimeDetails(StartDateTimeDetails);
        dao.setEndDateTimeDetails(EndDateTimeDetails);
        dao.setProductItemId(ProductItemId);
        dao.setCustomerKey(CutomerKey);
        dao.setId(ItemActivityId);
        dao.setActivationId(ActivationId);
        dao.setContentKey(ContentKey);
        dao.setLastAnalyticsId(LastAnalyticsId);
        dao.setProductId(ProductId);
        dao.setSerialKey(SerialKey);
        dao.setInsertUserId(InsertUserId);
        dao.setViews(Views);
        dao.setWatchDurationInSeconds(WatchDurationInSeconds);
        dao.setEntityId(EntityId);
         dao.setPlayedAt(PlayedAt);
         dao.setContentId(ContentId);
         dao.setInsertDate(InsertDate);
         dao.setUpdateDate(UpdateDate);
         dao.setUpdateUserId(UpdateUserId);
         dao.setTenantId(TenantId);
         dao.setProductCode(ProductCode);
        ItemActivitesDaogg[flag++] = dao;

    }
    while (cursor.moveToNext());
}
        myDataBase.close();
        cursor.close();
        return ItemActivitesDaogg;
}



    public void update_Activites_after_sync() {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            // This removes every ItemActivities row for every user, not only rows already sent.
            myDataBase.delete("ItemActivities",null,null);
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets EntityId only on the ContentTags row whose Id matches the argument.
     */
    public void update_ContentTags_after_sync(ContentTagsDao ContentTagsDaoEnty ) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("EntityId", ContentTagsDaoEnty.getEntityId());
            myDataBase.update("ContentTags", values,
                    "Id =" + ContentTagsDaoEnty.getId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the ProductId of the first matching ResumeContent row, or 0 when nothing matches or
     * the query throws. A stored ProductId of 0 therefore reads the same as no row.
     */
    public long ResumeContentExists(long ProductId, String SerialKey, long ActivationId, long ContentKey, long UserId) {
            long productexists=0;
            try {
                String myPath = DB_PATH + DB_NAME;
                myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
                myDataBase = this.getWritableDatabase();
               // The ContentKey argument is compared with the ContentId column in this query.
               Cursor cursor = myDataBase.rawQuery("SELECT ProductId from ResumeContent  where ProductId=" + ProductId + " and SerialKey=? and ActivationId=" + ActivationId + " and ContentId =" + ContentKey + " and UserId=" + UserId,
                       new String[]{String.valueOf(SerialKey)});
                // The count check keeps moveToFirst and getLong off an empty cursor. When several
                // rows match, only the first is read.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    productexists = cursor.getLong(cursor.getColumnIndex("ProductId"));
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return productexists;
    }

    /**
     * Returns PlayerDuration of the first matching ResumeContent row. It returns 0 when nothing
     * matches or the query throws, so a 0 cannot be told apart from a stored position of 0.
     */
    public long ResumeContentPosition(long ProductId, String SerialKey, long ActivationId, long ContentKey, long UserId) {
        long productexists=0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            // The ContentKey argument is compared with the ContentKey column in this query.
            Cursor cursor = myDataBase.rawQuery("SELECT PlayerDuration from ResumeContent  where ProductId=" + ProductId + " and SerialKey=? and ActivationId=" + ActivationId + " and ContentKey=" + ContentKey + " and UserId=" + UserId,
                    new String[]{String.valueOf(SerialKey)});
            if (cursor.getCount() != 0) {
                    cursor.moveToFirst();

                            productexists = cursor.getLong(cursor.getColumnIndex("PlayerDuration"));

            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productexists;
    }


    public void update_Analytics_after_syncss(AnalyticsDao AnalyticsDaooUpdate ) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            ContentValues values11 = new ContentValues();
           values11.put("Sync", AnalyticsDaooUpdate.getSync());
            // With a null where clause, every row in Analytics gets this Sync value. Only getSync
            // is read from the argument.
            myDataBase.update("Analytics", values11, null, null);
            values11.clear();

            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void update_conflog_after_syncss(ConfLogDao ConfLogDaooUpdate ) {

        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();

        try {
            ContentValues values11 = new ContentValues();
            values11.put("IsSync", ConfLogDaooUpdate.getIsSync());

            // With a null where clause, every row in ConfLog gets this IsSync value. Only
            // getIsSync is read from the argument.
            myDataBase.update("ConfLog", values11, null, null);
            values11.clear();

            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
