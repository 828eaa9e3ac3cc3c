package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ModuleDao;
import java.util.ArrayList;

/**
 * Helper for the Modules table. Every method reassigns myDataBase, so the field only holds the
 * handle from the latest call and carries no state from one call to the next. Each row is keyed by
 * the pair ModuleId and UserId, so one module can be stored once per user.
 */
public class DBHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;

   // ---------------------------------------Insert Module Start---------------------------------------//

    public void insert_Modules(ModuleDao moduleDao) {
        try {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            // Because the insert runs inside a transaction, it is only committed when
            // setTransactionSuccessful comes before endTransaction below.
            myDataBase.beginTransaction();

            // Each key here must match a column name in the Modules table. A key with no matching
            // column makes insertOrThrow fail, and the whole row is then skipped.
            ContentValues contentValues = new ContentValues();
            contentValues.put("ModuleId", moduleDao.getModuleId());
            contentValues.put("Name", moduleDao.getName());
            contentValues.put("Title", moduleDao.getTitle());
            contentValues.put("ShortDescription", moduleDao.getShortDescription());
            contentValues.put("LongDescription", moduleDao.getLongDescription());
            contentValues.put("SortOrder", moduleDao.getSortOrder());
            contentValues.put("AuthorHandle", moduleDao.getAuthorHandle());
            contentValues.put("DurationInSeconds", moduleDao.getDurationInSeconds());
            contentValues.put("ImageUrl", moduleDao.getImageUrl());
            contentValues.put("ParentId", moduleDao.getParentId());
            contentValues.put("ProductId", moduleDao.getProductId());
            contentValues.put("IsActive", moduleDao.getIsActive());
            contentValues.put("TenantId", moduleDao.getTenantId());
            contentValues.put("ParentName", moduleDao.getParentName());
            contentValues.put("ParentTitle", moduleDao.getParentTitle());
            contentValues.put("ParentShortDescription", moduleDao.getParentShortDescription());
            contentValues.put("ParentLongDescription", moduleDao.getParentLongDescription());
            contentValues.put("ParentSortOrder", moduleDao.getParentSortOrder());
            contentValues.put("ParentAuthorHandle", moduleDao.getParentAuthorHandle());
            contentValues.put("ParentDurationInSeconds", moduleDao.getParentDurationInSeconds());
            contentValues.put("ParentImageUrl", moduleDao.getParentImageUrl());
            contentValues.put("ParentParentId", moduleDao.getParentParentId());
            contentValues.put("ParentProductId", moduleDao.getParentProductId());
            contentValues.put("ParentIsActive", moduleDao.getParentIsActive());
            contentValues.put("ParentTenantId", moduleDao.getParentTenantId());
            contentValues.put("UserId", moduleDao.getUserId());
            // insertOrThrow throws SQLException when a constraint rejects the row, where insert
            // would return -1. The catch below prints that exception, and the transaction is then
            // still marked successful.
            myDataBase.insertOrThrow("Modules", null, contentValues);
            contentValues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The calls run in this order: mark the transaction successful, end it, then close.
        // Calling endTransaction without the mark would roll the work back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }
//---------------------------------------Insert Module End---------------------------------------//

 //---------------------------------------Update Module Start---------------------------------------//
    public void Module_updates(ModuleDao moduleDao) {
        try {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ModuleId", moduleDao.getModuleId());
            contentValues.put("Name", moduleDao.getName());
            contentValues.put("Title", moduleDao.getTitle());
            contentValues.put("ShortDescription", moduleDao.getShortDescription());
            contentValues.put("LongDescription", moduleDao.getLongDescription());
            contentValues.put("SortOrder", moduleDao.getSortOrder());
            contentValues.put("AuthorHandle", moduleDao.getAuthorHandle());
            contentValues.put("DurationInSeconds", moduleDao.getDurationInSeconds());
            contentValues.put("ImageUrl", moduleDao.getImageUrl());
            contentValues.put("ParentId", moduleDao.getParentId());
            contentValues.put("ProductId", moduleDao.getProductId());
            contentValues.put("IsActive", moduleDao.getIsActive());
            contentValues.put("TenantId", moduleDao.getTenantId());
            contentValues.put("ParentName", moduleDao.getParentName());
            contentValues.put("ParentTitle", moduleDao.getParentTitle());
            contentValues.put("ParentShortDescription", moduleDao.getParentShortDescription());
            contentValues.put("ParentLongDescription", moduleDao.getParentLongDescription());
            contentValues.put("ParentSortOrder", moduleDao.getParentSortOrder());
            contentValues.put("ParentAuthorHandle", moduleDao.getParentAuthorHandle());
            contentValues.put("ParentDurationInSeconds", moduleDao.getParentDurationInSeconds());
            contentValues.put("ParentImageUrl", moduleDao.getParentImageUrl());
            contentValues.put("ParentParentId", moduleDao.getParentParentId());
            contentValues.put("ParentProductId", moduleDao.getParentProductId());
            contentValues.put("ParentIsActive", moduleDao.getParentIsActive());
            contentValues.put("ParentTenantId", moduleDao.getParentTenantId());
            contentValues.put("UserId", moduleDao.getUserId());
            // The WHERE text is built from the two ids. For example, ModuleId 12 and UserId 5 give
            // "ModuleId  =12 and UserId=5". ModuleId is also in contentValues, so it is written
            // back with its own value.
            myDataBase.update("Modules", contentValues, "ModuleId  =" + moduleDao.getModuleId() + " and UserId=" + moduleDao.getUserId(), null);
            contentValues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }
  //---------------------------------------Update Module End---------------------------------------//

 //---------------------------------------Module exist record Start---------------------------------------//
    public int Module_existrecord(int moduleid, long userid) {
        int mydata = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            // The cursor is only used for its count, and it is closed right after that.
            Cursor cursor = myDataBase.rawQuery("select * from Modules where ModuleId  =" + moduleid + " and UserId=" + userid, null);
            mydata = cursor.getCount();
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return mydata;
    }

    //-------------------------------------------getModuleList -------------------------------------//

    public ArrayList<ModuleDao> getModuleList(long userid, long pid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        ModuleDao module;
        ArrayList<ModuleDao> list = new ArrayList<ModuleDao>();
        String sql = "SELECT * FROM Modules where UserId=" + userid + " and ProductId=" + pid + " and ParentId=0";
        Cursor cursor = myDataBase.rawQuery(sql, null);
        // The placeholder is only added inside this branch, so a caller never gets a list that
        // holds just the placeholder.
        if (cursor.moveToFirst()) {
            module = new ModuleDao();
            // ModuleId 0 is the same value that marks a top-level row in ParentId. If this
            // selection is passed to the three-argument getModuleList, the top-level rows are
            // fetched again.
            module.setModuleId(0);
            module.setName("-- Please Select --");
            list.add(module);
            do {
                // getColumnIndex returns -1 for a name that isn't in the result, and the get call
                // then fails. Every name read here must match a column of Modules.
                int id = cursor.getInt(cursor.getColumnIndex("ModuleId"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int sortOrder = cursor.getInt(cursor.getColumnIndex("SortOrder"));
                String AuthorHandle = cursor.getString(cursor.getColumnIndex("AuthorHandle"));
                long DurationInSeconds = cursor.getLong(cursor.getColumnIndex("DurationInSeconds"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                int ParentId = cursor.getInt(cursor.getColumnIndex("ParentId"));
                long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                // IsActive is stored and read as an int, not a boolean.
                int isActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                long tenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                String ParentName = cursor.getString(cursor.getColumnIndex("ParentName"));
                String ParentTitle = cursor.getString(cursor.getColumnIndex("ParentTitle"));
                String ParentShortDescription = cursor.getString(cursor.getColumnIndex("ParentShortDescription"));
                String ParentLongDescription = cursor.getString(cursor.getColumnIndex("ParentLongDescription"));
                int ParentSortOrder = cursor.getInt(cursor.getColumnIndex("ParentSortOrder"));
                String ParentAuthorHandle = cursor.getString(cursor.getColumnIndex("ParentAuthorHandle"));
                long ParentDurationInSeconds = cursor.getLong(cursor.getColumnIndex("ParentDurationInSeconds"));
                String ParentImageUrl = cursor.getString(cursor.getColumnIndex("ParentImageUrl"));
                long ParentProductId = cursor.getLong(cursor.getColumnIndex("ParentProductId"));
                int ParentIsActive = cursor.getInt(cursor.getColumnIndex("ParentIsActive"));
                long ParentTenantId = cursor.getLong(cursor.getColumnIndex("ParentTenantId"));
                long userId = cursor.getLong(cursor.getColumnIndex("UserId"));
                int ParentParentId = cursor.getInt(cursor.getColumnIndex("ParentParentId"));

                // A new ModuleDao is made for each row, so no entry in the list shares fields with
                // another.
                module = new ModuleDao();
                module.setModuleId(id);
                module.setName(name);
                module.setTitle(title);
                module.setShortDescription(shortDescription);
                module.setLongDescription(longDescription);
                module.setSortOrder(sortOrder);
                module.setAuthorHandle(AuthorHandle);
                module.setDurationInSeconds(DurationInSeconds);
                module.setImageUrl(ImageUrl);
                module.setParentId(ParentId);
                module.setProductId(ProductId);
                module.setIsActive(isActive);
                module.setTenantId(tenantId);
                module.setParentName(ParentName);
                module.setParentTitle(ParentTitle);
                module.setTenantId(tenantId);
                module.setParentShortDescription(ParentShortDescription);
                module.setParentLongDescription(ParentLongDescription);
                module.setParentSortOrder(ParentSortOrder);
                module.setParentAuthorHandle(ParentAuthorHandle);
                module.setParentDurationInSeconds(ParentDurationInSeconds);
                module.setParentImageUrl(ParentImageUrl);
                module.setParentProductId(ParentProductId);
                module.setParentIsActive(ParentIsActive);
                module.setParentTenantId(ParentTenantId);
                module.setUserId(userId);
                module.setParentParentId(ParentParentId);
                list.add(module);
            } while (cursor.moveToNext());
        }
        // The cursor's rows have already been copied into list, so only plain objects are
        // returned.
        myDataBase.close();
        cursor.close();
        return list;
    }

//-------------------------------------------getModuleList -------------------------------------//

    public ArrayList<ModuleDao> getModuleList1(long userid, long pid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        ModuleDao module;
        ArrayList<ModuleDao> list = new ArrayList<ModuleDao>();
        // ModuleId is the second sort key, so rows with equal SortOrder always come back in the
        // same order.
        String sql = "SELECT * FROM Modules where UserId=" + userid + " and ProductId=" + pid + " and ParentId=0 ORDER BY SortOrder ASC , ModuleId ASC";
        Cursor cursor = myDataBase.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ModuleId"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int sortOrder = cursor.getInt(cursor.getColumnIndex("SortOrder"));
                String AuthorHandle = cursor.getString(cursor.getColumnIndex("AuthorHandle"));
                long DurationInSeconds = cursor.getLong(cursor.getColumnIndex("DurationInSeconds"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                int ParentId = cursor.getInt(cursor.getColumnIndex("ParentId"));
                long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                int isActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                long tenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                String ParentName = cursor.getString(cursor.getColumnIndex("ParentName"));
                String ParentTitle = cursor.getString(cursor.getColumnIndex("ParentTitle"));
                String ParentShortDescription = cursor.getString(cursor.getColumnIndex("ParentShortDescription"));
                String ParentLongDescription = cursor.getString(cursor.getColumnIndex("ParentLongDescription"));
                int ParentSortOrder = cursor.getInt(cursor.getColumnIndex("ParentSortOrder"));
                String ParentAuthorHandle = cursor.getString(cursor.getColumnIndex("ParentAuthorHandle"));
                long ParentDurationInSeconds = cursor.getLong(cursor.getColumnIndex("ParentDurationInSeconds"));
                String ParentImageUrl = cursor.getString(cursor.getColumnIndex("ParentImageUrl"));
                long ParentProductId = cursor.getLong(cursor.getColumnIndex("ParentProductId"));
                int ParentIsActive = cursor.getInt(cursor.getColumnIndex("ParentIsActive"));
                long ParentTenantId = cursor.getLong(cursor.getColumnIndex("ParentTenantId"));
                long userId = cursor.getLong(cursor.getColumnIndex("UserId"));
                int ParentParentId = cursor.getInt(cursor.getColumnIndex("ParentParentId"));

                module = new ModuleDao();
                module.setModuleId(id);
                module.setName(name);
                module.setTitle(title);
                module.setShortDescription(shortDescription);
                module.setLongDescription(longDescription);
                module.setSortOrder(sortOrder);
                module.setAuthorHandle(AuthorHandle);
                module.setDurationInSeconds(DurationInSeconds);
                module.setImageUrl(ImageUrl);
                module.setParentId(ParentId);
                module.setProductId(ProductId);
                module.setIsActive(isActive);
                module.setTenantId(tenantId);
                module.setParentName(ParentName);
                module.setParentTitle(ParentTitle);
                module.setTenantId(tenantId);
                module.setParentShortDescription(ParentShortDescription);
                module.setParentLongDescription(ParentLongDescription);
                module.setParentSortOrder(ParentSortOrder);
                module.setParentAuthorHandle(ParentAuthorHandle);
                module.setParentDurationInSeconds(ParentDurationInSeconds);
                module.setParentImageUrl(ParentImageUrl);
                module.setParentProductId(ParentProductId);
                module.setParentIsActive(ParentIsActive);
                module.setParentTenantId(ParentTenantId);
                module.setUserId(userId);
                module.setParentParentId(ParentParentId);
                list.add(module);
            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return list;
    }
//---------------------------------------getModuleList End---------------------------------------//

//---------------------------------------getModuleList Start---------------------------------------//


    public ArrayList<ModuleDao> getModuleList(long userid, long pid, int moduleid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        ModuleDao module;
        ArrayList<ModuleDao> list = new ArrayList<ModuleDao>();
        // moduleid is matched against ParentId, not ModuleId. For example, moduleid 4 returns the
        // rows whose ParentId is 4.
        String sql = "SELECT * FROM Modules where UserId=" + userid + " and ProductId=" + pid + " and ParentId=" + moduleid;
        Cursor cursor = myDataBase.rawQuery(sql, null);
        // If there are no children, the method skips the placeholder and returns an empty list.
        if (cursor.moveToFirst()) {
            module = new ModuleDao();
            module.setModuleId(0);
            module.setName("-- Please Select --");
            list.add(module);
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ModuleId"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int sortOrder = cursor.getInt(cursor.getColumnIndex("SortOrder"));
                String AuthorHandle = cursor.getString(cursor.getColumnIndex("AuthorHandle"));
                long DurationInSeconds = cursor.getLong(cursor.getColumnIndex("DurationInSeconds"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                int ParentId = cursor.getInt(cursor.getColumnIndex("ParentId"));
                long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                int isActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                long tenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                String ParentName = cursor.getString(cursor.getColumnIndex("ParentName"));
                String ParentTitle = cursor.getString(cursor.getColumnIndex("ParentTitle"));
                String ParentShortDescription = cursor.getString(cursor.getColumnIndex("ParentShortDescription"));
                String ParentLongDescription = cursor.getString(cursor.getColumnIndex("ParentLongDescription"));
                int ParentSortOrder = cursor.getInt(cursor.getColumnIndex("ParentSortOrder"));
                String ParentAuthorHandle = cursor.getString(cursor.getColumnIndex("ParentAuthorHandle"));
                long ParentDurationInSeconds = cursor.getLong(cursor.getColumnIndex("ParentDurationInSeconds"));
                String ParentImageUrl = cursor.getString(cursor.getColumnIndex("ParentImageUrl"));
                long ParentProductId = cursor.getLong(cursor.getColumnIndex("ParentProductId"));
                int ParentIsActive = cursor.getInt(cursor.getColumnIndex("ParentIsActive"));
                long ParentTenantId = cursor.getLong(cursor.getColumnIndex("ParentTenantId"));
                long userId = cursor.getLong(cursor.getColumnIndex("UserId"));
                int ParentParentId = cursor.getInt(cursor.getColumnIndex("ParentParentId"));

                module = new ModuleDao();
                module.setModuleId(id);
                module.setName(name);
                module.setTitle(title);
                module.setShortDescription(shortDescription);
                module.setLongDescription(longDescription);
                module.setSortOrder(sortOrder);
                module.setAuthorHandle(AuthorHandle);
                module.setDurationInSeconds(DurationInSeconds);
                module.setImageUrl(ImageUrl);
                module.setParentId(ParentId);
                module.setProductId(ProductId);
                module.setIsActive(isActive);
                module.setTenantId(tenantId);
                module.setParentName(ParentName);
                module.setParentTitle(ParentTitle);
                module.setTenantId(tenantId);
                module.setParentShortDescription(ParentShortDescription);
                module.setParentLongDescription(ParentLongDescription);
                module.setParentSortOrder(ParentSortOrder);
                module.setParentAuthorHandle(ParentAuthorHandle);
                module.setParentDurationInSeconds(ParentDurationInSeconds);
                module.setParentImageUrl(ParentImageUrl);
                module.setParentProductId(ParentProductId);
                module.setParentIsActive(ParentIsActive);
                module.setParentTenantId(ParentTenantId);
                module.setUserId(userId);
                module.setParentParentId(ParentParentId);
                list.add(module);
            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return list;
    }
//---------------------------------------getModuleList End---------------------------------------//

//---------------------------------------getModuleList Start---------------------------------------//

    public ArrayList<ModuleDao> getModuleList1(long userid, long pid, int moduleid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        ModuleDao module;
        ArrayList<ModuleDao> list = new ArrayList<ModuleDao>();
        // The ORDER BY is added after the ParentId value. For example, moduleid 4 gives "... and
        // ParentId=4 ORDER BY SortOrder ASC , ModuleId ASC".
        String sql = "SELECT * FROM Modules where UserId=" + userid + " and ProductId=" + pid + " and ParentId=" + moduleid + " ORDER BY SortOrder ASC , ModuleId ASC";
        Cursor cursor = myDataBase.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ModuleId"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int sortOrder = cursor.getInt(cursor.getColumnIndex("SortOrder"));
                String AuthorHandle = cursor.getString(cursor.getColumnIndex("AuthorHandle"));
                long DurationInSeconds = cursor.getLong(cursor.getColumnIndex("DurationInSeconds"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                int ParentId = cursor.getInt(cursor.getColumnIndex("ParentId"));
                long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                int isActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                long tenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                String ParentName = cursor.getString(cursor.getColumnIndex("ParentName"));
                String ParentTitle = cursor.getString(cursor.getColumnIndex("ParentTitle"));
                String ParentShortDescription = cursor.getString(cursor.getColumnIndex("ParentShortDescription"));
                String ParentLongDescription = cursor.getString(cursor.getColumnIndex("ParentLongDescription"));
                int ParentSortOrder = cursor.getInt(cursor.getColumnIndex("ParentSortOrder"));
                String ParentAuthorHandle = cursor.getString(cursor.getColumnIndex("ParentAuthorHandle"));
                long ParentDurationInSeconds = cursor.getLong(cursor.getColumnIndex("ParentDurationInSeconds"));
                String ParentImageUrl = cursor.getString(cursor.getColumnIndex("ParentImageUrl"));
                long ParentProductId = cursor.getLong(cursor.getColumnIndex("ParentProductId"));
                int ParentIsActive = cursor.getInt(cursor.getColumnIndex("ParentIsActive"));
                long ParentTenantId = cursor.getLong(cursor.getColumnIndex("ParentTenantId"));
                long userId = cursor.getLong(cursor.getColumnIndex("UserId"));
                // ParentParentId holds the ParentId of this row's parent, and it is copied as
                // stored.
                int ParentParentId = cursor.getInt(cursor.getColumnIndex("ParentParentId"));

                module = new ModuleDao();
                module.setModuleId(id);
                module.setName(name);
                module.setTitle(title);
                module.setShortDescription(shortDescription);
                module.setLongDescription(longDescription);
                module.setSortOrder(sortOrder);
                module.setAuthorHandle(AuthorHandle);
                module.setDurationInSeconds(DurationInSeconds);
                module.setImageUrl(ImageUrl);
                module.setParentId(ParentId);
                module.setProductId(ProductId);
                module.setIsActive(isActive);
                module.setTenantId(tenantId);
                module.setParentName(ParentName);
                module.setParentTitle(ParentTitle);
                module.setTenantId(tenantId);
                module.setParentShortDescription(ParentShortDescription);
                module.setParentLongDescription(ParentLongDescription);
                module.setParentSortOrder(ParentSortOrder);
                module.setParentAuthorHandle(ParentAuthorHandle);
                module.setParentDurationInSeconds(ParentDurationInSeconds);
                module.setParentImageUrl(ParentImageUrl);
                module.setParentProductId(ParentProductId);
                module.setParentIsActive(ParentIsActive);
                module.setParentTenantId(ParentTenantId);
                module.setUserId(userId);
                module.setParentParentId(ParentParentId);
                list.add(module);
            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return list;
    }
//---------------------------------------getModuleList End---------------------------------------//

}
