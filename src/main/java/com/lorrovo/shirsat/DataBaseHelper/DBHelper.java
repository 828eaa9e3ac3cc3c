package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.lorrovo.shirsat.Models.ModuleDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import com.lorrovo.shirsat.ModuleDownload.CurrentData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper around the SQLite database that ships in the app's assets and is
 * copied to the databases folder on first use.
 */
public class DBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase;
    private Context mycontext;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    private static final String TAG = "DBHelper";
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    public static final String MY_PREFS_NAME = "MyStudent";
    FirebaseCrashlytics crashlytics;
    public DBHelper(Context context) {

        // Version 2 is passed to SQLiteOpenHelper. DB_NAME is the asset name, the copied file name
        // and the helper's database name all at once, so the three always agree.
        super(context, DB_NAME, null, 2);
        this.mycontext = context;
        // Only the existence of the file at DB_PATH + DB_NAME decides the branch: an absent file
        // is copied from assets, a present one is only opened.
        boolean dbexist = checkdatabase();
        // editor and prefs both point at the MyStudent preferences file, so a value committed
        // through editor can be read through prefs.
        editor = mycontext.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs = mycontext.getSharedPreferences(
                MY_PREFS_NAME, Context.MODE_PRIVATE);
        if (dbexist) {
            opendatabase();
        } else {

            createdatabase();
        }
    }

    private void createdatabase() {
        boolean dbexist = checkdatabase();
        if (!dbexist) {
            // Opening through the helper first makes the databases folder and an empty file exist,
            // so the output stream below has a path it can create; the asset copy then overwrites
            // that file.
            this.getReadableDatabase().close();
            try {
                copydatabase();
            } catch (IOException e) {
                // Error is not an Exception, so the catch (Exception) blocks in this class never
                // catch it, and a failed copy ends construction with an Error.
                throw new Error("Error copying database");
            }
        }
    } // End of createdatabase()

    /**
     * True when the database file exists at the fixed path. Its size and contents are not checked,
     * so a file of any length counts as present.
     */
    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    /**
     * Streams the asset byte for byte over the file at DB_PATH + DB_NAME. Any IOException reaches
     * createdatabase.
     */
    private void copydatabase() throws IOException {

        // Open your local db as the input stream
        InputStream myinput = mycontext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outfilename = DB_PATH + DB_NAME;
        // Open the empty db as the output stream
        OutputStream myoutput = new FileOutputStream(outfilename);
        // transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, and the loop also stops on 0. A 2500 byte asset is
        // written as 1024 + 1024 + 452 bytes.
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }
        // Close the streams
        myoutput.flush();
        // The output is flushed and closed before the input, so the copied file is complete on
        // disk before the asset stream is released.
        myoutput.close();
        myinput.close();
    }

    private void opendatabase() throws SQLException {
        // Open the database
        String mypath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null,
                SQLiteDatabase.OPEN_READWRITE);
        // After this line the field holds the helper's writable database, and that handle is the
        // one closed next.
        myDataBase = this.getWritableDatabase();
        myDataBase.close();

        // Closes the helper's own cached database, so each query method starts from a fresh open.
        close();

    }






    /**
     * Counts ProductActivations rows whose UserId equals the value passed in, e.g. 3 matching rows
     * gives 3. Any exception is logged and 0 is returned.
     */
    public long getProductCount1(long ProductId) {
        long productCount = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            productCount = DatabaseUtils.longForQuery(myDataBase, "select count(*) From ProductActivations where UserId=" + ProductId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productCount;

    }

    /**
     * Loads the child modules of parentId for one product into CurrentData rather than returning
     * them. When nothing matches, an empty list replaces the previous one.
     */
    public void getModuleListSachin(long parentId, long productId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // Write-ahead logging lets reads run while a write is in progress.
        myDataBase.enableWriteAheadLogging();

        List<ModuleDao> modulelist = new ArrayList<>();

        // SortOrder sets the display order, and ModuleId breaks ties between equal SortOrder
        // values.
        String selectQuery = "SELECT ModuleId,Title,ParentId FROM Modules where ParentId=" + parentId + " and ProductId=" + productId + " ORDER BY SortOrder ASC , ModuleId ASC";

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex gives -1 for a column the query did not select, so these names
                // must match the SELECT list above.
                int moduleId = cursor.getInt(cursor.getColumnIndex("ModuleId"));
                String Title = cursor.getString(cursor.getColumnIndex("Title"));
                int parentId1 = cursor.getInt(cursor.getColumnIndex("ParentId"));

                ModuleDao item = new ModuleDao();
                item.setModuleId(moduleId);
                item.setTitle(Title);
                item.setParentId(parentId1);

                modulelist.add(item);

            } while (cursor.moveToNext());
        }
        Log.e(TAG, "db: list size" + modulelist.size());
        CurrentData.getCurrentData().setModuleDataList(modulelist);

        cursor.close();
        // Each query method opens and closes the database itself, so no connection stays open
        // between calls.
        myDataBase.close();

    }
    /**
     * Fills CurrentData's content list with every NewContentMaster row for the module and product.
     * The list is empty when no rows match.
     */
    public void getContentSachin(long moduleId, long productId) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        myDataBase.enableWriteAheadLogging();

        List<NewContentDao> contentlist = new ArrayList<>();

        String selectQuery = "SELECT * FROM NewContentMaster where ModuleId="+moduleId+" and ProductId="+productId+" ORDER BY ModuleId ASC";

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // getCount runs the query, so the count is known before the first row is read.
        Log.e(TAG, "getContentSachin: count"+ cursor.getCount() );
        if (cursor != null&&cursor.getCount()>0) {
            if (cursor.moveToFirst()) {
                do {
                    NewContentDao item = new NewContentDao();
                    item.setModuleId(cursor.getInt(cursor.getColumnIndex("ModuleId")));
                    item.setTitle(cursor.getString(cursor.getColumnIndex("Name")));
                    item.setContentUrl(cursor.getString(cursor.getColumnIndex("ContentUrl")));
                    item.setContentId(cursor.getLong(cursor.getColumnIndex("ContentId")));
                    // The token is the ContentId as text, e.g. 42 becomes "42".
                    item.setToken(cursor.getLong(cursor.getColumnIndex("ContentId")) + "");
                    item.setUri(cursor.getString(cursor.getColumnIndex("ContentUrl")));
                    item.setName(cursor.getString(cursor.getColumnIndex("Name")));

                    contentlist.add(item);

                } while (cursor.moveToNext());
            }
        }

        CurrentData.getCurrentData().setContentList(contentlist);

        cursor.close();
        myDataBase.close();
    }
    /**
     * Sets IsActive on every WithinDevices row of the user, whatever its IdW, ActivationId or
     * SerialKeyId. No other column changes.
     */
    public void UpdateWithinDevices1(WithinDevicesDao item) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsActive", item.getIsActive());

            myDataBase.update("WithinDevices", values, "UserId=" + item.getUserId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns the SerialKeyId of the first row matching all four keys, or 0 when none matches. A
     * row whose SerialKeyId is itself 0 returns the same value as no row.
     */
    public long WithinDevices_existrecord(int IdW, long ActivationId, long UserId, long SerialKeyId) {
        long CountData = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            String selectQuery = "select SerialKeyId from WithinDevices where IdW=" + IdW + " and UserId=" + UserId + " and SerialKeyId=" + SerialKeyId + " and ActivationId=" + ActivationId;

            Cursor cursor = myDataBase.rawQuery(selectQuery, null);

            if (!(cursor.getCount() == 0)) {
                cursor.moveToFirst();
                CountData = cursor.getLong(cursor.getColumnIndex("SerialKeyId"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CountData;

    }
    /**
     * Inserts one WithinDevices row holding all five device slots.
     */
    public void insert_WithinDevices_From_Web_Response(WithinDevicesDao item) {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("IdW", item.getIdW());
            values.put("UserId", item.getUserId());
            values.put("ActivationId", item.getActivationId());
            values.put("SerialKeyId", item.getSerialKeyId());
            values.put("IsActive", item.getIsActive());
            values.put("Device1Key", item.getDevice1Key());
            values.put("Device1Type", item.getDevice1Type());
            values.put("Device1Info", item.getDevice1Info());
            values.put("IsDevice1InUse", item.getIsDevice1InUse());
            values.put("Device2Key", item.getDevice2Key());
            values.put("Device2Type", item.getDevice2Type());
            values.put("Device2Info", item.getDevice2Info());
            values.put("IsDevice2InUse", item.getIsDevice2InUse());
            values.put("Device3Key", item.getDevice3Key());
            values.put("Device3Type", item.getDevice3Type());
            values.put("Device3Info", item.getDevice3Info());
            values.put("IsDevice3InUse", item.getIsDevice3InUse());
            values.put("Device4Key", item.getDevice4Key());
            values.put("Device4Type", item.getDevice4Type());
            values.put("Device4Info", item.getDevice4Info());
            values.put("IsDevice4InUse", item.getIsDevice4InUse());
            values.put("Device5Key", item.getDevice5Key());
            values.put("Device5Type", item.getDevice5Type());
            values.put("Device5Info", item.getDevice5Info());
            values.put("IsDevice5InUse", item.getIsDevice5InUse());

            // insertOrThrow raises SQLException on a constraint conflict such as a duplicate key.
            // The catch logs it and no row is added.
            myDataBase.insertOrThrow("WithinDevices", null, values);
            values.clear();


        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();

    }
    /**
     * Overwrites all 25 columns of the rows matching the same four keys that
     * WithinDevices_existrecord checks. The key columns are written back with the values they were
     * matched on.
     */
    public void update_WithinDevices_From_Web_Response(WithinDevicesDao item) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            values.put("IdW", item.getIdW());
            values.put("UserId", item.getUserId());
            values.put("ActivationId", item.getActivationId());
            values.put("SerialKeyId", item.getSerialKeyId());
            values.put("IsActive", item.getIsActive());
            values.put("Device1Key", item.getDevice1Key());
            values.put("Device1Type", item.getDevice1Type());
            values.put("Device1Info", item.getDevice1Info());
            values.put("IsDevice1InUse", item.getIsDevice1InUse());
            values.put("Device2Key", item.getDevice2Key());
            values.put("Device2Type", item.getDevice2Type());
            values.put("Device2Info", item.getDevice2Info());
            values.put("IsDevice2InUse", item.getIsDevice2InUse());
            values.put("Device3Key", item.getDevice3Key());
            values.put("Device3Type", item.getDevice3Type());
            values.put("Device3Info", item.getDevice3Info());
            values.put("IsDevice3InUse", item.getIsDevice3InUse());
            values.put("Device4Key", item.getDevice4Key());
            values.put("Device4Type", item.getDevice4Type());
            values.put("Device4Info", item.getDevice4Info());
            values.put("IsDevice4InUse", item.getIsDevice4InUse());
            values.put("Device5Key", item.getDevice5Key());
            values.put("Device5Type", item.getDevice5Type());
            values.put("Device5Info", item.getDevice5Info());
            values.put("IsDevice5InUse", item.getIsDevice5InUse());
            // When no row matches, update changes nothing and raises no error.
            myDataBase.update("WithinDevices", values, "UserId=" + item.getUserId() + " and ActivationId=" + item.getActivationId() + " and IdW=" + item.getIdW() + " and SerialKeyId=" + item.getSerialKeyId(), null);
            values.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }
    /**
     * Returns ParentId of the module. The method has no catch, so any exception reaches the
     * caller.
     */
    public int getParentIdSachin(long moduleId, long productId){

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        myDataBase.enableWriteAheadLogging();

        String selectQuery = "SELECT ParentId FROM Modules where ModuleId="+moduleId+" and ProductId="+productId;

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        // With no matching row, moveToFirst returns false and the getInt below throws
        // CursorIndexOutOfBoundsException, which leaves this method before the cursor and database
        // are closed.
        cursor.moveToFirst();
        int ParentId = cursor.getInt(cursor.getColumnIndex("ParentId"));

        cursor.close();
        myDataBase.close();

        return ParentId;

    }
    /**
     * Fills CurrentData's content list with the active rows (IsActive=1) of one user, product and
     * module whose ContentId is in the given list. Rows are ordered by SupportsStandard, then by
     * ContentId.
     */
    public void retrieveContentAccess2(long UserId, long ProductId, String ContentId, int module) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        myDataBase.enableWriteAheadLogging();
        List<NewContentDao> downloadableDao = new ArrayList<>();

        // ContentId is an already formatted SQL list such as "(1,2,3)"
        String selectQuery = "Select * from NewContentMaster where UserId=" + UserId + " and ProductId=" + ProductId + " and IsActive=1"  + " and ModuleId=" + module + " and ContentId In"+ContentId+" ORDER BY SupportsStandard ASC , ContentId ASC";

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        if (cursor != null&&cursor.getCount()>0) {

            if (cursor.moveToFirst()) {
                do {
                    NewContentDao item = new NewContentDao();


                    int ActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                    long ContentId1 = cursor.getLong(cursor.getColumnIndex("ContentId"));
                    long ProductId1 = cursor.getLong(cursor.getColumnIndex("ProductId"));
                    String ContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                    String Name = cursor.getString(cursor.getColumnIndex("Name"));
                    String Title1 = cursor.getString(cursor.getColumnIndex("Title"));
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

                    item.setFileKeyUrl(FileKeyUrl);
                    item.setEncIV(EncIV);
                    item.setFallbackUrl1(FallbackUrl1);
                    item.setIsComplementary(IsComplementary);
                    item.setSignedStreamingUrl(SignedStreamingUrl);

                    item.setFileCheckSum(FileCheckSum);
                    item.setContentId(ContentId1);
                    item.setProductId(ProductId1);
                    item.setSize(Size);
                    item.setContentKey(ContentKey);
                    item.setName(Name);
                    item.setShortDescription(ShortDescription);
                    item.setLongDescription(LongDescription);
                    item.setLength(Length);
                    item.setImageUrl(ImageUrl);
                    item.setExamCode(ExamCode);
                    item.setExamName(ExamName);
                    item.setExamInstruction(ExamInstruction);
                    item.setExamMaxMarks(ExamMaxMarks);
                    item.setExamId(ExamId);
                    item.setExamNegativeMarks(ExamNegativeMarks);
                    item.setExamDurationInSeconds(ExamDurationInSeconds);
                    item.setExamEExamType(ExamEExamType);
                    item.setValidFrom(ValidFrom);
                    item.setValidTo(ValidTo);

                    // The Title column goes to Title_Web, while setTitle below receives the Name
                    // column.
                    item.setTitle_Web(Title1);
                    item.setContentUrl(ContentUrl);
                    item.setFileSizeWeb(FileSize);
                    item.setEContentType(EContentType);
                    item.setVideoLength(VideoLength);
                    item.setIsDownloaded(IsDownloaded);
                    item.setIsSeen(IsSeen);
                    item.setContentDownloadedPath(ContentDownloadedPath);
                    item.setLastViewedDate(LastViewedDate);
                    item.setExamENavigation(ExamENavigation);
                    item.setExamQuestionNavigation(ExamQuestionNavigation);
                    item.setExamResultType(ExamResultType);
                    item.setExamAttemptCount(ExamAttemptCount);


                    item.setExamQuestionPaperFile(ExamQuestionPaperFile);
                    item.setExamModelAnswerFile(ExamModelAnswerFile);
                    item.setActivationDetailId(ActivationDetailId);
                    item.setDurationInSeconds(DurationInSeconds);
                    item.setUploadStartDate(UploadStartDate);
                    item.setUploadEndDate(UploadEndDate);

                    item.setStartDate(StartDate);
                    item.setEndDate(EndDate);
                    item.setExamS3FilePath(ExamS3FilePath);
                    item.setExamS3Version(ExamS3Version);
                    item.setStreamingUrl(StreamingUrl);

                    item.setModuleId(cursor.getInt(cursor.getColumnIndex("ModuleId")));
                    item.setTitle(cursor.getString(cursor.getColumnIndex("Name")));
                    item.setToken(cursor.getLong(cursor.getColumnIndex("ContentId")) + "");
                    item.setUri(cursor.getString(cursor.getColumnIndex("ContentUrl")));
                    // Name "Intro" with ContentKey "abc" gives "Intro_abc.riox". A null ContentKey
                    // is concatenated as the text "null".
                    item.setFileNameContent(Name+ "_" + ContentKey +".riox");


                    downloadableDao.add(item);

                } while (cursor.moveToNext());
            }
        }

        // Replaces any list set earlier by getContentSachin, because both methods write the same
        // CurrentData field.
        CurrentData.getCurrentData().setContentList(downloadableDao);
        cursor.close();
        myDataBase.close();

    }

}
