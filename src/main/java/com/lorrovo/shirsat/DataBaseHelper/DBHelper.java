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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lorrovo.shirsat.Network.NotificationDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.Serial_key_item_dao;
import com.lorrovo.shirsat.Models.UserDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.Item_History_Dao;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ContentQueryDao;
import com.lorrovo.shirsat.Models.ExamSectionDao;
import com.lorrovo.shirsat.Models.RatingDao;
import com.lorrovo.shirsat.Models.QuestionsOptions;
import com.lorrovo.shirsat.Models.questionDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Models.TheoryExamsStudentsDao;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.StudentExamSectionsDao;
import com.lorrovo.shirsat.Models.testMasterDao;
import com.lorrovo.shirsat.Models.AnalyticsDao;
import com.lorrovo.shirsat.Models.ResumeContent;
import com.lorrovo.shirsat.Models.StudentExamDao;
import com.lorrovo.shirsat.Models.testReportDao;
import java.util.HashMap;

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
        // The folder the helper itself uses for DB_NAME, so the files opened by path and
        // getWritableDatabase() are one file.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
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


/**
 * Writes a batch of exam attempts from JSON. For each attempt it writes the section rows, then the
 * question rows in TestLog, then the attempt row in TestLogMaster, all in one transaction. The
 * batch is either committed whole or rolled back whole.
 */
public void MCQ_ExamAttempts_Add_Update1(JSONArray data)
{
    int Id;
    long UserId,ExamId;
    String StartedAt,EndedAt,MarksObtained;
    int DurationInSeconds,ActivationDetailId,DurationRemainedInSeconds;
    long ProductId,ActivationId,ContentId;

    try {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,  SQLiteDatabase.OPEN_READWRITE);
        // From here on, every write goes through the helper's writable connection.
        myDataBase = getWritableDatabase();

        // Starts in IMMEDIATE mode, so other connections can still read while this batch writes.
        myDataBase.beginTransactionNonExclusive();

        try {
            // Each attempt is upserted together with its sections and questions
            for (int i = 0; i < data.length(); i++) {
                JSONObject levelObjOrig = data.getJSONObject(i);
                // optInt, optLong and optString return 0 or "" when a key is missing or cannot be
                // converted. A missing Id or UserId therefore makes the lookups below match on 0.
                Id = levelObjOrig.optInt("Id");
                UserId = levelObjOrig.optLong("UserId");
                ExamId = levelObjOrig.optLong("ExamId");
                int EStatus = levelObjOrig.optInt("EStatus");
                StartedAt = levelObjOrig.optString("StartedAt");
                EndedAt = levelObjOrig.optString("EndedAt");
                DurationInSeconds = levelObjOrig.optInt("DurationInSeconds");
                ActivationDetailId = levelObjOrig.optInt("ActivationDetailId");
                MarksObtained = levelObjOrig.optString("MarksObtained");
                ProductId = levelObjOrig.optLong("ProductId");
                DurationRemainedInSeconds = levelObjOrig.optInt("DurationRemainedInSeconds");
                int AttemptIndex = levelObjOrig.optInt("AttemptIndex");
                int IsActive1 = levelObjOrig.optInt("IsActive");
                int TenantId1 = levelObjOrig.optInt("TenantId");
                ActivationId = levelObjOrig.optLong("ActivationId");
                ContentId = levelObjOrig.optLong("ContentId");
                // optJSONArray returns null when the key is absent or is not an array. The null
                // checks below then skip that block.
                JSONArray ExamAttemptSectionarr = levelObjOrig.optJSONArray("ExamAttemptSection");


                if (ExamAttemptSectionarr != null) {
                    for (int j = 0; j < ExamAttemptSectionarr.length(); j++) {
                        JSONObject ExamAttemptSection = ExamAttemptSectionarr.getJSONObject(j);
                        int ExamAttemptSectionId1 = ExamAttemptSection.optInt("Id");
                        int ExamAttemptId1 = ExamAttemptSection.optInt("ExamAttemptId");
                        int ExamSectionId1 = ExamAttemptSection.optInt("ExamSectionId");
                        int ExamId1 = ExamAttemptSection.optInt("ExamId");
                        String ExamSectionTotalDuration1 = ExamAttemptSection.optString("ExamSectionDuration");
                        String TotalMarksObtained1 = ExamAttemptSection.optString("MarksObtained");
                        int EStatus1 = ExamAttemptSection.optInt("EStatus");
                        int AttemptIndex1 = ExamAttemptSection.optInt("ExamAttemptAttemptIndex");
                        int TotalTimeTaken1 = ExamAttemptSection.optInt("TimeTakenInSeconds");
                        // The ids are numeric, so they are concatenated as bare numbers with no
                        // quoting.
                        Cursor cursor1 = null;
                         cursor1 = myDataBase.rawQuery("select * from StudentExamSections where ExamAttemptId  =" + Id + " and ExamAttemptSectionId=" + ExamAttemptSectionId1 + " and UserId=" + UserId, null);

                        int UserId1 = 0;
                        // Only the first matching row is read. Its ExamAttemptId serves as the
                        // existence marker.
                        if (cursor1 != null && cursor1.getCount() > 0) {
                            cursor1.moveToFirst();
                            UserId1 = cursor1.getInt(cursor1.getColumnIndex("ExamAttemptId"));
                        }
                        // 0 means "no row found". A stored row whose ExamAttemptId is 0 cannot be
                        // told apart from a missing row, so it takes the insert branch.
                        if (UserId1 == 0)
                        {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptSectionId", ExamAttemptSectionId1);
                            values.put("ExamSectionId", ExamSectionId1);
                            values.put("ExamSectionTotalDuration", ExamSectionTotalDuration1);
                            values.put("UserId", UserId);
                            values.put("ExamAttemptId", ExamAttemptId1);
                            values.put("ExamId", ExamId1);
                            values.put("ExamStatus", EStatus1);
                            values.put("TotalMarksObtained", TotalMarksObtained1);
                            values.put("ExamAttemptedCount", AttemptIndex1);
                            values.put("TotalTimeTaken", TotalTimeTaken1);
                            // insertOrThrow throws on a constraint violation. The catch blocks
                            // below then skip setTransactionSuccessful, which rolls back the whole
                            // batch.
                            myDataBase.insertOrThrow("StudentExamSections", null, values);
                            values.clear();
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptSectionId", ExamAttemptSectionId1);
                            values.put("ExamSectionId", ExamSectionId1);
                            values.put("ExamSectionTotalDuration", ExamSectionTotalDuration1);
                            values.put("UserId", UserId);
                            values.put("ExamAttemptId", ExamAttemptId1);
                            values.put("ExamId", ExamId1);
                            values.put("ExamStatus", EStatus1);
                            values.put("TotalMarksObtained", TotalMarksObtained1);
                            values.put("ExamAttemptedCount", AttemptIndex1);
                            values.put("TotalTimeTaken", TotalTimeTaken1);
                             myDataBase.update("StudentExamSections", values, "ExamAttemptId  =" + ExamAttemptId1 + " and ExamAttemptSectionId=" + ExamAttemptSectionId1 + " and UserId=" + UserId, null);
                            values.clear();
                        }
                    }
                }

                JSONArray ExamAttemptQuestionsarr = levelObjOrig.optJSONArray("ExamAttemptQuestions");
                if (ExamAttemptQuestionsarr != null) {
                    for (int j = 0; j < ExamAttemptQuestionsarr.length(); j++) {
                        JSONObject ExamAttemptQuestions = ExamAttemptQuestionsarr.getJSONObject(j);
                        int _IdQuest = ExamAttemptQuestions.optInt("Id");
                        int ExamAttemptId11 = ExamAttemptQuestions.optInt("ExamAttemptId");
                        int ExamAttemptsectionid = ExamAttemptQuestions.optInt("ExamAttemptSectionId");
                        int ExamQuestionIDQuestion = ExamAttemptQuestions.optInt("ExamQuestionId");
                        int ExamQuestionQuestionIDQuestion = ExamAttemptQuestions.optInt("ExamQuestionQuestionId");
                        int EStatusQuestion = ExamAttemptQuestions.optInt("EStatus");
                        // The selected option is kept as a number, and a non-numeric value becomes
                        // 0. The same value fills SelectedOptions, OptionSelected and OptionId.
                        long SelectedOptionsQuestion = ExamAttemptQuestions.optLong("SelectedOptions");
                        String MarksObtainedQuestion = ExamAttemptQuestions.optString("MarksObtained");
                        String CommentQuestion = ExamAttemptQuestions.optString("Comment");
                        int TimeTakenInSecondsQuestion = ExamAttemptQuestions.optInt("TimeTakenInSeconds");
                        int IsActiveQuestion = ExamAttemptQuestions.optInt("IsActive");
                        long TenantIdQuestion = ExamAttemptQuestions.optLong("TenantId");
                        int ExamAttemptAttemptIndexQuestion = ExamAttemptQuestions.optInt("ExamAttemptAttemptIndex");
                        String ExamQuestionMarks = ExamAttemptQuestions.optString("ExamQuestionMarks");
                        int ExamQuestionSortOrder1 = ExamAttemptQuestions.optInt("ExamQuestionSortOrder");
                        int ExamQuestionExamSectionIdQuestion = ExamAttemptQuestions.optInt("ExamQuestionExamSectionId");

                        Cursor cursor = null;
                          // The key here is the question id plus the user, with no attempt id. It
                          // matches the where clause of the update below.
                          cursor = myDataBase.rawQuery("select * from TestLog where ExamAttemptQuestionsId =" + _IdQuest +" and UserId="+UserId, null);

                        int Idgenerate = 0;
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            Idgenerate = cursor.getInt(cursor.getColumnIndex("ExamAttemptQuestionsId"));
                        }

                        // Same 0-means-absent rule as for sections. A stored
                        // ExamAttemptQuestionsId of 0 leads to an insert.
                        if(Idgenerate==0){
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptId", ExamAttemptId11);
                            values.put("ExamAttemptQuestionsId", _IdQuest);
                            values.put("ExamAttemptSectionId", ExamAttemptsectionid);
                            values.put("EStatus", EStatusQuestion);
                            values.put("ExamQuestionId", ExamQuestionIDQuestion);
                            values.put("MarksObtained", MarksObtainedQuestion);
                            values.put("Comment", CommentQuestion);
                            values.put("IsActive", IsActiveQuestion);
                            values.put("TenantId", TenantIdQuestion);
                            values.put("TimeTakenInSeconds", TimeTakenInSecondsQuestion);
                            values.put("SelectedOptions", SelectedOptionsQuestion);
                            values.put("OptionSelected", SelectedOptionsQuestion);
                            values.put("UserId", UserId);
                            values.put("OptionId", SelectedOptionsQuestion);
                            values.put("ExamId", ExamId);
                            values.put("IdQuestionMaster", ExamQuestionQuestionIDQuestion);
                            // The attempt index is written to _IdTestLog, IdTestLogMasters and
                            // ExamAttemptedCount alike.
                            values.put("_IdTestLog", ExamAttemptAttemptIndexQuestion);
                            values.put("IdTestLogMasters", ExamAttemptAttemptIndexQuestion);
                            values.put("ExamAttemptedCount", ExamAttemptAttemptIndexQuestion);
                            values.put("Marks", ExamQuestionMarks);
                            values.put("SortOrder", ExamQuestionSortOrder1);
                            values.put("ExamSectionId", ExamQuestionExamSectionIdQuestion);
                            myDataBase.insertOrThrow("TestLog", null, values);
                            values.clear();
                        }else {
                            ContentValues values = new ContentValues();
                            values.put("ExamAttemptId", ExamAttemptId11);
                            values.put("ExamAttemptQuestionsId", _IdQuest);
                            values.put("ExamAttemptSectionId", ExamAttemptsectionid);
                            values.put("EStatus", EStatusQuestion);
                            values.put("ExamQuestionId", ExamQuestionIDQuestion);
                            values.put("MarksObtained", MarksObtainedQuestion);
                            values.put("Comment", CommentQuestion);
                            values.put("IsActive", IsActiveQuestion);
                            values.put("TenantId", TenantIdQuestion);
                            values.put("TimeTakenInSeconds", TimeTakenInSecondsQuestion);
                            values.put("SelectedOptions", SelectedOptionsQuestion);
                            values.put("OptionSelected", SelectedOptionsQuestion);
                            values.put("UserId", UserId);
                            values.put("OptionId", SelectedOptionsQuestion);
                            values.put("ExamId", ExamId);
                            values.put("IdQuestionMaster", ExamQuestionQuestionIDQuestion);
                            values.put("_IdTestLog", ExamAttemptAttemptIndexQuestion);
                            values.put("IdTestLogMasters", ExamAttemptAttemptIndexQuestion);
                            values.put("ExamAttemptedCount", ExamAttemptAttemptIndexQuestion);
                            values.put("Marks", ExamQuestionMarks);
                            values.put("SortOrder", ExamQuestionSortOrder1);
                            values.put("ExamSectionId", ExamQuestionExamSectionIdQuestion);
                               // Updates every TestLog row of this user with this question id, not
                               // only the first one found.
                               myDataBase.update("TestLog", values, "UserId=" + UserId + " and ExamAttemptQuestionsId=" + _IdQuest, null);
                            values.clear();
                        }
                    }

                }

                // The attempt row is written after its sections and questions. All three are in
                // the same transaction, so readers never see one committed without the others.
                Cursor cursor = null;
                 cursor = myDataBase.rawQuery("select * from TestLogMaster where ExamAttemptId  ="+Id+" and UserId="+UserId, null);
                int UserId1 = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    UserId1 = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                }
                if (UserId1 == 0) {

                    ContentValues values = new ContentValues();
                    // The attempt index goes into both _IdTestLogMaster and ExamAttemptedCount.
                    values.put("_IdTestLogMaster", AttemptIndex);
                    // Stores the remaining seconds as text, e.g. 125 becomes "125".
                    values.put("TotalDuration", "" + DurationRemainedInSeconds);
                    values.put("ExamAttemptId", Id);
                    values.put("UserId", UserId);
                    // A narrowing cast that keeps only the low 32 bits, e.g. 4294967297L becomes
                    // 1.
                    values.put("ExamId", (int) ExamId);
                    values.put("ExamStatus", EStatus);
                    values.put("StartedAt", StartedAt);
                    values.put("EndedAt", EndedAt);
                    values.put("DurationInSeconds", DurationInSeconds);
                    values.put("ActivationDetailId", ActivationDetailId);
                    values.put("TotalMarksObtained", MarksObtained);
                    values.put("ProductId", ProductId);
                    values.put("ExamAttemptedCount", AttemptIndex);
                    values.put("TenantId", TenantId1);
                    values.put("IsActive", IsActive1);
                    values.put("ActivationId", ActivationId);
                    values.put("ContentId", ContentId);
                     myDataBase.insertOrThrow("TestLogMaster", null, values);
                    values.clear();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("_IdTestLogMaster", AttemptIndex);
                    values.put("TotalDuration", "" + DurationRemainedInSeconds);
                    values.put("ExamAttemptId", Id);
                    values.put("UserId", UserId);
                    values.put("ExamId", (int) ExamId);
                    values.put("ExamStatus", EStatus);
                    values.put("StartedAt", StartedAt);
                    values.put("EndedAt", EndedAt);
                    values.put("DurationInSeconds", DurationInSeconds);
                    values.put("ActivationDetailId", ActivationDetailId);
                    values.put("TotalMarksObtained", MarksObtained);
                    values.put("ProductId", ProductId);
                    values.put("ExamAttemptedCount", AttemptIndex);
                    values.put("TenantId", TenantId1);
                    values.put("IsActive", IsActive1);
                    values.put("ActivationId", ActivationId);
                    values.put("ContentId", ContentId);
                    // The where clause uses the same key pair as the lookup above, so the row
                    // found is the row updated.
                    myDataBase.update("TestLogMaster", values, "ExamAttemptId  =" + Id + " and UserId=" + UserId, null);
                    values.clear();
                }

            }
            // Reached only if every attempt was written without an exception. Otherwise
            // endTransaction discards the attempts already written in this call too.
            myDataBase.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Msg", "catch");
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            // Kept in its own try so that a failure while ending the transaction still lets close
            // run.
            try {
                myDataBase.endTransaction();

            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Closes the connection once the transaction is over, whether it committed or not.
        myDataBase.close();
    } catch (Throwable undeclared$) {
        throw undeclared$;
    }

    }

    //The Android's default system path of your application database.

    /**
     * Saves one exam for one user: sections first, then questions, then options. Every write
     * shares one transaction, so any exception, including a null array or a bad JSON element,
     * rolls back all three parts together.
     */
    public void MCQQuestionsAdd_Update1(JSONArray QuestionList, long UserId, int ExamId,
                                       String ExamCode, int Questionnavigation,
                                       int Resultype, int StudentExamMappingId, JSONArray _objExamSectionListS,JSONArray _objQuestionOptionsS ) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();

        // Starts a non-exclusive transaction, which lets readers continue while this method
        // writes. It is committed only if setTransactionSuccessful is reached before
        // endTransaction.
        myDataBase.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < _objExamSectionListS.length(); i++) {
                JSONObject explrObject = _objExamSectionListS.getJSONObject(i);
                int ExamSectionId1 = explrObject.optInt("Id");
                int ExamId1 = explrObject.optInt("ExamId");
                String ExamName = explrObject.optString("Name");
                String Instruction = explrObject.optString("Instruction");
                long TotalNumberOfQuestions = explrObject.optLong("TotalNumberOfQuestions");
                long MandatoryQuestions = explrObject.optLong("MandatoryQuestions");
                String MaxMarks = explrObject.optString("MaxMarks");
                String Duration = explrObject.optString("Duration");
                // optBoolean gives false when the key is missing or unparsable, so the column gets
                // 0. SQLite has no boolean type, so the flag is kept as 1 or 0.
                int IsTimed = explrObject.optBoolean("IsTimed") == true ? 1 : 0;
                int SortOrder = explrObject.optInt("SortOrder");
                int ParentId = explrObject.optInt("ParentId");
                String Note = explrObject.optString("Note");
                int ESectionPrefix = explrObject.optInt("ESectionPrefix");
                int EQuestionPrefix = explrObject.optInt("EQuestionPrefix");
                int IsActive = explrObject.optInt("IsActive");
                int TenantId = explrObject.optInt("TenantId");


                // Zero means "no stored row". A section whose Id is missing reads as 0 through
                // optInt, so it always takes the insert path.
                int qst_ExamSectionId = 0;
                // The section row is keyed by section Id, user and the section's own ExamId. The
                // update condition below must match this key, or the update would touch a
                // different row than the one found.
                Cursor cr_a = myDataBase.rawQuery("Select * from " + "ExamSection"
                        + " where  ExamSectionId =" + ExamSectionId1 + " and UserId=" + UserId + " and ExamId=" + ExamId1, null);
                // Only the first matching row is read. Its Id just confirms that the row exists.
                if(cr_a!=null && cr_a.getCount()>0) {
                    cr_a.moveToFirst();
                    qst_ExamSectionId = cr_a.getInt(cr_a.getColumnIndex("ExamSectionId"));
                }
                if (qst_ExamSectionId == 0) {
                    ContentValues cv = new ContentValues();

                    cv.put("UserId", UserId);
                    cv.put("ExamSectionId", ExamSectionId1);
                    cv.put("ExamName", ExamName);
                    cv.put("ExamId", ExamId1);
                    cv.put("TotalNumberOfQuestions",TotalNumberOfQuestions);
                    cv.put("MandatoryQuestions ",MandatoryQuestions);

                    cv.put("MaxMarks", MaxMarks);
                    cv.put("Duration", Duration);
                    cv.put("Instruction",Instruction);
                    cv.put("IsTimed",IsTimed);
                    cv.put("SortOrder",SortOrder);
                    cv.put("ParentId",ParentId);
                    cv.put("Note",Note);
                    cv.put("ESectionPrefix",ESectionPrefix);
                    cv.put("EQuestionPrefix",EQuestionPrefix);
                    cv.put("IsActive",IsActive);
                    cv.put("TenantId",TenantId);



                    myDataBase.insertOrThrow("ExamSection", null, cv);
                    cv.clear();
                } else
                {
                    ContentValues upd_cv = new ContentValues();

                    upd_cv.put("UserId", UserId);
                    upd_cv.put("ExamSectionId", ExamSectionId1);
                    upd_cv.put("ExamName", ExamName);
                    upd_cv.put("ExamId", ExamId1);
                    upd_cv.put("TotalNumberOfQuestions",TotalNumberOfQuestions);
                    upd_cv.put("MandatoryQuestions ",MandatoryQuestions);

                    upd_cv.put("MaxMarks", MaxMarks);
                    upd_cv.put("Duration", Duration);
                    upd_cv.put("Instruction",Instruction);
                    upd_cv.put("IsTimed",IsTimed);
                    upd_cv.put("SortOrder",SortOrder);
                    upd_cv.put("ParentId",ParentId);
                    upd_cv.put("Note",Note);
                    upd_cv.put("ESectionPrefix",ESectionPrefix);
                    upd_cv.put("EQuestionPrefix",EQuestionPrefix);
                    upd_cv.put("IsActive",IsActive);
                    upd_cv.put("TenantId",TenantId);
                    String where = "ExamSectionId =" + ExamSectionId1 + " and UserId=" + UserId + " and ExamId=" + ExamId1;
                    myDataBase.update("ExamSection",upd_cv,where,null);
                    upd_cv.clear();
                }
            }

            for (int i = 0; i < QuestionList.length(); i++) {
                JSONObject explrObject = QuestionList.getJSONObject(i);
                int qstMasterId = explrObject.optInt("Id");
                int exQstId = explrObject.optInt("QuestionId");

                String Marks = explrObject.optString("Marks");
                String Question = explrObject.optString("Question");
                // Every occurrence of the upload host prefix is removed, so only the path after it
                // is stored. The matches("null") test compares the whole string, because the
                // pattern has no regex metacharacters. It catches the text "null" that optString
                // yields for a JSON null.
                if(!(Question.isEmpty()) && !(Question.matches("null")) && Question.contains("http://exam-uploads.example/upload/")) {
                    Question = Question.replace("http://exam-uploads.example/upload/","");
                }
                String Explaination = explrObject.optString("Explaination");
                if(!(Explaination.isEmpty()) && !(Explaination.matches("null")) && Explaination.contains("http://exam-uploads.example/upload/")) {
                    Explaination = Explaination.replace("http://exam-uploads.example/upload/","");
                }
                int EQuestionType = explrObject.optInt("EQuestionType");
                explrObject.optInt("EQuestionCategory");

                int CourseId = explrObject.optInt("CourseId");
                int ParentId = explrObject.optInt("ParentId");
                int EDifficultyLevel = explrObject.optInt("EDifficultyLevel");
                int CommonDataId = explrObject.optInt("CommonDataId");

                String CommonDataSequence = explrObject.optString("CommonDataSequence");
                String Note = explrObject.optString("Note");
                String SearchTags = explrObject.optString("SearchTags");
                int IsActive = explrObject.optInt("IsActive");
                explrObject.optInt("TenantId");
                int SortOrder = explrObject.optInt("SortOrder");
                int ExamSectionId = explrObject.optInt("ExamSectionId");
                String CommonData = explrObject.optString("CommonData");
                if(!(CommonData.isEmpty()) && !(CommonData.matches("null")) && CommonData.contains("http://exam-uploads.example/upload/")) {
                    CommonData= CommonData.replace("http://exam-uploads.example/upload/","");
                }
                int qst_Id = 0;
                // Questions are keyed by QuestionId, user and the method's ExamId argument, not by
                // any exam id inside the question object.
                Cursor cr_a = myDataBase.rawQuery("Select * from " + "QuestionMaster"
                        + " where _IdQuestionMaster =" + exQstId + " and UserId=" + UserId + " and ExamId=" + ExamId, null);
                if(cr_a!=null && cr_a.getCount()>0) {
                    cr_a.moveToFirst();
                    qst_Id = cr_a.getInt(cr_a.getColumnIndex("_IdQuestionMaster"));
                }
                if (qst_Id == 0) {
                    ContentValues cv = new ContentValues();

                    cv.put("_IdQuestionMaster", exQstId);
                    cv.put("Marks", Marks);
                    cv.put("Question", Question);
                    cv.put("Explanation", Explaination);
                    cv.put("QuestionEQuestionType ", EQuestionType);
                    cv.put("CourseId", CourseId);
                    cv.put("QuestionParentId", ParentId);
                    cv.put("DifficultyLevel", EDifficultyLevel);
                    cv.put("QuestionCommonDataId", CommonDataId);
                    cv.put("QuestionCommonDataSequence", CommonDataSequence);
                    cv.put("QuestionNote", Note);
                    cv.put("QuestionSearchTags", SearchTags);
                    cv.put("IsActive", IsActive);
                    cv.put("ExamId", ExamId);
                    cv.put("ExamCode", ExamCode);
                    cv.put("QuestionNavigation", Questionnavigation);
                    cv.put("ResultType", Resultype);
                    cv.put("UserId", UserId);
                    cv.put("SortOrder", SortOrder);
                    cv.put("ExamSectionId", ExamSectionId);
                    // IdQuestion holds the object's "Id", while _IdQuestionMaster holds its
                    // "QuestionId". Swapping these two would break the lookup above.
                    cv.put("IdQuestion", qstMasterId);
                    cv.put("CommonData", CommonData);
                    cv.put("StudentExamMappingId", StudentExamMappingId);
                    myDataBase.insertOrThrow("QuestionMaster", null, cv);
                    cv.clear();

                } else {
                    ContentValues cv = new ContentValues();

                    cv.put("_IdQuestionMaster", exQstId);
                    cv.put("Marks", Marks);
                    cv.put("Question", Question);
                    cv.put("Explanation", Explaination);
                    cv.put("QuestionEQuestionType ", EQuestionType);
                    cv.put("CourseId", CourseId);
                    cv.put("QuestionParentId", ParentId);
                    cv.put("DifficultyLevel", EDifficultyLevel);
                    cv.put("QuestionCommonDataId", CommonDataId);
                    cv.put("QuestionCommonDataSequence", CommonDataSequence);
                    cv.put("QuestionNote", Note);
                    cv.put("QuestionSearchTags", SearchTags);
                    cv.put("IsActive", IsActive);
                    cv.put("ExamId", ExamId);
                    cv.put("ExamCode", ExamCode);
                    cv.put("QuestionNavigation", Questionnavigation);
                    cv.put("ResultType", Resultype);
                    cv.put("UserId", UserId);
                    cv.put("SortOrder", SortOrder);
                    cv.put("ExamSectionId", ExamSectionId);
                    cv.put("IdQuestion", qstMasterId);
                    cv.put("CommonData", CommonData);
                    cv.put("StudentExamMappingId", StudentExamMappingId);
                    // The update condition must match the lookup query, so the row found is the
                    // row rewritten.
                    String where = "_IdQuestionMaster =" + exQstId + " and UserId=" + UserId + " and ExamId=" + ExamId;
                    myDataBase.update("QuestionMaster",cv,where,null);
                    cv.clear();
                }
            }
            // Options are never updated, only inserted. When any options already exist for this
            // user and exam, they are deleted first on this connection, inside the transaction, so
            // the list below always goes in as a fresh set.
            String count = "select count(*) From " + "QuestionOptions" + " where UserId=" + UserId + " and ExamId=" + ExamId;
            if (DatabaseUtils.longForQuery(myDataBase, count, null) > 0) {
                myDataBase.delete("QuestionOptions", "UserId=? and ExamId=?", new String[]{String.valueOf(UserId), String.valueOf(ExamId)});
            }
            for (int i = 0; i < _objQuestionOptionsS.length(); i++) {
                JSONObject optionobj = _objQuestionOptionsS.getJSONObject(i);
                long optionId = optionobj.optLong("Id");
                int qstnId = optionobj.optInt("QuestionId");
                String QuestionOptions = optionobj.optString("QuestionOption");
                if(!(QuestionOptions.isEmpty()) && !(QuestionOptions.matches("null")) && QuestionOptions.contains("http://exam-uploads.example/upload/")) {
                    QuestionOptions = QuestionOptions.replace("http://exam-uploads.example/upload/","");
                }
                // A missing or non-boolean IsCorrect is stored as 0, meaning not the right answer.
                int RightAnswer = optionobj.optBoolean("IsCorrect") == true ? 1 : 0;


                ContentValues cv = new ContentValues();

                cv.put("OptionId", optionId);
                cv.put("QuestionId", qstnId);
                cv.put("QuestionOptions", QuestionOptions);
                cv.put("ExamId", ExamId);
                cv.put("RightAnswer", RightAnswer);
                cv.put("UserId", UserId);
                myDataBase.insertOrThrow("QuestionOptions", null, cv);
                cv.clear();
            }
            // This is reached only when every insertOrThrow and update has run without throwing. A
            // constraint failure skips it, and endTransaction then rolls back all the work.
            myDataBase.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Msg", "catch");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // endTransaction commits or rolls back. Its own catch keeps a failure here from
                // skipping the close below.
                myDataBase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Closes the handle after the transaction has finished either way. The field is reassigned
        // on the next call.
        myDataBase.close();
    }

    // The Android's default system path of your application database.

    public void retrieveContentAccess1(long userid, long productid, int moduleid) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = getWritableDatabase();
        // Write-ahead logging lets reads go on while a write is in progress on this connection's
        // database.
        myDataBase.enableWriteAheadLogging();
        List<NewContentDao> data = new ArrayList<NewContentDao>();
        // The rows are filtered to active content and sorted by SupportsStandard and then
        // ContentId. The content list keeps this order.
        String query = "Select * from NewContentMaster where UserId=" + userid + " and ProductId=" + productid + " and IsActive=1" + " and ModuleId=" + moduleid + " ORDER BY SupportsStandard ASC , ContentId ASC";
        Cursor cursor = myDataBase.rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int ActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                    long ContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                    long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                    String ContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                    String Name = cursor.getString(cursor.getColumnIndex("Name"));
                    String Title = cursor.getString(cursor.getColumnIndex("Title"));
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
                    NewContentDao d = new NewContentDao();
                    d.setFileKeyUrl(FileKeyUrl);
                    d.setEncIV(EncIV);
                    d.setFallbackUrl1(FallbackUrl1);
                    d.setIsComplementary(IsComplementary);
                    d.setSignedStreamingUrl(SignedStreamingUrl);
                    d.setFileCheckSum(FileCheckSum);

                    d.setContentId(ContentId);
                    d.setProductId(ProductId);
                    d.setSize(Size);
                    d.setContentKey(ContentKey);
                    d.setName(Name);
                    d.setShortDescription(ShortDescription);
                    d.setLongDescription(LongDescription);
                    d.setLength(Length);
                    d.setImageUrl(ImageUrl);
                    d.setExamCode(ExamCode);
                    d.setExamName(ExamName);
                    d.setExamInstruction(ExamInstruction);
                    d.setExamMaxMarks(ExamMaxMarks);
                    d.setExamId(ExamId);
                    d.setExamNegativeMarks(ExamNegativeMarks);
                    d.setExamDurationInSeconds(ExamDurationInSeconds);
                    d.setExamEExamType(ExamEExamType);
                    d.setValidFrom(ValidFrom);
                    d.setValidTo(ValidTo);
                    d.setTitle_Web(Title);
                    d.setContentUrl(ContentUrl);
                    d.setFileSizeWeb(FileSize);
                    d.setEContentType(EContentType);
                    d.setVideoLength(VideoLength);
                    d.setIsDownloaded(IsDownloaded);
                    d.setIsSeen(IsSeen);
                    d.setContentDownloadedPath(ContentDownloadedPath);
                    d.setLastViewedDate(LastViewedDate);
                    d.setExamENavigation(ExamENavigation);
                    d.setExamQuestionNavigation(ExamQuestionNavigation);
                    d.setExamResultType(ExamResultType);
                    d.setExamAttemptCount(ExamAttemptCount);
                    d.setExamQuestionPaperFile(ExamQuestionPaperFile);
                    d.setExamModelAnswerFile(ExamModelAnswerFile);
                    d.setActivationDetailId(ActivationDetailId);
                    d.setDurationInSeconds(DurationInSeconds);
                    d.setUploadStartDate(UploadStartDate);
                    d.setUploadEndDate(UploadEndDate);
                    d.setStartDate(StartDate);
                    d.setEndDate(EndDate);
                    d.setExamS3FilePath(ExamS3FilePath);
                    d.setExamS3Version(ExamS3Version);
                    d.setStreamingUrl(StreamingUrl);

                    d.setModuleId(cursor.getInt(cursor.getColumnIndex("ModuleId")));
                    // Title gets the Name column, while the Title column goes to Title_Web above.
                    d.setTitle(cursor.getString(cursor.getColumnIndex("Name")));
                    // The token is ContentId in decimal text, e.g. 1057 becomes "1057".
                    d.setToken(cursor.getLong(cursor.getColumnIndex("ContentId")) + "");
                    d.setUri(cursor.getString(cursor.getColumnIndex("ContentUrl")));
                    // The file name joins Name and ContentKey, e.g. Name "Intro" and ContentKey
                    // "K9" give "Intro_K9.riox". A null part is written as "null".
                    d.setFileNameContent(Name + "_" + ContentKey + ".riox");

                    data.add(d);
                } while (cursor.moveToNext());
            }
        }

        // The list is replaced even when the query returns nothing, so an empty result clears any
        // earlier content list.
        CurrentData.getCurrentData().setContentList(data);
        cursor.close();
        myDataBase.close();
    }


    /**
     * Returns null when no Modules row matches. moveToFirst fails, getString throws, and the catch
     * leaves tag unset.
     */
    public String getParentTitleSachin(long id, long productId) {
        String tag = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            myDataBase.enableWriteAheadLogging();
            String query = "SELECT Title FROM Modules where ModuleId=" + id + " and ProductId=" + productId;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            tag = cursor.getString(cursor.getColumnIndex("Title"));
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }
	
	 /**
	  * Only the IsRead value of the passed notification is used; its id plays no part.
	  */
	 public void updateNotification(NotificationDao notification){

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {

            ContentValues cv = new ContentValues();
            cv.put("IsRead", notification.getIsRead());
            // The null where clause makes this update every row in NewNotificationMaster, not one
            // notification. Only getIsRead() is taken from the argument.
            myDataBase.update("NewNotificationMaster", cv, null, null);
            cv.clear();
            myDataBase.close();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
	
	 /**
	  * Builds the notification list newest first, since Id_N is sorted descending.
	  */
	 public NotificationDao[] retrieveNotification1() {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        String query = "SELECT * FROM NewNotificationMaster order by Id_N desc";
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array is sized to the full row count, but the index only advances for rows whose
        // JSON parses, so each failed row leaves a null at the end of the array. Callers must
        // expect null entries; with 5 rows and 1 bad one, the last slot stays null.
        NotificationDao notification[] = new NotificationDao[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                int id_PK = cursor.getInt(cursor.getColumnIndex("Id_N"));
                String NotificationData = cursor.getString(cursor.getColumnIndex("NotificationData"));
                String NotificationTitle = cursor.getString(cursor.getColumnIndex("NotificationTitle"));
                String ImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                JSONObject jsonObject;
                try {
                    // The shown fields come from the "Data" object inside NotificationData, not
                    // from the NotificationTitle and ImageUrl columns. If "Data" is missing or the
                    // text is not JSON, getJSONObject throws and the row is skipped. Missing keys
                    // inside "Data" become "" because of optString.
                    jsonObject = new JSONObject(NotificationData).getJSONObject("Data");
                    String title = jsonObject.optString("title");
                    String body = jsonObject.optString("body");
                    String imageUrl = jsonObject.optString("imageUrl");
                    String custom1 = jsonObject.optString("CustomValueText1");
                    NotificationDao n = new NotificationDao();
                    n.setIdNotification(id_PK);
                    n.setNotificationData(body);
                    n.setNotificationTitle(title);
                    n.setImageUrl(imageUrl);
                    n.setCustom1(custom1);
                    notification[i] = n;
                    i++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return notification;
    }
	
	
	 /**
	  * Id_N is not supplied here. insertOrThrow raises on a constraint failure; the exception is
	  * logged with the "Exception" tag and not rethrown.
	  */
	 public void insertNotification(NotificationDao notification) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

        try {

            ContentValues cv = new ContentValues();
            cv.put("NotificationData", notification.getNotificationData());
            cv.put("NotificationTitle", notification.getNotificationTitle());
            cv.put("IsRead", notification.getIsRead());
            cv.put("ImageUrl", notification.getImageUrl());
            myDataBase.insertOrThrow("NewNotificationMaster", null, cv);
            cv.clear();
            myDataBase.close();

        } catch (Exception e) {
            Log.e("Exception", "SQLException" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Adds IsComplementary if it is missing, so repeated calls change nothing once the column
     * exists. The SELECT * is only read for its column names; getColumnIndex gives -1 for an
     * absent column. Rows that existed before the ALTER hold NULL in the new column. Any
     * exception, such as a missing table, is printed and swallowed.
     */
    public void MeAddingNewIsComplementary() {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("IsComplementary");
            if (ff < 0) {
                // SQLite gives a declared type containing "INT" integer affinity. The "ntext"
                // columns in the sibling methods get text affinity because the name contains
                // "TEXT".
                String s = "Alter Table NewContentMaster Add Column IsComplementary int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check-then-ALTER pattern as MeAddingNewIsComplementary, for SignedDraftStreamingUrl.
     */
    public void MeAddingNewSignedDraftStreamingUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SignedDraftStreamingUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column SignedDraftStreamingUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewSignedStreamingUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SignedStreamingUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column SignedStreamingUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewFileKeyUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("FileKeyUrl");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column FileKeyUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewEncIV() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM NewContentMaster";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("EncIV");
            if (ff < 0) {
                String s = "Alter Table NewContentMaster Add Column EncIV ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	 /**
	  * Same column-adding pattern, applied to the Users table rather than NewContentMaster.
	  */
	 public void MeAddingNewLastSyncDate() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM Users";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("LastSyncDate");
            if (ff < 0) {
                String s = "Alter Table Users Add Column LastSyncDate ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for ItemActivities.StartDateTimeDetails. EndDateTimeDetails is
	 * added by its own method further down.
	 */
	public void MeAddingNewColStartDateTimeDetails() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ItemActivities";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("StartDateTimeDetails");
            if (ff < 0) {
                String s = "Alter Table ItemActivities Add Column StartDateTimeDetails ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for ProductActivations; the two unblock-count methods below
	 * follow it for their own columns.
	 */
	public void MeAddingNewColSerialKeyDocumentWatermark() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyDocumentWatermark");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyDocumentWatermark int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewColSerialKeyStudentUnblockCountConsumed() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyStudentUnblockCountConsumed");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyStudentUnblockCountConsumed int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MeAddingNewColSerialKeyStudentUnblockCount() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ProductActivations";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("SerialKeyStudentUnblockCount");
            if (ff < 0) {
                String s = "Alter Table ProductActivations Add Column SerialKeyStudentUnblockCount int";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same column-adding pattern for RioLiveSettings. The column name is spelled exactly as it
	 * must appear in the table.
	 */
	public void MeAddingNewColRChatSettingrUrl() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM RioLiveSettings";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("RChatSettingrUrl");
            if (ff < 0) {
                String s = "Alter Table RioLiveSettings Add Column RChatSettingrUrl ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	

    public void MeAddingNewColEndDateTimeDetails() {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM ItemActivities";
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int ff = cursor.getColumnIndex("EndDateTimeDetails");
            if (ff < 0) {
                String s = "Alter Table ItemActivities Add Column EndDateTimeDetails ntext";
                myDataBase.execSQL(s);
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when no activation matches, otherwise the first matching ProductId. A stored
     * ProductId of 0 therefore looks the same as no match. Only SerialKeySerial is a bound
     * parameter; the numeric code is concatenated into the SQL.
     */
    public long Product_existrecord(long code, String Scode) {
        long result = 0L;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select ProductId from ProductActivations" + " where ActivationId =" + code + " and SerialKeySerial=?";
            Cursor cursor = myDataBase.rawQuery(countQuery, new String[]{Scode});
            result = cursor.getCount();
            if (result != 0) {
                cursor.moveToFirst();
                result = cursor.getLong(cursor.getColumnIndex("ProductId"));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" when no row matches. If the PlayedAt column is NULL, getString gives null
     * instead. With several matching rows the first one is used, and without ORDER BY their order
     * is not defined.
     */
    public String PlayedAtContent(long user, long content, long product, long tenant) {
        String PlayedAT = "";
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select PlayedAt from AnalticsNew where ProductId  =" + product +
                    " and ContentId =" + content +
                    " and UserId =" + user +
                    " and TenantId=" + tenant;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                PlayedAT = cursor.getString(cursor.getColumnIndex("PlayedAt"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PlayedAT;
    }

    /**
     * Returns the number of matching rows. An error also yields 0, so a failure reads the same as
     * "not activated".
     */
    public int Product_existrecordactivated(long code, long UserId) {
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = getWritableDatabase();
            String countQuery = "select * from ProductActivations" + " where Code =" + code + " and UserId=" + UserId;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            int cnt = cursor.getCount();
            cursor.close();
            return cnt;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0 when there is no row, because getInt on an empty cursor throws and the catch keeps
     * the default. It also returns 0 when the stored value is NULL. Index 0 is the single selected
     * column.
     */
    public int GetDeviceVersionActivationsListS3(long UserId) {
        int version = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "select DeviceDetailsFileVersion from ActivationsListS3 where UserId=" + UserId;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            version = cursor.getInt(0);
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Same 0-on-missing rule as GetDeviceVersionActivationsListS3, keyed by both UserId and
     * ProductId.
     */
    public int GetVersionproductjsonS3(long UserId, long pro) {
        int version = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "select ProductS3VersionExisting from ProductActivations where UserId=" + UserId + " and ProductId=" + pro;
            Cursor cursor = myDataBase.rawQuery(query, null);
            cursor.moveToFirst();
            version = cursor.getInt(0);
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Counts matching rows, so duplicate rows for one ContentId, UserId and TenantId give a count
     * above 1. The transaction wraps only this read. It is committed and ended after the try, so
     * the count from a successful query is still returned.
     */
    public int NewPublishcontnetexistrecord(long code, long useeid, long tenantid) {
        int cnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase.beginTransaction();
            String countQuery = "Select * from NewContentMaster where ContentId=" + code + " and UserId=" + useeid + " and TenantId=" + tenantid;
            Cursor cursor = myDataBase.rawQuery(countQuery, null);
            cnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return cnt;
    }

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

    //The Android's default system path of your application database.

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

	//The Android's default system path of your application database.
  
     

	/**
	 * Reads the content of a user's product. Content that belongs to a module comes first,
	 * grouped by module, followed by content without a module.
	 */
	public NewContentDao [] retrieveContentNew(long userId, long productId, long isReady) {
		// The file is opened by full path on every call and closed before each normal return, so
		// nothing stays open between calls. OPEN_READWRITE without CREATE_IF_NECESSARY throws if
		// the file does not exist yet. The database must already be in place at DB_PATH+DB_NAME.
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		// Next free slot in the array being filled. Each branch fills its own array, so it starts
		// at 0 in both.
		int index = 0;
		// Only the row count of this cursor is used, to size the result. It stays open until the
		// end of the method.
		Cursor cursor = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userId+" and ProductId="+productId+" ORDER BY SupportsStandard ASC , ContentId ASC", null);
		// Sized from the total row count for this user and product, while the module branch fills
		// it from two narrower queries. Rows with a NULL ModuleId match neither ModuleId != 0 nor
		// ModuleId=0, so their slots stay null at the end. For example, 6 rows give a length of 6:
		// 2 rows in module 3 at indexes 0-1, 1 row in module 7 at index 2, 2 rows with ModuleId 0
		// at 3-4, and one NULL-ModuleId row left as null at 5.
		NewContentDao[] mNewContentDao = new NewContentDao[cursor.getCount()];
		// DISTINCT applies to the pair, so each ModuleId must carry a single ModuleName. A
		// ModuleId stored with two different names gives two rows here, and its content is copied
		// twice below. The array was sized for each row once, so that duplicate copy would run
		// past its end.
		Cursor cursorModule = myDataBase.rawQuery("Select DISTINCT ModuleId,ModuleName from NewContentMaster where UserId="+userId+" and ProductId="+productId+" and ModuleId != 0 ORDER BY ModuleId ASC ", null);
						
		// With no non-zero module, every row has ModuleId 0 or NULL. This branch returns all of
		// them, NULL ones included, in a separately sized array with no empty slots. It never sets
		// ModuleName, unlike the module branch.
		if(cursorModule.getCount() == 0) {
			Cursor cursorNoModule = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userId+" and ProductId="+productId+" ORDER BY SupportsStandard ASC , ContentId ASC", null);
			// Sized from this cursor, which has the same filter as cursor, so every slot gets
			// filled.
			NewContentDao[] mNewContentDao11 = new NewContentDao[cursorNoModule.getCount()];
			if( cursorNoModule.moveToFirst() ){
				do{
					 // Every column named in this block must exist in NewContentMaster.
					 // getColumnIndex returns -1 for an unknown name, and reading at -1 fails. A
					 // NULL integer column reads as 0, and a NULL text column reads as null.
					 int ActivationDetailId = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ActivationDetailId"));
					 long ContentId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ContentId"));
					 long ProductId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ProductId"));
					 String ContentKey = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentKey"));
					 String Name = cursorNoModule.getString(cursorNoModule.getColumnIndex("Name"));
					 String Title = cursorNoModule.getString(cursorNoModule.getColumnIndex("Title"));
					 String ShortDescription = cursorNoModule.getString(cursorNoModule.getColumnIndex("ShortDescription"));
					 String LongDescription = cursorNoModule.getString(cursorNoModule.getColumnIndex("LongDescription"));
					 int EContentType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("EContentType"));
					 long Size = cursorNoModule.getLong(cursorNoModule.getColumnIndex("Size"));
					 long Length = cursorNoModule.getLong(cursorNoModule.getColumnIndex("Length"));
					 long ExamId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ExamId"));
					 String ImageUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("ImageUrl"));
					 String ExamCode = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamCode"));
					 String ExamName = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamName"));
					 String ExamInstruction = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamInstruction"));
					 String ExamMaxMarks = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamMaxMarks"));
					 String ExamNegativeMarks = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamNegativeMarks"));
					 int ExamDurationInSeconds = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamDurationInSeconds"));
					 int ExamEExamType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamEExamType"));
					 String ValidFrom = cursorNoModule.getString(cursorNoModule.getColumnIndex("ValidFrom"));
					 String ValidTo = cursorNoModule.getString(cursorNoModule.getColumnIndex("ValidTo"));
					 String ContentUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentUrl"));
					 long FileSize = cursorNoModule.getLong(cursorNoModule.getColumnIndex("FileSize"));
					 long VideoLength = cursorNoModule.getLong(cursorNoModule.getColumnIndex("VideoLength"));
					 int isDownloaded = cursorNoModule.getInt(cursorNoModule.getColumnIndex("IsDownloaded"));
					 int IsSeen = cursorNoModule.getInt(cursorNoModule.getColumnIndex("IsSeen"));
					 String ContentDownloadedPath = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentDownloadedPath"));
					 String LastViewedDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("LastViewedDate"));
					 int ExamENavigation = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamENavigation"));
					 int ExamQuestionNavigation = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamQuestionNavigation"));
					 int ExamResultType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamResultType"));
					 int ExamAttemptCount = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamAttemptCount"));
					 String ExamQuestionPaperFile = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamQuestionPaperFile"));
					 String ExamModelAnswerFile = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamModelAnswerFile"));
					 int DurationInSeconds = cursorNoModule.getInt(cursorNoModule.getColumnIndex("DurationInSeconds"));
					 String UploadStartDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("UploadStartDate"));
					 String UploadEndDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("UploadEndDate"));
					 String StartDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("StartDate"));
					 String EndDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("EndDate"));
					 int ExamS3Version = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamS3Version"));
					 String ExamS3FilePath = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamS3FilePath"));
					 String StreamingUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("StreamingUrl"));
					 String FileCheckSum = cursorNoModule.getString(cursorNoModule.getColumnIndex("FileCheckSum"));
					 
					 
		    		    // Field for field the same copy as in the module branch, except that
		    		    // ModuleName is not set.
		    		    NewContentDao mNewContentDao1  = new NewContentDao();
		    		    mNewContentDao1.setFileCheckSum(FileCheckSum);
		    		    mNewContentDao1.setContentId(ContentId);
		    		    mNewContentDao1.setProductId(ProductId);
		    		    mNewContentDao1.setSize(Size);
		    		    mNewContentDao1.setContentKey(ContentKey);
		    		    mNewContentDao1.setName(Name);
		    		    mNewContentDao1.setShortDescription(ShortDescription);
		    		    mNewContentDao1.setLongDescription(LongDescription);
		    		    mNewContentDao1.setLength(Length);
		    		    mNewContentDao1.setImageUrl(ImageUrl);
		    		    mNewContentDao1.setExamCode(ExamCode);
		    		    mNewContentDao1.setExamName(ExamName);
		    		    mNewContentDao1.setExamInstruction(ExamInstruction);
		    		    mNewContentDao1.setExamMaxMarks(ExamMaxMarks);
		    		    mNewContentDao1.setExamId(ExamId);
		    		    mNewContentDao1.setExamNegativeMarks(ExamNegativeMarks);
		    		    mNewContentDao1.setExamDurationInSeconds(ExamDurationInSeconds);
		    		    mNewContentDao1.setExamEExamType(ExamEExamType);
		    		    mNewContentDao1.setValidFrom(ValidFrom);
		    		    mNewContentDao1.setValidTo(ValidTo);
		    		    mNewContentDao1.setTitle(Title);
		    		    mNewContentDao1.setContentUrl(ContentUrl);
		    		    mNewContentDao1.setFileSize(FileSize);
		    		    mNewContentDao1.setEContentType(EContentType);
		    		    mNewContentDao1.setVideoLength(VideoLength);
		    		    mNewContentDao1.setIsDownloaded(isDownloaded);
		    		    mNewContentDao1.setIsSeen(IsSeen);	
		    		    mNewContentDao1.setContentDownloadedPath(ContentDownloadedPath);
		    		    mNewContentDao1.setLastViewedDate(LastViewedDate);
		    		    mNewContentDao1.setExamENavigation(ExamENavigation);
		    		    mNewContentDao1.setExamQuestionNavigation(ExamQuestionNavigation);
		    		    mNewContentDao1.setExamResultType(ExamResultType);
		    		    mNewContentDao1.setExamAttemptCount(ExamAttemptCount);
		    		    mNewContentDao1.setExamQuestionPaperFile(ExamQuestionPaperFile);
		    		    mNewContentDao1.setExamModelAnswerFile(ExamModelAnswerFile);
		    		    
		    		    mNewContentDao1.setActivationDetailId(ActivationDetailId);
		    		    mNewContentDao1.setDurationInSeconds(DurationInSeconds);
		    		    mNewContentDao1.setUploadStartDate(UploadStartDate);
		    		    mNewContentDao1.setUploadEndDate(UploadEndDate);
		    		    mNewContentDao1.setStartDate(StartDate);
		    		    mNewContentDao1.setEndDate(EndDate);
		    		    mNewContentDao1.setExamS3FilePath(ExamS3FilePath);
		    		    mNewContentDao1.setExamS3Version(ExamS3Version);
		    		    mNewContentDao1.setStreamingUrl(StreamingUrl);
		    		    
				 		// Each row goes to the next slot in query order: SupportsStandard first,
				 		// then ContentId.
				 		mNewContentDao11[index]=mNewContentDao1;
					
					index++;
					
				}
				while(cursorNoModule.moveToNext());
			}
			// Closing order does not matter here. Every cursor comes from myDataBase, so all of
			// them are closed before the database itself.
			cursorNoModule.close();
			cursorModule.close();
			cursor.close();
			myDataBase.close();
			// Returns here, so the module-branch array mNewContentDao is never filled on this
			// path. All four handles are closed above because the shared close at the end is not
			// reached.
			return mNewContentDao11;
		}
		
		else {
			// Cursor is in ascending ModuleId order, which fixes the order of the module groups in
			// the result.
			if( cursorModule.moveToFirst() ){
				do{
						 // The ModuleId is read as an int and inserted back into the next query.
						 // Ids beyond the int range would no longer match their rows.
						 int mModuleId=cursorModule.getInt(cursorModule.getColumnIndex("ModuleId"));
						 // One query per module. Ordering by ModuleId has no effect inside a
						 // single module; rows follow SupportsStandard, then ContentId.
						 Cursor cursorContent = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userId+" and ProductId="+productId+" and ModuleId="+mModuleId+" ORDER BY ModuleId ASC , SupportsStandard ASC , ContentId ASC", null);
						 
						 if( cursorContent.moveToFirst() ){
									do{
										 int ActivationDetailId = cursorContent.getInt(cursorContent.getColumnIndex("ActivationDetailId"));
										 long ContentId = cursorContent.getLong(cursorContent.getColumnIndex("ContentId"));
										 long ProductId = cursorContent.getLong(cursorContent.getColumnIndex("ProductId"));
										 String ContentKey = cursorContent.getString(cursorContent.getColumnIndex("ContentKey"));
										 String Name = cursorContent.getString(cursorContent.getColumnIndex("Name"));
										 String Title = cursorContent.getString(cursorContent.getColumnIndex("Title"));
										 String ShortDescription = cursorContent.getString(cursorContent.getColumnIndex("ShortDescription"));
										 String LongDescription = cursorContent.getString(cursorContent.getColumnIndex("LongDescription"));
										 int EContentType = cursorContent.getInt(cursorContent.getColumnIndex("EContentType"));
										 long Size = cursorContent.getLong(cursorContent.getColumnIndex("Size"));
										 long Length = cursorContent.getLong(cursorContent.getColumnIndex("Length"));
										 long ExamId = cursorContent.getLong(cursorContent.getColumnIndex("ExamId"));
										 String ImageUrl = cursorContent.getString(cursorContent.getColumnIndex("ImageUrl"));
										 String ExamCode = cursorContent.getString(cursorContent.getColumnIndex("ExamCode"));
										 String ExamName = cursorContent.getString(cursorContent.getColumnIndex("ExamName"));
										 String ExamInstruction = cursorContent.getString(cursorContent.getColumnIndex("ExamInstruction"));
										 String ExamMaxMarks = cursorContent.getString(cursorContent.getColumnIndex("ExamMaxMarks"));
										 String ExamNegativeMarks = cursorContent.getString(cursorContent.getColumnIndex("ExamNegativeMarks"));
										 int ExamDurationInSeconds = cursorContent.getInt(cursorContent.getColumnIndex("ExamDurationInSeconds"));
										 int ExamEExamType = cursorContent.getInt(cursorContent.getColumnIndex("ExamEExamType"));
										 String ValidFrom = cursorContent.getString(cursorContent.getColumnIndex("ValidFrom"));
										 String ValidTo = cursorContent.getString(cursorContent.getColumnIndex("ValidTo"));
										 String ContentUrl = cursorContent.getString(cursorContent.getColumnIndex("ContentUrl"));
										 long FileSize = cursorContent.getLong(cursorContent.getColumnIndex("FileSize"));
										 long VideoLength = cursorContent.getLong(cursorContent.getColumnIndex("VideoLength"));
										 int isDownloaded = cursorContent.getInt(cursorContent.getColumnIndex("IsDownloaded"));
										 int IsSeen = cursorContent.getInt(cursorContent.getColumnIndex("IsSeen"));
										 String ContentDownloadedPath = cursorContent.getString(cursorContent.getColumnIndex("ContentDownloadedPath"));
										 String LastViewedDate = cursorContent.getString(cursorContent.getColumnIndex("LastViewedDate"));
										 int ExamENavigation = cursorContent.getInt(cursorContent.getColumnIndex("ExamENavigation"));
										 int ExamQuestionNavigation = cursorContent.getInt(cursorContent.getColumnIndex("ExamQuestionNavigation"));
										 int ExamResultType = cursorContent.getInt(cursorContent.getColumnIndex("ExamResultType"));
										 int ExamAttemptCount = cursorContent.getInt(cursorContent.getColumnIndex("ExamAttemptCount"));
										 String ExamQuestionPaperFile = cursorContent.getString(cursorContent.getColumnIndex("ExamQuestionPaperFile"));
										 String ExamModelAnswerFile = cursorContent.getString(cursorContent.getColumnIndex("ExamModelAnswerFile"));
										 int DurationInSeconds = cursorContent.getInt(cursorContent.getColumnIndex("DurationInSeconds"));
										 String UploadStartDate = cursorContent.getString(cursorContent.getColumnIndex("UploadStartDate"));
										 String UploadEndDate = cursorContent.getString(cursorContent.getColumnIndex("UploadEndDate"));
										 String StartDate = cursorContent.getString(cursorContent.getColumnIndex("StartDate"));
										 String EndDate = cursorContent.getString(cursorContent.getColumnIndex("EndDate"));
										 int ExamS3Version = cursorContent.getInt(cursorContent.getColumnIndex("ExamS3Version"));
										 String ExamS3FilePath = cursorContent.getString(cursorContent.getColumnIndex("ExamS3FilePath"));
										 String StreamingUrl = cursorContent.getString(cursorContent.getColumnIndex("StreamingUrl"));
										 // ModuleName is read only in this branch. Rows built
										 // elsewhere in this method leave it unset.
										 String ModuleName = cursorContent.getString(cursorContent.getColumnIndex("ModuleName"));
										 String FileCheckSum = cursorContent.getString(cursorContent.getColumnIndex("FileCheckSum"));
										 
										 
							    		    // Same copy as for rows without a module, plus the
							    		    // ModuleName of the row.
							    		    NewContentDao mNewContentDao2  = new NewContentDao();
							    		    mNewContentDao2.setFileCheckSum(FileCheckSum);
							    		    mNewContentDao2.setContentId(ContentId);
							    		    mNewContentDao2.setProductId(ProductId);
							    		    mNewContentDao2.setSize(Size);
							    		    mNewContentDao2.setContentKey(ContentKey);
							    		    mNewContentDao2.setName(Name);
							    		    mNewContentDao2.setShortDescription(ShortDescription);
							    		    mNewContentDao2.setLongDescription(LongDescription);
							    		    mNewContentDao2.setLength(Length);
							    		    mNewContentDao2.setImageUrl(ImageUrl);
							    		    mNewContentDao2.setExamCode(ExamCode);
							    		    mNewContentDao2.setExamName(ExamName);
							    		    mNewContentDao2.setExamInstruction(ExamInstruction);
							    		    mNewContentDao2.setExamMaxMarks(ExamMaxMarks);
							    		    mNewContentDao2.setExamId(ExamId);
							    		    mNewContentDao2.setExamNegativeMarks(ExamNegativeMarks);
							    		    mNewContentDao2.setExamDurationInSeconds(ExamDurationInSeconds);
							    		    mNewContentDao2.setExamEExamType(ExamEExamType);
							    		    mNewContentDao2.setValidFrom(ValidFrom);
							    		    mNewContentDao2.setValidTo(ValidTo);
							    		    mNewContentDao2.setTitle(Title);
							    		    mNewContentDao2.setContentUrl(ContentUrl);
							    		    mNewContentDao2.setFileSize(FileSize);
							    		    mNewContentDao2.setEContentType(EContentType);
							    		    mNewContentDao2.setVideoLength(VideoLength);
							    		    mNewContentDao2.setIsDownloaded(isDownloaded);
							    		    mNewContentDao2.setIsSeen(IsSeen);	
							    		    mNewContentDao2.setContentDownloadedPath(ContentDownloadedPath);
							    		    mNewContentDao2.setLastViewedDate(LastViewedDate);
							    		    mNewContentDao2.setExamENavigation(ExamENavigation);
							    		    mNewContentDao2.setExamQuestionNavigation(ExamQuestionNavigation);
							    		    mNewContentDao2.setExamResultType(ExamResultType);
							    		    mNewContentDao2.setExamAttemptCount(ExamAttemptCount);
							    		    mNewContentDao2.setExamQuestionPaperFile(ExamQuestionPaperFile);
							    		    mNewContentDao2.setExamModelAnswerFile(ExamModelAnswerFile);
							    		    mNewContentDao2.setActivationDetailId(ActivationDetailId);
							    		    mNewContentDao2.setDurationInSeconds(DurationInSeconds);
							    		    mNewContentDao2.setUploadStartDate(UploadStartDate);
							    		    mNewContentDao2.setUploadEndDate(UploadEndDate);
							    		    mNewContentDao2.setStartDate(StartDate);
							    		    mNewContentDao2.setEndDate(EndDate);
							    		    mNewContentDao2.setExamS3FilePath(ExamS3FilePath);
							    		    mNewContentDao2.setExamS3Version(ExamS3Version);
							    		    mNewContentDao2.setStreamingUrl(StreamingUrl);
							    		    mNewContentDao2.setModuleName(ModuleName);
							    		    
									 		// index keeps counting across all modules, so module
									 		// groups sit back to back in ascending ModuleId order
									 		// from slot 0.
									 		mNewContentDao[index]=mNewContentDao2;
									 		index++;
								}
								while(cursorContent.moveToNext());
							}
						 
						 // Closed before moving to the next module, so only one content cursor is
						 // open at a time.
						 cursorContent.close();
				}
				
				while(cursorModule.moveToNext());
			}
			// The module list is no longer needed once every group has been copied.
			cursorModule.close();
				
			// Content without a module is appended after every module group. It uses the same
			// SupportsStandard, ContentId order as within a module. Only rows with exactly 0 are
			// taken, so NULL ModuleId rows are left out here.
			Cursor cursorNoModule = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userId+" and ProductId="+productId+" and ModuleId=0 ORDER BY SupportsStandard ASC , ContentId ASC", null);
			
			if( cursorNoModule.moveToFirst() ){
					do{
						 int ActivationDetailId = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ActivationDetailId"));
						 long ContentId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ContentId"));
						 long ProductId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ProductId"));
						 String ContentKey = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentKey"));
						 String Name = cursorNoModule.getString(cursorNoModule.getColumnIndex("Name"));
						 String Title = cursorNoModule.getString(cursorNoModule.getColumnIndex("Title"));
						 String ShortDescription = cursorNoModule.getString(cursorNoModule.getColumnIndex("ShortDescription"));
						 String LongDescription = cursorNoModule.getString(cursorNoModule.getColumnIndex("LongDescription"));
						 int EContentType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("EContentType"));
						 long Size = cursorNoModule.getLong(cursorNoModule.getColumnIndex("Size"));
						 long Length = cursorNoModule.getLong(cursorNoModule.getColumnIndex("Length"));
						 long ExamId = cursorNoModule.getLong(cursorNoModule.getColumnIndex("ExamId"));
						 String ImageUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("ImageUrl"));
						 String ExamCode = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamCode"));
						 String ExamName = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamName"));
						 String ExamInstruction = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamInstruction"));
						 String ExamMaxMarks = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamMaxMarks"));
						 String ExamNegativeMarks = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamNegativeMarks"));
						 int ExamDurationInSeconds = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamDurationInSeconds"));
						 int ExamEExamType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamEExamType"));
						 String ValidFrom = cursorNoModule.getString(cursorNoModule.getColumnIndex("ValidFrom"));
						 String ValidTo = cursorNoModule.getString(cursorNoModule.getColumnIndex("ValidTo"));
						 String ContentUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentUrl"));
						 long FileSize = cursorNoModule.getLong(cursorNoModule.getColumnIndex("FileSize"));
						 long VideoLength = cursorNoModule.getLong(cursorNoModule.getColumnIndex("VideoLength"));
						 int isDownloaded = cursorNoModule.getInt(cursorNoModule.getColumnIndex("IsDownloaded"));
						 int IsSeen = cursorNoModule.getInt(cursorNoModule.getColumnIndex("IsSeen"));
						 String ContentDownloadedPath = cursorNoModule.getString(cursorNoModule.getColumnIndex("ContentDownloadedPath"));
						 String LastViewedDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("LastViewedDate"));
						 int ExamENavigation = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamENavigation"));
						 int ExamQuestionNavigation = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamQuestionNavigation"));
						 int ExamResultType = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamResultType"));
						 int ExamAttemptCount = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamAttemptCount"));
						 String ExamQuestionPaperFile = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamQuestionPaperFile"));
						 String ExamModelAnswerFile = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamModelAnswerFile"));
						 int DurationInSeconds = cursorNoModule.getInt(cursorNoModule.getColumnIndex("DurationInSeconds"));
						 String UploadStartDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("UploadStartDate"));
						 String UploadEndDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("UploadEndDate"));
						 String StartDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("StartDate"));
						 String EndDate = cursorNoModule.getString(cursorNoModule.getColumnIndex("EndDate"));
						 int ExamS3Version = cursorNoModule.getInt(cursorNoModule.getColumnIndex("ExamS3Version"));
						 String ExamS3FilePath = cursorNoModule.getString(cursorNoModule.getColumnIndex("ExamS3FilePath"));
						 String StreamingUrl = cursorNoModule.getString(cursorNoModule.getColumnIndex("StreamingUrl"));
						 String FileCheckSum = cursorNoModule.getString(cursorNoModule.getColumnIndex("FileCheckSum"));
						 
						 
			    		    // Same copy as in the first branch; ModuleName is not set, since these
			    		    // rows have none.
			    		    NewContentDao mNewContentDao3  = new NewContentDao();
			    		    mNewContentDao3.setFileCheckSum(FileCheckSum);
			    		    mNewContentDao3.setContentId(ContentId);
			    		    mNewContentDao3.setProductId(ProductId);
			    		    mNewContentDao3.setSize(Size);
			    		    mNewContentDao3.setContentKey(ContentKey);
			    		    mNewContentDao3.setName(Name);
			    		    mNewContentDao3.setShortDescription(ShortDescription);
			    		    mNewContentDao3.setLongDescription(LongDescription);
			    		    mNewContentDao3.setLength(Length);
			    		    mNewContentDao3.setImageUrl(ImageUrl);
			    		    mNewContentDao3.setExamCode(ExamCode);
			    		    mNewContentDao3.setExamName(ExamName);
			    		    mNewContentDao3.setExamInstruction(ExamInstruction);
			    		    mNewContentDao3.setExamMaxMarks(ExamMaxMarks);
			    		    mNewContentDao3.setExamId(ExamId);
			    		    mNewContentDao3.setExamNegativeMarks(ExamNegativeMarks);
			    		    mNewContentDao3.setExamDurationInSeconds(ExamDurationInSeconds);
			    		    mNewContentDao3.setExamEExamType(ExamEExamType);
			    		    mNewContentDao3.setValidFrom(ValidFrom);
			    		    mNewContentDao3.setValidTo(ValidTo);
			    		    mNewContentDao3.setTitle(Title);
			    		    mNewContentDao3.setContentUrl(ContentUrl);
			    		    mNewContentDao3.setFileSize(FileSize);
			    		    mNewContentDao3.setEContentType(EContentType);
			    		    mNewContentDao3.setVideoLength(VideoLength);
			    		    mNewContentDao3.setIsDownloaded(isDownloaded);
			    		    mNewContentDao3.setIsSeen(IsSeen);		
			    		    mNewContentDao3.setContentDownloadedPath(ContentDownloadedPath);
			    		    mNewContentDao3.setLastViewedDate(LastViewedDate);
			    		    mNewContentDao3.setExamENavigation(ExamENavigation);
			    		    mNewContentDao3.setExamQuestionNavigation(ExamQuestionNavigation);
			    		    mNewContentDao3.setExamResultType(ExamResultType);
			    		    mNewContentDao3.setExamAttemptCount(ExamAttemptCount);
			    		    mNewContentDao3.setExamQuestionPaperFile(ExamQuestionPaperFile);
			    		    mNewContentDao3.setExamModelAnswerFile(ExamModelAnswerFile);
			    		    
			    		    mNewContentDao3.setActivationDetailId(ActivationDetailId);
			    		    mNewContentDao3.setDurationInSeconds(DurationInSeconds);
			    		    mNewContentDao3.setUploadStartDate(UploadStartDate);
			    		    mNewContentDao3.setUploadEndDate(UploadEndDate);
			    		    mNewContentDao3.setStartDate(StartDate);
			    		    mNewContentDao3.setEndDate(EndDate);
			    		    mNewContentDao3.setExamS3FilePath(ExamS3FilePath);
			    		    mNewContentDao3.setExamS3Version(ExamS3Version);
			    		    mNewContentDao3.setStreamingUrl(StreamingUrl);
			    		    
					 		// Continues from where the last module row stopped, so these rows
					 		// follow the module groups without a gap.
					 		mNewContentDao[index]=mNewContentDao3;
					 		index++;
				}
				while(cursorNoModule.moveToNext());
			}
			
			cursorNoModule.close();
		}
		
		// Closed only after both branches have finished. The no-module branch returns earlier and
		// closes it itself.
		cursor.close();
		myDataBase.close();
		// The caller may receive trailing null entries, as described where this array is created.
		// A product with no content at all gives an empty array, not null.
		return mNewContentDao;
	}

	/*
	 * retrieveContentNewNoModule
	 * to get Content which has no moduleId
	 */
	public NewContentDao[] retrieveContentNewNoModule(long userId, 
			long productId, long contentId){
		// Returns the active rows (IsActive=1) with ModuleId 0 for one user and product, ordered
		// by SupportsStandard and then ContentId. The contentId argument plays no part in the
		// query.
		myDataBase=SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		
		// userId and productId are longs, so concatenating them can only add digits to the SQL
		// text.
		Cursor dbCursor = myDataBase.rawQuery("Select * from NewContentMaster "
				+ "where UserId="+userId+" and ProductId="+productId+" and "
						+ "IsActive=1 and ModuleId=0 ORDER BY SupportsStandard ASC , ContentId ASC", null);
		
		// The array length equals the cursor's row count, so cnt stays within bounds while the
		// cursor is walked once.
		NewContentDao[] ContentDB= new NewContentDao[dbCursor.getCount()];
		int cnt=0;
	
		// moveToFirst is false on an empty result, and the method then returns a zero-length array
		// rather than null.
		if(dbCursor.moveToFirst()){
			do{	
				NewContentDao content=new NewContentDao();
				// getColumnIndex returns -1 for a column the table lacks, and the getter then
				// throws. A NULL value comes back as 0 from getInt and getLong, and as null from
				// getString.
				int activationDetailId= dbCursor.getInt(dbCursor.getColumnIndex("ActivationDetailId"));			
				long contentId1= dbCursor.getLong(dbCursor.getColumnIndex("ContentId"));				
				long productId1= dbCursor.getLong(dbCursor.getColumnIndex("ProductId"));
				String contentKey= dbCursor.getString(dbCursor.getColumnIndex("ContentKey"));				
				String name= dbCursor.getString(dbCursor.getColumnIndex("Name"));				
				String title= dbCursor.getString(dbCursor.getColumnIndex("Title"));				
				String shortDescription= dbCursor.getString(dbCursor.getColumnIndex("ShortDescription"));				
				String longDescription= dbCursor.getString(dbCursor.getColumnIndex("LongDescription"));				
				int eContentType= dbCursor.getInt(dbCursor.getColumnIndex("EContentType"));
				long size= dbCursor.getLong(dbCursor.getColumnIndex("Size"));				
				long length= dbCursor.getLong(dbCursor.getColumnIndex("Length"));				
				long examId= dbCursor.getLong(dbCursor.getColumnIndex("ExamId"));				
				String imageUrl= dbCursor.getString(dbCursor.getColumnIndex("ImageUrl"));				
				String examCode= dbCursor.getString(dbCursor.getColumnIndex("ExamCode"));				
				String examName= dbCursor.getString(dbCursor.getColumnIndex("ExamName"));				
				String examInstruction= dbCursor.getString(dbCursor.getColumnIndex("ExamInstruction"));				
				String examMaxMarks= dbCursor.getString(dbCursor.getColumnIndex("ExamMaxMarks"));				
				String examNegativeMarks= dbCursor.getString(dbCursor.getColumnIndex("ExamNegativeMarks"));				
				int ExamDurationInSeconds= dbCursor.getInt(dbCursor.getColumnIndex("ExamDurationInSeconds"));
				int examEExamType= dbCursor.getInt(dbCursor.getColumnIndex("ExamEExamType"));				
				String validFrom= dbCursor.getString(dbCursor.getColumnIndex("ValidFrom"));				
				String validTo= dbCursor.getString(dbCursor.getColumnIndex("ValidTo"));					
				String contentUrl= dbCursor.getString(dbCursor.getColumnIndex("ContentUrl"));				
				long fileSize= dbCursor.getLong(dbCursor.getColumnIndex("FileSize"));				
				long videoLength= dbCursor.getLong(dbCursor.getColumnIndex("VideoLength"));
				int isDownloaded= dbCursor.getInt(dbCursor.getColumnIndex("IsDownloaded"));
				int isSeen= dbCursor.getInt(dbCursor.getColumnIndex("IsSeen"));
				String contentDownloadedPath= dbCursor.getString(dbCursor.getColumnIndex("ContentDownloadedPath"));
				String lastViewedDate= dbCursor.getString(dbCursor.getColumnIndex("LastViewedDate"));
				
				int ExamENavigation= dbCursor.getInt(dbCursor.getColumnIndex("ExamENavigation"));
				int ExamQuestionNavigation= dbCursor.getInt(dbCursor.getColumnIndex("ExamQuestionNavigation"));
				int ExamResultType= dbCursor.getInt(dbCursor.getColumnIndex("ExamResultType"));
				int ExamAttemptCount= dbCursor.getInt(dbCursor.getColumnIndex("ExamAttemptCount"));
				String ExamQuestionPaperFile= dbCursor.getString(dbCursor.getColumnIndex("ExamQuestionPaperFile"));
				String ExamModelAnswerFile= dbCursor.getString(dbCursor.getColumnIndex("ExamModelAnswerFile"));
				int DurationInSeconds= dbCursor.getInt(dbCursor.getColumnIndex("DurationInSeconds"));
				String UploadStartDate= dbCursor.getString(dbCursor.getColumnIndex("UploadStartDate"));
				String UploadEndDate= dbCursor.getString(dbCursor.getColumnIndex("UploadEndDate"));
				String StartDate= dbCursor.getString(dbCursor.getColumnIndex("StartDate"));
				String EndDate= dbCursor.getString(dbCursor.getColumnIndex("EndDate"));
				int ExamS3Version= dbCursor.getInt(dbCursor.getColumnIndex("ExamS3Version"));
				String ExamS3FilePath= dbCursor.getString(dbCursor.getColumnIndex("ExamS3FilePath"));
				String StreamingUrl= dbCursor.getString(dbCursor.getColumnIndex("StreamingUrl"));
				String FileCheckSum= dbCursor.getString(dbCursor.getColumnIndex("FileCheckSum"));
				
				int IsComplementary= dbCursor.getInt(dbCursor.getColumnIndex("IsComplementary"));
				String SignedStreamingUrl=dbCursor.getString(dbCursor.getColumnIndex("SignedStreamingUrl"));
				String FallbackUrl1=dbCursor.getString(dbCursor.getColumnIndex("FallbackUrl1"));
				// The key URL is stored in the FileKeyUrl column and the IV in the EncIV column.
				// Both are copied through unchanged.
				String FileKey=dbCursor.getString(dbCursor.getColumnIndex("FileKeyUrl"));
				String Ivec=dbCursor.getString(dbCursor.getColumnIndex("EncIV"));
				
				content.setFileKeyUrl(FileKey);
				content.setEncIV(Ivec);
				content.setFallbackUrl1(FallbackUrl1);
				content.setIsComplementary(IsComplementary);
				content.setSignedStreamingUrl(SignedStreamingUrl);
				content.setFileCheckSum(FileCheckSum);
				content.setContentId(contentId1);
				content.setProductId(productId1);
				content.setSize(size);
				content.setContentKey(contentKey);
				content.setName(name);
				content.setShortDescription(shortDescription);
				content.setLongDescription(longDescription);
				content.setLength(length);
				content.setImageUrl(imageUrl);
				content.setExamCode(examCode);
				content.setExamName(examName);
				content.setExamInstruction(examInstruction);
				content.setExamMaxMarks(examMaxMarks);
				content.setExamId(examId);
				content.setExamNegativeMarks(examNegativeMarks);
				content.setExamDurationInSeconds(ExamDurationInSeconds);
				content.setExamEExamType(examEExamType);
				content.setValidFrom(validFrom);
				content.setValidTo(validTo);
				content.setTitle(title);
				content.setContentUrl(contentUrl);
				content.setFileSize(fileSize);
				content.setEContentType(eContentType);
				content.setVideoLength(videoLength);
				content.setIsDownloaded(isDownloaded);
				content.setIsSeen(isSeen);
				
				content.setContentDownloadedPath(contentDownloadedPath);
				content.setLastViewedDate(lastViewedDate);
				content.setExamENavigation(ExamENavigation);
				content.setExamQuestionNavigation(ExamQuestionNavigation);
				content.setExamResultType(ExamResultType);
				content.setExamAttemptCount(ExamAttemptCount);
				content.setExamQuestionPaperFile(ExamQuestionPaperFile);
				content.setExamModelAnswerFile(ExamModelAnswerFile);
				content.setActivationDetailId(activationDetailId);

				content.setDurationInSeconds(DurationInSeconds);
				content.setUploadStartDate(UploadStartDate);
				content.setUploadEndDate(UploadEndDate);
				content.setStartDate(StartDate);
				content.setEndDate(EndDate);

				content.setExamS3FilePath(ExamS3FilePath);
				content.setExamS3Version(ExamS3Version);
				content.setStreamingUrl(StreamingUrl);
				
				
				ContentDB[cnt]=content;
				cnt++;
			}while(dbCursor.moveToNext());
		}
		// The cursor is closed before the database that owns it.
		dbCursor.close();
		myDataBase.close();
		return ContentDB;
	}
	
	

	/*
	 * retrieveContentNewSelectedContent
	 * to get Selected Content Content
	 */

	public NewContentDao[] retrieveContentNewSelectedContent(long userId, 
			long productId, long contentId, String contentRetrieveIds){

		// Returns the rows for one user and product whose ContentId is in contentRetrieveIds. They
		// are grouped by ModuleId ascending, and within a module ordered by SupportsStandard and
		// then ContentId.
		myDataBase=SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

		// The IDs are passed as bound arguments. For example, "(4, '9')" becomes {"4","9"} with
		// the placeholder text "(?,?)".
		String[] contentIdArgs = splitIdList(contentRetrieveIds);
		String contentIdPlaceholders = placeholderList(contentIdArgs.length);

		// This cursor is used only for its count, which sizes the result array. Its rows are never
		// read.
		Cursor dbCursor = myDataBase.rawQuery("Select * from NewContentMaster "
				+ "where UserId="+userId+" and ProductId="+productId+" and ContentId"
				+ " In"+contentIdPlaceholders+" ORDER BY SupportsStandard ASC , ContentId ASC", contentIdArgs);


		NewContentDao[] ContentDB= new NewContentDao[dbCursor.getCount()];
		int cnt=0;

		// Lists every distinct ModuleId and ModuleName pair for the user and product, with no ID
		// filter. Each ModuleId must carry a single ModuleName. Otherwise that module's rows are
		// copied once per name and cnt runs past the array sized from dbCursor.
		Cursor moduleIdCursor = myDataBase.rawQuery("Select DISTINCT ModuleId,ModuleName"
				+ " from NewContentMaster "
				+ "where UserId="+userId+" and ProductId="+productId+""
						+ " ORDER BY ModuleId ASC", null);

		// The count is zero only when the user and product have no rows at all. The ID query below
		// then also matches nothing, so this branch returns an empty array.
		if(moduleIdCursor.getCount()==0){

			Cursor NomoduledbCursor = myDataBase.rawQuery("Select * from NewContentMaster "
					+ "where UserId="+userId+" and ProductId="+productId+" and ContentId"
					+ " In"+contentIdPlaceholders+" ORDER BY SupportsStandard ASC , ContentId ASC", contentIdArgs);

			NewContentDao[] NoModuleContentDB= new NewContentDao[NomoduledbCursor.getCount()];
			cnt=0;

			if(NomoduledbCursor.moveToFirst()){
				do{	
					// Rows built in this branch get no ModuleName. Of the fields read after
					// StreamingUrl, only FileCheckSum is set here.
					NewContentDao content=new NewContentDao();
					int activationDetailId= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ActivationDetailId"));			
					long contentId1= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("ContentId"));				
					long productId1= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("ProductId"));
					String contentKey= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ContentKey"));				
					String name= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("Name"));				
					String title= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("Title"));				
					String shortDescription= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ShortDescription"));				
					String longDescription= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("LongDescription"));				
					int eContentType= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("EContentType"));
					long size= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("Size"));				
					long length= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("Length"));				
					long examId= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("ExamId"));				
					String imageUrl= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ImageUrl"));				
					String examCode= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamCode"));				
					String examName= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamName"));				
					String examInstruction= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamInstruction"));				
					String examMaxMarks= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamMaxMarks"));				
					String examNegativeMarks= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamNegativeMarks"));				
					int ExamDurationInSeconds= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamDurationInSeconds"));
					int examEExamType= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamEExamType"));				
					String validFrom= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ValidFrom"));				
					String validTo= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ValidTo"));					
					String contentUrl= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ContentUrl"));				
					long fileSize= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("FileSize"));				
					long videoLength= NomoduledbCursor.getLong(NomoduledbCursor.getColumnIndex("VideoLength"));
					int isDownloaded= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("IsDownloaded"));
					int isSeen= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("IsSeen"));
					String contentDownloadedPath= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ContentDownloadedPath"));
					String lastViewedDate= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("LastViewedDate"));

					int ExamENavigation= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamENavigation"));
					int ExamQuestionNavigation= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamQuestionNavigation"));
					int ExamResultType= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamResultType"));
					int ExamAttemptCount= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamAttemptCount"));
					String ExamQuestionPaperFile= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamQuestionPaperFile"));
					String ExamModelAnswerFile= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamModelAnswerFile"));
					int DurationInSeconds= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("DurationInSeconds"));
					String UploadStartDate= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("UploadStartDate"));
					String UploadEndDate= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("UploadEndDate"));
					String StartDate= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("StartDate"));
					String EndDate= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("EndDate"));
					int ExamS3Version= NomoduledbCursor.getInt(NomoduledbCursor.getColumnIndex("ExamS3Version"));
					String ExamS3FilePath= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("ExamS3FilePath"));
					String StreamingUrl= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("StreamingUrl"));
					
					String FileCheckSum= NomoduledbCursor.getString(NomoduledbCursor.getColumnIndex("FileCheckSum"));
					
					content.setFileCheckSum(FileCheckSum);
					
					content.setContentId(contentId1);
					content.setProductId(productId1);
					content.setSize(size);
					content.setContentKey(contentKey);
					content.setName(name);
					content.setShortDescription(shortDescription);
					content.setLongDescription(longDescription);
					content.setLength(length);
					content.setImageUrl(imageUrl);
					content.setExamCode(examCode);
					content.setExamName(examName);
					content.setExamInstruction(examInstruction);
					content.setExamMaxMarks(examMaxMarks);
					content.setExamId(examId);
					content.setExamNegativeMarks(examNegativeMarks);
					content.setExamDurationInSeconds(ExamDurationInSeconds);
					content.setExamEExamType(examEExamType);
					content.setValidFrom(validFrom);
					content.setValidTo(validTo);
					content.setTitle(title);
					content.setContentUrl(contentUrl);
					content.setFileSize(fileSize);
					content.setEContentType(eContentType);
					content.setVideoLength(videoLength);
					content.setIsDownloaded(isDownloaded);
					content.setIsSeen(isSeen);

					content.setContentDownloadedPath(contentDownloadedPath);
					content.setLastViewedDate(lastViewedDate);
					content.setExamENavigation(ExamENavigation);
					content.setExamQuestionNavigation(ExamQuestionNavigation);
					content.setExamResultType(ExamResultType);
					content.setExamAttemptCount(ExamAttemptCount);
					content.setExamQuestionPaperFile(ExamQuestionPaperFile);
					content.setExamModelAnswerFile(ExamModelAnswerFile);
					content.setActivationDetailId(activationDetailId);

					content.setDurationInSeconds(DurationInSeconds);
					content.setUploadStartDate(UploadStartDate);
					content.setUploadEndDate(UploadEndDate);
					content.setStartDate(StartDate);
					content.setEndDate(EndDate);

					content.setExamS3FilePath(ExamS3FilePath);
					content.setExamS3Version(ExamS3Version);
					content.setStreamingUrl(StreamingUrl);


					NoModuleContentDB[cnt]=content;
					cnt++;
				}while(NomoduledbCursor.moveToNext());
			}
			NomoduledbCursor.close();
			moduleIdCursor.close();
			dbCursor.close();
			myDataBase.close();
			return NoModuleContentDB;
		}

		// Every ID-matched row belongs to exactly one ModuleId listed above. Across the modules
		// the inner loops therefore write exactly dbCursor.getCount() entries, in ModuleId order.
		if(moduleIdCursor.moveToFirst()){
			do{
				// ModuleId is read as an int and concatenated into the next query, so only a
				// number reaches the SQL text.
				int ModuleId=moduleIdCursor.getInt(moduleIdCursor.getColumnIndex("ModuleId"));

				Cursor contentCursor= myDataBase.rawQuery("Select * from NewContentMaster "
						+ "where UserId="+userId+" and ProductId="+productId+" and ModuleId="+ModuleId+" "
								+ "and ContentId In"+contentIdPlaceholders+""
								+ " ORDER BY ModuleId ASC , SupportsStandard ASC , ContentId ASC", contentIdArgs);
				// A module with none of the requested IDs yields an empty cursor and adds nothing
				// to the array.
				if(contentCursor.moveToFirst()){
					do{
						NewContentDao content=new NewContentDao();
						int activationDetailId= contentCursor.getInt(contentCursor.getColumnIndex("ActivationDetailId"));			
						long contentId1= contentCursor.getLong(contentCursor.getColumnIndex("ContentId"));				
						long productId1= contentCursor.getLong(contentCursor.getColumnIndex("ProductId"));
						String contentKey= contentCursor.getString(contentCursor.getColumnIndex("ContentKey"));				
						String name= contentCursor.getString(contentCursor.getColumnIndex("Name"));				
						String title= contentCursor.getString(contentCursor.getColumnIndex("Title"));				
						String shortDescription= contentCursor.getString(contentCursor.getColumnIndex("ShortDescription"));				
						String longDescription= contentCursor.getString(contentCursor.getColumnIndex("LongDescription"));				
						int eContentType= contentCursor.getInt(contentCursor.getColumnIndex("EContentType"));
						long size= contentCursor.getLong(contentCursor.getColumnIndex("Size"));				
						long length= contentCursor.getLong(contentCursor.getColumnIndex("Length"));				
						long examId= contentCursor.getLong(contentCursor.getColumnIndex("ExamId"));				
						String imageUrl= contentCursor.getString(contentCursor.getColumnIndex("ImageUrl"));				
						String examCode= contentCursor.getString(contentCursor.getColumnIndex("ExamCode"));				
						String examName= contentCursor.getString(contentCursor.getColumnIndex("ExamName"));				
						String examInstruction= contentCursor.getString(contentCursor.getColumnIndex("ExamInstruction"));				
						String examMaxMarks= contentCursor.getString(contentCursor.getColumnIndex("ExamMaxMarks"));				
						String examNegativeMarks= contentCursor.getString(contentCursor.getColumnIndex("ExamNegativeMarks"));				
						int ExamDurationInSeconds= contentCursor.getInt(contentCursor.getColumnIndex("ExamDurationInSeconds"));
						int examEExamType= contentCursor.getInt(contentCursor.getColumnIndex("ExamEExamType"));				
						String validFrom= contentCursor.getString(contentCursor.getColumnIndex("ValidFrom"));				
						String validTo= contentCursor.getString(contentCursor.getColumnIndex("ValidTo"));					
						String contentUrl= contentCursor.getString(contentCursor.getColumnIndex("ContentUrl"));				
						long fileSize= contentCursor.getLong(contentCursor.getColumnIndex("FileSize"));				
						long videoLength= contentCursor.getLong(contentCursor.getColumnIndex("VideoLength"));
						int isDownloaded= contentCursor.getInt(contentCursor.getColumnIndex("IsDownloaded"));
						int isSeen= contentCursor.getInt(contentCursor.getColumnIndex("IsSeen"));
						String contentDownloadedPath= contentCursor.getString(contentCursor.getColumnIndex("ContentDownloadedPath"));
						String lastViewedDate= contentCursor.getString(contentCursor.getColumnIndex("LastViewedDate"));

						int ExamENavigation= contentCursor.getInt(contentCursor.getColumnIndex("ExamENavigation"));
						int ExamQuestionNavigation= contentCursor.getInt(contentCursor.getColumnIndex("ExamQuestionNavigation"));
						int ExamResultType= contentCursor.getInt(contentCursor.getColumnIndex("ExamResultType"));
						int ExamAttemptCount= contentCursor.getInt(contentCursor.getColumnIndex("ExamAttemptCount"));
						String ExamQuestionPaperFile= contentCursor.getString(contentCursor.getColumnIndex("ExamQuestionPaperFile"));
						String ExamModelAnswerFile= contentCursor.getString(contentCursor.getColumnIndex("ExamModelAnswerFile"));
						int DurationInSeconds= contentCursor.getInt(contentCursor.getColumnIndex("DurationInSeconds"));
						String UploadStartDate= contentCursor.getString(contentCursor.getColumnIndex("UploadStartDate"));
						String UploadEndDate= contentCursor.getString(contentCursor.getColumnIndex("UploadEndDate"));
						String StartDate= contentCursor.getString(contentCursor.getColumnIndex("StartDate"));
						String EndDate= contentCursor.getString(contentCursor.getColumnIndex("EndDate"));
						int ExamS3Version= contentCursor.getInt(contentCursor.getColumnIndex("ExamS3Version"));
						String ExamS3FilePath= contentCursor.getString(contentCursor.getColumnIndex("ExamS3FilePath"));
						String StreamingUrl= contentCursor.getString(contentCursor.getColumnIndex("StreamingUrl"));

						String moduleName=contentCursor.getString(contentCursor.getColumnIndex("ModuleName"));
						
						String FileCheckSum= contentCursor.getString(contentCursor.getColumnIndex("FileCheckSum"));
						
						content.setFileCheckSum(FileCheckSum);
						
						content.setContentId(contentId1);
						content.setProductId(productId1);
						content.setSize(size);
						content.setContentKey(contentKey);
						content.setName(name);
						content.setShortDescription(shortDescription);
						content.setLongDescription(longDescription);
						content.setLength(length);
						content.setImageUrl(imageUrl);
						content.setExamCode(examCode);
						content.setExamName(examName);
						content.setExamInstruction(examInstruction);
						content.setExamMaxMarks(examMaxMarks);
						content.setExamId(examId);
						content.setExamNegativeMarks(examNegativeMarks);
						content.setExamDurationInSeconds(ExamDurationInSeconds);
						content.setExamEExamType(examEExamType);
						content.setValidFrom(validFrom);
						content.setValidTo(validTo);
						content.setTitle(title);
						content.setContentUrl(contentUrl);
						content.setFileSize(fileSize);
						content.setEContentType(eContentType);
						content.setVideoLength(videoLength);
						content.setIsDownloaded(isDownloaded);
						content.setIsSeen(isSeen);

						content.setContentDownloadedPath(contentDownloadedPath);
						content.setLastViewedDate(lastViewedDate);
						content.setExamENavigation(ExamENavigation);
						content.setExamQuestionNavigation(ExamQuestionNavigation);
						content.setExamResultType(ExamResultType);
						content.setExamAttemptCount(ExamAttemptCount);
						content.setExamQuestionPaperFile(ExamQuestionPaperFile);
						content.setExamModelAnswerFile(ExamModelAnswerFile);
						content.setActivationDetailId(activationDetailId);

						content.setDurationInSeconds(DurationInSeconds);
						content.setUploadStartDate(UploadStartDate);
						content.setUploadEndDate(UploadEndDate);
						content.setStartDate(StartDate);
						content.setEndDate(EndDate);

						content.setExamS3FilePath(ExamS3FilePath);
						content.setExamS3Version(ExamS3Version);
						content.setStreamingUrl(StreamingUrl);
						
						// Only this branch copies ModuleName, taken from the row itself.
						content.setModuleName(moduleName);

						ContentDB[cnt]=content;
						cnt++;
					}while(contentCursor.moveToNext());
				}
				// Each module's cursor is closed before the next one opens, so at most one inner
				// cursor is open at a time.
				contentCursor.close();
			}while(moduleIdCursor.moveToNext());
		}

		moduleIdCursor.close();
		dbCursor.close();
		myDataBase.close();
		return ContentDB;
	}

	/**
	 * Turns an ID list into bound-argument strings. One surrounding pair of parentheses is
	 * removed, then the rest is split on commas. Each item is trimmed and loses one matching pair
	 * of single or double quotes. For example, " ( 3,'5', \"7\" ) " gives {"3","5","7"}. Null,
	 * blank or "()" input gives an empty array.
	 */
	private static String[] splitIdList(String ids) {
		String inner = ids == null ? "" : ids.trim();
		// Parentheses are removed only when both are present. An input such as "(3,5" keeps its
		// "(" on the first item, and that item then matches no ContentId.
		if (inner.startsWith("(") && inner.endsWith(")")) {
			inner = inner.substring(1, inner.length() - 1).trim();
		}
		if (inner.length() == 0) {
			return new String[0];
		}
		// String.split drops trailing empty strings, so "3,5," gives {"3","5"}. An empty item in
		// the middle or at the start, as in "3,,5", stays as "" and matches no row.
		String[] parts = inner.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			// The length check keeps a lone quote character from being treated as both the opening
			// and the closing quote. Mismatched quotes such as 'x" are left in place.
			if (part.length() >= 2 && ((part.startsWith("'") && part.endsWith("'"))
					|| (part.startsWith("\"") && part.endsWith("\"")))) {
				part = part.substring(1, part.length() - 1);
			}
			parts[i] = part;
		}
		return parts;
	}

	/**
	 * Builds the parenthesised placeholder list for an IN clause, one "?" per argument. For
	 * example, count 3 gives "(?,?,?)" and count 0 gives "()". SQLite accepts an empty IN list and
	 * matches no rows.
	 */
	private static String placeholderList(int count) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < count; i++) {
			// A comma goes before every placeholder except the first, so the list has no leading
			// or trailing comma.
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.append(")").toString();
	}

    /**
     * Returns active NewContentMaster rows for this user and product that have ModuleId 0 and a
     * ContentId in ids. Rows are ordered by SupportsStandard, then ContentId. The ids string is
     * rewritten by toIdList before being put into the query.
     */
    public NewContentDao[] retrieveContentNewSelectedContent_NoModule(long userid, long productId, long moduleid, String ids) {
        NewContentDao[] objects = null;
        int activationDetailId;
        long contentId, productId1, size, length, examId, fileSize, videoLength;

        String contentKey, name, shortDescription, longDescription, imageUrl, examCode, examName,
                examInstruction, examMaxMarks, examNegativeMarks, validFrom, validTo, title,
                contentUrl, contentDownloadedPath, lastViewedDate, examS3FilePath, streamingUrl,
                examQuestionPaperFile, examModelAnswerFile, uploadStartDate, uploadEndDate,
                startDate, endDate, fileCheckSum, signedStreamingUrl, fallbackUrl1, fileKeyUrl, encIV;
        int eContentType, isDownloaded, isSeen, examENavigation, examQuestionNavigation,
                examResultType, examAttemptCount, examDurationInSeconds, examEExamType,
                durationInSeconds, examS3Version, isComplementary;
        String myPath = DB_PATH + DB_NAME;
        // Opens the file at DB_PATH + DB_NAME directly and replaces whatever handle myDataBase
        // held; it is closed again before returning.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);


        // userid and productId are longs, so their concatenated text is always numeric.
        Cursor cursor = myDataBase.rawQuery("Select * from NewContentMaster where UserId=" + userid + " and ProductId=" + productId + " and IsActive=1 and ModuleId=0 and ContentId In " + toIdList(ids) + " ORDER BY SupportsStandard ASC , ContentId ASC", null);
        // The array is sized from the row count, so an empty result returns a zero-length array,
        // never null. Each row fills the next slot in query order.
        objects = new NewContentDao[cursor.getCount()];
        int arrayIndex = 0;
        if (cursor.moveToFirst()) {
            do {
                // Every column named below must exist in NewContentMaster, because getColumnIndex
                // returns -1 for an unknown name.
                activationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                contentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                productId1 = cursor.getLong(cursor.getColumnIndex("ProductId"));
                contentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                name = cursor.getString(cursor.getColumnIndex("Name"));
                title = cursor.getString(cursor.getColumnIndex("Title"));
                shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                eContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                size = cursor.getLong(cursor.getColumnIndex("Size"));
                length = cursor.getLong(cursor.getColumnIndex("Length"));
                examId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                examCode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                examName = cursor.getString(cursor.getColumnIndex("ExamName"));
                examInstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                examMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                examNegativeMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                examDurationInSeconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                examEExamType = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                validFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                validTo = cursor.getString(cursor.getColumnIndex("ValidTo"));
                contentUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                fileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                videoLength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                isDownloaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                isSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                contentDownloadedPath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                lastViewedDate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));
                examENavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                examQuestionNavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                examResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                examAttemptCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                examQuestionPaperFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                examModelAnswerFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));
                durationInSeconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                uploadStartDate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                uploadEndDate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                startDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
                examS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                examS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));
                streamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));
                fileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));
                isComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                signedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));
                fallbackUrl1 = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                fileKeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                encIV = cursor.getString(cursor.getColumnIndex("EncIV"));
                NewContentDao dao = new NewContentDao();
                dao.setFileKeyUrl(fileKeyUrl);
                dao.setEncIV(encIV);
                dao.setFallbackUrl1(fallbackUrl1);
                dao.setIsComplementary(isComplementary);
                dao.setSignedStreamingUrl(signedStreamingUrl);
                dao.setFileCheckSum(fileCheckSum);
                dao.setContentId(contentId);
                dao.setProductId(productId1);
                dao.setSize(size);
                dao.setContentKey(contentKey);
                dao.setName(name);
                dao.setShortDescription(shortDescription);
                dao.setLongDescription(longDescription);
                dao.setLength(length);
                dao.setImageUrl(imageUrl);
                dao.setExamCode(examCode);
                dao.setExamName(examName);
                dao.setExamInstruction(examInstruction);
                dao.setExamMaxMarks(examMaxMarks);
                dao.setExamId(examId);
                dao.setExamNegativeMarks(examNegativeMarks);
                dao.setExamDurationInSeconds(examDurationInSeconds);
                dao.setExamEExamType(examEExamType);
                dao.setValidFrom(validFrom);
                dao.setValidTo(validTo);
                dao.setTitle(title);
                dao.setContentUrl(contentUrl);
                dao.setFileSize(fileSize);
                dao.setEContentType(eContentType);
                dao.setVideoLength(videoLength);
                dao.setIsDownloaded(isDownloaded);
                dao.setIsSeen(isSeen);
                dao.setContentDownloadedPath(contentDownloadedPath);
                dao.setLastViewedDate(lastViewedDate);
                dao.setExamENavigation(examENavigation);
                dao.setExamQuestionNavigation(examQuestionNavigation);
                dao.setExamResultType(examResultType);
                dao.setExamAttemptCount(examAttemptCount);
                dao.setExamQuestionPaperFile(examQuestionPaperFile);
                dao.setExamModelAnswerFile(examModelAnswerFile);
                dao.setActivationDetailId(activationDetailId);
                dao.setDurationInSeconds(durationInSeconds);
                dao.setUploadStartDate(uploadStartDate);
                dao.setUploadEndDate(uploadEndDate);
                dao.setStartDate(startDate);
                dao.setEndDate(endDate);
                dao.setExamS3FilePath(examS3FilePath);
                dao.setExamS3Version(examS3Version);
                dao.setStreamingUrl(streamingUrl);
                // arrayIndex always stays below the array length, because the cursor yields
                // exactly getCount() rows.
                objects[arrayIndex] = dao;
                arrayIndex++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return objects;
    }

    /**
     * Normalises a caller-supplied id list into an SQL IN list. Example: " ('12', 7 ,, '3') "
     * becomes "(12,7,3)", and a blank list becomes "()". A null ids throws NullPointerException.
     * An entry that is not a whole number, or is outside the long range, throws
     * NumberFormatException.
     */
    private static String toIdList(String ids) {
        String list = ids.trim();
        // Only one outer pair of parentheses is removed. Inner text is split as is, so "((1,2))"
        // leaves "(1" and "2)", and parsing then fails.
        if (list.startsWith("(") && list.endsWith(")")) {
            list = list.substring(1, list.length() - 1);
        }
        StringBuilder sb = new StringBuilder("(");
        for (String part : list.split(",")) {
            String id = part.trim();
            // Quotes are stripped only when a part both starts and ends with one. A lone "'" has
            // length 1, is kept, and then fails to parse.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).trim();
            }
            // Empty parts are skipped, so doubled or trailing commas add nothing to the list.
            if (id.isEmpty()) {
                continue;
            }
            // The builder holds only "(" until the first id is added, so a comma goes before every
            // id except the first.
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Each id is written back as the parsed long rather than the original text. Only
            // digits and an optional minus sign reach the query, and forms like "007" are
            // normalised to "7".
            sb.append(Long.parseLong(id));
        }
        return sb.append(')').toString();
    }

    /**
     * Returns one ProductActivationDao per ProductActivations row for the user, in whatever order
     * SQLite returns them.
     */
    public ProductActivationDao[] retrieveProductActivationDaov(long userid) {
        ProductActivationDao[] objects = null;
        long productId;
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.rawQuery("Select * from ProductActivations where UserId=" + userid, null);
        // A user with no activations gets a zero-length array rather than null.
        objects = new ProductActivationDao[cursor.getCount()];
        int arrayIndex = 0;
        if (cursor.moveToFirst()) {
            do {
                productId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                // Only the product id is set here, so every other field keeps the default from the
                // ProductActivationDao constructor.
                ProductActivationDao dao = new ProductActivationDao();
                dao.setProductId(productId);
                objects[arrayIndex] = dao;
                arrayIndex++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return objects;
    }

    /**
     * Lists the user's activations whose ValidTo is after the given date and that are bound to the
     * given device key or to no device.
     */
    public ArrayList<ProductActivationDao> getProductList_current(long userid, String date, String deviceKey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        Cursor cursor;
        ArrayList<ProductActivationDao> productList_current = new ArrayList<ProductActivationDao>();
        // Date and device key are bound as arguments; String.valueOf keeps a null value as the text "null"
        cursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId=" + userid + " and ValidTo > ? and (DeviceKey=? or DeviceKey is null or DeviceKey ='' ) ORDER BY DeviceKey ASC, ActivationId DESC", new String[]{String.valueOf(date), String.valueOf(deviceKey)});
        if (cursor.moveToFirst()) {
            do {
                // Every column named below must exist in ProductActivations, because
                // getColumnIndex returns -1 for an unknown name.
                long Code = cursor.getLong(cursor.getColumnIndex("Code"));
                long ActivationId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                long ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String ProductName = cursor.getString(cursor.getColumnIndex("ProductName"));
                String ProductImageUrl = cursor.getString(cursor.getColumnIndex("ProductImageUrl"));
                String SerialKeySerial = cursor.getString(cursor.getColumnIndex("SerialKeySerial"));
                int SerialKeyEDeviceLockingType = cursor.getInt(cursor.getColumnIndex("SerialKeyEDeviceLockingType"));
                int SerialKeySwitichingDevice = cursor.getInt(cursor.getColumnIndex("SerialKeySwitichingDevice"));
                String DeviceKey = cursor.getString(cursor.getColumnIndex("DeviceKey"));
                // The SerialKeyDeviceType column is read into DeviceType and stored through
                // setDeviceType.
                String DeviceType = cursor.getString(cursor.getColumnIndex("SerialKeyDeviceType"));
                String SystemInfo = cursor.getString(cursor.getColumnIndex("SystemInfo"));
                int SerialKeySwitchCount = cursor.getInt(cursor.getColumnIndex("SerialKeySwitchCount"));
                int SerialKeyEStatus = cursor.getInt(cursor.getColumnIndex("SerialKeyEStatus"));
                String ValidFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String ValidTo = cursor.getString(cursor.getColumnIndex("ValidTo"));
                long TenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                int SerialKeyWaterMarkText = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkText"));
                int SerialKeyWaterMarkRequired = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkRequired"));
                String UserDisplayName = cursor.getString(cursor.getColumnIndex("UserDisplayName"));
                String UserMobilePhoneNumber = cursor.getString(cursor.getColumnIndex("UserMobilePhoneNumber"));
                int ProductS3Version = cursor.getInt(cursor.getColumnIndex("ProductS3Version"));
                String ProductS3FilePath = cursor.getString(cursor.getColumnIndex("ProductS3FilePath"));
                int ModuleS3Version = cursor.getInt(cursor.getColumnIndex("ModuleS3Version"));
                String ModuleS3FilePath = cursor.getString(cursor.getColumnIndex("ModuleS3FilePath"));
                int ProductIsLiveClassIncluded = cursor.getInt(cursor.getColumnIndex("ProductIsLiveClassIncluded"));
                String ProductAmsServerUrl = cursor.getString(cursor.getColumnIndex("ProductAmsServerUrl"));
                int SerialKeyIsLiveClassIncluded = cursor.getInt(cursor.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                String ProductContactName = cursor.getString(cursor.getColumnIndex("ProductContactName"));
                String ActivationInsertDate = cursor.getString(cursor.getColumnIndex("ActivationInsertDate"));
                String ActivationUpdateDate = cursor.getString(cursor.getColumnIndex("ActivationUpdateDate"));
                String MachineCode = cursor.getString(cursor.getColumnIndex("MachineCode"));
                long ActivationUpdateUserId = cursor.getLong(cursor.getColumnIndex("ActivationUpdateUserId"));
                String ProductUrlSlug = cursor.getString(cursor.getColumnIndex("ProductUrlSlug"));
                String ProductCreditRequired = cursor.getString(cursor.getColumnIndex("ProductCreditRequired"));
                int SerialKeyEWatchTimeType = cursor.getInt(cursor.getColumnIndex("SerialKeyEWatchTimeType"));
                String ProductContactDescription = cursor.getString(cursor.getColumnIndex("ProductContactDescription"));
                String ProductSupportInfo = cursor.getString(cursor.getColumnIndex("ProductSupportInfo"));
                String ProductEWatchTime = cursor.getString(cursor.getColumnIndex("ProductEWatchTime"));
                long ActivationInsertUserId = cursor.getLong(cursor.getColumnIndex("ActivationInsertUserId"));
                int ActivationTenantId = cursor.getInt(cursor.getColumnIndex("ActivationTenantId"));
                int SerialKeyGenType = cursor.getInt(cursor.getColumnIndex("SerialKeyGenType"));
                String UpdateFrequencyInDays = cursor.getString(cursor.getColumnIndex("UpdateFrequencyInDays"));
                int SerialKeyAnalyticsRequired = cursor.getInt(cursor.getColumnIndex("SerialKeyAnalyticsRequired"));
                int AllowSecondScreen = cursor.getInt(cursor.getColumnIndex("AllowSecondScreen"));
                int IsRestreamingAllowed = cursor.getInt(cursor.getColumnIndex("IsRestreamingAllowed"));
                int RestreamProductId = cursor.getInt(cursor.getColumnIndex("RestreamProductId"));
                int SerialKeyWithinDeviceCount = cursor.getInt(cursor.getColumnIndex("SerialKeyWithinDeviceCount"));
                int SerialKeyDocumentWatermark = cursor.getInt(cursor.getColumnIndex("SerialKeyDocumentWatermark"));
                int SerialKeyStudentUnblockCountConsumed = cursor.getInt(cursor.getColumnIndex("SerialKeyStudentUnblockCountConsumed"));
                int SerialKeyStudentUnblockCount = cursor.getInt(cursor.getColumnIndex("SerialKeyStudentUnblockCount"));
                ProductActivationDao dao = new ProductActivationDao();
                dao.setSerialKeyStudentUnblockCountConsumed(SerialKeyStudentUnblockCountConsumed);
                dao.setSerialKeyStudentUnblockCount(SerialKeyStudentUnblockCount);
                dao.setSerialKeyDocumentWatermark(SerialKeyDocumentWatermark);
                dao.setIsRestreamingAllowed(IsRestreamingAllowed);
                dao.setRestreamProductId(RestreamProductId);
                dao.setSerialKeyWithinDeviceCount(SerialKeyWithinDeviceCount);
                dao.setAllowSecondScreen(AllowSecondScreen);
                dao.setSerialKeyAnalyticsRequired(SerialKeyAnalyticsRequired);
                dao.setUpdateFrequencyInDays(UpdateFrequencyInDays);
                dao.setSerialKeyConfStyle(SerialKeyGenType);
                dao.setActivationTenantId(ActivationTenantId);
                dao.setActivationInsertUserId(ActivationInsertUserId);
                dao.setProductEWatchTime(ProductEWatchTime);
                dao.setProductDownloadUrl(ProductSupportInfo);
                dao.setProductContactDescription(ProductContactDescription);
                dao.setSerialKeyEWatchTimeType(SerialKeyEWatchTimeType);
                dao.setProductCreditRequired(ProductCreditRequired);
                dao.setProductUrlSlug(ProductUrlSlug);
                dao.setActivationUpdateUserId(ActivationUpdateUserId);
                dao.setMachineCode(MachineCode);
                dao.setActivationInsertDate(ActivationInsertDate);
                dao.setActivationUpdateDate(ActivationUpdateDate);
                dao.setProductContactName(ProductContactName);
                dao.setSerialKeyIsLiveClassIncluded(SerialKeyIsLiveClassIncluded);
                dao.setProductAmsServerUrl(ProductAmsServerUrl);
                dao.setProductIsLiveClassIncluded(ProductIsLiveClassIncluded);
                dao.setProductId(ProductId);
                dao.setProductName(ProductName);
                dao.setProductImageUrl(ProductImageUrl);
                dao.setSerialKeySerial(SerialKeySerial);
                dao.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                dao.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                dao.setDeviceKey(DeviceKey);
                dao.setDeviceType(DeviceType);
                dao.setSystemInfo(SystemInfo);
                dao.setSerialKeySwitchCount(SerialKeySwitchCount);
                dao.setActivationId(ActivationId);
                dao.setCode(Code);
                dao.setSerialKeyEStatus(SerialKeyEStatus);
                dao.setValidFrom(ValidFrom);
                dao.setValidTo(ValidTo);
                dao.setTenantId(TenantId);
                dao.setSerialKeyWaterMarkText(SerialKeyWaterMarkText);
                dao.setSerialKeyWaterMarkRequired(SerialKeyWaterMarkRequired);
                dao.setUserDisplayName(UserDisplayName);
                dao.setUserMobilePhoneNumber(UserMobilePhoneNumber);
                dao.setProductS3Version(ProductS3Version);
                dao.setProductS3FilePath(ProductS3FilePath);
                dao.setModuleS3FilePath(ModuleS3FilePath);
                dao.setModuleS3Version(ModuleS3Version);
                // The list keeps the query order, so callers reading the first element get the
                // first row of the ordering above.
                productList_current.add(dao);
            } while (cursor.moveToNext());
        }

        cursor.close();
        myDataBase.close();
        // A query with no matches returns an empty list, never null.
        return productList_current;
    }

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

    //The Android's default system DB_PATH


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

    public ArrayList<ProductActivationDao> getProductList_ExpiredNew(long userid, String date,String filter){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH+ DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        // The query below and the close at the end both use this handle from the helper.
        myDataBase = this.getWritableDatabase();
        ArrayList<ProductActivationDao> sampleList = new ArrayList<ProductActivationDao>();
        // UserId is written into the SQL as a decimal number, while date is bound as a text
        // argument. Because String.valueOf on a null String gives the four letters "null", a null
        // date is compared as that text rather than as SQL NULL. The match relies on ValidTo being
        // stored in a form that compares correctly with the date string. Rows come back with the
        // highest ActivationId first, and the returned list keeps that order.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where UserId="+userid+" and ValidTo < ? ORDER BY ActivationId DESC", new String[]{String.valueOf(date)} );
        // With no matching rows, moveToFirst is false and an empty list is returned, never null.
        if (cursor.moveToFirst()){
            do{
                // Every column named in this loop must exist in ProductActivations. getColumnIndex
                // returns -1 for an unknown name, and the getter then fails.
                long code = cursor.getLong(cursor.getColumnIndex("Code"));
                long activationid = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                long productid = cursor.getLong(cursor.getColumnIndex("ProductId"));

                String productname = cursor.getString(cursor.getColumnIndex("ProductName"));
                String productimageurl = cursor.getString(cursor.getColumnIndex("ProductImageUrl"));
                String serialkeyserial = cursor.getString(cursor.getColumnIndex("SerialKeySerial"));
                int serialkeye = cursor.getInt(cursor.getColumnIndex("SerialKeyEDeviceLockingType"));
                int serialkeyswitcingde = cursor.getInt(cursor.getColumnIndex("SerialKeySwitichingDevice"));
                String devicekey = cursor.getString(cursor.getColumnIndex("DeviceKey"));
                String devicetype = cursor.getString(cursor.getColumnIndex("SerialKeyDeviceType"));
                String sysinfo  = cursor.getString(cursor.getColumnIndex("SystemInfo"));
                int serialkeyswitch = cursor.getInt(cursor.getColumnIndex("SerialKeySwitchCount"));
                int serialkeyestatus = cursor.getInt(cursor.getColumnIndex("SerialKeyEStatus"));
                String validfrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String validto = cursor.getString(cursor.getColumnIndex("ValidTo"));
                long tenantid = cursor.getLong(cursor.getColumnIndex("TenantId"));
                int serialkeywatermktext = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkText"));
                int serialkeywatermktextreq = cursor.getInt(cursor.getColumnIndex("SerialKeyWaterMarkRequired"));

                String userdisplayname = cursor.getString(cursor.getColumnIndex("UserDisplayName"));
                String usermonphnum = cursor.getString(cursor.getColumnIndex("UserMobilePhoneNumber"));

                int products3version = cursor.getInt(cursor.getColumnIndex("ProductS3Version"));
                String products3filepath = cursor.getString(cursor.getColumnIndex("ProductS3FilePath"));
                int modulesversion = cursor.getInt(cursor.getColumnIndex("ModuleS3Version"));
                String moduless3filepath = cursor.getString(cursor.getColumnIndex("ModuleS3FilePath"));
                int productislivcl = cursor.getInt(cursor.getColumnIndex("ProductIsLiveClassIncluded"));
                String productamsserurl = cursor.getString(cursor.getColumnIndex("ProductAmsServerUrl"));
                int seriallivclincl = cursor.getInt(cursor.getColumnIndex("SerialKeyIsLiveClassIncluded"));
                String productcontactname = cursor.getString(cursor.getColumnIndex("ProductContactName"));

                String activationinsertdate = cursor.getString(cursor.getColumnIndex("ActivationInsertDate"));
                String activationupdatedate = cursor.getString(cursor.getColumnIndex("ActivationUpdateDate"));
                String machinecode = cursor.getString(cursor.getColumnIndex("MachineCode"));

                long activationupdateuserid = cursor.getLong(cursor.getColumnIndex("ActivationUpdateUserId"));
                String productUrlSlug = cursor.getString(cursor.getColumnIndex("ProductUrlSlug"));
                String productCreditRequired = cursor.getString(cursor.getColumnIndex("ProductCreditRequired"));
                int serialKeyEWatchTimeType = cursor.getInt(cursor.getColumnIndex("SerialKeyEWatchTimeType"));
                String productSupportInfo = cursor.getString(cursor.getColumnIndex("ProductSupportInfo"));
                String productEWatchTime = cursor.getString(cursor.getColumnIndex("ProductEWatchTime"));
                String productContactDescription = cursor.getString(cursor.getColumnIndex("ProductContactDescription"));
                long activationInsertUserId = cursor.getLong(cursor.getColumnIndex("ActivationInsertUserId"));
                int activationTenantId = cursor.getInt(cursor.getColumnIndex("ActivationTenantId"));


                ProductActivationDao obj = new ProductActivationDao();
                obj.setActivationTenantId(activationTenantId);
                obj.setActivationInsertUserId(activationInsertUserId);
                obj.setProductEWatchTime(productEWatchTime);
                obj.setProductSupportInfo(productSupportInfo);
                obj.setProductContactDescription(productContactDescription);
                obj.setSerialKeyEWatchTimeType(serialKeyEWatchTimeType);
                obj.setProductCreditRequired(productCreditRequired);
                obj.setProductUrlSlug(productUrlSlug);
                obj.setActivationUpdateUserId(activationupdateuserid);
                obj.setMachineCode(machinecode);
                obj.setActivationInsertDate(activationinsertdate);
                obj.setActivationUpdateDate(activationupdatedate);
                obj.setProductContactName(productcontactname);
                obj.setSerialKeyIsLiveClassIncluded(seriallivclincl);
                obj.setProductAmsServerUrl(productamsserurl);
                obj.setProductIsLiveClassIncluded(productislivcl);
                obj.setProductId(productid);
                obj.setProductName(productname);
                obj.setProductImageUrl(productimageurl);
                obj.setSerialKeySerial(serialkeyserial);
                obj.setSerialKeyEDeviceLockingType(serialkeye);
                obj.setSerialKeySwitichingDevice(serialkeyswitcingde);
                obj.setDeviceKey(devicekey);
                obj.setDeviceType(devicetype);
                obj.setSystemInfo(sysinfo);
                obj.setSerialKeySwitchCount(serialkeyswitch);
                obj.setActivationId(activationid);
                obj.setCode(code);
                obj.setSerialKeyEStatus(serialkeyestatus);
                obj.setValidFrom(validfrom);
                obj.setValidTo(validto);
                obj.setTenantId(tenantid);
                obj.setSerialKeyWaterMarkText(serialkeywatermktext);
                obj.setSerialKeyWaterMarkRequired(serialkeywatermktextreq);
                obj.setUserDisplayName(userdisplayname);
                obj.setUserMobilePhoneNumber(usermonphnum);
                obj.setProductS3Version(products3version);
                obj.setProductS3FilePath(products3filepath);
                obj.setModuleS3FilePath(moduless3filepath);
                obj.setModuleS3Version(modulesversion);
                // Every row here passed ValidTo < date, so each one is marked as expired without
                // any further check.
                obj.setIsExpired(1);

                sampleList.add(obj);
            }while(cursor.moveToNext());
        }

        // The cursor is closed before its database, so every read finishes while the handle is
        // still open.
        cursor.close();
        myDataBase.close();
        return sampleList;
    }

    /**
     * Returns one element per matching RioLiveSettings row, in the order the cursor yields them.
     * With no match the array has length zero.
     */
    public RioLiveSettings[] retrieveRioConfSettings(long user_id, long product_id,long tenant_id){

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH+ DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        // The three ids are written into the SQL as decimal numbers. No query arguments are bound,
        // so the second parameter is null.
        Cursor cursor = myDataBase.rawQuery("Select * from RioLiveSettings where UserId="+user_id+" and ProductId="+product_id+" and "
                +"TenantId="+tenant_id, null );
        // c is the next free slot in obj. It always equals the number of rows already copied.
        int c=0;
        // The array is sized from getCount before iterating. Every visited row fills exactly one
        // slot, so no slot is left null.
        RioLiveSettings[] obj = new RioLiveSettings[cursor.getCount()];
        if(cursor.moveToFirst()) {
            do {
                // Each column named here must exist in RioLiveSettings, or getColumnIndex yields
                // -1 and the read fails.
                String rchatweburl = cursor.getString(cursor.getColumnIndex("RChatSettingrUrl"));
                String confapisecretkey = cursor.getString(cursor.getColumnIndex("ConfSettingsApiSecretKey"));
                String conferencehashkey = cursor.getString(cursor.getColumnIndex("ConfSettingsHashSecretKey"));
                String conferenceserveraddres = cursor.getString(cursor.getColumnIndex("ConfSettingsServerAddress"));
                String conferencerestunr = cursor.getString(cursor.getColumnIndex("ConfSettingsRestUrl"));
                String conferenceappname = cursor.getString(cursor.getColumnIndex("ConfSettingsAppName"));
                int conferencestyle = cursor.getInt(cursor.getColumnIndex("ConfStyle"));
                String chatapisecretkey = cursor.getString(cursor.getColumnIndex("ChatSettingsApiSecretKey"));
                String chatserveraddres = cursor.getString(cursor.getColumnIndex("ChatSettingsServerAddress"));
                String chatresturl = cursor.getString(cursor.getColumnIndex("ChatSettingsRestUrl"));
                String chatappname = cursor.getString(cursor.getColumnIndex("ChatSettingsAppName"));
                int chatStyle = cursor.getInt(cursor.getColumnIndex("ChatStyle"));
                String vodapisecretkey = cursor.getString(cursor.getColumnIndex("VodSettingsApiSecretKey"));
                String vodserveraddres = cursor.getString(cursor.getColumnIndex("VodSettingsServerAddress"));
                String vodresturl = cursor.getString(cursor.getColumnIndex("VodSettingsRestUrl"));
                String vodappname = cursor.getString(cursor.getColumnIndex("VodSettingsAppName"));
                String signedbucketname = cursor.getString(cursor.getColumnIndex("SignedUrlVODBucketName"));
                String signedaccesskey = cursor.getString(cursor.getColumnIndex("SignedUrlVODAccessKey"));
                String signedsecret = cursor.getString(cursor.getColumnIndex("SignedUrlVODSecretKey"));
                String signedendpointurl = cursor.getString(cursor.getColumnIndex("SignedUrlVODEndpointUrl"));
                int vodtenantid = cursor.getInt(cursor.getColumnIndex("VodSettingsTenantId"));
                String encZoomMeetingID = cursor.getString(cursor.getColumnIndex("EncZoomMeetingID"));
                String encZoomMeetingPassword = cursor.getString(cursor.getColumnIndex("EncZoomMeetingPassword"));



                RioLiveSettings onj = new RioLiveSettings();
                onj.setEncZoomMeetingID(encZoomMeetingID);
                onj.setEncZoomMeetingPassword(encZoomMeetingPassword);
                // The live server type takes its value from the VodSettingsTenantId column read
                // above.
                onj.setLiveServerType(vodtenantid);
                onj.setConfSettingsHashSecretKey(conferencehashkey);
                onj.setRChatSettingrUrl(rchatweburl);
                onj.setSignedUrlVODBucketName(signedbucketname);
                onj.setSignedUrlVODAccessKey(signedaccesskey);
                onj.setSignedUrlVODSecretKey(signedsecret);
                onj.setSignedUrlVODEndpointUrl(signedendpointurl);
                onj.setConfSettingsApiSecretKey(confapisecretkey);
                onj.setConfSettingsServerAddress(conferenceserveraddres);
                onj.setConfSettingsRestUrl(conferencerestunr);
                onj.setConfSettingsAppName(conferenceappname);
                onj.setConfStyle(conferencestyle);

                onj.setChatSettingsApiSecretKey(chatapisecretkey);
                onj.setChatSettingsServerAddress(chatserveraddres);
                onj.setChatSettingsRestUrl(chatresturl);
                onj.setChatSettingsAppName(chatappname);
                onj.setChatStyle(chatStyle);

                onj.setVodSettingsApiSecretKey(vodapisecretkey);
                onj.setVodSettingsServerAddress(vodserveraddres);
                onj.setVodSettingsRestUrl(vodresturl);
                onj.setVodSettingsAppName(vodappname);
                // c stays below obj.length because the loop visits exactly getCount rows.
                obj[c]= onj;
                c++;
            }while(cursor.moveToNext());
        }

        // Closing the cursor and then the database releases both before the array is returned. The
        // array itself holds no reference to either.
        cursor.close();
        myDataBase.close();
        return obj;

    }

    /**
     * Returns the active content rows for one user, product and module pair, as an array sized to
     * the row count. With no match the array is empty.
     */
    public NewContentDao[] retrieveContentNew(long userId, long productId, long tenantId, int moduledetailId, int modulemasterId){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH+ DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        // moduledetailId is matched against ModuleParentId and modulemasterId against ModuleId.
        // Only rows with IsActive equal to 1 are returned. Results are sorted by SupportsStandard
        // first, and ties are broken by ContentId, both ascending. All values are written into the
        // SQL as decimal numbers.
        Cursor cursor = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userId+" and ProductId="+productId+" and "
                +"IsActive="+1+" and ModuleParentId="+moduledetailId+" and ModuleId="+modulemasterId+" ORDER BY SupportsStandard ASC , ContentId ASC", null );
        // c counts rows copied so far and is the index of the next slot.
        int c=0;
        // The length is fixed from getCount, so it must match the number of rows the loop walks.
        NewContentDao[] obj = new NewContentDao[cursor.getCount()];
        if (cursor.moveToFirst()){
            do {
                // Each column named in this loop must exist in NewContentMaster. An unknown name
                // gives index -1 and the getter fails.
                int activationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                long contentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                long productId1 = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String contentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String titule = cursor.getString(cursor.getColumnIndex("Title"));
                String shrtDesc = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String lngDesc = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int eContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                long size = cursor.getLong(cursor.getColumnIndex("Size"));
                long length = cursor.getLong(cursor.getColumnIndex("Length"));
                long examId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                String examcode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                String examName = cursor.getString(cursor.getColumnIndex("ExamName"));
                String examInst = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                String examMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                String examNegMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                int examDurinsec = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                int examEExamtype = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                String validFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String validTo = cursor.getString(cursor.getColumnIndex("ValidTo"));
                String contntUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                long fileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                long videolength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                int isDownldd = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                int isSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                String contntDownldd = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                String lastViewedDt = cursor.getString(cursor.getColumnIndex("LastViewedDate"));
                int examEnavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                int examQueNavi = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                int examResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                int examAttCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                String examQueFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                String examModeFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));
                int durationInSec = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                String uploadStartDt = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                String uploadEndDt = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                String startDt = cursor.getString(cursor.getColumnIndex("StartDate"));
                String endDt = cursor.getString(cursor.getColumnIndex("EndDate"));
                int examS3Ver = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                String examS3File = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));
                String moduleNam = cursor.getString(cursor.getColumnIndex("ModuleName"));
                String fileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));
                String streamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));
                int isComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                String signedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));
                String fallBackUrl = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                String fileKkeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                String encIV = cursor.getString(cursor.getColumnIndex("EncIV"));

                NewContentDao onj = new NewContentDao();
                onj.setFileKeyUrl(fileKkeyUrl);
                onj.setEncIV(encIV);
                onj.setFallbackUrl1(fallBackUrl);
                onj.setIsComplementary(isComplementary);
                onj.setSignedStreamingUrl(signedStreamingUrl);
                onj.setFileCheckSum(fileCheckSum);
                onj.setContentId(contentId);
                onj.setProductId(productId1);
                onj.setSize(size);
                onj.setContentKey(contentKey);
                onj.setName(name);
                onj.setShortDescription(shrtDesc);
                onj.setLongDescription(lngDesc);
                onj.setLength(length);
                onj.setImageUrl(imgUrl);
                onj.setExamCode(examcode);
                onj.setExamName(examName);
                onj.setExamInstruction(examInst);
                onj.setExamMaxMarks(examMaxMarks);
                onj.setExamId(examId);
                onj.setExamNegativeMarks(examNegMarks);
                onj.setExamDurationInSeconds(examDurinsec);
                onj.setExamEExamType(examEExamtype);
                onj.setValidFrom(validFrom);
                onj.setValidTo(validTo);
                onj.setTitle(titule);
                onj.setContentUrl(contntUrl);
                onj.setFileSize(fileSize);
                onj.setEContentType(eContentType);
                onj.setVideoLength(videolength);
                onj.setIsDownloaded(isDownldd);
                onj.setIsSeen(isSeen);
                onj.setContentDownloadedPath(contntDownldd);
                onj.setLastViewedDate(lastViewedDt);
                onj.setExamENavigation(examEnavigation);
                onj.setExamQuestionNavigation(examQueNavi);
                onj.setExamResultType(examResultType);
                onj.setExamAttemptCount(examAttCount);
                onj.setExamQuestionPaperFile(examQueFile);
                onj.setExamModelAnswerFile(examModeFile);
                onj.setActivationDetailId(activationDetailId);
                onj.setDurationInSeconds(durationInSec);
                onj.setUploadStartDate(uploadStartDt);
                onj.setUploadEndDate(uploadEndDt);
                onj.setStartDate(startDt);
                onj.setEndDate(endDt);
                onj.setExamS3FilePath(examS3File);
                onj.setExamS3Version(examS3Ver);
                onj.setModuleName(moduleNam);
                onj.setStreamingUrl(streamingUrl);

                // Since the loop runs once per row and the array length equals the row count, c
                // never reaches obj.length here.
                obj[c]= onj;
                c++;

            }while(cursor.moveToNext());
        }

        // The cursor is released first, then the database handle opened at the start of this
        // method.
        cursor.close();
        myDataBase.close();
        return obj;
    }

    /**
     * Retrieves all the active contents for given UserId, ProductId and ModuleId in array of NewContentDao objects from the NewContentMaster table.
     */
    public NewContentDao[] retrieveContentNew(long UserId, long ProductId, long ActivationDetailId, int ModuleId) {
        String myPath = DB_PATH + DB_NAME;
        // The file is opened by its fixed path instead of through this helper's own open methods.
        // No create flag is passed, so opening throws if the file does not exist. The handle is
        // kept in myDataBase only until the end of this call.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        // The ids are long and int values, so concatenating them can only add digits and an
        // optional minus sign to the SQL. Only rows with IsActive equal to 1 are returned.
        String myQuery  = "Select * from NewContentMaster where " +
                "UserId=" + UserId + " and " +
                "ProductId=" + ProductId + " and " +
                "IsActive=1" +
                " and ModuleId=" + ModuleId + " ORDER BY SupportsStandard ASC , ContentId ASC";
        // The returned array keeps the query order: ascending SupportsStandard, then ascending
        // ContentId among rows with equal SupportsStandard.
        Cursor cursor = myDataBase.rawQuery(myQuery, null);


        // The array is sized to the row count before any row is read, and counter advances once
        // per row, so every slot is filled. A query with no rows gives a zero-length array, never
        // null.
        NewContentDao[] newContentDaos = new NewContentDao[cursor.getCount()];
        int counter = 0;
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for a column that NewContentMaster does not have, and
                // reading index -1 throws. Every column named in this loop must therefore exist in
                // the table. An SQL NULL comes back as 0 from getInt and getLong and as null from
                // getString, so in numeric fields a missing value looks the same as zero.
                int dbActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));

                long dbContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                long dbProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String dbContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                String dbName = cursor.getString(cursor.getColumnIndex("Name"));
                String dbTitle = cursor.getString(cursor.getColumnIndex("Title"));
                String dbShortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String dbLongDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int dbEContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                long dbSize = cursor.getLong(cursor.getColumnIndex("Size"));
                long dbLength = cursor.getLong(cursor.getColumnIndex("Length"));


                long dbExamId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                String dbImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                String dbExamCode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                String dbExamName = cursor.getString(cursor.getColumnIndex("ExamName"));
                String dbExamInstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                // Marks are read as text rather than numbers, so whatever is stored in these
                // columns reaches the setters unchanged.
                String dbExamMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                String dbExamNegativeMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                int dbExamDurationInSeconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                int dbExamExamType = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                String dbValidFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String dbValidTo = cursor.getString(cursor.getColumnIndex("ValidTo"));


                String dbContentUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                long dbFileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                long dbVideoLength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                int dbIsDownLoaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                int dbIsSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                String dbContentDownloadedPath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                String dbLastViewedDate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));

                int dbExamENavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                int dbExamQuestionNavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                int dbExamResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                int dbExamAttemptCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                String dbExamQuestionPaperFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                String dbExamModelAnswerFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));

                int dbDurationInSeconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                String dbUploadStartDate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                String dbUploadEndDate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                String dbStartDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                String dbEndDate = cursor.getString(cursor.getColumnIndex("EndDate"));


                int dbExamS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                String dbExamS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));

                String DBModuleName = cursor.getString(cursor.getColumnIndex("ModuleName"));
                String DbFileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));

                String DbStreamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));


                // IsComplementary is read as an int, so a NULL column reaches the setter as 0.
                int IsComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                String DbSignedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));

                String DbFallbackUrl1 = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                String DbFileKeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                String DbEncIV = cursor.getString(cursor.getColumnIndex("EncIV"));


                NewContentDao newContentDao = new NewContentDao();
                newContentDao.setFileKeyUrl(DbFileKeyUrl);
                newContentDao.setEncIV(DbEncIV);
                newContentDao.setFallbackUrl1(DbFallbackUrl1);

                newContentDao.setIsComplementary(IsComplementary);
                newContentDao.setSignedStreamingUrl(DbSignedStreamingUrl);

                newContentDao.setFileCheckSum(DbFileCheckSum);
                newContentDao.setContentId(dbContentId);
                newContentDao.setProductId(dbProductId);
                newContentDao.setSize(dbSize);

                newContentDao.setContentKey(dbContentKey);
                newContentDao.setName(dbName);

                newContentDao.setShortDescription(dbShortDescription);
                newContentDao.setLongDescription(dbLongDescription);

                newContentDao.setLength(dbLength);

                newContentDao.setImageUrl(dbImageUrl);

                newContentDao.setExamCode(dbExamCode);
                newContentDao.setExamName(dbExamName);
                newContentDao.setExamInstruction(dbExamInstruction);
                newContentDao.setExamMaxMarks(dbExamMaxMarks);
                newContentDao.setExamId(dbExamId);
                newContentDao.setExamNegativeMarks(dbExamNegativeMarks);
                newContentDao.setExamDurationInSeconds(dbExamDurationInSeconds);
                newContentDao.setExamEExamType(dbExamExamType);
                newContentDao.setValidFrom(dbValidFrom);
                newContentDao.setValidTo(dbValidTo);

                newContentDao.setTitle(dbTitle);
                newContentDao.setContentUrl(dbContentUrl);
                newContentDao.setFileSize(dbFileSize);
                newContentDao.setEContentType(dbEContentType);
                newContentDao.setVideoLength(dbVideoLength);
                newContentDao.setIsDownloaded(dbIsDownLoaded);
                newContentDao.setIsSeen(dbIsSeen);

                newContentDao.setContentDownloadedPath(dbContentDownloadedPath);
                newContentDao.setLastViewedDate(dbLastViewedDate);


                newContentDao.setExamENavigation(dbExamENavigation);
                newContentDao.setExamQuestionNavigation(dbExamQuestionNavigation);
                newContentDao.setExamResultType(dbExamResultType);
                newContentDao.setExamAttemptCount(dbExamAttemptCount);
                newContentDao.setExamQuestionPaperFile(dbExamQuestionPaperFile);
                newContentDao.setExamModelAnswerFile(dbExamModelAnswerFile);

                newContentDao.setActivationDetailId(dbActivationDetailId);

                newContentDao.setDurationInSeconds(dbDurationInSeconds);
                newContentDao.setUploadStartDate(dbUploadStartDate);
                newContentDao.setUploadEndDate(dbUploadEndDate);
                newContentDao.setStartDate(dbStartDate);
                newContentDao.setEndDate(dbEndDate);

                newContentDao.setExamS3FilePath(dbExamS3FilePath);
                newContentDao.setExamS3Version(dbExamS3Version);
                newContentDao.setModuleName(DBModuleName);
                newContentDao.setStreamingUrl(DbStreamingUrl);
                newContentDaos[counter] = newContentDao;
                counter = counter + 1;
            } while (cursor.moveToNext());
        }
        // The cursor and the database are both released on every call that reaches this point. The
        // next call therefore opens the file afresh.
        cursor.close();
        myDataBase.close();
        return newContentDaos;
    }


   /**
     * Retrieves the active contents with the given ContentIds for given UserId, ProductId, parent module ModuleId and
     * sub module SubModuleId in array of NewContentDao objects from the NewContentMaster table.
     */
    public NewContentDao[] retrieveContentNew_Module_SubModule(long UserId, long ProdcutId, long ActivationDetailId, int ModuleId,
                                                               int SubModuleId, String ContentIds) {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        // ContentIds is a parenthesised list for the IN clause; its values are bound as arguments
        String[] contentIdValues = inListValues(ContentIds);
        // The parent module id is matched against the ModuleParentId column and the sub module id
        // against the ModuleId column. Swapping the two arguments returns a different set of rows
        // without any error.
        String myQuery = "Select * from NewContentMaster where " +
                "UserId=" + UserId + " and " +
                "ProductId=" + ProdcutId + " and " +
                "IsActive=1" +
                " and ContentId In" + inListPlaceholders(contentIdValues.length) + " and " +
                "ModuleParentId=" + ModuleId + " and " +
                "ModuleId=" + SubModuleId +
                " ORDER BY SupportsStandard ASC , ContentId ASC";

        // Each content id is bound as a text argument, so no id text is spliced into the SQL. An
        // empty list produces "In()", which SQLite accepts and which matches no rows. Each id
        // takes one host parameter, so a very long list is bounded by SQLite's limit on bound
        // variables.
        Cursor cursor = myDataBase.rawQuery(myQuery, contentIdValues);

        // Sized to the row count, so an empty id list or no matching rows returns a zero-length
        // array, never null.
        NewContentDao[] newContentDao = new NewContentDao[cursor.getCount()];
        int counter = 0;
        if (cursor.moveToFirst()) {
            do {
                // Same mapping as retrieveContentNew. A column added there has to be added here
                // too, or this method returns objects with that field unset.
                int dbActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                long dbContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));

                long dbProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String dbContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                String dbName = cursor.getString(cursor.getColumnIndex("Name"));
                String dbTitle = cursor.getString(cursor.getColumnIndex("Title"));
                String dbShortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String dbLongDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));

                int dbEContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                long dbSize = cursor.getLong(cursor.getColumnIndex("Size"));
                long dbLength = cursor.getLong(cursor.getColumnIndex("Length"));


                long dbExamId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                String dbImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));

                String dbExamCode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                String dbExamName = cursor.getString(cursor.getColumnIndex("ExamName"));
                String dbExamInstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                String dbExamMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                String dbExamNegativeMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                int dbExamDurationInSeconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                int dbExamExamType = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                String dbValidFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String dbValidTo = cursor.getString(cursor.getColumnIndex("ValidTo"));


                String dbContentUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                long dbFileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                long dbVideoLength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                int dbIsDownLoaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                int dbIsSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                String dbContentDownloadedPath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                String dbLastViewedDate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));


                int dbExamENavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                int dbExamQuestionNavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                int dbExamResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                int dbExamAttemptCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                String dbExamQuestionPaperFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                String dbExamModelAnswerFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));
                int dbDurationInSeconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                String dbUploadStartDate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                String dbUploadEndDate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                String dbStartDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                String dbEndDate = cursor.getString(cursor.getColumnIndex("EndDate"));


                int dbExamS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                String dbExamS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));

                String DBModuleName = cursor.getString(cursor.getColumnIndex("ModuleName"));
                String DbFileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));

                String DbStreamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));


                int IsComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                String DbSignedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));

                String DbFallbackUrl1 = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                String DbFileKeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                String DbEncIV = cursor.getString(cursor.getColumnIndex("EncIV"));



                NewContentDao newResponseContentDao = new NewContentDao();
                newResponseContentDao.setFileKeyUrl(DbFileKeyUrl);
                newResponseContentDao.setEncIV(DbEncIV);
                newResponseContentDao.setFallbackUrl1(DbFallbackUrl1);

                newResponseContentDao.setIsComplementary(IsComplementary);
                newResponseContentDao.setSignedStreamingUrl(DbSignedStreamingUrl);

                newResponseContentDao.setFileCheckSum(DbFileCheckSum);

                newResponseContentDao.setContentId(dbContentId);
                newResponseContentDao.setProductId(dbProductId);
                newResponseContentDao.setSize(dbSize);

                newResponseContentDao.setContentKey(dbContentKey);
                newResponseContentDao.setName(dbName);

                newResponseContentDao.setShortDescription(dbShortDescription);
                newResponseContentDao.setLongDescription(dbLongDescription);

                newResponseContentDao.setLength(dbLength);

                newResponseContentDao.setImageUrl(dbImageUrl);


                newResponseContentDao.setExamCode(dbExamCode);
                newResponseContentDao.setExamName(dbExamName);
                newResponseContentDao.setExamInstruction(dbExamInstruction);
                newResponseContentDao.setExamMaxMarks(dbExamMaxMarks);
                newResponseContentDao.setExamId(dbExamId);
                newResponseContentDao.setExamNegativeMarks(dbExamNegativeMarks);
                newResponseContentDao.setExamDurationInSeconds(dbExamDurationInSeconds);
                newResponseContentDao.setExamEExamType(dbExamExamType);
                newResponseContentDao.setValidFrom(dbValidFrom);
                newResponseContentDao.setValidTo(dbValidTo);


                newResponseContentDao.setTitle(dbTitle);
                newResponseContentDao.setContentUrl(dbContentUrl);
                newResponseContentDao.setFileSize(dbFileSize);
                newResponseContentDao.setEContentType(dbEContentType);
                newResponseContentDao.setVideoLength(dbVideoLength);
                newResponseContentDao.setIsDownloaded(dbIsDownLoaded);
                newResponseContentDao.setIsSeen(dbIsSeen);

                newResponseContentDao.setContentDownloadedPath(dbContentDownloadedPath);
                newResponseContentDao.setLastViewedDate(dbLastViewedDate);


                newResponseContentDao.setExamENavigation(dbExamENavigation);
                newResponseContentDao.setExamQuestionNavigation(dbExamQuestionNavigation);
                newResponseContentDao.setExamResultType(dbExamResultType);
                newResponseContentDao.setExamAttemptCount(dbExamAttemptCount);
                newResponseContentDao.setExamQuestionPaperFile(dbExamQuestionPaperFile);
                newResponseContentDao.setExamModelAnswerFile(dbExamModelAnswerFile);

                newResponseContentDao.setActivationDetailId(dbActivationDetailId);

                newResponseContentDao.setDurationInSeconds(dbDurationInSeconds);
                newResponseContentDao.setUploadStartDate(dbUploadStartDate);
                newResponseContentDao.setUploadEndDate(dbUploadEndDate);
                newResponseContentDao.setStartDate(dbStartDate);
                newResponseContentDao.setEndDate(dbEndDate);

                newResponseContentDao.setExamS3FilePath(dbExamS3FilePath);
                newResponseContentDao.setExamS3Version(dbExamS3Version);
                newResponseContentDao.setModuleName(DBModuleName);
                newResponseContentDao.setStreamingUrl(DbStreamingUrl);
                newContentDao[counter] = newResponseContentDao;
                counter = counter + 1;
            } while (cursor.moveToNext());
        }
        // Both handles are released on every call that reaches this point, so the next call
        // reopens the file.
        cursor.close();
        myDataBase.close();


        return newContentDao;
    }

   /**
    * Retrieves the active contents with the given ContentIds for the given UserId, ProductId and
    * ModuleId, as an array of NewContentDao objects from the NewContentMaster table. ContentIds is
    * a parenthesised, comma-separated list and must not be null.
    */
   public NewContentDao[] retrieveContentNewSelected(long UserId, long ProductId, long ActivationDetailId, int ModuleId, String ContentIds) {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        // ContentIds is a parenthesised list for the IN clause; its values are bound as arguments
        String[] contentIdValues = inListValues(ContentIds);
        // Unlike the sub module query, ModuleId here is compared with the ModuleId column itself,
        // and ModuleParentId is not checked.
        String myQuery = "Select * from NewContentMaster where " +
                    "UserId=" + UserId + " and " +
                    "ProductId=" + ProductId + " and " +
                    "IsActive=1" +
                 " and ContentId In" + inListPlaceholders(contentIdValues.length) + " and " +
                    "ModuleId=" + ModuleId + " ORDER BY SupportsStandard ASC , ContentId ASC";

        Cursor cursor = myDataBase.rawQuery(myQuery, contentIdValues);


        // Sized to the row count, so an empty id list or no matching rows returns a zero-length
        // array, never null.
        NewContentDao[] newResponseContentDao = new NewContentDao[cursor.getCount()];
        int counter = 0;
        if (cursor.moveToFirst()) {
            do {
                // Same mapping as retrieveContentNew. A column added there has to be added here
                // too, or this method returns objects with that field unset.
                int dbActivationDetailId = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));

                long dbContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                long dbProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                String dbContentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                String dbName = cursor.getString(cursor.getColumnIndex("Name"));
                String dbTitle = cursor.getString(cursor.getColumnIndex("Title"));
                String dbShortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String dbLongDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int dbEContentType = cursor.getInt(cursor.getColumnIndex("EContentType"));
                long dbSize = cursor.getLong(cursor.getColumnIndex("Size"));
                long dbLength = cursor.getLong(cursor.getColumnIndex("Length"));


                long dbExamId = cursor.getLong(cursor.getColumnIndex("ExamId"));
                String dbImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));

                String dbExamCode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                String dbExamName = cursor.getString(cursor.getColumnIndex("ExamName"));
                String dbExamInstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                String dbExamMaxMarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                String dbExamNegativeMarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                int dbExamDurationInSeconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                int dbExamExamType = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                String dbValidFrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String dbValidTo = cursor.getString(cursor.getColumnIndex("ValidTo"));


                String dbContentUrl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                long dbFileSize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                long dbVideoLength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                int dbIsDownLoaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                int dbIsSeen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                String dbContentDownloadedPath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                String dbLastViewedDate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));

                int dbExamENavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                int dbExamQuestionNavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                int dbExamResultType = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                int dbExamAttemptCount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                String dbExamQuestionPaperFile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                String dbExamModelAnswerFile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));

                int dbDurationInSeconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                String dbUploadStartDate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                String dbUploadEndDate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                String dbStartDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                String dbEndDate = cursor.getString(cursor.getColumnIndex("EndDate"));


                int dbExamS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                String dbExamS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));

                String DBModuleName = cursor.getString(cursor.getColumnIndex("ModuleName"));
                String DbFileCheckSum = cursor.getString(cursor.getColumnIndex("FileCheckSum"));
                String DbStreamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));


                int IsComplementary = cursor.getInt(cursor.getColumnIndex("IsComplementary"));
                String DbSignedStreamingUrl = cursor.getString(cursor.getColumnIndex("SignedStreamingUrl"));

                String DbFallbackUrl1 = cursor.getString(cursor.getColumnIndex("FallbackUrl1"));
                String DbFileKeyUrl = cursor.getString(cursor.getColumnIndex("FileKeyUrl"));
                String DbEncIV = cursor.getString(cursor.getColumnIndex("EncIV"));


                NewContentDao newContentDao = new NewContentDao();
                newContentDao.setFileKeyUrl(DbFileKeyUrl);
                newContentDao.setEncIV(DbEncIV);
                newContentDao.setFallbackUrl1(DbFallbackUrl1);

                newContentDao.setIsComplementary(IsComplementary);
                newContentDao.setSignedStreamingUrl(DbSignedStreamingUrl);

                newContentDao.setFileCheckSum(DbFileCheckSum);
                newContentDao.setContentId(dbContentId);
                newContentDao.setProductId(dbProductId);
                newContentDao.setSize(dbSize);

                newContentDao.setContentKey(dbContentKey);
                newContentDao.setName(dbName);

                newContentDao.setShortDescription(dbShortDescription);
                newContentDao.setLongDescription(dbLongDescription);

                newContentDao.setLength(dbLength);

                newContentDao.setImageUrl(dbImageUrl);

                newContentDao.setExamCode(dbExamCode);
                newContentDao.setExamName(dbExamName);
                newContentDao.setExamInstruction(dbExamInstruction);
                newContentDao.setExamMaxMarks(dbExamMaxMarks);
                newContentDao.setExamId(dbExamId);
                newContentDao.setExamNegativeMarks(dbExamNegativeMarks);
                newContentDao.setExamDurationInSeconds(dbExamDurationInSeconds);
                newContentDao.setExamEExamType(dbExamExamType);
                newContentDao.setValidFrom(dbValidFrom);
                newContentDao.setValidTo(dbValidTo);

                newContentDao.setTitle(dbTitle);
                newContentDao.setContentUrl(dbContentUrl);
                newContentDao.setFileSize(dbFileSize);
                newContentDao.setEContentType(dbEContentType);
                newContentDao.setVideoLength(dbVideoLength);
                newContentDao.setIsDownloaded(dbIsDownLoaded);
                newContentDao.setIsSeen(dbIsSeen);

                newContentDao.setContentDownloadedPath(dbContentDownloadedPath);
                newContentDao.setLastViewedDate(dbLastViewedDate);

                newContentDao.setExamENavigation(dbExamENavigation);
                newContentDao.setExamQuestionNavigation(dbExamQuestionNavigation);
                newContentDao.setExamResultType(dbExamResultType);
                newContentDao.setExamAttemptCount(dbExamAttemptCount);
                newContentDao.setExamQuestionPaperFile(dbExamQuestionPaperFile);
                newContentDao.setExamModelAnswerFile(dbExamModelAnswerFile);

                newContentDao.setActivationDetailId(dbActivationDetailId);

                newContentDao.setDurationInSeconds(dbDurationInSeconds);
                newContentDao.setUploadStartDate(dbUploadStartDate);
                newContentDao.setUploadEndDate(dbUploadEndDate);
                newContentDao.setStartDate(dbStartDate);
                newContentDao.setEndDate(dbEndDate);

                newContentDao.setExamS3FilePath(dbExamS3FilePath);
                newContentDao.setExamS3Version(dbExamS3Version);
                newContentDao.setModuleName(DBModuleName);
                newContentDao.setStreamingUrl(DbStreamingUrl);
                newResponseContentDao[counter] = newContentDao;
                counter = counter + 1;
            } while (cursor.moveToNext());
        }
        // Both handles are released on every call that reaches this point, so the next call
        // reopens the file.
        cursor.close();
        myDataBase.close();


        return newResponseContentDao;
    }

    /**
     * Turns a parenthesised IN list into its bare values for binding. For example, " ('4', 9
     * ,'12') " gives {"4", "9", "12"}, and "()", "( )" or "" give an empty array. The list must
     * not be null, because trim is called on it first. Only one leading "(" and one trailing ")"
     * are removed, and only one pair of surrounding single quotes per value. A comma inside a
     * quoted value still splits it.
     */
    private static String[] inListValues(String list) {
        String body = list.trim();
        if (body.startsWith("(")) {
            // Only a single opening parenthesis is removed. "((1))" keeps the inner ones, and they
            // become part of the first and last values.
            body = body.substring(1);
        }
        if (body.endsWith(")")) {
            body = body.substring(0, body.length() - 1);
        }
        // The inner trim makes a body of only spaces count as empty, so "( )" binds nothing
        // instead of one blank value.
        if (body.trim().isEmpty()) {
            return new String[0];
        }
        // String.split drops trailing empty strings, so "(1,2,)" gives two values. "(1,,2)" keeps
        // an empty middle value, which is then bound as "".
        String[] values = body.split(",");
        for (int i = 0; i < values.length; i++) {
            String value = values[i].trim();
            // The length check keeps a value that is a lone "'" from being cut with substring(1,
            // 0), which would throw. Such a value is kept as it is. Quotes doubled inside a value
            // are not collapsed.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1);
            }
            values[i] = value;
        }
        return values;
    }

    /**
     * Builds one "?" per bound value. For example, count 3 gives "(?,?,?)" and count 0 gives "()".
     * The count must equal the length of the argument array passed to rawQuery, or binding fails.
     */
    private static String inListPlaceholders(int count) {
        StringBuilder placeholders = new StringBuilder("(");
        for (int i = 0; i < count; i++) {
            // The first placeholder gets no leading comma, so the text is "?" followed by ",?" for
            // each further value.
            placeholders.append(i == 0 ? "?" : ",?");
        }
        return placeholders.append(")").toString();
    }

	// Active contents of one module for a user and product, standard contents first.
	public NewContentDao[] retrieveContentNew_c(long UserId, long ProductId, long ActivationId, int ModuleId)
	{


		// This method has no try/catch, so a failed open, a failed query or a missing column
		// propagates to the caller.
		NewContentDao[] NewContentDao;
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
		Cursor icursor = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+UserId+" and ProductId="+ProductId+" and IsActive=1 and ModuleParentId="+ModuleId+" ORDER BY SupportsStandard ASC , ContentId ASC", null);
		// The array is sized to the full result count and filled in cursor order, so no slot is
		// left null. An empty result gives a zero-length array, not null.
		NewContentDao = new NewContentDao[icursor.getCount()];

		int k = 0 ;
		if (icursor.moveToFirst()) 
		{
			do 
			{
		
				int ActivationDetailId = icursor.getInt(icursor.getColumnIndex("ActivationDetailId"));
				long  ContentId = icursor.getLong(icursor.getColumnIndex("ContentId"));
				long  ProductId1 = icursor.getLong(icursor.getColumnIndex("ProductId"));
				String  ContentKey = icursor.getString(icursor.getColumnIndex("ContentKey"));
				String  Name = icursor.getString(icursor.getColumnIndex("Name"));
				String  Title = icursor.getString(icursor.getColumnIndex("Title"));
				String  ShortDescription = icursor.getString(icursor.getColumnIndex("ShortDescription"));
				String  LongDescription = icursor.getString(icursor.getColumnIndex("LongDescription"));
				int  EContentType = icursor.getInt(icursor.getColumnIndex("EContentType"));
				long  Size = icursor.getLong(icursor.getColumnIndex("Size"));
				long  Length = icursor.getLong(icursor.getColumnIndex("Length"));
				long  ExamId = icursor.getLong(icursor.getColumnIndex("ExamId"));
				String  ImageUrl = icursor.getString(icursor.getColumnIndex("ImageUrl"));
				String  ExamCode = icursor.getString(icursor.getColumnIndex("ExamCode"));
				String  ExamName = icursor.getString(icursor.getColumnIndex("ExamName"));
				String  ExamInstruction = icursor.getString(icursor.getColumnIndex("ExamInstruction"));
				String  ExamMaxMarks = icursor.getString(icursor.getColumnIndex("ExamMaxMarks"));
				String  ExamNegativeMarks = icursor.getString(icursor.getColumnIndex("ExamNegativeMarks"));
				int  ExamDurationInSeconds = icursor.getInt(icursor.getColumnIndex("ExamDurationInSeconds"));
				int  ExamEExamType = icursor.getInt(icursor.getColumnIndex("ExamEExamType"));
				String  ValidFrom = icursor.getString(icursor.getColumnIndex("ValidFrom"));
				String  ValidTo = icursor.getString(icursor.getColumnIndex("ValidTo"));
				String  ContentUrl = icursor.getString(icursor.getColumnIndex("ContentUrl"));
				long  FileSize = icursor.getLong(icursor.getColumnIndex("FileSize"));
				long  VideoLength = icursor.getLong(icursor.getColumnIndex("VideoLength"));
				int  IsDownloaded = icursor.getInt(icursor.getColumnIndex("IsDownloaded"));
				int  IsSeen = icursor.getInt(icursor.getColumnIndex("IsSeen"));
				String  ContentDownloadedPath = icursor.getString(icursor.getColumnIndex("ContentDownloadedPath"));
				String  LastViewedDate = icursor.getString(icursor.getColumnIndex("LastViewedDate"));
				int  ExamENavigation = icursor.getInt(icursor.getColumnIndex("ExamENavigation"));
				int  ExamQuestionNavigation = icursor.getInt(icursor.getColumnIndex("ExamQuestionNavigation"));
				int  ExamResultType = icursor.getInt(icursor.getColumnIndex("ExamResultType"));
				int  ExamAttemptCount = icursor.getInt(icursor.getColumnIndex("ExamAttemptCount"));
				String  ExamQuestionPaperFile = icursor.getString(icursor.getColumnIndex("ExamQuestionPaperFile"));
				String  ExamModelAnswerFile = icursor.getString(icursor.getColumnIndex("ExamModelAnswerFile"));
				int  DurationInSeconds = icursor.getInt(icursor.getColumnIndex("DurationInSeconds"));
				String  UploadStartDate = icursor.getString(icursor.getColumnIndex("UploadStartDate"));
				String  UploadEndDate = icursor.getString(icursor.getColumnIndex("UploadEndDate"));
				String  StartDate = icursor.getString(icursor.getColumnIndex("StartDate"));
				String  EndDate = icursor.getString(icursor.getColumnIndex("EndDate"));
				int  ExamS3Version = icursor.getInt(icursor.getColumnIndex("ExamS3Version"));
				String  ExamS3FilePath = icursor.getString(icursor.getColumnIndex("ExamS3FilePath"));
				String  ModuleName = icursor.getString(icursor.getColumnIndex("ModuleName"));
				String FileCheckSum = icursor.getString(icursor.getColumnIndex("FileCheckSum"));
				// The StreamingUrl column goes to setStreamingUrl under the local name FileURLHLS.
				String FileURLHLS = icursor.getString(icursor.getColumnIndex("StreamingUrl"));


				NewContentDao pp22 =  new NewContentDao();

				pp22.setFileCheckSum(FileCheckSum);
				pp22.setContentId(ContentId);
				pp22.setProductId(ProductId1);
				pp22.setSize(Size);
				pp22.setContentKey(ContentKey);
				pp22.setName(Name);
				pp22.setShortDescription(ShortDescription);
				pp22.setLongDescription(LongDescription);
				pp22.setLength(Length);
				pp22.setImageUrl(ImageUrl);
				pp22.setExamCode(ExamCode);
				pp22.setExamName(ExamName);
				pp22.setExamInstruction(ExamInstruction);
				pp22.setExamMaxMarks(ExamMaxMarks);
				pp22.setExamId(ExamId);
				pp22.setExamNegativeMarks(ExamNegativeMarks);
				pp22.setExamDurationInSeconds(ExamDurationInSeconds);
				pp22.setExamEExamType(ExamEExamType);
				pp22.setValidFrom(ValidFrom);
				pp22.setValidTo(ValidTo);
				pp22.setTitle(Title);
				pp22.setContentUrl(ContentUrl);
				pp22.setFileSize(FileSize);
				pp22.setEContentType(EContentType);
				pp22.setVideoLength(VideoLength);
				pp22.setIsDownloaded(IsDownloaded);
				pp22.setIsSeen(IsSeen);
				pp22.setContentDownloadedPath(ContentDownloadedPath);
				pp22.setLastViewedDate(LastViewedDate);
				pp22.setExamENavigation(ExamENavigation);
				pp22.setExamQuestionNavigation(ExamQuestionNavigation);
				pp22.setExamResultType(ExamResultType);
				pp22.setExamAttemptCount(ExamAttemptCount);
				pp22.setExamQuestionPaperFile(ExamQuestionPaperFile);
				pp22.setExamModelAnswerFile(ExamModelAnswerFile);
				pp22.setActivationDetailId(ActivationDetailId);
				pp22.setDurationInSeconds(DurationInSeconds);
				pp22.setUploadStartDate(UploadStartDate);
				pp22.setUploadEndDate(UploadEndDate);
				pp22.setStartDate(StartDate);
				pp22.setEndDate(EndDate);
				pp22.setExamS3FilePath(ExamS3FilePath);
				pp22.setExamS3Version(ExamS3Version);
				pp22.setModuleName(ModuleName);
				pp22.setStreamingUrl(FileURLHLS);



				NewContentDao[k] = pp22;
				k = k+1;
			} 
			while (icursor.moveToNext()); 
		} 


		icursor.close();
		myDataBase.close();
		return NewContentDao;
	}

	/**
	 * This writes IsSync and leaves out UserName, ContentName and TenantId. insertContentRating
	 * writes those three and leaves out IsSync.
	 */
	public void insert_ContentRating(RatingDao RatingDao)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {				
			ContentValues initialValues = new ContentValues();
			initialValues.put("UserId", RatingDao.getUserId());
			initialValues.put("Comment", RatingDao.getComment());
			initialValues.put("Rating", RatingDao.getRating());
			initialValues.put("PublishContentId", RatingDao.getPublishContentId());
			initialValues.put("IsSync", RatingDao.getIsSync());
			initialValues.put("EntityId", RatingDao.getEntityId());

		

			// insertOrThrow raises on a constraint failure, and the catch only logs it, so the
			// caller is not told the row was not written.
			myDataBase.insertOrThrow("ContentRating", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the row id of the new ConfLog row, or 0 when the insert throws, since the exception
	 * is only logged.
	 */
	public long insert_Conflog(ConfLogDao ConfLog) {
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
		long k = 0;

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put("ProductId", ConfLog.getProductId());
			initialValues.put("ProductName", ConfLog.getProductName());
			initialValues.put("StartedAt", ConfLog.getStartedAt());
			initialValues.put("UserId", ConfLog.getUserId());
			initialValues.put("UserName", ConfLog.getUserName());

			initialValues.put("TenantId", ConfLog.getTenantId());
			initialValues.put("IsActive", ConfLog.getIsActive());

			initialValues.put("InsertDate", ConfLog.getInsertDate());
			initialValues.put("InsertUserId", ConfLog.getInsertUserId());



			k = myDataBase.insertOrThrow("ConfLog", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return k;
	}

	/**
	 * Writes EndedAt, the update audit fields and IsSync into one existing ConfLog row. The
	 * remaining columns keep the values insert_Conflog wrote.
	 */
	public void update_Conflog(ConfLogDao ConfLog) {
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put("UpdateDate", ConfLog.getUpdateDate());
			initialValues.put("UpdateUserId", ConfLog.getUpdateUserId());
			initialValues.put("EndedAt", ConfLog.getEndedAt());
			initialValues.put("IsSync", ConfLog.getIsSync());
			// Only the row matching all of ProductId, UserId, TenantId and Id changes. When no row
			// matches, nothing changes and nothing is reported.
			myDataBase.update(
					"ConfLog",
					initialValues,
					"ProductId" + " =" + ConfLog.getProductId() + " and "
							+ "UserId" + "=" + ConfLog.getUserId() + " and "
							+ "TenantId" + "=" + ConfLog.getTenantId()+ " and "
							+ "Id" + "=" + ConfLog.getId()
					, null);

			initialValues.clear();

			myDataBase.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Reads ExamS3VersionDB for one content row, identified by exam, user, activation and content
	 * id.
	 */
	public int GetExamS3VersionDB(long ExamId, long UserId, long ActivationId, long ContentId)
	{
		String path = DB_PATH + DB_NAME;
		int ExamS3VersionDB = 0;

		try
		{
			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);		

			// When no row matches, moveToFirst returns false and the getInt that follows throws,
			// so the method returns 0. When several rows match, only the first one counts.
			Cursor icursor = myDataBase.rawQuery("SELECT ExamS3VersionDB as ExamS3VersionDB1 FROM NewContentMaster where ExamId="+ExamId+" and UserId="+UserId+" and ActivationId="+ActivationId+" and ContentId="+ContentId, null);
			icursor.moveToFirst();
			// The column has to be read by its alias ExamS3VersionDB1 from the SELECT. Reading it
			// as ExamS3VersionDB gives index -1, the read throws, and the catch turns that into 0.
			ExamS3VersionDB =  icursor.getInt(icursor.getColumnIndex("ExamS3VersionDB1"));
			icursor.close();
			myDataBase.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return ExamS3VersionDB;
	}

	public int GetContentIsActive(long UserId , long ContentId)
	{
		String path = DB_PATH + DB_NAME;
		int IsActive = 0;

		try
		{
			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);		

			// ProductId is not part of the filter, so when a content id occurs in several rows for
			// the user, the first row returned decides. Returns 0 when no row matches or the read
			// fails.
			Cursor icursor = myDataBase.rawQuery("SELECT IsActive FROM NewContentMaster where ContentId="+ContentId+" and UserId="+UserId, null);
			icursor.moveToFirst();
			IsActive =  icursor.getInt(icursor.getColumnIndex("IsActive"));
			icursor.close();
			myDataBase.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return IsActive;
	}

	public int ExamSectionexistrecord(int ExamSectionId, long UserId, int ExamId)
	{
		String path = DB_PATH + DB_NAME;
		int count = 0;
		try {			

			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
				
			// Returns the number of matching rows. A result of 0 means either that no row matched
			// or that the query failed.
			Cursor icursor = myDataBase.rawQuery("Select * from ExamSection where  ExamSectionId ="+ExamSectionId+" and UserId="+UserId+" and ExamId="+ExamId, null);
				
			count = icursor.getCount();
			icursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return count;
	}
	
	public int Ratingexistrecord(String EntityId, long UserId,long PublishContentId)
	{
		String path = DB_PATH + DB_NAME;
		int count = 0;
		try {			

			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
				
			// EntityId is bound as a parameter, while the numeric ids are written into the SQL
			// text. A null EntityId is bound as the text "null" by String.valueOf.
			Cursor icursor = myDataBase.rawQuery("Select * from ContentRating where  EntityId=? and UserId="+UserId+" and PublishContentId ="+PublishContentId, new String[]{String.valueOf(EntityId)});
				

			count = icursor.getCount();
			
			icursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return count;
	}
	
	public int Queryexistrecord(String EntityId, long UserId,long PublishContentId,long ProductId)
	{
		String path = DB_PATH + DB_NAME;
		int count = 0;
		try {			

			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
				
			Cursor icursor = myDataBase.rawQuery("Select * from ContentQuery where  EntityId=? and UserId="+UserId+" and PublishContentId ="+PublishContentId+" and ProductId="+ProductId, new String[]{String.valueOf(EntityId)});
				

			count = icursor.getCount();
			
			icursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return count;
	}
	
	public void insertExamSections(ExamSectionDao mExamSection)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {				
			ContentValues initialValues = new ContentValues();
			initialValues.put("UserId", mExamSection.getUserId());
			initialValues.put("ExamSectionId", mExamSection.getExamSectionId());
			initialValues.put("ExamName", mExamSection.getExamName());
			initialValues.put("ExamId", mExamSection.getExamId());
			initialValues.put("TotalNumberOfQuestions", mExamSection.getTotalNumberOfQuestions());
			initialValues.put("MandatoryQuestions ", mExamSection.getMandatoryQuestions());
			initialValues.put("MaxMarks", mExamSection.getMaxMarks());
			initialValues.put("Duration", mExamSection.getDuration());
			initialValues.put("Instruction", mExamSection.getInstruction());
			initialValues.put("IsTimed", mExamSection.getIsTimed());
			initialValues.put("SortOrder", mExamSection.getSortOrder());
			initialValues.put("ParentId", mExamSection.getParentId());
			initialValues.put("Note", mExamSection.getNote());
			initialValues.put("ESectionPrefix", mExamSection.getESectionPrefix());
			initialValues.put("EQuestionPrefix", mExamSection.getEQuestionPrefix());
			initialValues.put("IsActive", mExamSection.getIsActive());
			initialValues.put("TenantId", mExamSection.getTenantId());
		

			myDataBase.insertOrThrow("ExamSection", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void insertContentRating(RatingDao mRatingDao)

	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {				
			ContentValues initialValues = new ContentValues();
			initialValues.put("Comment", mRatingDao.getComment());
			initialValues.put("Rating", mRatingDao.getRating());
			initialValues.put("PublishContentId", mRatingDao.getPublishContentId());
			initialValues.put("EntityId", mRatingDao.getEntityId());
			initialValues.put("UserName", mRatingDao.getUserName());
			initialValues.put("ContentName ", mRatingDao.getContentName());
			initialValues.put("TenantId", mRatingDao.getTenantId());
			initialValues.put("UserId", mRatingDao.getUserId());

			


			

			myDataBase.insertOrThrow("ContentRating", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void insertContentQuery(ContentQueryDao mContentQueryDao)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {				
			ContentValues initialValues = new ContentValues();
			initialValues.put("Query", mContentQueryDao.getQuery());
			initialValues.put("QueryTimeStamp", mContentQueryDao.getQueryTimeStamp());
			initialValues.put("PublishContentId", mContentQueryDao.getPublishContentId());
			initialValues.put("EntityId", mContentQueryDao.getEntityId());
			initialValues.put("UserName", mContentQueryDao.getUserName());
			initialValues.put("ContentName ", mContentQueryDao.getContentName());
			initialValues.put("TenantId", mContentQueryDao.getTenantId());
			initialValues.put("UserId", mContentQueryDao.getUserId());
			initialValues.put("ProductId", mContentQueryDao.getProductId());
			initialValues.put("ProductName", mContentQueryDao.getProductName());


			myDataBase.insertOrThrow("ContentQuery", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void insertContentTag(ContentTagsDao mContentTagsDao)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try {				
			ContentValues initialValues = new ContentValues();
			initialValues.put("TagName", mContentTagsDao.getTagName());
			initialValues.put("TagTimeStamp", mContentTagsDao.getTagTimeStamp());
			initialValues.put("ContentId", mContentTagsDao.getContentId());
			initialValues.put("UserName", mContentTagsDao.getUserName());
			initialValues.put("ContentName ", mContentTagsDao.getContentName());
			initialValues.put("TenantId", mContentTagsDao.getTenantId());
			initialValues.put("UserId", mContentTagsDao.getUserId());
			initialValues.put("ProductId", mContentTagsDao.getProductId());
			initialValues.put("ProductName", mContentTagsDao.getProductName());
			initialValues.put("Note", mContentTagsDao.getNote());
			initialValues.put("EntityId", mContentTagsDao.getEntityId());
			initialValues.put("PlayerDuration", mContentTagsDao.getPlayerDuration());
			
			


			myDataBase.insertOrThrow("ContentTags", null, initialValues);
			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void updateContentRating(RatingDao mRatingDao)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try 
		{
			ContentValues initialValues = new ContentValues();
			String EntityId = String.valueOf(mRatingDao.getEntityId());
			initialValues.put("Comment", mRatingDao.getComment());
			initialValues.put("Rating", mRatingDao.getRating());
			initialValues.put("PublishContentId", mRatingDao.getPublishContentId());
			initialValues.put("EntityId", mRatingDao.getEntityId());
			initialValues.put("UserName", mRatingDao.getUserName());
			initialValues.put("ContentName ", mRatingDao.getContentName());
			initialValues.put("TenantId", mRatingDao.getTenantId());
			initialValues.put("UserId", mRatingDao.getUserId());
			

			

			// The WHERE matches PublishContentId, UserId and EntityId, the same keys
			// Ratingexistrecord counts. A count of zero there means this update touches no row.
			// The key columns also appear in the SET, where they are written with the values they
			// are matched on.
			myDataBase.update(
					"ContentRating",
					initialValues,
					"PublishContentId" + " =" + mRatingDao.getPublishContentId()+ " and "+"UserId" + "=" +mRatingDao.getUserId()+ " and "
							+ "EntityId" + "=?"
							, new String[]{EntityId});

			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void updateContentQuery(ContentQueryDao mContentQueryDao)
	{
	   String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try 
		{
			ContentValues initialValues = new ContentValues();
			String EntityId = String.valueOf(mContentQueryDao.getEntityId());
			initialValues.put("Query", mContentQueryDao.getQuery());
			initialValues.put("QueryTimeStamp", mContentQueryDao.getQueryTimeStamp());
			initialValues.put("PublishContentId", mContentQueryDao.getPublishContentId());
			initialValues.put("EntityId", mContentQueryDao.getEntityId());
			initialValues.put("UserName", mContentQueryDao.getUserName());
			initialValues.put("ContentName ", mContentQueryDao.getContentName());
			initialValues.put("TenantId", mContentQueryDao.getTenantId());
			initialValues.put("UserId", mContentQueryDao.getUserId());
			initialValues.put("ProductId", mContentQueryDao.getProductId());
			initialValues.put("ProductName", mContentQueryDao.getProductName());

			// Uses the same four keys Queryexistrecord counts: PublishContentId, UserId, EntityId
			// and ProductId.
			myDataBase.update(
					"ContentQuery",
					initialValues,
					"PublishContentId" + " =" + mContentQueryDao.getPublishContentId()+ " and "+"UserId" + "=" +mContentQueryDao.getUserId()+ " and "
							+ "EntityId" + "=?" + " and "
							+"ProductId" + "=" +mContentQueryDao.getProductId()
							, new String[]{EntityId});

			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public void updateExamSections(ExamSectionDao mExamSection)
	{
		String path = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(path, null, 0);

		try 
		{
			ContentValues initialValues = new ContentValues();
			
			initialValues.put("UserId", mExamSection.getUserId());
			initialValues.put("ExamSectionId", mExamSection.getExamSectionId());
			initialValues.put("ExamName", mExamSection.getExamName());
			initialValues.put("ExamId", mExamSection.getExamId());
			initialValues.put("TotalNumberOfQuestions", mExamSection.getTotalNumberOfQuestions());
			initialValues.put("MandatoryQuestions ", mExamSection.getMandatoryQuestions());
			initialValues.put("MaxMarks", mExamSection.getMaxMarks());
			initialValues.put("Duration", mExamSection.getDuration());
			initialValues.put("Instruction", mExamSection.getInstruction());
			initialValues.put("IsTimed", mExamSection.getIsTimed());
			initialValues.put("SortOrder", mExamSection.getSortOrder());
			initialValues.put("ParentId", mExamSection.getParentId());
			initialValues.put("Note", mExamSection.getNote());
			initialValues.put("ESectionPrefix", mExamSection.getESectionPrefix());
			initialValues.put("EQuestionPrefix", mExamSection.getEQuestionPrefix());
			initialValues.put("IsActive", mExamSection.getIsActive());
			initialValues.put("TenantId", mExamSection.getTenantId());
			

			// Uses the same keys ExamSectionexistrecord counts: ExamSectionId, UserId and ExamId.
			// These three are also rewritten in the SET with their own values.
			myDataBase.update(
					"ExamSection",
					initialValues,
					"ExamSectionId" + " =" + mExamSection.getExamSectionId()+ " and "+"UserId" + "=" +mExamSection.getUserId()+ " and "
							+ "ExamId" + "=" +mExamSection.getExamId()
							, null);

			initialValues.clear();

			myDataBase.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	public int Questionexistrecord(int QuestionMasterId, long UserId,int ExamId)
	{
		String path = DB_PATH + DB_NAME;
		int count = 0;
		try {			

			myDataBase = SQLiteDatabase.openDatabase(path, null, 0);
				
			// The question id is compared against the column _IdQuestionMaster.
			Cursor icursor = myDataBase.rawQuery("Select * from QuestionMaster where _IdQuestionMaster ="+QuestionMasterId+" and UserId="+UserId+" and ExamId="+ExamId, null);
				
			count = icursor.getCount();
			icursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return count;
	}

	// The Android's default system path of your application database.



	/**
	 * This method is used to insert QuestionMaster Objects
	 * 
	 * @param questions
	 */
	public void insertQuestions(questionDao questions) {
		// The open is outside the try, so a missing or locked file throws to the caller. Insert
		// errors inside the try are only printed, so the caller cannot tell whether the row was
		// stored.
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);

		try {
			ContentValues cv = new ContentValues();
			cv.put("_IdQuestionMaster", questions.getQuestionId());
			cv.put("Marks", questions.getMarks());
			cv.put("Question", questions.getQuestionName());
			cv.put("Explanation", questions.getExplanation());
			cv.put("QuestionEQuestionType ", questions.getDifficultyLevel());
			cv.put("CourseId", questions.getCourseId());
			cv.put("QuestionParentId", questions.getQuestionParentId());
			cv.put("DifficultyLevel", questions.getDifficultyLevel());
			cv.put("QuestionCommonDataId", questions.getQuestionCommonDataId());
			cv.put("QuestionCommonDataSequence",
					questions.getQuestionCommonDataSequence());
			cv.put("QuestionNote", questions.getQuestionNote());
			cv.put("QuestionSearchTags", questions.getQuestionSearchTags());

			cv.put("IsActive", questions.getIsActive());
			cv.put("ExamId", questions.getExamId());
			cv.put("ExamCode", questions.getExamCode());

			cv.put("QuestionNavigation", questions.getQuestionNavigation());
			cv.put("ResultType", questions.getResultType());

			cv.put("UserId", questions.getUserId());
			cv.put("SortOrder", questions.getSortOrder());
			cv.put("ExamSectionId", questions.getExamSectionId());
			cv.put("IdQuestion", questions.getIdQuestion());

			cv.put("CommonData", questions.getCommonData());

			cv.put("StudentExamMappingId", questions.getOptionsPattern());

			myDataBase.insertOrThrow("QuestionMaster", null, cv);
			cv.clear();
			myDataBase.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null where clause removes every row in NewNotificationMaster. count stays 0 if the open
	 * succeeds but the delete throws.
	 */
	public long delete_Notification_master() {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		long count = 0;
		try {
			count = myDataBase
					.delete("NewNotificationMaster", null, null);

			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;

	}

	/**
	 * Counts only unread rows (IsRead=0). Returns 0 both for an empty table and when the open or
	 * query fails.
	 */
	public long getFCMNotificationsCount22() {
		long count = 0;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			count = DatabaseUtils
					.longForQuery(
							myDataBase,
							"select count(*) From NewNotificationMaster where IsRead=0",
							null);

			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;

	}
	
	/**
	 * Counts every row, read or not. As above, 0 also stands for a failed open or query.
	 */
	public long getFCMNotificationsCount() {
		long count = 0;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			count = DatabaseUtils
					.longForQuery(
							myDataBase,
							"select count(*) From NewNotificationMaster",
							null);

			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;

	}

	/**
	 * This method is used to insert a notification into NewNotificationMaster
	 * 
	 * @param questions
	 * @return the row id of the inserted notification, or 0 on failure
	 */
	public long insertNotificationNew(NotificationDao questions) {
		// Stays 0 if the insert fails. Id_N is an AUTOINCREMENT key starting at 1, so 0 never
		// equals a stored row id.
		long rowid = 0;
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		try {
			ContentValues cv = new ContentValues();
			cv.put("NotificationData", questions.getNotificationData());
			// The count and lookup queries treat IsRead=0 as unread, so new notifications should
			// be stored with 0 to be counted.
			cv.put("IsRead", questions.getIsRead());
			cv.put("UserEmail", questions.getUserEmail());
			cv.put("UserGuid", questions.getUserGuid());
			cv.put("MessageGuid", questions.getMessageGuid());
			cv.put("IdWeb", questions.getIdWeb());

			rowid = myDataBase.insertOrThrow("NewNotificationMaster", null, cv);

			cv.clear();
			myDataBase.close();

		} catch (Exception e) {
			Log.e("Exception", "SQLException" + e.getMessage());
			e.printStackTrace();
		}
		return rowid;
	}

	/**
	 * Creates NewNotificationMaster, the table used by insertNotificationNew, the two counts, the
	 * delete and GetAllNotificationsId.
	 */
	public void Create_Table_NewNotificationMaster() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// IF NOT EXISTS makes repeat calls a no-op. A table that already exists keeps its old
			// columns, so a column added to this statement does not reach installs where the table
			// was created earlier.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS NewNotificationMaster "
					+ "("
					+ "Id_N INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "NotificationData nvarchar,"
					+ "IsRead INTEGER,"

					+ "NotificationTitle nvarchar," + "ClickAction nvarchar,"
					+ "UserGuid  nvarchar," + "UserEmail  nvarchar,"
					+ "MessageGuid  nvarchar," + "IdWeb INTEGER,"
					+ "ImageUrl  nvarchar)";
			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void Create_Table_ContentTags() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// Same IF NOT EXISTS rule as above: an older ContentTags table keeps its existing
			// column set.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS ContentTags "
					+ "(" + "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "ContentId long," + "ContentName nvarchar,"
					+ "ProductId long," + "TenantId long," + "UserId long,"
					+ "ProductName nvarchar," + "UserName nvarchar,"
					+ "TagName nvarchar," + "TagTimeStamp nvarchar,"
					+ " Note nvarchar," + "IsActive int,"
					+ "EntityId nvarchar,"
					+ "PlayerDuration long" + ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * This Method is used to retrieve all unread notifications from
	 * NotificationMaster and return them as NotificationDao objects
	 * 
	 * @return: array of NotificationDao is returned
	 */
	public NotificationDao[] retrieveNotification() {
		// This reads NotificationMaster, while insertNotificationNew and the count methods use
		// NewNotificationMaster, so rows inserted there never appear here.
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		String selectQuery = "SELECT * FROM NotificationMaster where IsRead=0";

		Cursor cur = myDataBase.rawQuery(selectQuery, null);

		int count = cur.getCount();
		// The array is sized from getCount, so every row gets exactly one slot. With no matching
		// rows the result is an empty array, never null.
		NotificationDao[] results = new NotificationDao[count];
		if (cur.moveToFirst()) {
			int i = 0;
			do {
				int Id_N = cur.getInt(cur.getColumnIndex("Id_N"));
				String NotificationData = cur.getString(cur
						.getColumnIndex("NotificationData"));
				String NotificationTitle = cur.getString(cur
						.getColumnIndex("NotificationTitle"));

				NotificationDao slnc = new NotificationDao();
				slnc.setIdNotification(Id_N);
				slnc.setNotificationData(NotificationData);
				slnc.setNotificationTitle(NotificationTitle);

				results[i] = slnc;
				i++;
			} while (cur.moveToNext());
		}
		myDataBase.close();
		cur.close();
		return results;
	}

	/**
	 * Creates NotificationMaster, the table read by retrieveNotification.
	 */
	public void Create_Table_NotificationMaster() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// The text columns here are declared ntext, while NewNotificationMaster uses nvarchar;
			// SQLite gives both TEXT affinity.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS NotificationMaster "
					+ "("
					+ "Id_N INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "NotificationData ntext,"
					+ "IsRead INTEGER," + "NotificationTitle ntext" + ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	

	/**
	 * Returns the IdWeb values of the unread rows for one user, not their local Id_N keys.
	 * String.valueOf turns a null guid into the text "null", so it then matches only rows whose
	 * UserGuid holds that literal text, never SQL NULL.
	 */
	public List<Integer> GetAllNotificationsId(String userGuid) {

		List<Integer> vanStock = new ArrayList<Integer>();
		String selectQuery;
		Cursor cur = null;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			myDataBase = getWritableDatabase();

			selectQuery = "SELECT * FROM NewNotificationMaster where UserGuid =?"
					+ " and IsRead=0";

			cur = myDataBase.rawQuery(selectQuery,
					new String[] { String.valueOf(userGuid) });

			// moveToFirst returns false on an empty result, so the loop body never runs and an
			// empty list is returned.
			if (cur.moveToFirst()) {
				do {
					int tag = cur.getInt(cur.getColumnIndex("IdWeb"));

					vanStock.add(tag);
				} while (cur.moveToNext());
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// The close is outside the try, so it also runs after a failed query.
		myDataBase.close();

		return vanStock;
	}
	
	public void Create_Table_AnalticsNew() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// Creates the AnalticsNew table once; later calls leave an existing table untouched.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS AnalticsNew "
					+ "("
					+ "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "AnalticsNewId long,"
					+ "ActivationId long,"
					+ "ProductId long,"
					+"TenantId long,"
					+"UserId long,"
					 + "ContentId long,"
					 + "ConsumedOpens long,"
                     + "ConsumedWatchTime double,"
                     + "AdditionalOpens long,"
                     + "AdditionalWatchTime double,"
                     + "LastSyncId nvarchar," 
					 + " LastSyncDate nvarchar," 
					+ "PlayedAt nvarchar"
					
					+ ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	public void Create_Table_WithinDevices() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS WithinDevices "
					+ "("
					+ "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "IdW int,"
					+ "UserId long,"
					+ "ActivationId long,"
					+ "SerialKeyId long,"
					+ "IsActive int,"
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int,"
					
					+"Device2Key ntext,"
					+"Device2Type long,"
					+ "Device2Info ntext,"
					+"IsDevice2InUse int,"
					
					+"Device3Key ntext,"
					+"Device3Type long,"
					+ "Device3Info ntext,"
					+"IsDevice3InUse int,"
					
					+"Device4Key ntext,"
					+"Device4Type long,"
					+ "Device4Info ntext,"
					+"IsDevice4InUse int,"
					
					+"Device5Key ntext,"
					+"Device5Type long,"
					+ "Device5Info ntext,"
					+"IsDevice5InUse int"
					
					
					+ ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	public void Create_Table_ResumeContent() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// Creates ResumeContent once; an existing table keeps its columns.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS ResumeContent "
					+ "("
					+ "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "ContentId long,"
					+ "ContentName nvarchar,"
					+ "ProductId long,"
					+"ResumeTimeStamp nvarchar,"
					+"PlayerDuration long,"
					+"ActivationId long,"
					 + "SerialKey nvarchar,"
					 + "ContentKey long," 
					  +"UserId long,"
					  +"TenantId long"  
					
					+ ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	public void Create_Table_ConfLog() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// Creates ConfLog once; an existing table keeps its columns.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS ConfLog "
					+ "("
					+ "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "ProductId long,"
					+ "ProductName nvarchar,"
					
					+"StartedAt nvarchar," 
	                +"EndedAt nvarchar," 
	                 + "Duration long,"
	                 + "UserId long," 
	                 + "UserName nvarchar," 
	                 + "TenantId long," 
	                 + "TenantName nvarchar," 
	                 + " IsActive int,"
	                 + "InsertDate nvarchar,"
	                 + "EntityId nvarchar,"
					+"InsertUserId long," 
	                 + "UpdateDate nvarchar," 
	                 + "UpdateUserId long," 
	                 + "IsSync int"
	                 
	                 
	                 
					
					+ ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	
	public void Create_Table_RioLiveSettings() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// Creates RioLiveSettings once. Each settings group (Conf, Chat, Vod,
			// AlternateLiveServer) repeats the same column pattern under its own prefix.
			String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS RioLiveSettings "
					+ "("
					+ "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
					
					+ "ConfSettingsServerType int,"
					+ "ConfSettingsTenantId int,"
					
					 + "ConfSettingsServerAddress ntext," 
	                 + "ConfSettingsRestUrl ntext," 
	                 + "ConfSettingsPublishTokenType int,"
	                 + "ConfSettingsPlayTokenType int," 
	                 + "ConfSettingsApiSecretKey ntext," 
	                 + "ConfSettingsHashSecretKey ntext," 
	                 + "ConfSettingsRtmpUrl ntext," 
	                 + "ConfSettingsAppName ntext," 
	                 + "ConfSettingsServerUrl ntext," 
	                 
	                 
	                 + "ChatSettingsServerType int,"
					+ "ChatSettingsTenantId int,"
					
					 + "ChatSettingsServerAddress ntext," 
	                 + "ChatSettingsRestUrl ntext," 
	                 + "ChatSettingsPublishTokenType int,"
	                 + "ChatSettingsPlayTokenType int," 
	                 + "ChatSettingsApiSecretKey ntext," 
	                 + "ChatSettingsHashSecretKey ntext," 
	                 + "ChatSettingsRtmpUrl ntext," 
	                 + "ChatSettingsAppName ntext," 
	                 + "ChatSettingsServerUrl ntext," 
	                 
	                 
	                 
	                 + "VodSettingsServerType int,"
					+ "VodSettingsTenantId int,"
					
					 + "VodSettingsServerAddress ntext," 
	                 + "VodSettingsRestUrl ntext," 
	                 + "VodSettingsPublishTokenType int,"
	                 + "VodSettingsPlayTokenType int," 
	                 + "VodSettingsApiSecretKey ntext," 
	                 + "VodSettingsHashSecretKey ntext," 
	                 + "VodSettingsRtmpUrl ntext," 
	                 + "VodSettingsAppName ntext," 
	                 + "VodSettingsServerUrl ntext," 
	                 
					
					 + "ProductId long," 
	                 + "TenantId long," 
	                 + " IsActive int," 
	                 
	                 + "ConfStyle int," 
	                 + "ChatStyle int," 
	                 
	                 + "AlternateLiveServer int," 
	                 + "SignedUrlVODId int," 
	                 + "SignedUrlVODTitle ntext," 
	                 + "SignedUrlVODBucketName ntext," 
	                 + "SignedUrlVODServiceProvider int," 
	                 + "SignedUrlVODAccessKey ntext," 
	                 + "SignedUrlVODSecretKey ntext," 
	                 + "SignedUrlVODEndpointUrl ntext," 
					 
					 + "AlternateLiveServerServerType int,"
						+ "AlternateLiveServerTenantId int,"
						
						 + "AlternateLiveServerServerAddress ntext," 
		                 + "AlternateLiveServerRestUrl ntext," 
		                 + "AlternateLiveServerPublishTokenType int,"
		                 + "AlternateLiveServerPlayTokenType int," 
		                 + "AlternateLiveServerApiSecretKey ntext," 
		                 + "AlternateLiveServerHashSecretKey ntext," 
		                 + "AlternateLiveServerRtmpUrl ntext," 
	                 + "UserId long"
					
					+ ")";

			myDataBase.execSQL(CREATE_CUSTOMER);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	

	/**
	 * This method is used to update a QuestionMaster row
	 * 
	 * @param questions
	 */
	public void updateQuestions_Option2(questionDao questions) {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		try {

			ContentValues cv = new ContentValues();
			cv.put("_IdQuestionMaster", questions.getQuestionId());
			cv.put("Marks", questions.getMarks());
			cv.put("Question", questions.getQuestionName());
			cv.put("Explanation", questions.getExplanation());
			cv.put("QuestionEQuestionType ", questions.getDifficultyLevel());
			cv.put("CourseId", questions.getCourseId());
			cv.put("QuestionParentId", questions.getQuestionParentId());
			cv.put("DifficultyLevel", questions.getDifficultyLevel());
			cv.put("QuestionCommonDataId", questions.getQuestionCommonDataId());
			cv.put("QuestionCommonDataSequence",
					questions.getQuestionCommonDataSequence());
			cv.put("QuestionNote", questions.getQuestionNote());
			cv.put("QuestionSearchTags", questions.getQuestionSearchTags());

			cv.put("IsActive", questions.getIsActive());
			cv.put("ExamId", questions.getExamId());
			cv.put("ExamCode", questions.getExamCode());

			cv.put("QuestionNavigation", questions.getQuestionNavigation());
			cv.put("ResultType", questions.getResultType());

			cv.put("UserId", questions.getUserId());
			cv.put("SortOrder", questions.getSortOrder());
			cv.put("ExamSectionId", questions.getExamSectionId());
			cv.put("IdQuestion", questions.getIdQuestion());

			cv.put("CommonData", questions.getCommonData());

			cv.put("StudentExamMappingId", questions.getOptionsPattern());

			// All three ids must match. If the row was never inserted, nothing is updated and no
			// error is raised. _IdQuestionMaster is rewritten with the same value it is matched
			// on.
			myDataBase.update(
					"QuestionMaster",
					cv,
					"_IdQuestionMaster =" + questions.getQuestionId()
							+ " and UserId=" + questions.getUserId()
							+ " and ExamId=" + questions.getExamId(), null);
			cv.clear();
			myDataBase.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * This method is used to get the QuestionOptions count of an exam for a
	 * user
	 * 
	 * @param userid
	 * @param examId
	 */
	public long getQuestionsOptionsCount(long userid, long examId) {
		// Counts only the options stored for this user and exam pair. It returns 0 on failure too,
		// so it cannot tell "none stored" from an error.
		long count = 0;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			count = DatabaseUtils.longForQuery(
					myDataBase,
					"select count(*) From QuestionOptions where UserId="
							+ userid + " and ExamId=" + examId, null);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * This method is used to remove the QuestionOptions of an exam for a user
	 * 
	 * @param userid
	 * @param examId
	 */
	public void delete_content_master(long userid, long examId) {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		try {
			// Removes only this user's options for this exam. Options of other users or exams are
			// left in place.
			String sql = "delete from QuestionOptions where UserId=" + userid
					+ " and ExamId=" + examId;
			myDataBase.execSQL(sql);
			myDataBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to insert QuestionOptions Objects
	 * 
	 * @param questions
	 */
	public void insertQuestionsOptions(QuestionsOptions questions) {
		// Each call inserts one option row. Calling it twice for the same option stores it twice
		// unless the table has a constraint, and a constraint failure is only printed.
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		try {
			ContentValues cv = new ContentValues();

			cv.put("OptionId", questions.getOptionId());
			cv.put("QuestionId", questions.getQuestionId());

			cv.put("QuestionOptions", questions.getQuestionOption());
			cv.put("ExamId", questions.getExamId());
			cv.put("RightAnswer", questions.getRightAnswer());
			cv.put("UserId", questions.getUserId());

			myDataBase.insertOrThrow("QuestionOptions", null, cv);
			cv.clear();
			myDataBase.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to Update NewContentMaster
	 * 
	 * @param dao
	 */
	public void update_ExamS3jsonDB(NewContentDao dao) {

		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			ContentValues cv = new ContentValues();
			cv.put("ExamS3VersionDB", dao.getExamS3VersionDB());

			// Only ExamS3VersionDB changes, and only in the row matching all four ids. With no
			// match the call does nothing and reports nothing.
			myDataBase.update(
					"NewContentMaster",
					cv,
					"ActivationId =" + dao.getActivationId() + " and ExamId="
							+ dao.getExamId() + " and UserId="
							+ dao.getUserId() + " and ContentId =" + dao.getContentId(), null);

			cv.clear();
			myDataBase.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This Method is used to retrieve the TestLogMaster entries with
	 * ExamStatus 8 for an exam, user and product
	 * 
	 * 
	 * @return: array of testLogDao is returned
	 */
	public testLogDao[] retrieveTestLogMaster(long eid, long uid, long pid) {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Only rows with ExamStatus 8 for this exam, user and product are returned.
		String selectQuery = "SELECT * from TestLogMaster where ExamId="
				+ eid + " and UserId=" + uid + " and ExamStatus=8 and ProductId="+pid;
		Cursor cur = myDataBase.rawQuery(selectQuery, null);

		int count = cur.getCount();
		// Sized from getCount; an exam with no matching rows yields an empty array.
		testLogDao[] results = new testLogDao[count];
		if (cur.moveToFirst()) {
			int i = 0;
			do {

				int ExamAttemptedCount = cur.getInt(cur
						.getColumnIndex("ExamAttemptedCount"));
				long UserId = cur.getLong(cur.getColumnIndex("UserId"));
				long ExamId = cur.getLong(cur.getColumnIndex("ExamId"));
				int ExamAttemptId = cur.getInt(cur.getColumnIndex("ExamAttemptId"));

				testLogDao slnc = new testLogDao();
				// ExamAttemptId is read as int and ExamId as long before its cast, so both must
				// fit those types in the table.
				slnc.setExamAttemptedCount(ExamAttemptedCount);
				slnc.setUserId(UserId);
				slnc.setExamAttemptId(ExamAttemptId);
				// The cast keeps only the low 32 bits, so an ExamId above Integer.MAX_VALUE
				// changes sign; for example 2147483648 becomes -2147483648.
				slnc.setExamId((int) ExamId);
				results[i] = slnc;
				i++;
			} while (cur.moveToNext());
		}
		myDataBase.close();
		cur.close();
		return results;
	}

	/**
	 * This Method is used to retrieve the device key of a product activation
	 * 
	 * 
	 * @return: the device key, or null if none is found
	 */
	public String GetDeviceKey(long UserId, long ProductId, long ActivationId) {

		String DeviceKey = null;
		Cursor cur;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			// The column is aliased to DeviceKey1 and read back by that alias, so the alias and
			// the getColumnIndex name must change together.
			String selectQuery = "SELECT DeviceKey as DeviceKey1 FROM ProductActivations where ProductId="
					+ ProductId + " and UserId=" + UserId + " and ActivationId=" + ActivationId;
			cur = myDataBase.rawQuery(selectQuery, null);
			// When several activations match, only the first row is used.
			if (cur.getCount() != 0) {
				cur.moveToFirst();
				DeviceKey = cur.getString(cur.getColumnIndex("DeviceKey1"));
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return DeviceKey;

	}

	/**
	 * This Method is used to retrieve the AllowSecondScreen value of a
	 * product activation
	 * 
	 * 
	 * @return: the AllowSecondScreen value, or 0 if none is found
	 */
	public int GetAllowedSecondScreen(long UserId, long ProductId,
			long ActivationId) {

		// 0 is returned both when no activation matches and when the open or query fails.
		int AllowSecondScreen = 0;
		Cursor cur;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			String selectQuery = "SELECT AllowSecondScreen as AllowSecondScreen1 FROM ProductActivations where ProductId="
					+ ProductId + " and UserId=" + UserId + " and ActivationId=" + ActivationId;
			cur = myDataBase.rawQuery(selectQuery, null);
			if (cur.getCount() != 0) {
				cur.moveToFirst();
				AllowSecondScreen = cur.getInt(cur
						.getColumnIndex("AllowSecondScreen1"));
			}

			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return AllowSecondScreen;

	}

	/**
	 * This Method is used to retrieve the teacher sheet of a theory exam
	 * attempt
	 * 
	 * 
	 * @return: the teacher sheet, or null if none is found
	 */
	public String GetTeacherSheet(long UserId, int ExamAttemptId) {

		String TeacherSheet = null;
		Cursor cur;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			// The alias TeacherSheet1 must match the name read below. When several rows match,
			// only the first is used.
			String selectQuery = "SELECT TeacherSheet  as TeacherSheet1 FROM TheoryExamStudentExams where UserId="
					+ UserId + " and ExamAttemptId =" + ExamAttemptId;
			cur = myDataBase.rawQuery(selectQuery, null);
			if (cur.getCount() != 0) {
				cur.moveToFirst();
				TeacherSheet = cur.getString(cur
						.getColumnIndex("TeacherSheet1"));
			}

			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return TeacherSheet;

	}

	/**
	 * This Method is used to retrieve the serial key device type of a
	 * product activation
	 * 
	 * 
	 * @return: the device type, or null if none is found
	 */
	public String GetDeviceType(long UserId, long ProductId, long ActivationId) {

		String DeviceType = null;
		Cursor cur;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			String selectQuery = "SELECT SerialKeyDeviceType as SerialKeyDeviceType1 FROM ProductActivations where ProductId="
					+ ProductId + " and UserId=" + UserId + " and ActivationId=" + ActivationId;
			cur = myDataBase.rawQuery(selectQuery, null);
			// On an empty cursor moveToFirst just returns false, so this call has no effect before
			// the count check.
			cur.moveToFirst();
			if (cur.getCount() != 0) {
				cur.moveToFirst();
				DeviceType = cur.getString(cur
						.getColumnIndex("SerialKeyDeviceType1"));
			}

			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return DeviceType;

	}

    /**
     * Returns the access status of the latest matching activation, or 0 when none matches or the
     * query fails.
     */
    public int GetSerialKeyAccessStatus(long ProductId,String SerialKeySerial,long UserId){
        int SerialKeyAccessStatus = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // When several activations match, ORDER BY ActivationId DESC LIMIT 1 keeps the one
            // with the highest ActivationId. SerialKeySerial is bound as an argument rather than
            // concatenated, and a null value makes rawQuery throw, which ends in the catch and
            // returns 0.
            Cursor cur = myDataBase.rawQuery("SELECT SerialKeyAccessStatus  FROM ProductActivations where ProductId="+ProductId + " and SerialKeySerial=?" + " and UserId="+UserId +" ORDER BY ActivationId DESC LIMIT 1 ", new String[]{SerialKeySerial});
            if(cur.getCount()!=0){
                cur.moveToFirst();
                SerialKeyAccessStatus = cur.getInt(cur.getColumnIndex("SerialKeyAccessStatus"));
            }
            cur.close();
            myDataBase.close();
            return SerialKeyAccessStatus;
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return SerialKeyAccessStatus;
    }

    /**
     * The selected column is the same one matched in the WHERE clause, so the result is either the
     * ContentKey passed in or 0. For example, GetContentKey(42, 7, 3) returns 42 when
     * SerialKeyItems has a row with ContentKey 42, ActivationId 7 and UserId 3, and 0 otherwise.
     */
    public long GetContentKey(long ContentKey,long ActivationId,long UserId){
        long Key = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT ContentKey FROM SerialKeyItems where ContentKey="+ContentKey + " and ActivationId="+ActivationId + " and UserId="+UserId, null);
            // Checking the count before moving means a missing row leaves Key at 0 without going
            // through the catch.
            if(cur.getCount()!=0){
                cur.moveToFirst();
                Key = cur.getLong(cur.getColumnIndex("ContentKey"));
            }
            cur.close();
            myDataBase.close();
            return Key;
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return Key;
    }

    public int GetIsSeen(long ProductId,String ContentKey,long UserId,long ContentId)
    {
        int IsSeen = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            // ContentKey is bound as an argument while the numeric ids are concatenated; a null
            // ContentKey makes rawQuery throw and the method returns 0. With several matching rows
            // only the first is read.
            Cursor cur = myDataBase.rawQuery("SELECT IsSeen FROM NewContentMaster where ProductId=" + ProductId + " and ContentKey=?" + " and UserId=" + UserId +" and ContentId="+ContentId, new String[]{ContentKey});
            if (cur.getCount() != 0) {
                cur.moveToFirst();
                IsSeen = cur.getInt(cur.getColumnIndex("IsSeen"));
            }
            cur.close();
            return IsSeen;
        } catch (Exception es) {
            es.printStackTrace();
        }
        return IsSeen;
    }

    /**
     * Returns EmailVerified for the user, or 0 when the user row is missing or the query fails.
     */
    public int GetEmailVerified(long UserId)
    {
        int emailverified = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT EmailVerified FROM Users where UserId="+UserId,null);
            if (cur.getCount() != 0) {
                cur.moveToFirst();
                emailverified = cur.getInt(cur.getColumnIndex("EmailVerified"));
            }
            cur.close();
            return emailverified;
        } catch (Exception es) {
            es.printStackTrace();
        }
        return emailverified;
    }

    /**
     * Returns MobilePhoneVerified for the user, or 0 when the user row is missing or the query
     * fails.
     */
    public int GetMobileVerified(long UserId)
    {
        int MobileVerified = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT MobilePhoneVerified FROM Users where UserId="+UserId,null);
            if (cur.getCount() != 0) {
                cur.moveToFirst();
                MobileVerified = cur.getInt(cur.getColumnIndex("MobilePhoneVerified"));
            }
            cur.close();
            return MobileVerified;
        } catch (Exception es) {
            es.printStackTrace();
        }
        return MobileVerified;
    }

    public int GetExamResultType(long ExamId,long UserId,long ProductId,long ContentId)
    {
        int ExamResultType = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // If several content rows match, only the first row's ExamResultType is read.
            Cursor cur = myDataBase.rawQuery("SELECT ExamResultType FROM NewContentMaster where ExamId="+ExamId + " and UserId="+UserId + " and ProductId="+ProductId + " and ContentId="+ContentId, null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                ExamResultType = cur.getInt(cur.getColumnIndex("ExamResultType"));
            }
            cur.close();
        }

        catch(Exception es){
            es.printStackTrace();
        }
        return ExamResultType;
    }

    /**
     * Returns 0.0 both when no analytics row exists and when the stored time is 0.
     */
    public double Getconsumedlastwatchtime(long ActivationId,long UserId,long ProductId,long ContentId){
        double ConsumedWatchTime = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT ConsumedWatchTime  FROM AnalticsNew  where ActivationId="+ActivationId + " and UserId="+UserId + " and ProductId="+ProductId + " and ContentId ="+ContentId, null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                ConsumedWatchTime = cur.getDouble(cur.getColumnIndex("ConsumedWatchTime"));
            }
            cur.close();
        }

        catch(Exception es){
            es.printStackTrace();
        }
        return ConsumedWatchTime;
    }

    /**
     * 0 means either no saved row or a stored PlayerDuration of 0.
     */
    public long GetResumeDuration(long ContentId,long UserId,long ProductId,long TenantId,long ActivationId){
        long PlayerDuration = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT PlayerDuration FROM ResumeContent where ContentId ="+ContentId+" and UserId="+UserId+" and ProductId="+ProductId+" and TenantId="+TenantId+" and ActivationId ="+ActivationId, null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                PlayerDuration = cur.getLong(cur.getColumnIndex("PlayerDuration"));
            }
            cur.close();

        }
        catch(Exception es){
            es.printStackTrace();
        }
        return PlayerDuration;
    }

    /**
     * Returns the number of matching TestLogMaster rows, or 0 when none match or the query fails.
     */
    public int TheoryExams_existrecordactivated(long UserId,long ExamId,long ActivationId,long ContentId,long ProductId){
        int cnt = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            // The handle opened by path just above is replaced here, so the count comes from the
            // helper's own writable database rather than from that file.
            myDataBase = this.getWritableDatabase();
            cnt = 0;
            String cntQuery = "select * from TestLogMaster where UserId ="+UserId+" and ExamId="+ExamId+" and ActivationId="+ActivationId+" and ContentId="+ContentId+" and ProductId="+ProductId;
            Cursor cur = myDataBase.rawQuery(cntQuery, null);
            cnt = cur.getCount();
            cur.close();
        }
        catch(Exception c){
            c.printStackTrace();
        }

        return cnt;
    }

    /**
     * Returns the number of matching TheoryExamStudentExams rows, or 0 when none match or the
     * query fails.
     */
    public int TheoryExams_existrecordactivatesdfd(long ActivationId,long UserId,long ExamId,long ContentId){
        int cnt = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            // As in TheoryExams_existrecordactivated, the path-opened handle is overwritten and
            // the query runs on the helper's writable database.
            myDataBase = this.getWritableDatabase();
            cnt = 0;
            String cntQuery = "select * from TheoryExamStudentExams where ActivationId ="+ActivationId+" and UserId="+UserId+" and ExamId="+ExamId+" and ContentId="+ContentId;
            Cursor cur = myDataBase.rawQuery(cntQuery, null);
            cnt = cur.getCount();
            cur.close();
        }
        catch(Exception c){
            c.printStackTrace();
        }

        return cnt;
    }

    /**
     * Returns EStatus of the first matching row, or 0 when there is none.
     */
    public int TheoryExams_status(long ActivationId,long UserId,long ExamId,long ContentId){
        int status = 0;
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            // The query runs on the helper's writable database; the handle opened by path on the
            // previous line is replaced before use.
            myDataBase = this.getWritableDatabase();
            String cntQuery = "select EStatus from TheoryExamStudentExams where ActivationId ="+ActivationId+" and UserId="+UserId+" and ExamId="+ExamId+" and ContentId="+ContentId;
            Cursor cur = myDataBase.rawQuery(cntQuery, null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                status = cur.getInt(cur.getColumnIndex("EStatus"));
            }
            cur.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }

        return status;
    }

    /**
     * Builds one NewContentDao per matching NewContentMaster row, in cursor order. A missing table
     * or column throws to the caller instead of returning an empty array.
     */
    public NewContentDao[] retrieveExamInfo(long UserId,long ContentId,long ProductId){
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
        int k=0;
        Cursor cur=myDataBase.rawQuery("Select * from NewContentMaster where UserId="+UserId+" and ExamId="+ContentId +" and ProductId="+ProductId,null);
        // Sized from the row count before iterating, so k fills indexes 0 to count-1. No match
        // gives an empty array, not null.
        NewContentDao[] elem = new NewContentDao[cur.getCount()];
        if(cur.moveToFirst()){
            do{
                long ExamId =  cur.getLong(cur.getColumnIndex("ExamId"));
                String ExamCode = cur.getString(cur.getColumnIndex("ExamCode"));
                String ExamName = cur.getString(cur.getColumnIndex("ExamName"));
                String ExamInstruction = cur.getString(cur.getColumnIndex("ExamInstruction"));
                String ExamMaxMarks =  cur.getString(cur.getColumnIndex("ExamMaxMarks"));
                String ExamNegativeMarks = cur.getString(cur.getColumnIndex("ExamNegativeMarks"));
                int  ExamDurationInSeconds = cur.getInt(cur.getColumnIndex("ExamDurationInSeconds"));
                int ExamEExamType = cur.getInt(cur.getColumnIndex("ExamEExamType"));
                String ValidFrom = cur.getString(cur.getColumnIndex("ValidFrom"));
                String ValidTo = cur.getString(cur.getColumnIndex("ValidTo"));
                int ExamENavigation = cur.getInt(cur.getColumnIndex("ExamENavigation"));
                int ExamQuestionNavigation = cur.getInt(cur.getColumnIndex("ExamQuestionNavigation"));
                String UploadStartDate = cur.getString(cur.getColumnIndex("UploadStartDate"));
                String UploadEndDate = cur.getString(cur.getColumnIndex("UploadEndDate"));
                String StartDate = cur.getString(cur.getColumnIndex("StartDate"));
                String EndDate = cur.getString(cur.getColumnIndex("EndDate"));
                int ExamAttemptCount = cur.getInt(cur.getColumnIndex("ExamAttemptCount"));

                NewContentDao element= new NewContentDao();
                element.setExamId(ExamId);
                element.setExamCode(ExamCode);
                element.setExamName(ExamName);
                element.setExamInstruction(ExamInstruction);
                element.setExamMaxMarks(ExamMaxMarks);
                element.setExamNegativeMarks(ExamNegativeMarks);
                element.setExamDurationInSeconds(ExamDurationInSeconds);
                element.setExamEExamType(ExamEExamType);
                element.setValidFrom(ValidFrom);
                element.setValidTo(ValidTo);
                element.setExamENavigation(ExamENavigation);
                element.setExamQuestionNavigation(ExamQuestionNavigation);
                element.setUploadStartDate(UploadStartDate);
                element.setUploadEndDate(UploadEndDate);
                element.setStartDate(StartDate);
                element.setEndDate(EndDate);
                element.setExamAttemptCount(ExamAttemptCount);

                elem[k]=element;
                k++;
            }
            while(cur.moveToNext());
        }

        cur.close();
        myDataBase.close();
        return elem;
    }

    public int GetSectionCount(long ExamId,long UserId){
        int count = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // count(*) always yields exactly one row, so moveToFirst needs no check here; an exam
            // with no sections gives 0.
            Cursor cur = myDataBase.rawQuery("select count(*) from ExamSection where ExamId="+ExamId+ " and UserId="+UserId,null);
            cur.moveToFirst();
            count = cur.getInt(0);
            cur.close();
            myDataBase.close();
            return count;
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return count;

    }

    public ExamSectionDao[] retrieveExamSections(long ExamId,long UserId){
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
        int k=0;
        // Only rows with IsActive 1 are returned, in ascending SortOrder, and the array keeps that
        // order.
        Cursor cur = myDataBase.rawQuery("SELECT * FROM ExamSection where ExamId="+ExamId+" and UserId="+UserId+" and IsActive=1 order by SortOrder asc", null);
        // Same sizing as in retrieveExamInfo: an empty result gives a zero-length array.
        ExamSectionDao[] elm = new ExamSectionDao[cur.getCount()];
        if(cur.moveToFirst()){
            do{
                int  ExamSectionId =  cur.getInt(cur.getColumnIndex("ExamSectionId"));
                int ExamId1=  cur.getInt(cur.getColumnIndex("ExamId"));
                String ExamName = cur.getString(cur.getColumnIndex("ExamName"));
                String Instruction = cur.getString(cur.getColumnIndex("Instruction"));
                long TotalNumberOfQuestions =  cur.getLong(cur.getColumnIndex("TotalNumberOfQuestions"));
                long MandatoryQuestions =  cur.getLong(cur.getColumnIndex("MandatoryQuestions"));
                String MaxMarks = cur.getString(cur.getColumnIndex("MaxMarks"));
                String Duration = cur.getString(cur.getColumnIndex("Duration"));
                int IsTimed = cur.getInt(cur.getColumnIndex("IsTimed"));
                int SortOrder =  cur.getInt(cur.getColumnIndex("SortOrder"));
                int ParentId =  cur.getInt(cur.getColumnIndex("ParentId"));
                String Note =  cur.getString(cur.getColumnIndex("Note"));
                int ESectionPrefix =  cur.getInt(cur.getColumnIndex("ESectionPrefix"));
                int EQuestionPrefix =  cur.getInt(cur.getColumnIndex("EQuestionPrefix"));
                int IsActive =  cur.getInt(cur.getColumnIndex("IsActive"));
                int TenantId =  cur.getInt(cur.getColumnIndex("TenantId"));
                long UserId1 =  cur.getInt(cur.getColumnIndex("UserId"));

                ExamSectionDao e1 = new ExamSectionDao();
                e1.setExamSectionId(ExamSectionId);
                e1.setExamId(ExamId1);
                e1.setExamName(ExamName);
                e1.setInstruction(Instruction);
                e1.setTotalNumberOfQuestions(TotalNumberOfQuestions);
                e1.setMandatoryQuestions(MandatoryQuestions);
                e1.setMaxMarks(MaxMarks);
                e1.setDuration(Duration);
                e1.setIsTimed(IsTimed);
                e1.setIsActive(IsActive);
                e1.setSortOrder(SortOrder);
                e1.setParentId(ParentId);
                e1.setNote(Note);
                e1.setESectionPrefix(ESectionPrefix);
                e1.setEQuestionPrefix(EQuestionPrefix);
                e1.setTenantId(TenantId);
                e1.setUserId(UserId1);

                elm[k] = e1;
                k++;
            }while(cur.moveToNext());
        }
        myDataBase.close();
        cur.close();
        return elm;
    }

    /**
     * Returns the ExamAttemptId of a row with ExamStatus 1, not a count. With several such rows,
     * LIMIT 1 without ORDER BY leaves the chosen row up to SQLite. With none, moveToFirst fails,
     * getInt throws, and the catch yields 0.
     */
    public int GetExamAttemptedCount(long ExamId,long UserId)
    {
        int ExamAttemptId = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT ExamAttemptId FROM TestLogMaster where ExamId="+ExamId + " and UserId="+UserId + " and ExamStatus = 1 LIMIT 1", null);
            cur.moveToFirst();
            ExamAttemptId = cur.getInt(cur.getColumnIndex("ExamAttemptId"));
            cur.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return ExamAttemptId;
    }

    public int GetMaxId_New(long ExamId,long UserId,int ExamAttemptId)
    {
        int  IsEndTest= 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT IsEndTest FROM TestLogMaster where ExamId="+ExamId + " and UserId="+UserId + " and ExamAttemptId="+ExamAttemptId, null);
            // No matching attempt makes getInt throw; the catch turns that into 0.
            cur.moveToFirst();
            IsEndTest = cur.getInt(cur.getColumnIndex("IsEndTest"));
            cur.close();
            myDataBase.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return IsEndTest;
    }

    public int GetExamStatus(long ExamId,long UserId,int ExamAttemptId)
    {
        int status = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // As in GetMaxId_New, a missing row ends in the catch and returns 0.
            Cursor cur = myDataBase.rawQuery("SELECT ExamStatus  FROM TestLogMaster where ExamId="+ExamId + " and UserId="+UserId + " and ExamAttemptId="+ExamAttemptId, null);
            cur.moveToFirst();
            status = cur.getInt(cur.getColumnIndex("ExamStatus"));
            cur.close();
            myDataBase.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return status;
    }

    public long getQuestionsCount1_ForExamIdZero(long ExamId,long UserId){
        long count=0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // Counts only active questions of this exam whose ExamSectionId is 0. longForQuery
            // returns the first column of the first row, which here is the count.
            count=DatabaseUtils.longForQuery(myDataBase, "select count(*) From QuestionMaster where ExamId="+ExamId+" and UserId="+UserId+" and IsActive=1 and ExamSectionId=0", null);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public long GetMain_VideoLenght(long ContentId,long UserId)
    {
        long ConVideo = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT VideoLength FROM NewContentMaster where ContentId="+ContentId + " and UserId="+UserId,null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                ConVideo = cur.getLong(cur.getColumnIndex("VideoLength"));
            }
            cur.close();
            myDataBase.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return ConVideo;
    }

    public long GetTotalViews(long ActivationId,long UserId,long ProductId,long TenantId,String SerialKeySerial)
    {
        long  value = 0;
        try
        {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // SerialKeySerial is bound as an argument; a null value throws inside rawQuery and the
            // catch returns 0.
            Cursor cur = myDataBase.rawQuery("SELECT Opens FROM ProductActivations where ActivationId="+ActivationId + " and UserId="+UserId + " and ProductId="+ProductId + " and TenantId="+TenantId + " and SerialKeySerial=?",new String[]{SerialKeySerial});
            if(cur.getCount()!=0){
                cur.moveToFirst();
                value = cur.getLong(cur.getColumnIndex("Opens"));
            }
            cur.close();
        }
        catch (Exception es) {
            es.printStackTrace();
        }
        return value;
    }

    /**
     * Returns ConsumedOpens of the first matching analytics row, or 0 when none matches.
     */
    public long GetTotalViewsActivites(long ContentId,long UserId,long ProductId,long TenantId,long ActivationId)
    {
        long Opens = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT ConsumedOpens FROM AnalticsNew  where ContentId ="+ContentId + " and UserId="+UserId + " and ProductId="+ProductId + " and TenantId="+TenantId + " and ActivationId="+ActivationId, null);
            cur.moveToFirst();
            if(cur.getCount()!=0){
                cur.moveToFirst();
                Opens = cur.getLong(cur.getColumnIndex("ConsumedOpens"));
            }
            cur.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return Opens;
    }

    /**
     * Returns AdditionalOpens of the first matching analytics row, or 0 when none matches.
     */
    public long GetTotalViewsActivitesAdditional(long ContentId,long UserId,long ProductId,long TenantId,long ActivationId)
    {
        long value1 = 0;
        try
        {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("SELECT AdditionalOpens  FROM AnalticsNew  where ContentId ="+ContentId + " and UserId="+UserId + " and ProductId="+ProductId + " and TenantId="+TenantId + " and ActivationId ="+ActivationId,null);
            if(cur.getCount()!=0){
                cur.moveToFirst();
                value1 = cur.getLong(cur.getColumnIndex("AdditionalOpens"));
            }
            cur.close();
        }
        catch (Exception es) {
            es.printStackTrace();
        }
        return value1;
    }

    /**
     * Builds one TheoryExamsStudentsDao per active row for this user, exam, activation and
     * content. Failures propagate because there is no catch.
     */
    public TheoryExamsStudentsDao[] retrieveTheoryExamInfo(long UserId,long ExamId,long ActivationId,long ContentId){
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
        int k=0;
        Cursor cur=myDataBase.rawQuery("Select * from TheoryExamStudentExams where UserId="+UserId+" and IsActive=1 and ExamId="+ExamId+" and ActivationId="+ActivationId+" and ContentId="+ContentId,null);
        // One element per row in cursor order; an empty result gives a zero-length array.
        TheoryExamsStudentsDao[] elem = new TheoryExamsStudentsDao[cur.getCount()];
        if(cur.moveToFirst()){
            do{
                int ExamAttemptId = cur.getInt(cur.getColumnIndex("ExamAttemptId"));
                int EStatus =   cur.getInt(cur.getColumnIndex("EStatus"));
                long ExamId1=  cur.getLong(cur.getColumnIndex("ExamId"));
                String MarksObtained = cur.getString(cur.getColumnIndex("MarksObtained"));
                int ExamAttemptCount =  cur.getInt(cur.getColumnIndex("ExamAttemptCount"));
                String StudentSheet =  cur.getString(cur.getColumnIndex("StudentSheet"));
                long ActivationId1 = cur.getLong(cur.getColumnIndex("ActivationId"));
                long ContentId1 =  cur.getLong(cur.getColumnIndex("ContentId"));
                String Comments = cur.getString(cur.getColumnIndex("Comments"));

                TheoryExamsStudentsDao element= new TheoryExamsStudentsDao();
                element.setExamId(ExamId1);
                element.setEStatus(EStatus);
                element.setExamAttemptId(ExamAttemptId);
                element.setMarksObtained(MarksObtained);
                element.setExamAttemptCount(ExamAttemptCount);
                element.setStudentSheet(StudentSheet);
                element.setActivationId(ActivationId1);
                element.setContentId(ContentId1);
                element.setComments(Comments);

                elem[k]=element;
                k++;
            }
            while(cur.moveToNext());
        }

        cur.close();
        myDataBase.close();
        return elem;
    }

    public int GetTheoryExamComplted(long ExamId,long UserId,int ExamAttemptId,long ActivationId,long ContentId)
    {
        int EStatus = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            // Selects all columns but reads only EStatus, found by name. No matching row gives 0
            // through the catch.
            Cursor cur = myDataBase.rawQuery("SELECT * FROM TheoryExamStudentExams where ExamId="+ExamId + " and UserId="+UserId + " and ExamAttemptId="+ExamAttemptId + " and ActivationId="+ActivationId + " and ContentId="+ContentId, null);
            cur.moveToFirst();
            EStatus = cur.getInt(cur.getColumnIndex("EStatus"));
            cur.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return EStatus;
    }

    public int GetSectionEnd(long ExamId,long UserId,int ExamSectionId)
    {
        int ExamSectionEnd = 0;
        try{
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cur = myDataBase.rawQuery("select ExamSectionEnd  from StudentExamSections where ExamId="+ExamId+ " and UserId="+UserId+" and ExamSectionId="+ExamSectionId, null);
            cur.moveToFirst();
            // Reads by position, so column 0 of the SELECT must stay ExamSectionEnd; putting
            // another column before it changes what is returned. No matching row makes getInt
            // throw, which the catch turns into 0.
            ExamSectionEnd = cur.getInt(0);
            cur.close();
            myDataBase.close();
        }
        catch(Exception es){
            es.printStackTrace();
        }
        return ExamSectionEnd;
    }

    // The Android's default system path of your application database.





    /**
     * Returns the ExamAttemptId of one StudentExamSections row for this exam, user and section
     * whose ExamStatus is 0. When no row matches, getInt on the empty cursor throws, the catch
     * prints it, and 0 is returned. A caller cannot tell that from an attempt id that really is 0.
     */
    public int  GetExamAttemptIdSections(long examId, long userid , int examSectionId)
    {
        Cursor cur;
          int MaxIdTry=0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // LIMIT 1 with no ORDER BY means that when several rows match, which attempt id comes
            // back is not fixed.
            cur = myDataBase.rawQuery("SELECT ExamAttemptId FROM StudentExamSections where ExamId="+examId+" and UserId="+userid+" and ExamStatus=" + 0 + " and ExamSectionId="+examSectionId+" LIMIT 1", null);
            cur.moveToFirst();

            MaxIdTry = cur.getInt(cur.getColumnIndex("ExamAttemptId"));
            cur.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return MaxIdTry;
    }


    /**
     * Returns ExamSectionEnd for one exact attempt and section, or 0 when no row matches or the
     * query throws. If several rows match, only the first is read.
     */
    public int GetMaxId_New_Sections(long examId, long userid , int ExamAttemptId , int examSectionId)
    {
        Cursor cur;
        int MaxIdTry = 0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            cur = myDataBase.rawQuery("SELECT ExamSectionEnd FROM StudentExamSections where ExamId="+examId+" and UserId="+userid+" and ExamAttemptId="+ExamAttemptId+" and ExamSectionId="+examSectionId+"", null);
            cur.moveToFirst();

            MaxIdTry = cur.getInt(cur.getColumnIndex("ExamSectionEnd"));
            cur.close();
            myDataBase.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return MaxIdTry;
    }


    /**
     * Counts StudentExamSections rows keyed by attempt, section attempt and user. The update in
     * update_Theory_Info_ExamAttemptSECtions uses the same three keys, so a count above zero means
     * that update will hit the row and an insert would add another one.
     */
    public int Theory_existrecordSEctions(int AttemptId , int sectionAttemptId , long userId)
    {
        try
        {
            int existMaxId = 0;
            try
            {
                myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
                myDataBase = this.getWritableDatabase();

                // This filters on ExamAttemptSectionId. The reads above filter on ExamSectionId,
                // which is a different column.
                Cursor cur = myDataBase.rawQuery("select * from StudentExamSections where ExamAttemptId  =" + AttemptId+" and ExamAttemptSectionId="+sectionAttemptId+" and UserId="+userId, null);
                existMaxId = cur.getCount();
                cur.close();
            }
            catch (Exception mLocalSQLException)
            {
                mLocalSQLException.printStackTrace();
            }
            return existMaxId;
        }
        finally
        {

        }
    }
    /**
     * Adds one StudentExamSections row from the given object. insertOrThrow raises SQLException
     * when the row is rejected. The catch only prints it, so the method returns normally either
     * way.
     */
    public void insert_TheoryExamsStudentsSEctions(StudentExamSectionsDao data)
    {

        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();


            values.put("ExamAttemptSectionId",data.getExamAttemptSectionId());
            values.put("ExamSectionId",data.getExamSectionId());
            values.put("ExamSectionTotalDuration",data.getExamSectionTotalDuration());
            values.put("UserId",data.getUserId());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TotalTimeTaken",data.getTotalTimeTaken());
            myDataBase.insertOrThrow("StudentExamSections", null, values);
            values.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Without setTransactionSuccessful, endTransaction would roll the insert back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }



    /**
     * Overwrites every column of the rows matching attempt, section attempt and user. The key
     * columns are written too, so the object must carry the same key values it is matched on, or
     * the row moves to new keys.
     */
    public void update_Theory_Info_ExamAttemptSECtions(StudentExamSectionsDao data)
    {
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("ExamAttemptSectionId",data.getExamAttemptSectionId());
            values.put("ExamSectionId",data.getExamSectionId());
            values.put("ExamSectionTotalDuration",data.getExamSectionTotalDuration());
            values.put("UserId",data.getUserId());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TotalTimeTaken",data.getTotalTimeTaken());
            // The ids are placed unquoted into the where clause, so each must render as a plain
            // SQL literal.
            myDataBase.update("StudentExamSections", values, "ExamAttemptId  =" + data.getExamAttemptId() + " and ExamAttemptSectionId="+data.getExamAttemptSectionId()+" and UserId="+data.getUserId(), null);
            values.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Counts TestLog rows for one question attempt and user. These are the same two keys
     * update_Theory_Info_ExamAttemptQutions matches on, so zero means insert and above zero means
     * update.
     */
    public int ExamQuestionsAttempt_existrecord(int attemptQuestionId , long userId)
    {
        int existMaxId = 0;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            Cursor cur = myDataBase.rawQuery("select * from TestLog where ExamAttemptQuestionsId =" + attemptQuestionId+" and UserId="+userId, null);
            existMaxId = cur.getCount();
            cur.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        return existMaxId;
    }

    /**
     * Adds one TestLog row per answered question. Failures are only printed, and the method
     * returns normally.
     */
    public void insert_TheoryExamsAtemptsQuestions(testMasterDao data)
    {
        try
        {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("ExamAttemptId", data.getExamAttemptId());
            values.put("ExamAttemptQuestionsId", data.getExamAttemptQuestionsId());
            values.put("ExamAttemptSectionId", data.getExamAttemptSectionId());
            values.put("EStatus", data.getEStatus());
            values.put("ExamQuestionId", data.getExamQuestionId());
            values.put("MarksObtained", data.getMarksObtained());
            values.put("Comment", data.getComment());
            values.put("IsActive", data.getIsActive());
            values.put("TenantId", data.getTenantId());
            values.put("TimeTakenInSeconds", data.getTimeTakenInSeconds());
            values.put("SelectedOptions", data.getSelectedOptions());
            values.put("OptionSelected", data.getOptionSelected());
            values.put("UserId", data.getUserId());
            values.put("OptionId", data.getOptionId());

            values.put("ExamId", data.getExamId());
            // The column is IdQuestionMaster. The getter keeps its own spelling,
            // getIdQustionMaster.
            values.put("IdQuestionMaster", data.getIdQustionMaster());
            values.put("_IdTestLog",data.getIdTestLog());

            values.put("IdTestLogMasters", data.getIdTestLogMasters());
            values.put("ExamAttemptedCount", data.getExamAttemptedCount());

            values.put("Marks",data.getMarks());
            values.put("SortOrder",data.getSortOrder());
            values.put("ExamSectionId", data.getExamSectionId());

            myDataBase.insertOrThrow("TestLog", null, values);
            values.clear();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Marks the transaction successful so endTransaction commits the insert rather than
        // rolling it back.
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }



    /**
     * Rewrites all TestLog columns for the rows matching user and ExamAttemptQuestionsId. Every
     * other key column, such as ExamAttemptId, is overwritten from the object and is not part of
     * the match.
     */
    public void update_Theory_Info_ExamAttemptQutions(testMasterDao data)
    {

        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("ExamAttemptId", data.getExamAttemptId());
            values.put("ExamAttemptQuestionsId", data.getExamAttemptQuestionsId());
            values.put("ExamAttemptSectionId", data.getExamAttemptSectionId());
            values.put("EStatus", data.getEStatus());
            values.put("ExamQuestionId", data.getExamQuestionId());
            values.put("MarksObtained", data.getMarksObtained());
            values.put("Comment", data.getComment());
            values.put("IsActive", data.getIsActive());
            values.put("TenantId", data.getTenantId());
            values.put("TimeTakenInSeconds", data.getTimeTakenInSeconds());
            values.put("SelectedOptions", data.getSelectedOptions());
            values.put("OptionSelected", data.getOptionSelected());
            values.put("UserId", data.getUserId());
            values.put("OptionId", data.getOptionId());

            values.put("ExamId", data.getExamId());
            values.put("IdQuestionMaster", data.getIdQustionMaster());
            values.put("_IdTestLog",data.getIdTestLog());

            values.put("IdTestLogMasters", data.getIdTestLogMasters());
            values.put("ExamAttemptedCount", data.getExamAttemptedCount());

            values.put("Marks",data.getMarks());
            values.put("SortOrder",data.getSortOrder());
            values.put("ExamSectionId", data.getExamSectionId());

            myDataBase.update("TestLog", values, "UserId="+data.getUserId()+" and ExamAttemptQuestionsId="+data.getExamAttemptQuestionsId(), null);
            values.clear();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }





    /**
     * Counts TestLogMaster rows for one attempt and user. update_Theory_Info matches on the same
     * pair.
     */
    public int Theory_existrecord(int AttemptId , long userId)
    {
        try
        {
            int existMaxId = 0;
            try
            {
                myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
                myDataBase = this.getWritableDatabase();

                Cursor cur = myDataBase.rawQuery("select * from TestLogMaster where ExamAttemptId  =" + AttemptId+" and UserId="+userId, null);
                existMaxId = cur.getCount();
                cur.close();
            }
            catch (Exception mLocalSQLException)
            {
                mLocalSQLException.printStackTrace();
            }
            return existMaxId;
        }
        finally
        {

        }
    }

    /**
     * Adds one TestLogMaster row per exam attempt. _IdTestLogMaster is taken from getTestLogId.
     * Failures are only printed.
     */
    public void insert_TheoryExamsStudents(testLogDao data) {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("_IdTestLogMaster",data.getTestLogId());
            values.put("TotalDuration",data.getTotalDuration());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("UserId",data.getUserId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("StartedAt",data.getStartedAt());
            values.put("EndedAt",data.getEndedAt());
            values.put("DurationInSeconds",data.getDurationInSeconds());
            values.put("ActivationDetailId",data.getActivationDetailId());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ProductId",data.getProductId());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TenantId",data.getTenantId());
            values.put("IsActive",data.getIsActive());
            values.put("ActivationId",data.getActivationId());
            values.put("ContentId",data.getContentId());

            myDataBase.insertOrThrow("TestLogMaster", null, values);
            values.clear();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }




    /**
     * Rewrites every column of the TestLogMaster rows matching attempt and user, including the
     * primary key value from getTestLogId.
     */
    public void update_Theory_Info(testLogDao data) {

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            myDataBase.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("_IdTestLogMaster",data.getTestLogId());
            values.put("TotalDuration",data.getTotalDuration());
            values.put("ExamAttemptId",data.getExamAttemptId());
            values.put("UserId",data.getUserId());
            values.put("ExamId",data.getExamId());
            values.put("ExamStatus",data.getExamStatus());
            values.put("StartedAt",data.getStartedAt());
            values.put("EndedAt",data.getEndedAt());
            values.put("DurationInSeconds",data.getDurationInSeconds());
            values.put("ActivationDetailId",data.getActivationDetailId());
            values.put("TotalMarksObtained",data.getTotalMarksObtained());
            values.put("ProductId",data.getProductId());
            values.put("ExamAttemptedCount",data.getExamAttemptedCount());
            values.put("TenantId",data.getTenantId());
            values.put("IsActive",data.getIsActive());
            values.put("ActivationId",data.getActivationId());
            values.put("ContentId",data.getContentId());

            myDataBase.update("TestLogMaster", values, "ExamAttemptId  =" + data.getExamAttemptId()+" and UserId="+data.getUserId(), null);
            values.clear();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }


    /**
     * Returns one UserDao for each row with IsActive = 1. It returns an empty array when there are
     * none and null when the query throws before the array is made.
     */
    public UserDao[] retrieveUser_Id()
    {
        UserDao[] arrayList = null;
        try
        {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            Cursor manageCursor = myDataBase.rawQuery("select UserId,User_Aggrement from Users where IsActive=1", null);
            // Sized from getCount, so the loop index stays within the array for every row the
            // cursor yields.
            arrayList = new UserDao[manageCursor.getCount()];
            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {
                    long userid = manageCursor.getLong(manageCursor.getColumnIndex("UserId"));
                    long user_aggrement = manageCursor.getLong(manageCursor.getColumnIndex("User_Aggrement"));
                    UserDao obj = new UserDao();
                    obj.setUserId(userid);
                    obj.setUser_Aggrement(user_aggrement);
                    arrayList[i] = obj;
                    i++;
                }
                while (manageCursor.moveToNext());
            }
            manageCursor.close();
        }
        catch (Exception mLocalSQLException)
        {
            mLocalSQLException.printStackTrace();
        }
        myDataBase.close();
        return arrayList;
    }

    /**
     * Changes only the Views column for one content key and user, outside any transaction.
     * ContentKey goes into the SQL unquoted, so it must render as a valid literal.
     */
    public void update_Item_Activites_Views_for_call(ItemActivitesDao data)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try
        {
            ContentValues value = new ContentValues();
            value.put("Views",data.getViews());
            myDataBase.update("ItemActivities", value, "ContentKey=" + data.getContentKey() + " and UserId="+data.getUserId(), null);
            value.clear();
            myDataBase.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Returns at most one activation: the one with the highest ActivationId for this product,
     * serial and user. An empty array means none was found. There is no catch here, so SQL errors
     * reach the caller.
     */
    public ProductActivationDao[] retrieve_ProductId_FromActivationLog(long ProductId ,String SerialKeySerial , long UserId)
    {


            ProductActivationDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            // SerialKeySerial is bound through the ? placeholder, while the numeric ids are
            // concatenated. ORDER BY ActivationId DESC with LIMIT 1 keeps only the newest
            // activation.
            Cursor manageCursor = myDataBase.rawQuery("SELECT * FROM ProductActivations where ProductId="+ProductId+" and SerialKeySerial=? and UserId="+UserId+" ORDER BY ActivationId DESC LIMIT 1 ", new String[]{SerialKeySerial});

            usersList = new ProductActivationDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {
                    int productId = manageCursor.getInt(manageCursor.getColumnIndex("ProductId"));
                    int userId = manageCursor.getInt(manageCursor.getColumnIndex("UserId"));
                    long activationId = manageCursor.getLong(manageCursor.getColumnIndex("ActivationId"));
                    long code = manageCursor.getLong(manageCursor.getColumnIndex("Code"));

                    int SerialKeyAccessStatus = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyAccessStatus"));
                    long SerialKeyTotalAllowedDuration = manageCursor.getLong(manageCursor.getColumnIndex("SerialKeyTotalAllowedDuration"));
                    int SerialKeyEStatus = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyEStatus"));
                    String productname=manageCursor.getString(manageCursor.getColumnIndex("ProductName"));
                    String serialKeySerial=manageCursor.getString(manageCursor.getColumnIndex("SerialKeySerial"));

                    String serialKeyAllowedDevices = manageCursor.getString(manageCursor.getColumnIndex("SerialKeyAllowedDevices"));
                    int allowSecondScreen = manageCursor.getInt(manageCursor.getColumnIndex("AllowSecondScreen"));
                    ProductActivationDao product = new ProductActivationDao();

                    product.setProductId(productId);
                    product.setUserId(userId);
                    product.setActivationId(activationId);

                    product.setSerialKeyAccessStatus(SerialKeyAccessStatus);
                    product.setSerialKeyTotalAllowedDuration(SerialKeyTotalAllowedDuration);
                    product.setCode(code);

                    product.setSerialKeyEStatus(SerialKeyEStatus);
                    product.setProductName(productname);
                    product.setSerialKeySerial(serialKeySerial);
                    product.setSerialKeyAllowedDevices(serialKeyAllowedDevices);
                    product.setAllowSecondScreen(allowSecondScreen);


                    usersList[i] = product;
                    i++;

                } while (manageCursor.moveToNext());
            }
            manageCursor.close();
            return usersList;
        }



    /**
     * Reads the validity window, open count and watch time for one specific activation. An empty
     * array means no row matched. Errors are not caught here.
     */
    public ProductActivationDao[] retrieveProduct_TwoDates(long ProductId,String SerialKeySerial, long Userid , long ActivationId)
    {

            ProductActivationDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            Cursor manageCursor = myDataBase.rawQuery("SELECT * FROM ProductActivations Where ProductId="+ProductId+" and SerialKeySerial=? and UserId="+Userid+" and ActivationId="+ActivationId, new String[]{SerialKeySerial});

            usersList = new ProductActivationDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst()) {
                do {

                    String validFrom = manageCursor.getString(manageCursor.getColumnIndex("ValidFrom"));
                    String validTo = manageCursor.getString(manageCursor.getColumnIndex("ValidTo"));
                    long opens = manageCursor.getLong(manageCursor.getColumnIndex("Opens"));
                    // WatchTime is read as a string, not a number, and passed on as is.
                    String WatchTimeInSeconds = manageCursor.getString(manageCursor.getColumnIndex("WatchTime"));
                    int SerialKeyWacthTimetype = manageCursor.getInt(manageCursor.getColumnIndex("SerialKeyEWatchTimeType"));

                    ProductActivationDao product = new ProductActivationDao();

                    product.setValidFrom(validFrom);
                    product.setValidTo(validTo);
                    product.setOpens(opens);
                    product.setWatchTime(WatchTimeInSeconds);

                    product.setSerialKeyEWatchTimeType(SerialKeyWacthTimetype);
                    usersList[i] = product;
                    i++;

                } while (manageCursor.moveToNext());
            }
            myDataBase.close();
            manageCursor.close();
            return usersList;
        }


    /**
     * Returns every AnalticsNew row for this product, user, activation and content, possibly
     * several, each with its own PlayedAt. An empty array means nothing has been recorded yet.
     * Errors are not caught here.
     */
    public AnalticsNewDao[] retrieve_Product_Views_From_AnalticsNew(long productId, long userId, long activationId, long ContentId)
    {
            AnalticsNewDao[] usersList;

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();

            Cursor manageCursor = myDataBase.rawQuery("SELECT * from AnalticsNew  where ProductId ="+productId+" and UserId="+userId+" and ActivationId="+activationId+" and ContentId="+ContentId, null);

            usersList = new AnalticsNewDao[manageCursor.getCount()];

            int i = 0;
            if (manageCursor.moveToFirst())
            {
                do
                {

                    long ConsumedOpens = manageCursor.getLong(manageCursor.getColumnIndex("ConsumedOpens"));
                    String PlayedAt = manageCursor.getString(manageCursor.getColumnIndex("PlayedAt"));
                    double ConsumedWatchTime = manageCursor.getDouble(manageCursor.getColumnIndex("ConsumedWatchTime"));
                    long AdditionalOpens = manageCursor.getLong(manageCursor.getColumnIndex("AdditionalOpens"));
                    // The AdditionalWatchTime column feeds setAdditionalWatchTime. Consumed and
                    // additional totals are kept separate.
                    double ConsumedAdditionalWatchTime = manageCursor.getDouble(manageCursor.getColumnIndex("AdditionalWatchTime"));


                    AnalticsNewDao product = new AnalticsNewDao();

                    product.setAdditionalOpens(AdditionalOpens);
                    product.setAdditionalWatchTime(ConsumedAdditionalWatchTime);
                    product.setConsumedOpens(ConsumedOpens);

                    product.setPlayedAt(PlayedAt);
                    product.setConsumedWatchTime(ConsumedWatchTime);
                    usersList[i] = product;
                    i++;
                } while (manageCursor.moveToNext());
            }
            myDataBase.close();
            manageCursor.close();
            return usersList;
        }

    // The Android's default system path of your application database.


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

    public void update_Item_Activites_Views(ItemActivitesDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("Views", itemActivitesDao.getViews());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            // Numeric ids are concatenated into the WHERE clause, while SerialKey is passed as a
            // bound argument. All four keys must match; if no row does, the update changes nothing
            // and does not insert a row.
            myDataBase.update("ItemActivities", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId =" + itemActivitesDao.getContentId() + " and ActivationId=" + itemActivitesDao.getActivationId()+" and SerialKey=?", new String[]{String.valueOf(itemActivitesDao.getSerialKey())});

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * This body is identical to update_Item_Activites_Views, so any change to one should be
     * mirrored in the other.
     */
    public void update_Item_Activites_Views11(ItemActivitesDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("Views", itemActivitesDao.getViews());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            myDataBase.update("ItemActivities", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId =" + itemActivitesDao.getContentId() + " and ActivationId=" + itemActivitesDao.getActivationId()+" and SerialKey=?", new String[]{String.valueOf(itemActivitesDao.getSerialKey())});

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    public void update_Item_Activites_ViewsAna(AnalticsNewDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ConsumedOpens", itemActivitesDao.getConsumedOpens());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            // Rows are matched by ProductId, ContentId and ActivationId only. There is no
            // SerialKey or UserId filter, so every row sharing those three ids is updated
            // together.
            myDataBase.update("AnalticsNew", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId=" + itemActivitesDao.getContentId()+" and ActivationId=" + itemActivitesDao.getActivationId(), null);

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    /**
     * This body is identical to update_Item_Activites_ViewsAna.
     */
    public void update_Item_Activites_ViewsAna11(AnalticsNewDao itemActivitesDao) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ConsumedOpens", itemActivitesDao.getConsumedOpens());
            viewssvalue.put("PlayedAt", itemActivitesDao.getPlayedAt());
            myDataBase.update("AnalticsNew", viewssvalue, "ProductId=" + itemActivitesDao.getProductId()+" and ContentId=" + itemActivitesDao.getContentId()+" and ActivationId=" + itemActivitesDao.getActivationId(), null);

            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
    }

    public long insert_Analytics_For_Item(AnalyticsDao itemActivitesDao) {
        // Starts at 0 so that a failed insert returns 0. On success it holds the row id returned
        // by insertOrThrow.
        long handle = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("AnalyticsId", itemActivitesDao.getAnalyticsId());
            viewssvalue.put("ActivationLogId", itemActivitesDao.getActivationLogId());
            viewssvalue.put("ActivationId", itemActivitesDao.getActivationId());
            viewssvalue.put("ProductId", itemActivitesDao.getProductId());
            viewssvalue.put("ContentKey", itemActivitesDao.getContentKey());
            viewssvalue.put("StartAt", itemActivitesDao.getStartAt());
            viewssvalue.put("EndAt", itemActivitesDao.getEndAt());
            viewssvalue.put("WatchDurationInSeconds", itemActivitesDao.getWatchDurationInSeconds());
            viewssvalue.put("Sync", itemActivitesDao.getSync());
            viewssvalue.put("SyncDate", itemActivitesDao.getSyncDate());
            viewssvalue.put("SyncId", itemActivitesDao.getSyncId());
            viewssvalue.put("InsertDate", itemActivitesDao.getInsertDate());
            viewssvalue.put("InsertUserId", itemActivitesDao.getInsertUserId());
            viewssvalue.put("UpdateDate", itemActivitesDao.getUpdateDate());
            viewssvalue.put("UpdateUserId", itemActivitesDao.getUpdateUserId());
            viewssvalue.put("IsActive", itemActivitesDao.getIsActive());
            viewssvalue.put("ProductCode", itemActivitesDao.getProductCode());
            viewssvalue.put("SerialKey", itemActivitesDao.getSerialKey());
            viewssvalue.put("ContentId", itemActivitesDao.getContentId());
            viewssvalue.put("TenantId", itemActivitesDao.getTenantId());
            // insertOrThrow throws on a constraint failure instead of returning -1. The catch
            // below turns that failure into a return value of 0.
            handle = myDataBase.insertOrThrow("Analytics", null, viewssvalue);
            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return handle;
    }


    public long insert_ResumeContent(ResumeContent itemActivitesDao) {
        // As in insert_Analytics_For_Item, 0 is returned when the insert throws.
        long handle = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            myDataBase = this.getWritableDatabase();
            myDataBase.beginTransaction();
            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ContentId", itemActivitesDao.getContentId());
            viewssvalue.put("ContentName", itemActivitesDao.getContentName());
            viewssvalue.put("ProductId", itemActivitesDao.getProductId());
            viewssvalue.put("ResumeTimeStamp", itemActivitesDao.getResumeTimeStamp());
            viewssvalue.put("PlayerDuration", itemActivitesDao.getPlayerDuration());
            viewssvalue.put("ActivationId", itemActivitesDao.getActivationId());
            viewssvalue.put("SerialKey", itemActivitesDao.getSerialKey());
            viewssvalue.put("ContentKey", itemActivitesDao.getContentKey());
            viewssvalue.put("UserId", itemActivitesDao.getUserId());
            viewssvalue.put("TenantId", itemActivitesDao.getTenantId());

            handle = myDataBase.insertOrThrow("ResumeContent", null, viewssvalue);
            viewssvalue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        myDataBase.setTransactionSuccessful();
        myDataBase.endTransaction();
        myDataBase.close();
        return handle;
    }


    /**
     * Unlike the other writers, this method uses no transaction. Only the resume position and
     * player duration change. The match requires ProductId, ContentId, ActivationId, UserId and
     * the bound SerialKey.
     */
    public void update_Resume(ResumeContent resumeContent) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        try {

            ContentValues viewssvalue = new ContentValues();
            viewssvalue.put("ResumeTimeStamp", resumeContent.getResumeTimeStamp());
            viewssvalue.put("PlayerDuration", resumeContent.getPlayerDuration());
            myDataBase.update("ResumeContent", viewssvalue, "ProductId=" + resumeContent.getProductId() + " and ContentId=" + resumeContent.getContentId() + " and ActivationId=" + resumeContent.getActivationId()+ " and SerialKey=? and UserId=" + resumeContent.getUserId(), new String[]{String.valueOf(resumeContent.getSerialKey())});
            viewssvalue.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ConfLogDao[] retrieve_ConfLogDao(long userId) {
        ConfLogDao[] confLogDaos = null;
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // Only rows for this user whose IsSync is 0 are returned.
        Cursor cursor = myDataBase.rawQuery("Select * from ConfLog where IsSync=" + 0 + " and UserId="+userId, null);
        // The array is sized from the row count, so the index i stays within bounds. With no
        // matching rows the result is an empty array, not null.
        confLogDaos = new ConfLogDao[cursor.getCount()];
        long ProductId;
        String ProductName;
        String StartedAt;
        String EndedAt;
        String UserName;
        long UserId;
        long TenantId;
        String InsertDate;
        String UpdateDate;
        long InsertUserId;
        long UpdateUserId;
        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                ProductId = cursor.getLong(cursor.getColumnIndex("ProductId"));
                ProductName = cursor.getString(cursor.getColumnIndex("ProductName"));
                StartedAt = cursor.getString(cursor.getColumnIndex("StartedAt"));
                EndedAt = cursor.getString(cursor.getColumnIndex("EndedAt"));
                UserId = cursor.getLong(cursor.getColumnIndex("UserId"));
                UserName = cursor.getString(cursor.getColumnIndex("UserName"));
                TenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                InsertDate = cursor.getString(cursor.getColumnIndex("InsertDate"));
                UpdateDate = cursor.getString(cursor.getColumnIndex("UpdateDate"));
                InsertUserId = cursor.getLong(cursor.getColumnIndex("InsertUserId"));
                UpdateUserId = cursor.getLong(cursor.getColumnIndex("UpdateUserId"));

                ConfLogDao confLog=new ConfLogDao();
                confLog.setProductId(ProductId);
                confLog.setProductName(ProductName);
                confLog.setStartedAt(StartedAt);
                confLog.setEndedAt(EndedAt);
                confLog.setUserName(UserName);
                confLog.setUserId(UserId);
                confLog.setTenantId(TenantId);
                confLog.setInsertDate(InsertDate);
                confLog.setUpdateDate(UpdateDate);
                confLog.setInsertUserId(InsertUserId);
                confLog.setUpdateUserId(UpdateUserId);
                confLogDaos[i]=confLog;
                i++;

            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return confLogDaos;
    }


    /**
     * Returns 0 when no activation row matches or the query throws. If several rows match, only
     * the first row's value is used.
     */
    public int GetAnaltyicsrequired(long userId, long TenantID, long ProductId, String SerialKey) {
        int intDeviceCnt = 0;
        try {

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("SELECT SerialKeyAnalyticsRequired FROM ProductActivations where UserId=" + userId + " and TenantId=" + TenantID + " and ProductId=" + ProductId + " and SerialKeySerial=?", new String[]{SerialKey});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                intDeviceCnt = cursor.getInt(cursor.getColumnIndex("SerialKeyAnalyticsRequired"));
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intDeviceCnt;
    }

    public AnalyticsDao[] retrieve_AnalyticsDao11(long Sync, long InsertUserId, long ProductId, String SerialKey, long TenantId) {
        AnalyticsDao[] AnalyticsDaos = null;
        int Id;
        long ActivationId;
        long ActivationLogId;
        long AnalyticsId;
        long ContentKey;
        String EndAt;
        long ProductId1;
        String StartAt;
        long InsertUserId1;
        double WatchDurationInSeconds;
        long ContentId;
        long TenantId1;
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        // Sync is a filter value here; no column is written. SerialKey is bound, and the other
        // keys are concatenated as numbers.
        Cursor cursor = myDataBase.rawQuery("Select * from Analytics where Sync=" + Sync + " and InsertUserId=" + InsertUserId + " and ProductId=" + ProductId + " and SerialKey=? and TenantId=" + TenantId , new String[]{SerialKey});
        // The array length equals the number of matching rows, so it is empty, not null, when none
        // match.
        AnalyticsDaos = new AnalyticsDao[cursor.getCount()];

        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                // Id is read as int, unlike the other identifiers, which are read as long.
                Id = cursor.getInt(cursor.getColumnIndex("Id"));

                ActivationId = cursor.getLong(cursor.getColumnIndex("ActivationId"));
                ActivationLogId = cursor.getLong(cursor.getColumnIndex("ActivationLogId"));
                AnalyticsId = cursor.getLong(cursor.getColumnIndex("AnalyticsId"));
                ContentKey = cursor.getLong(cursor.getColumnIndex("ContentKey"));
                EndAt = cursor.getString(cursor.getColumnIndex("EndAt"));
                ProductId1 = cursor.getLong(cursor.getColumnIndex("ProductId"));
                StartAt = cursor.getString(cursor.getColumnIndex("StartAt"));
                InsertUserId1 = cursor.getLong(cursor.getColumnIndex("InsertUserId"));
                WatchDurationInSeconds = cursor.getDouble(cursor.getColumnIndex("WatchDurationInSeconds"));
                ContentId = cursor.getLong(cursor.getColumnIndex("ContentId"));
                TenantId1 = cursor.getLong(cursor.getColumnIndex("TenantId"));


                AnalyticsDao AnalyticsDao = new AnalyticsDao();
                AnalyticsDao.setId(Id);
                AnalyticsDao.setActivationId(ActivationId);
                AnalyticsDao.setActivationLogId(ActivationLogId);
                AnalyticsDao.setAnalyticsId(AnalyticsId);
                AnalyticsDao.setContentKey(ContentKey);

                AnalyticsDao.setEndAt(EndAt);
                AnalyticsDao.setProductId(ProductId1);
                AnalyticsDao.setStartAt(StartAt);
                AnalyticsDao.setInsertUserId(InsertUserId1);

                AnalyticsDao.setWatchDurationInSeconds(WatchDurationInSeconds);
                AnalyticsDao.setContentId(ContentId);
                AnalyticsDao.setTenantId(TenantId1);

                AnalyticsDaos[i] = AnalyticsDao;

                i++;

            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return AnalyticsDaos;
    }


    public String GetAllowedDevices(long ProductCode, String SerialKey, long UserId) {
        // Stays null when no activation row matches or the query throws. Callers must handle a
        // null result.
        String strAllowedDevices = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // The column is aliased as SerialKeyAllowedDevices1, so the getColumnIndex lookup
            // below must use the alias. Renaming one without the other makes the lookup miss.
            Cursor cursor = myDataBase.rawQuery("SELECT SerialKeyAllowedDevices as SerialKeyAllowedDevices1 FROM ProductActivations where Code=" + ProductCode + " and SerialKeySerial=? and UserId=" + UserId, new String[]{SerialKey});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                strAllowedDevices = cursor.getString(cursor.getColumnIndex("SerialKeyAllowedDevices1"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strAllowedDevices;

    }

    /** Whether the serial key's allowed devices name one of the device types given (R.array.AllowedDevices_for). */
    public boolean IsDeviceAllowed(String[] deviceTypes, long ProductCode, String SerialKey, long UserId) {
        String allowedDevices = GetAllowedDevices(ProductCode, SerialKey, UserId);
        return allowedDevices != null && !Collections.disjoint(Arrays.asList(allowedDevices.split(",")), Arrays.asList(deviceTypes));
    }


    /**
     * Returns the number of matching ItemActivities rows, which callers can treat as an existence
     * test. Returns 0 both when none match and when the query throws.
     */
    public int contnetexistrecord_Activites(long ItemId, long ActivationId, long UserId, long ProductId) {
        int intDeviceCnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("Select * from ItemActivities where ContentId  =" + ItemId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);
            intDeviceCnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return intDeviceCnt;
    }

    /**
     * This is the same existence count as contnetexistrecord_Activites, run against AnalticsNew.
     */
    public int contnetexistrecord_ActivitesNewAna(long ItemId, long ActivationId, long UserId, long ProductId) {
        int intDeviceCnt = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("Select * from AnalticsNew where ContentId  =" + ItemId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);
            intDeviceCnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return intDeviceCnt;
    }

    public int GetViewCountFromActivites11(long ContentId, long ActivationId, long UserId, String SerialKey) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        int ViewCount = 0;
        try {
            // Only the first matching row's Views value is read. 0 is returned for no row, for
            // zero views and for a query error alike.
            Cursor cursor = myDataBase.rawQuery("Select Views from ItemActivities where ContentId =" + ContentId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and SerialKey=?", new String[]{SerialKey});

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                ViewCount = cursor.getInt(cursor.getColumnIndex("Views"));
            }
            cursor.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewCount;

    }

    public int GetViewCountFromActivites11aa(long ActivationId, long UserId, long ContentId, long ProductId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        int ViewCount = 0;
        try {
            // This reads ConsumedOpens from the first matching AnalticsNew row. It returns 0 when
            // there is no row or when the query throws.
            Cursor cursor = myDataBase.rawQuery("Select ConsumedOpens from AnalticsNew where ContentId =" + ContentId + " and ActivationId=" + ActivationId + " and UserId=" + UserId + " and ProductId=" + ProductId, null);

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                ViewCount = cursor.getInt(cursor.getColumnIndex("ConsumedOpens"));
            }
            cursor.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewCount;

    }

//******************************** Sections Db Entries**************************************************

    public int GetExamSectionTimed(long ExamId, long UserId, int ExamSectionId) {
        int structure = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // If no ExamSection row matches, moveToFirst returns false and the following getInt
            // throws. The catch then leaves the result at 0, so "no section" and "not timed" look
            // the same to callers.
            Cursor cursor = myDataBase.rawQuery("SELECT IsTimed  FROM ExamSection where ExamId=" + ExamId + " and UserId=" + UserId + " and ExamSectionId=" + ExamSectionId, null);
            cursor.moveToFirst();
            structure = cursor.getInt(cursor.getColumnIndex("IsTimed"));
            cursor.close();


        } catch (Exception e) {

            e.printStackTrace();
        }

        return structure;

    }


    public long getQuestionsCount1_Sections(long ExamId, long UserId, int ExamSectionId) {
        long count = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String sql = "select count(*) From QuestionMaster where ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1 and ExamSectionId=" + ExamSectionId;
            // count(*) always produces one row, so longForQuery yields 0 rather than failing when
            // no active questions match.
            count = DatabaseUtils.longForQuery(myDataBase, sql, null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return count;
    }


    public int GetExamAttemptedCount_Sections(long examid, long userid, int stid) {
        int ExamAttemptID = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Only attempts with ExamStatus 0 are considered, and LIMIT 1 picks an arbitrary one
            // if several exist. With no match, the read throws inside the try and the method
            // returns 0.
            Cursor cursor = myDataBase.rawQuery("SELECT ExamAttemptId FROM StudentExamSections where ExamId=" + examid + " and UserId=" + userid + " and ExamStatus=0 and ExamSectionId=" + stid + " LIMIT 1" , null);
            cursor.moveToFirst();
            ExamAttemptID = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptID;
    }


    public long GetExamAttemptedTestLogMaster_Sections(long examid, long userid, int stid) {
        long ExamAttemptedTestLogMaster_Sections = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // max() always returns exactly one row, so moveToFirst succeeds even when no
            // TestLogMaster rows match. In that case the value read is NULL, not a count.
            Cursor cursor = myDataBase.rawQuery("SELECT max(ExamAttemptedCount) FROM TestLogMaster where ExamId=" + examid + " and UserId=" + userid + " and ExamSectionId=" + stid, null);
            cursor.moveToFirst();
            // The column is read with getInt even though the method returns long, so values beyond
            // the int range do not survive the read.
            ExamAttemptedTestLogMaster_Sections = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptedTestLogMaster_Sections;
    }


    public long GetExamAttemptedTestLog_Sections(long examid, long userid, int stid) {
        long ExamAttemptedTestLog_Sections = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery("SELECT max(ExamAttemptedCount) FROM TestLog where ExamId=" + examid + " and UserId=" + userid + " and ExamSectionId=" + stid, null);
            cursor.moveToFirst();
            ExamAttemptedTestLog_Sections = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ExamAttemptedTestLog_Sections;
    }


    public String GetExam_Sections_TotalDuration(long ExamId, long UserId, int ExamSectionId) {
        String strDuration = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // An empty result makes getString throw. The catch leaves strDuration null, so callers
            // get null both for a missing section and for a failed query.
            Cursor cursor = myDataBase.rawQuery("SELECT Duration FROM ExamSection where ExamId=" + ExamId + " and UserId=" + UserId + " and ExamSectionId=" + ExamSectionId, null);
            cursor.moveToFirst();
            strDuration = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDuration;
    }




//******************************** Sections Db Entries**************************************************


    // Queries through the database handle that is already open.
    public QuestionsOptions[] retrieveQuestionsOptions(int QuestionId, int ExamId, long UserId) {
        QuestionsOptions[] QuestionsOptions;
        // An empty result yields an empty array. The index i never exceeds the array length
        // because the array is sized from getCount.
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM QuestionOptions where ExamId=" + ExamId + " and UserId=" + UserId + " and QuestionId=" + QuestionId, null);
        QuestionsOptions = new QuestionsOptions[cursor.getCount()];
        String QuestionOption;
        int RightAnswer;
        long OptionId;
        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                // The column is named QuestionOptions and is stored through setQuestionOption.
                QuestionOption = cursor.getString(cursor.getColumnIndex("QuestionOptions"));
                RightAnswer = cursor.getInt(cursor.getColumnIndex("RightAnswer"));
                OptionId = cursor.getLong(cursor.getColumnIndex("OptionId"));

                QuestionsOptions QuestionsOptions1 = new QuestionsOptions();

                QuestionsOptions1.setQuestionOption(QuestionOption);
                QuestionsOptions1.setRightAnswer(RightAnswer);
                QuestionsOptions1.setOptionId(OptionId);
                QuestionsOptions[i] = QuestionsOptions1;

                i++;

            } while (cursor.moveToNext());
        }
        cursor.close();
        return QuestionsOptions;
    }

    public questionDao[] retreiveQuestions1_Sections(long ExamId,long UserId,int ExamSectionId) throws SQLException  {

        myDataBase= SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null, null);
        Cursor cursor1 = myDataBase.query("TestLog", null, null, null, null, null, null);

        // TestId is the row count of TestLogMaster plus one; with 7 rows, every question returned
        // gets 8.
        int TestId=cursor.getCount()+1;
        cursor1.getCount();
        int ExamAttemptedCount1 = 0;
        // This attempt id is stamped on every question and also selects the StudentExam row
        // checked below.
        ExamAttemptedCount1=GetExamAttemptedCount_Sections(ExamId,UserId,ExamSectionId);

        // results are not used here
        GetExamAttemptedTestLog_Sections(ExamId,UserId,ExamSectionId);
        GetExamAttemptedTestLogMaster_Sections(ExamId,UserId,ExamSectionId);
        GetExam_Sections_TotalDuration(ExamId, UserId, ExamSectionId);

        String selectQuery = "select * from QuestionMaster where  ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1  and ExamSectionId=" + ExamSectionId + " ORDER BY SortOrder ASC ";

        Cursor cursor5 = myDataBase.rawQuery(selectQuery, null);
        // Sized from the row count, and each row fills exactly one slot, so no entry is null. When
        // no question matches, a zero-length array is returned.
        questionDao q[] = new questionDao[cursor5.getCount()];
        int i = 0;
        int TestSeq = 0;
        int ExamId2 = 0;
        int examSectionId = 0;
        if (cursor5.moveToFirst()) {
            do {
                questionDao quest = new questionDao();
                // Seq is the 1-based position in SortOrder order, so the third row read gets 3.
                TestSeq = TestSeq + 1;
                cursor5.getInt(cursor5.getColumnIndex("IsActive"));
                cursor5.getLong(cursor5.getColumnIndex("UserId"));

                int QuestionId2 = cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster"));
                quest.setQuestionId(cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster")));

                quest.setQuestionName(cursor5.getString(cursor5.getColumnIndex("Question")));
                quest.setExplanation(cursor5.getString(cursor5.getColumnIndex("Explanation")));

                ExamId2 = cursor5.getInt(cursor5.getColumnIndex("ExamId"));
                String Marks=cursor5.getString(cursor5.getColumnIndex("Marks"));
                cursor5.getInt(cursor5.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor5.getInt(cursor5.getColumnIndex("SortOrder"));
                examSectionId=cursor5.getInt(cursor5.getColumnIndex("ExamSectionId"));
                int IdQuestion = cursor5.getInt(cursor5.getColumnIndex("IdQuestion"));
                quest.setCommonData(cursor5.getString(cursor5.getColumnIndex("CommonData")));

                quest.setSortOrder(SortOrder);
                quest.setTestLogMasterId(TestId);
                quest.setTestId(TestId);
                quest.setExamAttemptId(ExamAttemptedCount1);
                quest.setMarks(Marks);
                quest.setExamId(ExamId2);
                quest.setExamSectionId(examSectionId);
                quest.setSeq(TestSeq);

                quest.setIdQuestion(IdQuestion);

                // Options fill slots 1 to 5 by position, and any beyond the fifth are ignored. A
                // nonzero RightAnswer marks a correct option; when several are flagged, the last
                // one wins. When none is flagged, setCorrectAnswer is never called.
                QuestionsOptions p[] = retrieveQuestionsOptions(QuestionId2, ExamId2,UserId);
                for (int j = 0; j < p.length; j++) {

                    if (j == 0) {
                        String o1 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer1(o1);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(1);
                        quest.setOptionId1(oId);
                    }
                    if (j == 1) {
                        String o2 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer2(o2);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(2);
                        quest.setOptionId2(oId);
                    }
                    if (j == 2) {
                        String o3 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer3(o3);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(3);
                        quest.setOptionId3(oId);
                    }
                    if (j == 3) {
                        String o4 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer4(o4);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(4);
                        quest.setOptionId4(oId);
                    }
                    if (j == 4) {
                        String o5 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer5(o5);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(5);
                        quest.setOptionId5(oId);
                    }
                }

                q[i] = quest;

                i = i + 1;
            } while (cursor5.moveToNext());

        }

        // These preference values are copied into the StudentExam row only when that row is
        // created below.
        long PublishContentId = prefs.getLong("PublishContentId", 0);
        String ExamTotalTime = prefs.getString("ExamTotalTime_Get", null);

        // The existence check uses the ExamId read from the last question row, which stays 0 when
        // no question matched. The row that gets inserted uses the ExamId argument instead.
        if (StudentExamsexistrecord(ExamId2,UserId,ExamAttemptedCount1)==0){

            int ExamEnd=0;
            StudentExamDao stuExam = new StudentExamDao();
            stuExam.setExamId(ExamId);
            stuExam.setUserId(UserId);
            stuExam.setExamTotalDuration(ExamTotalTime);
            stuExam.setIsActive(1);
            stuExam.setPublishContentId(PublishContentId);
            stuExam.setExamEnd(ExamEnd);
            stuExam.setExamAttemptId(ExamAttemptedCount1);


            // The result is 0 when the insert throws, and that 0 is what gets stored as
            // StudentExamId.
            long stuExamId = insertStudentExams1(stuExam);
            editor.putLong("StudentExamId", stuExamId);
            editor.apply();
        }



        // The helpers called above reopen myDataBase, so the close() below acts on the connection
        // opened by the last of them.
        cursor.close();
        cursor1.close();
        cursor5.close();
        myDataBase.close();
        return q;



    }

    /**
     * Returns the number of matching rows. Any failure also returns 0, which the callers treat as
     * "no row" and answer by inserting one.
     */
    public int StudentExamsexistrecord(long ExamId,long UserId,int ExamAttemptId) {
        int count = 0;
        try{

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String q0= "Select * from StudentExam where  ExamId ="+ExamId+ " and UserId="+UserId+" and ExamAttemptId="+ExamAttemptId;
            Cursor c = myDataBase.rawQuery(q0,null);
            count = c.getCount();
            c.close();

        }catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns the new row id. Because insertOrThrow throws on failure and the catch swallows it, a
     * failed insert returns 0 rather than -1.
     */
    public long insertStudentExams1(StudentExamDao student_Exam)
    {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        long value = 0;
        try {
            ContentValues val = new ContentValues();

            val.put("ExamId", student_Exam.getExamId());
            val.put("PublishContentId", student_Exam.getPublishContentId());
            val.put("ExamTotalDuration", student_Exam.getExamTotalDuration());
            val.put("UserId", student_Exam.getUserId());
            val.put("IsActive", student_Exam.getIsActive());

            val.put("ExamEnd", student_Exam.getExamEnd());
            val.put("ExamAttemptId", student_Exam.getExamAttemptId());

            value = myDataBase.insertOrThrow("StudentExam",null,val);
            val.clear();
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * Returns the highest attempt count stored in TestLog for this exam and user. With no matching
     * rows, max() yields NULL and the result is 0; any error also gives 0.
     */
    public long GetExamAttemptedTestLog(long ExamId,long UserId)
    {
        long ExamAttemptedCount = 0;
        try{
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery5 = "SELECT max(ExamAttemptedCount) FROM TestLog where ExamId=" +ExamId+ " and UserId=" +UserId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery5, null);
            cursor1.moveToFirst();
            ExamAttemptedCount = cursor1.getInt(0);
            cursor1.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamAttemptedCount;
    }

    /**
     * The WHERE clause has no ExamSectionId, so StartedAt is written to every section row of this
     * exam, user and attempt.
     */
    public void updateStudentExamSectionsStartDate(StudentExamSectionsDao studentExamSections_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String StartedAt = studentExamSections_left.getStartedAt();

            val.put("StartedAt", StartedAt);
            String WHERE = "ExamId=" +studentExamSections_left.getExamId() +" and UserId="+ studentExamSections_left.getUserId()+" and ExamAttemptId =" + studentExamSections_left.getExamAttemptId();
            myDataBase.update("StudentExamSections", val, WHERE, null);
            val.clear();
            myDataBase.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when no row matches, because getString(0) on an empty cursor throws and the
     * exception is caught, or on any other failure.
     */
    public String GetExamSectionTime(long Examid, long UserId, int ExamSectionId) {
        String Time="";
        try{
            String selectQuery5 = "SELECT Duration FROM ExamSection where ExamId =" +Examid+ " and UserId=" +UserId+" and ExamSectionId="+ExamSectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            Time=cursor5.getString(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return Time;
    }

    /**
     * Unlike the start-date update, this one also matches on ExamSectionId, so only one section
     * row changes.
     */
    public void updateDurationconsumed_Exam_Section(StudentExamSectionsDao studentExamSections_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();

            val.put("ExamSectionConsumedDuration", studentExamSections_left.getExamSectionConsumedDuration());
            String WHERE = "ExamId=" +studentExamSections_left.getExamId() +" and UserId="+ studentExamSections_left.getUserId()+" and ExamSectionId=" + studentExamSections_left.getExamSectionId() +" and ExamAttemptId="+studentExamSections_left.getExamAttemptId();
            myDataBase.update("StudentExamSections", val, WHERE, null);
            val.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The consumed duration is written as a string by updateDurationconsumed and read back as an
     * int here. SQLite converts numeric text, so "120" reads as 120. Returns 0 when no row matches
     * or on error.
     */
    public int GetRemaining_new_one(long ExamId, long UserId,int ExamAttemptId) {
        int Duration_in_seconds = 0;
        try{

            String selectQuery5 = "SELECT ExamDurationConsumed FROM StudentExam where ExamId=" +ExamId+ " and UserId=" +UserId+" and ExamAttemptId="+ExamAttemptId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            Duration_in_seconds=cursor5.getInt(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return Duration_in_seconds;
    }

    /**
     * Returns "" when no NewContentMaster row matches or on error; the duration is returned as
     * text.
     */
    public String GetExamTime(long ExamId, long UserId) {
        String ExamTime="";
        try{

            String selectQuery5 = "SELECT ExamDurationInSeconds FROM NewContentMaster where ExamId ="+ExamId+" and UserId="+UserId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor5 = myDataBase.rawQuery(selectQuery5, null);
            cursor5.moveToFirst();
            ExamTime=cursor5.getString(0);
            cursor5.close();
            myDataBase.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamTime;
    }

    /**
     * The duration is stored as the string from the DAO, with no conversion.
     */
    public void updateDurationconsumed(StudentExamDao studentExam_left) {

        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String timetaken = studentExam_left.getExamDurationConsumed();
            val.put("ExamDurationConsumed", timetaken);
            String WHERE = "ExamId=" +studentExam_left.getExamId() +" and UserId="+ studentExam_left.getUserId()+" and ExamAttemptId=" + studentExam_left.getExamAttemptId();
            myDataBase.update("StudentExam", val, WHERE, null);
            val.clear();

            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This follows retreiveQuestions1_Sections, except that the attempt id comes from
     * GetExamAttemptedCount(ExamId, UserId), which does not take the section into account.
     */
    public questionDao[] retreiveQuestions1_Sectionsc(long ExamId,long UserId,int ExamSectionId) throws SQLException  {

        myDataBase= SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null, null);
        Cursor cursor1 = myDataBase.query("TestLog", null, null, null, null, null, null);

        // This attempt id is set on every question and is used in the StudentExam existence check
        // and the insert below.
        int ExamAttemptedCount = GetExamAttemptedCount(ExamId,UserId);
        int TestId=cursor.getCount()+1;
        cursor1.getCount();

        // results are not used here
        GetExamAttemptedTestLog_Sections(ExamId,UserId,ExamSectionId);
        GetExamAttemptedTestLogMaster_Sections(ExamId,UserId,ExamSectionId);
        GetExam_Sections_TotalDuration(ExamId, UserId, ExamSectionId);

        String selectQuery = "select * from QuestionMaster where  ExamId=" + ExamId + " and UserId=" + UserId + " and IsActive=1  and ExamSectionId=" + ExamSectionId + " ORDER BY SortOrder ASC ";

        Cursor cursor5 = myDataBase.rawQuery(selectQuery, null);
        questionDao q[] = new questionDao[cursor5.getCount()];
        int i = 0;
        int TestSeq=0;
        int examSectionId=0;
        int ExamId2 = 0;
        if (cursor5.moveToFirst()) {
            do {
                questionDao quest = new questionDao();
                TestSeq = TestSeq + 1;
                cursor5.getInt(cursor5.getColumnIndex("IsActive"));
                cursor5.getLong(cursor5.getColumnIndex("UserId"));

                int QuestionId2 = cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster"));
                quest.setQuestionId(cursor5.getInt(cursor5.getColumnIndex("_IdQuestionMaster")));

                quest.setQuestionName(cursor5.getString(cursor5.getColumnIndex("Question")));
                quest.setExplanation(cursor5.getString(cursor5.getColumnIndex("Explanation")));

                ExamId2 = cursor5.getInt(cursor5.getColumnIndex("ExamId"));
                String Marks=cursor5.getString(cursor5.getColumnIndex("Marks"));
                cursor5.getInt(cursor5.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor5.getInt(cursor5.getColumnIndex("SortOrder"));
                examSectionId=cursor5.getInt(cursor5.getColumnIndex("ExamSectionId"));
                int IdQuestion = cursor5.getInt(cursor5.getColumnIndex("IdQuestion"));
                quest.setCommonData(cursor5.getString(cursor5.getColumnIndex("CommonData")));

                quest.setSortOrder(SortOrder);
                quest.setTestLogMasterId(TestId);
                quest.setTestId(TestId);
                quest.setMarks(Marks);
                quest.setExamId(ExamId2);
                quest.setExamSectionId(examSectionId);
                quest.setSeq(TestSeq);

                quest.setIdQuestion(IdQuestion);
                quest.setExamAttemptId(ExamAttemptedCount);

                QuestionsOptions p[] = retrieveQuestionsOptions(QuestionId2, ExamId2,UserId);

                for (int j = 0; j < p.length; j++) {

                    if (j == 0) {
                        String o1 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer1(o1);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(1);
                        quest.setOptionId1(oId);

                    }
                    if (j == 1) {
                        String o2 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer2(o2);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(2);
                        quest.setOptionId2(oId);
                    }
                    if (j == 2) {
                        String o3 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer3(o3);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(3);
                        quest.setOptionId3(oId);
                    }
                    if (j == 3) {
                        String o4 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer4(o4);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(4);
                        quest.setOptionId4(oId);
                    }
                    if (j == 4) {
                        String o5 = p[j].getQuestionOption();
                        int oId = (int)p[j].getOptionId();
                        quest.setAnswer5(o5);
                        if (p[j].getRightAnswer() != 0)
                            quest.setCorrectAnswer(5);
                        quest.setOptionId5(oId);

                    }

                }

                q[i] = quest;
                i = i + 1;
            } while (cursor5.moveToNext());

        }

        long PublishContentId = prefs.getLong("PublishContentId", 0);
        String ExamTotalTime = prefs.getString("ExamTotalTime_Get", null);

        // As in the section-specific variant, the check uses ExamId2, which is 0 when no question
        // matched, while the inserted row uses ExamId.
        if (StudentExamsexistrecord(ExamId2,UserId,ExamAttemptedCount)==0){

            int ExamEnd=0;
            StudentExamDao stuExam = new StudentExamDao();
            stuExam.setExamId(ExamId);
            stuExam.setUserId(UserId);
            stuExam.setExamTotalDuration(ExamTotalTime);
            stuExam.setIsActive(1);
            stuExam.setPublishContentId(PublishContentId);
            stuExam.setExamEnd(ExamEnd);
            stuExam.setExamAttemptId(ExamAttemptedCount);

            long stuExamId = insertStudentExams1(stuExam);
            editor.putLong("StudentExamId", stuExamId);
            editor.apply();
        }


        cursor.close();
        cursor1.close();
        cursor5.close();
        myDataBase.close();
        return q;


    }

    /**
     * Same as GetExamAttemptedTestLog, but reads TestLogMaster. It returns 0 when there are no
     * rows or on error.
     */
    public long GetExamAttemptedTestLogMaster(long examId, long userId)
    {
        long ExamAttemptedCount = 0;
        try{
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery5 = "SELECT max(ExamAttemptedCount) FROM TestLogMaster where ExamId=" +examId+ " and UserId=" +userId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery5, null);
            cursor1.moveToFirst();
            ExamAttemptedCount = cursor1.getInt(0);

            cursor1.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return ExamAttemptedCount;
    }

    /**
     * Writes StartedAt to every TestLogMaster row of this exam, user and attempt, since no
     * narrower key is matched.
     */
    public void updateTestLogStartDate(testLogDao testlog_left) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        try{
            ContentValues val = new ContentValues();
            String StartedAt = testlog_left.getStartedAt();

            val.put("StartedAt", StartedAt);
            String WHERE = "ExamId=" +testlog_left.getExamId() +" and UserId="+ testlog_left.getUserId()+" and ExamAttemptId =" + testlog_left.getExamAttemptId();
            myDataBase.update("TestLogMaster", val, WHERE, null);
            val.clear();
            myDataBase.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one report entry per active TestLog row of the given attempt, exam and user. Each
     * entry carries the question text, its options, the chosen option number and the correct
     * option number. The test master id is always 0 here.
     */
    public testReportDao[] getThisTestId(int TestLogId,long examId,long userId) {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "select * from TestLog where ExamAttemptId = "+TestLogId +" and IsActive=1 and ExamId="+examId +" and UserId="+ userId;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // The array is sized from the TestLog row count and filled one entry per row, so no
        // matching rows gives a zero-length array.
        testReportDao[] daoarray = new testReportDao[cursor.getCount()];
        int iterect = 0;
        if (cursor.moveToFirst()) {
            do {
                testReportDao dao = new testReportDao();
                int IdQuestionMaster = cursor.getInt(cursor
                        .getColumnIndex("IdQuestionMaster"));
                int MyIdQuestionMaster= cursor.getInt(cursor
                        .getColumnIndex("MyIdQuestionMaster"));
                int OptionSelected = cursor.getInt(cursor
                        .getColumnIndex("OptionSelected"));
                long UserId1 = cursor.getLong(cursor
                        .getColumnIndex("UserId"));
                long ExamId1 = cursor.getLong(cursor
                        .getColumnIndex("ExamId"));
                long OptionId = cursor.getLong(cursor
                        .getColumnIndex("OptionId"));
                dao.setOptionId(OptionId);
                dao.setMyIdQuestionMaster(MyIdQuestionMaster);
                dao.setQuestionId(IdQuestionMaster);
                dao.setTestMasterId(0);
                // The question is looked up with the examId argument but with the UserId read from
                // the TestLog row.
                String selectQuery1 = "select * from QuestionMaster where _IdQuestionMaster = "+IdQuestionMaster +" and IsActive=1 and ExamId="+examId +" and UserId="+ UserId1;
                Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);
                cursor1.moveToFirst();
                dao.setExplanation(cursor1.getString(cursor1.getColumnIndex("Explanation")));
                dao.setQuestion(cursor1
                        .getString(cursor1.getColumnIndex("Question")));
                dao.setMarks(cursor1.getString(cursor1
                        .getColumnIndex("Marks")));
                QuestionsOptions[] options = retrieveQuestionsOptions(IdQuestionMaster, (int)ExamId1, UserId1);
                // Option position maps to a 1-based number: index 0 is option 1 and index 4 is
                // option 5. Options past the fifth are ignored. If more than one option has a
                // nonzero RightAnswer, the last one wins.
                for (int x = 0; x < options.length; x++) {
                    if (x == 0) {
                        // OptionSelected stays at its default unless the saved OptionId equals one
                        // of the first five option ids. For example, a saved id matching
                        // options[2] sets 3.
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(1);
                        }
                        dao.setOption1(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(1);
                        }
                    }
                    if (x == 1) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(2);
                        }
                        dao.setOption2(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(2);
                        }
                    }
                    if (x == 2) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(3);
                        }
                        dao.setOption3(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(3);
                        }
                    }
                    if (x == 3) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(4);
                        }
                        dao.setOption4(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(4);
                        }
                    }
                    if (x == 4) {
                        if(options[x].getOptionId() == OptionId){
                            dao.setOptionSelected(5);
                        }
                        dao.setOption5(options[x].getQuestionOption());
                        if(options[x].getRightAnswer() != 0){
                            dao.setRightAnswer(5);
                        }
                    }
                }

                daoarray[iterect] = dao;
                iterect++;
                cursor1.close();
            } while (cursor.moveToNext());
        }

        cursor.close();
        myDataBase.close();
        return daoarray;
    }


    /**
     * Failures are printed and dropped, so the caller is not told when no row was updated.
     */
    public void update_MarksObtained(testMasterDao dao) {
        try {

            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
            ContentValues values = new ContentValues();
            values.put("MarksObtained", dao.getMarksObtained());

            myDataBase.update("TestLog", values,
                    "IdQuestionMaster =" + dao.getIdQustionMaster() +" and ExamId="+ dao.getExamId() +" and UserId="+dao.getUserId()+" and ExamAttemptId =" +dao.getExamAttemptId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public String GetExamMarksPerQuestion( long ExamId,long UserId){
        String marks = null;
        try {
            // With DISTINCT, only the first value returned is used. If questions carry different
            // marks, the others are dropped. Returns null when the exam has no questions.
            String selectQuery = "SELECT distinct Marks FROM QuestionMaster where ExamId=" + ExamId + " and UserId=" + UserId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            marks = cursor.getString(0);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return marks;
    }
    /**
     * Rows whose MarksObtained is NULL match neither "=0" nor "!= 0". They are counted neither
     * here nor in GetMarksCount_Section, so the two counts can add up to less than the row count.
     */
    public int GetZeroMarksCount_Section(long ExamId,long UserId,int ExamAttemptId,int SectionId){
        int countzeroMarks = 0;
        try {
            String selectQuery = "SELECT count(*) FROM TestLog where ExamId=" + ExamId + " and UserId=" + UserId+ " and MarksObtained=0" + " and ExamAttemptId=" +ExamAttemptId+" and ExamSectionId=" +SectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);

            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            countzeroMarks = cursor.getInt(0);
            cursor.close();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return countzeroMarks;
    }
    /**
     * Counts only rows with a non-NULL, nonzero MarksObtained. Negative marks are counted here
     * too.
     */
    public int GetMarksCount_Section(long ExamId,long UserId,int ExamAttemptId,int SectionId){
        int countMarks = 0;
        try {
            String selectQuery = "SELECT count(*) FROM TestLog where ExamId=" + ExamId + " and UserId=" + UserId+ " and MarksObtained != 0" +" and ExamAttemptId=" +ExamAttemptId+" and ExamSectionId=" +SectionId;
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            countMarks = cursor.getInt(0);
            cursor.close();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return countMarks;
    }
    /**
     * Returns the consumed duration as stored, under the name Remaining. Its query is the same as
     * GetRemaining_new_Section, and both return 0 when no section row matches.
     */
    public int GetRemaining_new_one_Section(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionConsumedDuration FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId +" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;
    }
    /**
     * Returns the section's total duration, or 0 when the section row is missing.
     */
    public int GetMain_Time_new_Sections(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Duration = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionTotalDuration FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId+" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Duration = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Duration;
    }
    public int GetRemaining_new_Section(long examId,long userId,int SectionId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamSectionConsumedDuration  FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamSectionId=" +SectionId+" and ExamAttemptId=" +ExamAttemptId ;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;
    }
    public void saveInTestLogAndMaster( testMasterDao[] MCQQuizData,int ExamAttemptId,long ExamId,long UserId) throws Exception {

        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);

        // Each UPDATE runs as its own statement, so rows already written stay written if a later
        // one throws. Only existing TestLog rows change; nothing is inserted.
        for (int x = 0; x < MCQQuizData.length; x++) {
            int OptionSelected = MCQQuizData[x].getOptionSelected();
            int IdQuestionMaster = MCQQuizData[x].getIdQustionMaster();
            long OptionId = MCQQuizData[x].getOptionId();
            String sql = "UPDATE TestLog SET OptionId= " + OptionId +" , OptionSelected="  + OptionSelected +" WHERE  IdQuestionMaster="
                    + IdQuestionMaster +" and ExamId=" + ExamId+" and UserId=" + UserId +" and ExamAttemptId=" + ExamAttemptId;
            myDataBase.execSQL(sql);
        }
        myDataBase.close();
    }

    /**
     * Builds the question list for an exam and user, ordered by section and then by SortOrder. A
     * StudentExam row is created for the attempt if none exists yet. prefs and editor are used
     * directly, so they have to be set before this is called.
     */
    public  questionDao[]  retreiveQuestions1( long ExamId1,long UserId)
            throws SQLException {
        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = myDataBase.query("TestLogMaster", null, null, null, null, null,
                null);
        Cursor cursorTestLog = myDataBase.query("TestLog", null, null, null, null, null,
                null);
        // The attempt id is read once before the loop and applied to every question returned.
        int ExamAttemptId = GetExamAttemptedCount(ExamId1, UserId);

        // The new master id is the current TestLogMaster row count plus one; with 3 rows it is 4.
        // The same value is used as both the TestLogMaster id and the test id.
        int TestLogMasterId = cursor.getCount() + 1;
        int sequece = 0;
        cursorTestLog.getCount();
        GetExamAttemptedTestLog(ExamId1, UserId);
        GetExamAttemptedTestLogMaster(ExamId1, UserId);
        Cursor cursor1 = null;
        cursor1 = myDataBase.rawQuery("select * from QuestionMaster where  ExamId="+ ExamId1 +" and UserId="+ UserId +" and IsActive=1" + " " +" ORDER BY ExamSectionId,SortOrder ASC ", null);

        questionDao[] daoarray = new questionDao[cursor1.getCount()];

        // exam id of the last question read; used when checking for an existing student exam
        int ExamId;
        int iterect = 0;
        if (cursor1.moveToFirst()) {
            do {
                questionDao dao = new questionDao();
                // seq runs from 1 across all sections in query order. With 2 questions in section
                // 1 and 3 in section 2, they get 1 to 5.
                sequece = sequece + 1;
                int IsActive = cursor1.getInt(cursor1.getColumnIndex("IsActive"));
                long UserId1 = cursor1.getLong(cursor1.getColumnIndex("UserId"));
                int IdQuestionMaster = cursor1.getInt(cursor1.getColumnIndex("_IdQuestionMaster"));
                dao.setQuestionId(cursor1.getInt(cursor1.getColumnIndex("_IdQuestionMaster")));
                dao.setQuestionName(cursor1.getString(cursor1.getColumnIndex("Question")));
                dao.setExplanation(cursor1.getString(cursor1.getColumnIndex("Explanation")));
                ExamId = cursor1.getInt(cursor1.getColumnIndex("ExamId"));
                String Marks1 = cursor1.getString(cursor1.getColumnIndex("Marks"));
                int IdQuestionMy = cursor1.getInt(cursor1.getColumnIndex("IdQuestionMy"));
                int SortOrder = cursor1.getInt(cursor1.getColumnIndex("SortOrder"));
                int ExamSectionId = cursor1.getInt(cursor1.getColumnIndex("ExamSectionId"));
                int IdQuestion1 = cursor1.getInt(cursor1.getColumnIndex("IdQuestion"));
                dao.setCommonData(cursor1.getString(cursor1.getColumnIndex("CommonData")));
                dao.setSortOrder(SortOrder);
                dao.setTestLogMasterId(TestLogMasterId);
                dao.setTestId(TestLogMasterId);
                dao.setMarks(Marks1);
                dao.setExamId(ExamId);
                dao.setExamSectionId(ExamSectionId);
                dao.setSeq(sequece);
                dao.setIdQuestion(IdQuestion1);
                dao.setExamAttemptId(ExamAttemptId);
                QuestionsOptions[] options = retrieveQuestionsOptions(IdQuestionMaster, ExamId, UserId);

                // Same 1-based mapping as the report: index 0 gives answer 1 and correct answer 1.
                for (int x = 0; x < options.length; x++) {
                    if (x == 0) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer1(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(1);
                        }
                        dao.setOptionId1(OptionId2);
                    }
                    if (x == 1) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer2(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(2);
                        }
                        dao.setOptionId2(OptionId2);
                    }
                    if (x == 2) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer3(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(3);
                        }
                        dao.setOptionId3(OptionId2);
                    }
                    if (x == 3) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer4(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(4);
                        }
                        dao.setOptionId4(OptionId2);
                    }
                    if (x == 4) {
                        String Option = options[x].getQuestionOption();
                        long OptionId2 = (int) options[x].getOptionId();
                        dao.setAnswer5(Option);
                        if (options[x].getRightAnswer() != 0) {
                            dao.setCorrectAnswer(5);
                        }
                        dao.setOptionId5(OptionId2);
                    }
                }

                daoarray[iterect] = dao;
                iterect++;
            } while (cursor1.moveToNext());
        } else {
            ExamId = 0;
        }

        // insert the student exam if it does not exist yet
        long PUbId = prefs.getLong("PublishContentId", 0);

        // examTotalDuration is null when the preference has never been written, and that null goes
        // into the new StudentExam row.
        String examTotalDuration = prefs.getString("ExamTotalTime_Get", null);
        // query from student exam
        int studentExams = StudentExamsexistrecord(ExamId, UserId, ExamAttemptId);
        // The existence check uses ExamId from the last question read (0 when no questions), while
        // the inserted row uses the ExamId1 argument.
        if (studentExams == 0) {                        ////student examm empty - insert
            StudentExamDao dao1 = new StudentExamDao();
            dao1.setExamId(ExamId1);
            dao1.setUserId(UserId);
            dao1.setExamTotalDuration(examTotalDuration);
            dao1.setIsActive(1);
            dao1.setPublishContentId(PUbId);
            dao1.setExamEnd(0);
            dao1.setExamAttemptId(ExamAttemptId);
            long StudentExamId = insertStudentExams1(dao1);
            // apply() writes the preference in the background, so a read made right after this in
            // another process may not see it yet.
            editor.putLong("StudentExamId", StudentExamId);
            editor.apply();

        }


        cursor.close();
        cursorTestLog.close();
        cursor1.close();
        myDataBase.close();

        return daoarray;

    }
    /**
     * The body is the same as saveInTestLogAndMaster. Neither method marks the test as ended.
     */
    public void saveInTestLogAndMasterDontEnd( testMasterDao[] MCQQuizData,int ExamAttemptId,long ExamId,long UserId) throws Exception {

        String myPath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);

        for (int x = 0; x < MCQQuizData.length; x++) {
            int OptionSelected = MCQQuizData[x].getOptionSelected();
            int IdQuestionMaster = MCQQuizData[x].getIdQustionMaster();
            long OptionId = MCQQuizData[x].getOptionId();
            String sql = "UPDATE TestLog SET OptionId= " + OptionId +" , OptionSelected="  + OptionSelected +" WHERE  IdQuestionMaster="
                    + IdQuestionMaster +" and ExamId=" + ExamId+" and UserId=" + UserId +" and ExamAttemptId=" + ExamAttemptId;
            myDataBase.execSQL(sql);
        }
        myDataBase.close();
    }
    // GET  EXAM  TOTAL TIME ////

    public int GetMain_Time_new(long examId,long userId) {
        int TestMain_Time = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamTotalDuration FROM StudentExam where ExamId=" + examId + " and UserId=" + userId ;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            TestMain_Time = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return TestMain_Time;

    }


    /// GET consumed EXAM  TIME ////

    public int GetRemaining_new(long examId,long userId,int ExamAttemptId) {
        int Remaining = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            String selectQuery1 = "SELECT ExamDurationConsumed FROM StudentExam where ExamId=" + examId + " and UserId=" + userId +" and ExamAttemptId=" +ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery1, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(0);
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }

    /**
     * The open is outside the try, so a failure to open reaches the caller. Failures during the
     * update are only printed.
     */
    public void updateExamStatusMCQ_Sections(StudentExamSectionsDao Dao){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("ExamStatus", Dao.getExamStatus());
            values.put("TotalMarksObtained", Dao.getTotalMarksObtained());
            values.put("TotalTimeTaken", Dao.getTotalTimeTaken());
            values.put("IsSync", Dao.getIsSync());
            values.put("ExamSectionEnd", Dao.getExamSectionEnd());
            values.put("ExamSectionConsumedDuration", Dao.getExamSectionConsumedDuration());
            values.put("EndedAt", Dao.getEndedAt());
            // Writes status, marks, time, sync flag, end flag, consumed duration and end time, and
            // only for the one section of the one attempt.
            myDataBase.update("StudentExamSections", values,
                    "ExamId=" + Dao.getExamId() +" and UserId="+ Dao.getUserId() +" and ExamAttemptId="+ Dao.getExamAttemptId() +" and ExamSectionId="+ Dao.getExamSectionId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    ////get pattern Mapping Id from options.
    public int GetOptionsPattern(long exam_id, long userId) {

        int MappingId = 0;

        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            // Returns the mapping id of the first matching question only.
            String selectQuery1 = "SELECT StudentExamMappingId  FROM QuestionMaster where ExamId="
                    + exam_id + " and UserId=" + userId;
            Cursor cursor = myDataBase.rawQuery(selectQuery1, null);
            cursor.moveToFirst();

            MappingId = cursor.getInt(cursor.getColumnIndex("StudentExamMappingId"));
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MappingId;

    }

    public int GetStudentExamIdMax(long examId,long userId) {
        int StudentExamId = 0;

        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            // max() always returns one row, even when nothing matches. The no-match case therefore
            // reaches getInt with a NULL value instead of going to the catch.
            String selectQuery = "SELECT max(Id) as Id1 FROM StudentExam where ExamId=" + examId + " and UserId=" + userId ;
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            StudentExamId = cursor.getInt(cursor.getColumnIndex("Id1"));
            cursor.close();
        } catch(Exception ex)                         {
            ex.printStackTrace();
        }

        return StudentExamId;
    }

    /// get Exam Attempted Sections

    public int GetExamAttempted_Sections(long ExamId, long userId, int SectionId) {
        int retrivePublishquestion = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,null,SQLiteDatabase.OPEN_READWRITE);
            // Same single-row aggregate as GetStudentExamIdMax. The highest attempt count is taken
            // over all attempts of this section.
            String selectQuery = "SELECT max(ExamAttemptedCount) as ExamAttemptedCount1 FROM StudentExamSections where ExamId=" + ExamId + " and UserId=" + userId + " and ExamSectionId=" + SectionId;
            Cursor cursor = myDataBase.rawQuery(selectQuery, null);

            cursor.moveToFirst();
            retrivePublishquestion = cursor.getInt(cursor.getColumnIndex("ExamAttemptedCount1"));
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retrivePublishquestion;

    }

    /**
     * Only IsEndTest changes, on every TestLogMaster row of that exam, user and attempt.
     */
    public void updateTestLogTestPause(testLogDao TestDao ) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsEndTest", TestDao.getIsEndTest());

            myDataBase.update("TestLogMaster", values,
                    "ExamId=" + TestDao.getExamId() +" and UserId="+ TestDao.getUserId() +" and ExamAttemptId ="+ TestDao.getExamAttemptId() , null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Only the sync flag and the section end flag change. Marks, durations and status stay as they
     * are.
     */
    public void updateExamStatusMCQ_Sections_Pause(StudentExamSectionsDao Dao){
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues values = new ContentValues();
            values.put("IsSync", Dao.getIsSync());
            values.put("ExamSectionEnd", Dao.getExamSectionEnd());
            myDataBase.update("StudentExamSections", values,
                    "ExamId=" + Dao.getExamId() +" and UserId="+ Dao.getUserId() +" and ExamAttemptId ="+ Dao.getExamAttemptId() +" and ExamSectionId="+ Dao.getExamSectionId(), null);
            values.clear();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }



    }

    /**
     * Returns 0 both for a stored status of 0 and when no TestLogMaster row matches.
     */
    public int GetExamStatusIsEnd(long examId,long userId,int ExamAttemptId) {
        int Remaining = 0;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery = "SELECT ExamStatus FROM TestLogMaster where ExamId=" + examId + " and UserId=" + userId + " and ExamAttemptId=" + ExamAttemptId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery, null);

            cursor1.moveToFirst();
            Remaining = cursor1.getInt(cursor1.getColumnIndex("ExamStatus"));
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }


    /**
     * Per-section form of GetExamStatusIsEnd, with the same 0 result when the row is missing.
     */
    public int GetExamStatusIsEnd_Section(long examId,long userId,int ExamAttemptId,int SectionId) {
        int Remaining = 0;


        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String selectQuery = "SELECT ExamStatus FROM StudentExamSections where ExamId=" + examId + " and UserId=" + userId + " and ExamAttemptId=" + ExamAttemptId + " and ExamSectionId="+SectionId;
            Cursor cursor1 = myDataBase.rawQuery(selectQuery, null);

            cursor1.moveToFirst();
                Remaining = cursor1.getInt(cursor1.getColumnIndex("ExamStatus"));
            cursor1.close();
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Remaining;

    }

    public int GetExamAttempted(long examId, long _UserId) {

        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // With no matching rows, max() still returns one row holding NULL, which getInt reads
            // as 0. A user with no attempts therefore gets 0, the same value returned on any
            // error.
            String query = "SELECT max(ExamAttemptedCount) as ExamAttemptedCount1 FROM StudentExam where ExamId="
                    + examId + " and UserId=" + _UserId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(cur.getColumnIndex("ExamAttemptedCount1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void updateExamStatusMCQ1(StudentExamDao obj) {
        // The open sits outside the try, so a failure to open reaches the caller. Failures during
        // the update are only printed.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        try {

            ContentValues initialValues = new ContentValues();
            initialValues.put("ExamAttemptedCount",
                    obj.getExamAttemptedCount());
                // The row is matched on Id as well as ExamId, UserId and ExamAttemptId. Only
                // ExamAttemptedCount is changed, and a match of zero rows is silent.
                myDataBase.update("StudentExam", initialValues,
                        "ExamId=" + obj.getExamId() + " and UserId="
                                + obj.getUserId() + " and Id="
                                + obj.getId() + " and ExamAttemptId="+obj.getExamAttemptId(), null);
            initialValues.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void updateExamStatusMCQ(StudentExamDao obj, int ExamDurationConsumedNew) {

           // The open sits outside the try, so a failure to open reaches the caller, while errors
           // in either update are only printed.
           myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            try {
                ContentValues initialValues = new ContentValues();
                initialValues.put("ExamStatus", obj.getExamStatus());
                initialValues.put("TotalMarksObtained", obj.getTotalMarksObtained());
                initialValues.put("TotalTimeTaken", obj.getTotalTimeTaken());
                initialValues.put("IsSync", obj.getIsSync());
                initialValues.put("ExamEnd", obj.getExamEnd());
                // This value does not survive the call. The reset below runs afterwards on every
                // attempt row for this exam and user, including this one, so ExamDurationConsumed
                // always ends at 0.
                initialValues.put("ExamDurationConsumed", obj.getExamDurationConsumed());
                myDataBase.update("StudentExam", initialValues,
                        "ExamId=" + obj.getExamId() + " and UserId="
                                + obj.getUserId() + " and ExamAttemptId ="+obj.getExamAttemptId(), null);
                // Reset the consumed duration on every attempt of this exam for the user
                ContentValues resetValues = new ContentValues();
                resetValues.put("ExamDurationConsumed", 0);
                // This update must come after the one above. If the order were swapped, the
                // attempt just saved would keep obj's consumed duration and the other attempts
                // would still be reset.
                myDataBase.update("StudentExam", resetValues,
                        "ExamId=" + obj.getExamId() + " and UserId=" + obj.getUserId(), null);
                initialValues.clear();
                myDataBase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
  }
    public String GetStartedAt(int examAttemptId , long _ExamId, long _UserId) {
        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String query = "SELECT StartedAt  as StartedAt1 FROM TestLogMaster where ExamId=" + _ExamId + " and UserId=" + _UserId + " and ExamAttemptId="+examAttemptId;
            cur = myDataBase.rawQuery(query, null);
            // If no TestLogMaster row matches, moveToFirst leaves the cursor before the first row.
            // getString then throws, and the catch returns null. If several rows match, only the
            // first is read.
            cur.moveToFirst();

            String count = cur.getString(cur.getColumnIndex("StartedAt1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String GetEndedAt(int examAttemptId, long _ExamId, long _UserId) {
        Cursor cur = null;

        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            String query = "SELECT EndedAt as EndedAt1 FROM TestLogMaster where ExamId=" + _ExamId + " and UserId=" + _UserId + " and ExamAttemptId="+examAttemptId;
            cur = myDataBase.rawQuery(query, null);
            // If no TestLogMaster row matches, getString on the empty cursor throws and null is
            // returned. If several rows match, only the first is read.
            cur.moveToFirst();

            String count = cur.getString(cur.getColumnIndex("EndedAt1"));
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public testMasterDao[] retrieve_TestLog(int ExamAttemptWebId, long _ExamId, long _UserId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        testMasterDao[] tb;
        String query = "Select * from TestLog where ExamAttemptId=" + ExamAttemptWebId + " and ExamId=" + _ExamId + " and UserId=" + _UserId;
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array length is taken from getCount before iterating, so each row fills exactly one
        // slot. An empty result gives a zero-length array, not null. Exceptions are not caught
        // here and reach the caller.
        tb = new testMasterDao[cursor.getCount()];
        int j = 0;
        if (cursor.moveToFirst()) {
            do {
                int _ExamAttemptQuestionsWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptQuestionsId"));
                int _ExamAttemptWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                int _ExamAttemptSectionWebId = cursor.getInt(cursor.getColumnIndex("ExamAttemptSectionId"));
                int _ExamQuestionId = cursor.getInt(cursor.getColumnIndex("ExamQuestionId"));
                long _OptionId = cursor.getLong(cursor.getColumnIndex("OptionId"));
                long _ExamId1 = cursor.getLong(cursor.getColumnIndex("ExamId"));
                long _TenantId = cursor.getLong(cursor.getColumnIndex("TenantId"));
                int _IsActive = cursor.getInt(cursor.getColumnIndex("IsActive"));
                String _MarksObtained = cursor.getString(cursor.getColumnIndex("MarksObtained"));
                testMasterDao jr = new testMasterDao();
                jr.setExamAttemptQuestionsId(_ExamAttemptQuestionsWebId);
                jr.setExamAttemptQuestionsId(_ExamAttemptQuestionsWebId);
                jr.setExamAttemptId(_ExamAttemptWebId);
                jr.setExamAttemptSectionId(_ExamAttemptSectionWebId);
                jr.setExamQuestionId(_ExamQuestionId);
                jr.setOptionId(_OptionId);
                jr.setExamId(_ExamId1);
                jr.setTenantId(_TenantId);
                jr.setIsActive(_IsActive);
                jr.setMarksObtained(_MarksObtained);
                tb[j] = jr;
                j++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return tb;
    }

    public StudentExamSectionsDao[] retrieve_StudentExamSectionsDao(int ExamAttemptId, long _ExamId, long _UserId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        myDataBase = this.getWritableDatabase();
        StudentExamSectionsDao[] tb;
        String query = "Select * from StudentExamSections where ExamAttemptId=" + ExamAttemptId + " and ExamId=" + _ExamId + " and UserId=" + _UserId;
        Cursor cursor = myDataBase.rawQuery(query, null);
        // The array is sized from getCount, so an empty result gives a zero-length array.
        // Exceptions are not caught and reach the caller.
        tb = new StudentExamSectionsDao[cursor.getCount()];
        int j = 0;
        if (cursor.moveToFirst()) {
            do {
                int _examAttemptSectionId = cursor.getInt(cursor.getColumnIndex("ExamAttemptSectionId"));
                int _examAttemptId = cursor.getInt(cursor.getColumnIndex("ExamAttemptId"));
                int _ExamSectionId = cursor.getInt(cursor.getColumnIndex("ExamSectionId"));
                long _ExamId1 = cursor.getLong(cursor.getColumnIndex("ExamId"));
                int _TotalTimeTaken = cursor.getInt(cursor.getColumnIndex("TotalTimeTaken"));
                String _TotalMarksObtained = cursor.getString(cursor.getColumnIndex("TotalMarksObtained"));
                int _ExamStatus = cursor.getInt(cursor.getColumnIndex("ExamStatus"));
                String _StartedAt = cursor.getString(cursor.getColumnIndex("StartedAt"));
                String _EndedAt = cursor.getString(cursor.getColumnIndex("EndedAt"));
                StudentExamSectionsDao jr = new StudentExamSectionsDao();
                jr.setExamAttemptSectionId(_examAttemptSectionId);
                jr.setExamAttemptId(_examAttemptId);
                jr.setExamSectionId(_ExamSectionId);
                jr.setExamId(_ExamId1);
                jr.setTotalTimeTaken(_TotalTimeTaken);
                jr.setTotalMarksObtained(_TotalMarksObtained);
                jr.setExamStatus(_ExamStatus);
                jr.setStartedAt(_StartedAt);
                jr.setEndedAt(_EndedAt);
                tb[j] = jr;
                j++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        myDataBase.close();
        return tb;
    }

    public int GetZeroMarksCount(long examId, long _UserId, int ExamAttemptWebId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Together with GetMarksCount, this splits the attempt's TestLog rows into zero and
            // non-zero marks. Rows whose MarksObtained is NULL match neither comparison. For
            // example, with 10 rows, 3 at 0, 6 non-zero and 1 NULL, the two counts are 3 and 6.
            String query = "SELECT count(*) FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and MarksObtained=0 and ExamAttemptId="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(0);
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public int GetMarksCount(long examId, long _UserId, int ExamAttemptWebId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // This is the complement of GetZeroMarksCount, except for rows with NULL
            // MarksObtained, which neither method counts.
            String query = "SELECT count(*) FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and MarksObtained != 0 and ExamAttemptId="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();

            int count = cur.getInt(0);
            cur.close();

            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void updateTestLogdd(testLogDao obj) {

        // This writes to TestLogMaster, the per-attempt summary table, not to TestLog, which holds
        // the per-question rows. Errors are printed and not reported to the caller.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("ExamStatus", obj.getExamStatus());
            initialValues.put("TotalMarksObtained",obj.getTotalMarksObtained());
            initialValues.put("TotalTimeTaken", obj.getTotalTimeTaken());
            initialValues.put("IsSync", obj.getIsSync());
            initialValues.put("IsEndTest", obj.getIsEndTest());
            initialValues.put("EndedAt", obj.getEndedAt());
            initialValues.put("DurationInSeconds", obj.getDurationInSeconds());
            myDataBase.update("TestLogMaster", initialValues,
                    "ExamId=" + obj.getExamId() + " and UserId="
                            + obj.getUserId() + " and ExamAttemptId ="+obj.getExamAttemptId(), null);
            initialValues.clear();
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float GetMaxFromIdTestLogTotalMarksObtained_Sum(long examId, long _UserId, int ExamAttemptWebId) {

        Cursor cur = null;
        float count=0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
            // Sum over no matching rows yields NULL, which getFloat reads as 0. An attempt with no
            // logged answers therefore totals 0, the same as the error path.
            String query = "SELECT Sum(MarksObtained) as Total FROM TestLog where ExamId=" + examId + " and UserId=" + _UserId + " and ExamAttemptId ="+ExamAttemptWebId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            count = cur.getFloat(cur
                    .getColumnIndex("Total"));
            cur.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    public long getQuestionsTestLog(long examId, long _UserId, int ExamAttemptId, int ExamSectionId) {

        long numRows = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // Counts only active rows of a single section. longForQuery returns the first column
            // of the first row. On failure the count stays at 0.
            String query = "select count(*) From TestLog where ExamId="+ examId + " and UserId="+_UserId+" and IsActive=1 and ExamAttemptId="+ExamAttemptId+" and ExamSectionId="+ExamSectionId;
            numRows = DatabaseUtils.longForQuery(myDataBase, query, null);
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return numRows;
    }
    public questionDao[] retreivePartTest_For_Sections(int sectionId, long examId, long _UserId , int ExamAttemptId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        String query;
        Cursor cursor = null;
        query = "select * from TestLog where  ExamAttemptId =" +ExamAttemptId
                +" and IsActive=1  and ExamSectionId="+sectionId+" and ExamId="+examId+" and UserId="+ _UserId+" ORDER BY SortOrder ASC ";

        Cursor cursor12 = myDataBase.rawQuery(query, null);
        // The array has one slot per active TestLog row, but a slot is only filled when a matching
        // QuestionMaster row is found. A TestLog row with no match therefore leaves a null at the
        // tail of the result. For example, with 4 TestLog rows and 3 matches, index 3 stays null.
        questionDao[] tb = new questionDao[cursor12.getCount()];
        int j = 0;
        int i = 0;

        if (cursor12.moveToFirst())

        {
            do {
                questionDao te = new questionDao();

                int id = cursor12.getInt(cursor12
                        .getColumnIndex("IdQuestionMaster"));
                cursor = myDataBase.rawQuery("SELECT * FROM QuestionMaster where _IdQuestionMaster = "
                        + id + " and IsActive=1 and ExamId="+examId+" and UserId="+ _UserId+" and ExamSectionId="+sectionId, null);
                if (cursor.moveToFirst()) {
                    do {
                        int questionId = 0;
                        i++;
                        // Seq is a running 1-based position across the whole result, in SortOrder
                        // order of the TestLog rows. It does not restart per TestLog row.
                        te.setSeq(i);
                        questionId = cursor.getInt(cursor
                                .getColumnIndex("_IdQuestionMaster"));
                        te.setQuestionId(questionId);
                        te.setSortOrder(cursor.getInt(cursor.getColumnIndex("SortOrder")));
                        te.setCommonData(cursor.getString(cursor.getColumnIndex("CommonData")));
                        te.setQuestionName(cursor.getString(cursor
                                .getColumnIndex("Question")));
                        te.setExplanation(cursor.getString(cursor
                                .getColumnIndex("Explanation")));
                        // The chosen option comes from the TestLog row (cursor12), while the
                        // question text comes from QuestionMaster (cursor). The two cursors must
                        // stay paired row for row.
                        int selctedOptionSql = cursor12.getInt(cursor12.getColumnIndex("OptionSelected"));
                        te.setUserOption(selctedOptionSql);
                        // ExamId and UserId are taken from the QuestionMaster row, not from the
                        // method arguments, and are used for the option lookup.
                        int ExamId=cursor.getInt(cursor.getColumnIndex("ExamId"));
                        int UserId=cursor.getInt(cursor.getColumnIndex("UserId"));
                        int OptionId = cursor12.getInt(cursor12.getColumnIndex("OptionId"));
                        te.setUserOptionId(OptionId);

                        // Fill up to five answer slots from the question's options
                        QuestionsOptions[] list =retrieveQuestionsOptions(questionId,ExamId,UserId);
                        String answer;
                        long optionId;
                        // Only the first five options are used, and any beyond index 4 are
                        // ignored. The correct answer is the 1-based slot of the last option among
                        // those five with a non-zero RightAnswer. For example, if options 2 and 4
                        // both have one, setCorrectAnswer ends at 4. If none has one,
                        // setCorrectAnswer is never called for this question.
                        for (int k = 0; k < list.length; k++) {
                            if (k==0) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer1(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(1);
                                }
                                te.setOptionId1(optionId);
                            }
                            if (k==1) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer2(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(2);
                                }
                                te.setOptionId2(optionId);
                            }
                            if (k==2) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer3(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(3);
                                }
                                te.setOptionId3(optionId);
                            }
                            if (k==3) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer4(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(4);
                                }
                                te.setOptionId4(optionId);
                            }
                            if (k==4) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer5(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(5);
                                }
                                te.setOptionId5(optionId);
                            }
                        }
                    String query1="SELECT OptionSelected from TestLog WHERE IdQuestionMaster="+id+" "+"and IsActive=1";
                        Cursor cursor1 = myDataBase.rawQuery(query1, null);
                    tb[j]=te;
                        cursor1.close();
                    j++;
                } while (cursor.moveToNext());
            }
            } while (cursor12.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    cursor12.close();
    myDataBase.close();
    return tb;
}
    public int GetRemaining_new_one_Sections(long examId ,long userId , int ExamAttemptId , int ExamSectionId ){
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            String query = "SELECT ExamSectionConsumedDuration FROM StudentExamSections where ExamId=" +examId+" and UserId="+userId+" and ExamAttemptId="+ExamAttemptId +" and ExamSectionId="+ExamSectionId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            // Gives the consumed duration stored for one section of one attempt. A missing row or
            // any error yields 0.
            int count = cur.getInt(0);
            cur.close();
            myDataBase.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    public long getQuestionsTestLogSimple(long examId, long _UserId, int ExamAttemptId) {

        long numRows = 0;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            // Same count as getQuestionsTestLog, but across every section of the attempt.
            String query = "select count(*) From TestLog where ExamId="+ examId + " and UserId="+_UserId+" and IsActive=1 and ExamAttemptId="+ExamAttemptId;
            numRows = DatabaseUtils.longForQuery(myDataBase, query, null);
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return numRows;
    }
    public questionDao[] retreivePartTest_For_Sectionssim(long examId, long _UserId , int ExamAttemptId) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        String query;
        Cursor cursor = null;
        query = "select * from TestLog where  ExamAttemptId =" +ExamAttemptId
                +" and IsActive=1  and ExamId="+examId+" and UserId="+ _UserId+" ORDER BY SortOrder ASC ";

        Cursor cursor12 = myDataBase.rawQuery(query, null);
        // The array has one slot per active TestLog row, but a slot is only filled when a matching
        // QuestionMaster row is found. An unmatched TestLog row leaves a null at the tail of the
        // result.
        questionDao[] tb = new questionDao[cursor12.getCount()];
        int j = 0;
        int i = 0;

        if (cursor12.moveToFirst())

        {
            do {
                questionDao te = new questionDao();

                int id = cursor12.getInt(cursor12
                        .getColumnIndex("IdQuestionMaster"));
                cursor = myDataBase.rawQuery("SELECT * FROM QuestionMaster where _IdQuestionMaster = "
                        + id + " and IsActive=1 and ExamId="+examId+" and UserId="+ _UserId, null);
                if (cursor.moveToFirst()) {
                    do {
                        int questionId = 0;
                        i++;
                        te.setSeq(i);
                        questionId = cursor.getInt(cursor
                                .getColumnIndex("_IdQuestionMaster"));
                        te.setQuestionId(questionId);
                        te.setSortOrder(cursor.getInt(cursor.getColumnIndex("SortOrder")));
                        te.setCommonData(cursor.getString(cursor.getColumnIndex("CommonData")));
                        te.setQuestionName(cursor.getString(cursor
                                .getColumnIndex("Question")));
                        te.setExplanation(cursor.getString(cursor
                                .getColumnIndex("Explanation")));
                        // The chosen option comes from the TestLog row (cursor12), while the
                        // question text comes from QuestionMaster (cursor).
                        int selctedOptionSql = cursor12.getInt(cursor12.getColumnIndex("OptionSelected"));
                        te.setUserOption(selctedOptionSql);
                        int ExamId=cursor.getInt(cursor.getColumnIndex("ExamId"));
                        int UserId=cursor.getInt(cursor.getColumnIndex("UserId"));
                        int OptionId = cursor12.getInt(cursor12.getColumnIndex("OptionId"));
                        te.setUserOptionId(OptionId);

                        // Fill up to five answer slots from the question's options
                        QuestionsOptions[] list =retrieveQuestionsOptions(questionId,ExamId,UserId);
                        String answer;
                        long optionId;
                        // Only the first five options are used, and any beyond index 4 are
                        // ignored. The correct answer is the 1-based slot of the last option among
                        // those five with a non-zero RightAnswer. If none has one,
                        // setCorrectAnswer is never called.
                        for (int k = 0; k < list.length; k++) {
                            if (k==0) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer1(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(1);
                                }
                                te.setOptionId1(optionId);
                            }
                            if (k==1) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer2(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(2);
                                }
                                te.setOptionId2(optionId);
                            }
                            if (k==2) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer3(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(3);
                                }
                                te.setOptionId3(optionId);
                            }
                            if (k==3) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer4(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(4);
                                }
                                te.setOptionId4(optionId);
                            }
                            if (k==4) {
                                answer = list[k].getQuestionOption();
                                optionId = (int) list[k].getOptionId();
                                te.setAnswer5(answer);
                                if(list[k].getRightAnswer()!=0){
                                    te.setCorrectAnswer(5);
                                }
                                te.setOptionId5(optionId);
                            }
                        }
                        String query1="SELECT OptionSelected from TestLog WHERE IdQuestionMaster="+id+" "+"and IsActive=1";
                        Cursor cursor1 = myDataBase.rawQuery(query1, null);
                        tb[j]=te;
                        cursor1.close();
                        j++;
                    } while (cursor.moveToNext());
                }
            } while (cursor12.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        cursor12.close();
        myDataBase.close();
        return tb;
    }
    public int GetMaxFromIdTestLogTotalTime(long examId, long _UserId, int ExamAttemptId) {
        Cursor cur = null;
        try {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // Only a row whose ExamStatus equals 8 is read. When there is none, the empty cursor
            // throws and the method returns 0.
            String query = "SELECT DurationInSeconds FROM TestLogMaster where ExamId=" +examId+" and UserId="+_UserId+" and ExamStatus =8 and ExamAttemptId="+ExamAttemptId;
            cur = myDataBase.rawQuery(query, null);
            cur.moveToFirst();
            int count = cur.getInt(cur.getColumnIndex("DurationInSeconds"));
            cur.close();
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

	/**
	 * This returns TotalMarksObtained of the first row with ExamStatus 8 for this exam, user and
	 * attempt. With no match, getFloat on the empty cursor throws, the exception is caught, and
	 * the result is 0.
	 */
	public float GetMaxFromIdTestLogTotalMarksObtained(long uexamId,long uuserId,int uexamattemptid) {
		float GetMarks = 0;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			String selectQuery = "SELECT TotalMarksObtained FROM TestLogMaster where ExamId="+uexamId
					+ " and UserId=" + uuserId
					+ " and ExamStatus=8 and ExamAttemptId ="
					+ uexamattemptid;
			Cursor results = myDataBase.rawQuery(selectQuery, null);
			results.moveToFirst();
			GetMarks = results.getFloat(results
					.getColumnIndex("TotalMarksObtained"));
			results.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return GetMarks;
	}

	/**
	 * This builds one testLogDao per finished TestLogMaster row (IsEndTest=1), newest id first.
	 * The array is sized from getCount, so no finished tests gives a zero-length array, never
	 * null.
	 */
	public testLogDao[] retreiveTestLogCompletedTest() throws SQLException {

		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);

		Cursor cursor = myDataBase.query("TestLogMaster", null, "IsEndTest=1",
				null, null, null, "_IdTestLogMaster DESC");
		testLogDao[] listTestLog = new testLogDao[cursor.getCount()];
		Cursor otherCursor = null;
		Cursor otherCursor1 = null;
		Cursor otherCursor2 = null;
		// These four carry over from one row to the next. When a row's TestLog or QuestionMaster
		// lookup finds nothing, the previous row's question, topic and name are reused rather than
		// reset.
		int questionId = 0;
		int topicid = 0, sub_subjectId = 0;
		String TopicName = "";
		if (cursor.moveToFirst()) {
			int i = 0;
			do {
				testLogDao log = new testLogDao();
				log.setTestLogId(cursor.getInt(cursor
						.getColumnIndex("_IdTestLogMaster")));
				log.setCreatedDate(cursor.getString(cursor
						.getColumnIndex("CreatedDate")));
				log.setEndTest(cursor.getInt(cursor.getColumnIndex("IsEndTest")));
				log.setNoOfQuestions(cursor.getInt(cursor
						.getColumnIndex("NoOFQuestions")));
				log.setTestBm(cursor.getInt(cursor
						.getColumnIndex("IsTestBookMark")));
				log.setBookMarkName(cursor.getString(cursor
						.getColumnIndex("BookmarkName")));
				log.setQuestionsAttempted(cursor.getInt(cursor
						.getColumnIndex("AttemptedQuestions")));
				otherCursor1 = myDataBase.query("TestLog", null,
						"IdTestLogMasters="
								+ cursor.getInt(cursor
										.getColumnIndex("_IdTestLogMaster")),
						null, null, null, null, null);

				// Only the first TestLog row of a test is read, so a test's topic comes from
				// whichever question that row points to.
				if (otherCursor1.moveToFirst()) {
					questionId = otherCursor1.getInt(otherCursor1
							.getColumnIndex("IdQuestionMaster"));
				}

				// If the test has no TestLog rows, questionId is still 0 on the first row (or the
				// previous row's value), and the lookup uses that id.
				otherCursor2 = myDataBase.query("QuestionMaster", null,
						"_IdQuestionMaster=" + questionId, null, null, null,
						null, null);

				if (otherCursor2.moveToFirst()) {

					topicid = otherCursor2.getInt(otherCursor2
							.getColumnIndex("IdTopicMaster"));
					sub_subjectId = otherCursor2.getInt(otherCursor2
							.getColumnIndex("Id_Sub_SubjectMaster"));
				}
				// Without a topic the sub-subject name is shown instead
				if (topicid != 0) {
					otherCursor = myDataBase.query("TopicMaster", null,
							"_IdTopicMaster=" + topicid, null, null, null,
							null, null);

					if (otherCursor.moveToFirst()) {
						TopicName = otherCursor.getString(otherCursor
								.getColumnIndex("TopicName"));
					}
				} else {
					otherCursor = myDataBase.query("Sub_SubjectMaster", null,
							"Id_Sub_SubjectMaster=" + sub_subjectId, null,
							null, null, null, null);
					if (otherCursor.moveToFirst()) {
						TopicName = otherCursor.getString(otherCursor
								.getColumnIndex("Sub_SubjectName"));
					}
				}
				log.setTopicName(TopicName);
				// All three cursors are reassigned on every pass, so none is null here. Each is
				// closed before the next row opens new ones.
				otherCursor1.close();
				otherCursor2.close();
				otherCursor.close();
				listTestLog[i++] = log;

			} while (cursor.moveToNext());
		}
		cursor.close();
		// The array holds values copied out of the cursors, so closing the database here does not
		// affect what is returned.
		myDataBase.close();

		return listTestLog;

	}
	/**
	 * This counts TheoryExamStudentExams rows for the attempt and user. Any exception also yields
	 * 0, so 0 means either no rows or a failed query.
	 */
	public int Theory_existrecordTTT(int attemptid,long userid) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			// From here on the query runs on the handle from getWritableDatabase, not on the one
			// opened by path on the line above.
			myDataBase = getWritableDatabase();

			String query = "select * from TheoryExamStudentExams where ExamAttemptId  ="+attemptid+" and UserId="+userid;
			Cursor result = myDataBase.rawQuery(query, null);

			int value = result.getCount();
			result.close();

			return value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	public void insert_TheoryExamsStudentsff(TheoryExamsStudentsDao student_dao) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			myDataBase = getWritableDatabase();
			myDataBase.beginTransaction();

			ContentValues values = new ContentValues();
			values.put("ExamAttemptId", student_dao.getExamAttemptId());
			values.put("UserId", student_dao.getUserId());
			values.put("ExamId", student_dao.getExamId());
			values.put("EStatus", student_dao.getEStatus());
			values.put("StartedAt", student_dao.getStartedAt());
			values.put("EndedAt", student_dao.getEndedAt());
			values.put("DurationInSeconds", student_dao.getDurationInSeconds());
			values.put("ActivationDetailId", student_dao.getActivationDetailId());
			values.put("MarksObtained", student_dao.getMarksObtained());
			values.put("ProductId", student_dao.getProductId());
			values.put("TeacherId", student_dao.getTeacherId());
			values.put("Comment", student_dao.getComment());
			values.put("DurationRemainedInSeconds", student_dao.getDurationRemainedInSeconds());
			values.put("StudentSheet", student_dao.getStudentSheet());
			values.put("TeacherSheet", student_dao.getTeacherSheet());
			values.put("Comments", student_dao.getComments());
			values.put("AttemptIndex", student_dao.getAttemptIndex());
			values.put("ExamAttemptCount", student_dao.getExamAttemptCount());
			values.put("IsActive", student_dao.getIsActive());
			values.put("TenantId", student_dao.getTenantId());
			values.put("IsEnd",student_dao.getIsEnd());
			values.put("ActivationId",student_dao.getActivationId());
			values.put("ContentId",student_dao.getContentId());

			myDataBase.insertOrThrow("TheoryExamStudentExams", null, values);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This commit runs after the catch. A failed insertOrThrow is only printed, the empty
		// transaction is still committed, and the caller is not told.
		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}


	/**
	 * Every row sharing ExamAttemptId and UserId is overwritten with all columns from the dao. The
	 * two key columns are rewritten with the same values they are matched on.
	 */
	public void update_Theory_Infoff(TheoryExamsStudentsDao mTheoryExamsStudentsDao) {

		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			myDataBase = getWritableDatabase();
			myDataBase.beginTransaction();

			ContentValues values = new ContentValues();
			values.put("ExamAttemptId", mTheoryExamsStudentsDao.getExamAttemptId());
			values.put("UserId", mTheoryExamsStudentsDao.getUserId());
			values.put("ExamId", mTheoryExamsStudentsDao.getExamId());
			values.put("EStatus", mTheoryExamsStudentsDao.getEStatus());
			values.put("StartedAt", mTheoryExamsStudentsDao.getStartedAt());
			values.put("EndedAt", mTheoryExamsStudentsDao.getEndedAt());
			values.put("DurationInSeconds", mTheoryExamsStudentsDao.getDurationInSeconds());
			values.put("ActivationDetailId", mTheoryExamsStudentsDao.getActivationDetailId());
			values.put("MarksObtained", mTheoryExamsStudentsDao.getMarksObtained());
			values.put("ProductId", mTheoryExamsStudentsDao.getProductId());
			values.put("TeacherId", mTheoryExamsStudentsDao.getTeacherId());
			values.put("Comment", mTheoryExamsStudentsDao.getComment());
			values.put("DurationRemainedInSeconds", mTheoryExamsStudentsDao.getDurationRemainedInSeconds());
			values.put("StudentSheet", mTheoryExamsStudentsDao.getStudentSheet());
			values.put("TeacherSheet", mTheoryExamsStudentsDao.getTeacherSheet());
			values.put("Comments", mTheoryExamsStudentsDao.getComments());
			values.put("AttemptIndex", mTheoryExamsStudentsDao.getAttemptIndex());
			values.put("ExamAttemptCount", mTheoryExamsStudentsDao.getExamAttemptCount());
			values.put("IsActive", mTheoryExamsStudentsDao.getIsActive());
			values.put("TenantId", mTheoryExamsStudentsDao.getTenantId());
			values.put("IsEnd", mTheoryExamsStudentsDao.getIsEnd());
			values.put("ActivationId", mTheoryExamsStudentsDao.getActivationId());
			values.put("ContentId", mTheoryExamsStudentsDao.getContentId());


			myDataBase.update("TheoryExamStudentExams", values,
					"ExamAttemptId  ="	+ mTheoryExamsStudentsDao.getExamAttemptId()+" and UserId="+mTheoryExamsStudentsDao.getUserId() , null);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();
	}



	/**
	 * Only a row with EStatus 3 is read, and LIMIT 1 keeps the first. With no match, getString
	 * throws on the empty cursor and null is returned.
	 */
	public String GetLocalPathTheoryExam(long uexamId, long uuserId, int uexamattemptid,long ucontentid ,long uactivationid) {
		String GetLocalPath = null;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			String selectQuery = "SELECT * FROM TheoryExamStudentExams where EStatus = 3 and ExamId="
					+ uexamId
					+ " and UserId="
					+ uuserId
					+ " and ExamAttemptId="
					+ uexamattemptid
					+" and ContentId="
					+ ucontentid
					+" and ActivationId="
					+ uactivationid
					+ " LIMIT 1";
			Cursor results = myDataBase.rawQuery(selectQuery, null);
			results.moveToFirst();
			GetLocalPath = results.getString(results
					.getColumnIndex("AnsSheetLocal"));
			results.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return GetLocalPath;
	}
	/**
	 * The argument order is activation id, then content id. GetLocalPathTheoryExam takes them the
	 * other way round, so callers must not swap them.
	 */
	public String GetStudentSheetTheoryExam(long uexamId, long uuserId, int uexamattemptid,long uactivationid , long ucontentid) {
		String GetLocalPath = null;
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			String selectQuery = "SELECT * FROM TheoryExamStudentExams where ExamId="
					+ uexamId
					+ " and UserId="
					+ uuserId
					+ " and ExamAttemptId="
					+ uexamattemptid
					+" and ActivationId="
					+ uactivationid
					+ " and ContentId="+ ucontentid;
			Cursor results = myDataBase.rawQuery(selectQuery, null);
			results.moveToFirst();
			GetLocalPath = results.getString(results
					.getColumnIndex("StudentSheet"));
			results.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return GetLocalPath;
	}

	/**
	 * This changes only AnsSheetLocal, StudentSheet and EStatus on rows matching all five keys. It
	 * uses no transaction, and the close is skipped if update throws.
	 */
	public void update_TheoryExamStudents(TheoryExamsStudentsDao inn_dao) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			ContentValues cv = new ContentValues();

			cv.put("AnsSheetLocal", inn_dao.getAnsSheetLocal());
			cv.put("StudentSheet", inn_dao.getStudentSheet());
			cv.put("EStatus", inn_dao.getEStatus());

			myDataBase.update("TheoryExamStudentExams", cv, "UserId="
					+ inn_dao.getUserId() + " and " + "ExamId="
					+ inn_dao.getExamId() + " and " + "ExamAttemptId="
					+ inn_dao.getExamAttemptId()+" and "
					+ "ActivationId="+inn_dao.getActivationId()+" and ContentId="
					+inn_dao.getContentId(), null);
			cv.clear();
			myDataBase.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Only EStatus is written, with the same five-key match as update_TheoryExamStudents.
	 */
	public void update_TheoryExamStudents_uploadcomplete(TheoryExamsStudentsDao inn_dao) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			ContentValues cv = new ContentValues();

			cv.put("EStatus", inn_dao.getEStatus());

			myDataBase.update("TheoryExamStudentExams", cv, "UserId="
					+ inn_dao.getUserId() + " and " + "ExamId="
					+ inn_dao.getExamId() + " and " + "ExamAttemptId="
					+ inn_dao.getExamAttemptId()+" and "
					+ "ActivationId="+inn_dao.getActivationId()+" and "+"ContentId="
					+inn_dao.getContentId(), null);
			cv.clear();
			myDataBase.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	/**
	 * The tag id is quoted as SQL text. String.valueOf turns a null id into the four letters null,
	 * so a null argument searches for EntityId='null' instead of failing.
	 */
	public String Activites_existrecord(String EntitytagIDNew) {
		String getuniquenotekey = null;
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			myDataBase = getWritableDatabase();
			String uniqueNoteKey= DatabaseUtils.sqlEscapeString(String.valueOf(EntitytagIDNew));
			String query = "select * from ItemActivities where EntityId="+uniqueNoteKey ;
			Cursor result = myDataBase.rawQuery(query, null);

			if (result.getCount() != 0) {

				result.moveToFirst();

				getuniquenotekey = result.getString(result
						.getColumnIndex("EntityId"));


			}
			result.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return getuniquenotekey;

	}

	/**
	 * This returns the ContentId of a matching AnalticsNew row, or 0 when none matches or the
	 * query fails. ContentId is part of the filter, so a hit always returns contentidnew; a call
	 * with contentidnew 0 reads as 0 either way.
	 */
	public long Activites_existrecordAdditional(long contentidnew ,long tenantidnew ,long userIdnew ,long productidnew ,long activationidnew) {
		long getcontentid = 0;
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			myDataBase = getWritableDatabase();
			String query = "select * from AnalticsNew where TenantId="+tenantidnew+" and "+"UserId="+userIdnew+" and "+"ContentId="+contentidnew+" and "+"ProductId="+productidnew+" and "+"ActivationId="+activationidnew;
			Cursor result = myDataBase.rawQuery(query, null);

			if (result.getCount() != 0) {

				result.moveToFirst();

				getcontentid = result.getLong(result
						.getColumnIndex("ContentId"));


			}
			result.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return getcontentid;

	}
	/**
	 * This returns the EntityId of the first ContentTags row with this id, or null when there is
	 * none or the query fails.
	 */
	public String ContentTags_existrecord(String ContenttagIDNEW) {
		String getuniquenotekey = null;
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);

			myDataBase = getWritableDatabase();
			String uniqueNoteKey= DatabaseUtils.sqlEscapeString(String.valueOf(ContenttagIDNEW));
			String query = "select * from ContentTags where EntityId="+uniqueNoteKey ;
			Cursor result = myDataBase.rawQuery(query, null);

			if (result.getCount() != 0) {

				result.moveToFirst();

				getuniquenotekey = result.getString(result
						.getColumnIndex("EntityId"));


			}
			result.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return getuniquenotekey;

	}
	/**
	 * This inserts one ContentTags row. Errors are printed, not thrown, and the transaction is
	 * committed either way.
	 */
	public void insert_ContentTags_From_Web_Response(ContentTagsDao dao) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			myDataBase = getWritableDatabase();
			myDataBase.beginTransaction();

			ContentValues values = new ContentValues();

			values.put("TagName", dao.getTagName());
			values.put("TagTimeStamp", dao.getTagTimeStamp());
			values.put("ContentId", dao.getContentId());
			values.put("UserName", dao.getUserName());
			values.put("ContentName ", dao.getContentName());
			values.put("TenantId", dao.getTenantId());
			values.put("UserId", dao.getUserId());
			values.put("ProductId", dao.getProductId());
			values.put("ProductName", dao.getProductName());
			values.put("Note", dao.getNote());
			values.put("EntityId", dao.getEntityId());

			values.put("PlayerDuration", dao.getPlayerDuration());


			myDataBase.insertOrThrow("ContentTags", null, values);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}
	/**
	 * Despite the name, this writes to the AnalticsNew table. A constraint failure from
	 * insertOrThrow is caught, and the transaction is still marked successful.
	 */
	public void insert_Item_Activites_From_Web_Response(AnalticsNewDao dao) {
		try {

			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			myDataBase = getWritableDatabase();
			myDataBase.beginTransaction();

			ContentValues values = new ContentValues();

			values.put("AnalticsNewId", dao.getAnalticsNewId());
			values.put("ActivationId", dao.getActivationId());
			values.put("ProductId", dao.getProductId());
			values.put("ContentId", dao.getContentId());
			values.put("UserId", dao.getUserId());
			values.put("TenantId", dao.getTenantId());
			values.put("ConsumedOpens", dao.getConsumedOpens());
			values.put("ConsumedWatchTime", dao.getConsumedWatchTime());
			values.put("AdditionalOpens", dao.getAdditionalOpens());
			values.put("AdditionalWatchTime", dao.getAdditionalWatchTime());
			values.put("LastSyncId", dao.getLastSyncId());
			values.put("LastSyncDate", dao.getLastSyncDate());
			values.put("PlayedAt", dao.getPlayedAt());

			myDataBase.insertOrThrow("AnalticsNew", null, values);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}
	/**
	 * Opening and beginTransaction sit outside the try, so a failure there propagates to the
	 * caller, while a failure inside update is only printed.
	 */
	public void update_Item_Activites_From_Web_Response(AnalticsNewDao dao) {

		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		myDataBase.beginTransaction();

		try {


			ContentValues values = new ContentValues();

			values.put("AnalticsNewId", dao.getAnalticsNewId());
			values.put("ActivationId", dao.getActivationId());
			values.put("ProductId", dao.getProductId());
			values.put("ContentId", dao.getContentId());
			values.put("UserId", dao.getUserId());
			values.put("TenantId", dao.getTenantId());
			values.put("ConsumedOpens", dao.getConsumedOpens());
			values.put("ConsumedWatchTime", dao.getConsumedWatchTime());
			values.put("AdditionalOpens", dao.getAdditionalOpens());
			values.put("AdditionalWatchTime", dao.getAdditionalWatchTime());
			values.put("LastSyncId", dao.getLastSyncId());
			values.put("LastSyncDate", dao.getLastSyncDate());
			values.put("PlayedAt", dao.getPlayedAt());

			// The row is matched on the same five columns that are also written, so a match keeps
			// its key values and only the counters, sync fields and AnalticsNewId change.
			myDataBase.update("AnalticsNew", values,
					"UserId=" + dao.getUserId() + " and " + "ActivationId=" + dao.getActivationId() +
							" and " + "ProductId=" + dao.getProductId() + " and " + "TenantId=" +dao.getTenantId()
							+ " and ContentId="+dao.getContentId(), null);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}

	/**
	 * Only CustomerKey and ProductItemId are written. SerialKey is matched as quoted text, and the
	 * other five keys as bare numbers.
	 */
	public void update_Item_Activites_From_Web_ResponseAdd(ItemActivitesDao dao) {

		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		myDataBase.beginTransaction();

		try {


			ContentValues values = new ContentValues();

			values.put("CustomerKey", dao.getCustomerKey());
			values.put("ProductItemId", dao.getProductItemId());
			String uniqueSerialKey= DatabaseUtils.sqlEscapeString(String.valueOf(dao.getSerialKey()));
			myDataBase
					.update("ItemActivities",
							values,
							"SerialKey="
									+ uniqueSerialKey +
									" and ContentKey=" + dao.getContentKey() +
									" and TenantId="+dao.getTenantId()+" and "
									+"UserId=" + dao.getUserId() +
									" and ProductId=" +dao.getProductId() +
									" and ActivationId="+dao.getActivationId()

							, null);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}

	/**
	 * The match is on EntityId alone, so every ContentTags row sharing that EntityId receives the
	 * same values.
	 */
	public void update_ContentTags_From_Web_Response(ContentTagsDao dao) {

		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		myDataBase.beginTransaction();

		try {


			ContentValues values = new ContentValues();

			values.put("TagName", dao.getTagName());
			values.put("TagTimeStamp", dao.getTagTimeStamp());
			values.put("ContentId", dao.getContentId());
			values.put("UserName", dao.getUserName());
			values.put("ContentName ", dao.getContentName());
			values.put("TenantId", dao.getTenantId());
			values.put("UserId", dao.getUserId());
			values.put("ProductId", dao.getProductId());
			values.put("ProductName", dao.getProductName());
			values.put("Note", dao.getNote());
			values.put("EntityId", dao.getEntityId());
			values.put("PlayerDuration", dao.getPlayerDuration());
			// The escaped form is used only in the where clause. The stored EntityId column gets
			// the unescaped value from the put above.
			String uniquetagEntityId= DatabaseUtils.sqlEscapeString(String.valueOf(dao.getEntityId()));

			myDataBase.update("ContentTags", values, "EntityId="
					+ uniquetagEntityId, null);
			values.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
		myDataBase.close();

	}

    // The Android's default system path of your application database.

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

    /**
     * Groups one user's content for a product by module name. Each list keeps cursor order, which
     * is ModuleId ascending. The map itself has no order, and an empty result gives an empty map.
     */
    public HashMap<String,List<NewContentDao>> retrieveContentNewV2(long userid, long productid,long tenantid)
    {
        HashMap<String, List<NewContentDao>> hashmodules=new HashMap<>();
        String dbPath = DB_PATH + DB_NAME;
        // openDatabase is static, so this call does not dereference myDataBase and works while the
        // field is still null.
        myDataBase = myDataBase.openDatabase(dbPath, null, myDataBase.OPEN_READWRITE);
        Cursor cursor = myDataBase.rawQuery("Select * from NewContentMaster where UserId="+userid+" and ProductId="+productid+" ORDER BY ModuleId ASC", null);
        NewContentDao[] idata = new NewContentDao[cursor.getCount()];
        // moveToFirst is false on an empty result, so the loop body never runs on zero rows.
        if (cursor.moveToFirst())
        {

            int j = 0;
            do {
                // Every column read here must exist in NewContentMaster. getColumnIndex returns -1
                // for a missing name, and the read with that index then fails.
                int activationdetailid = cursor.getInt(cursor.getColumnIndex("ActivationDetailId"));
                int contentId = cursor.getInt(cursor.getColumnIndex("ContentId"));
                int productId = cursor.getInt(cursor.getColumnIndex("ProductId"));
                String contentKey = cursor.getString(cursor.getColumnIndex("ContentKey"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("ShortDescription"));
                String longDescription = cursor.getString(cursor.getColumnIndex("LongDescription"));
                int econtenttype = cursor.getInt(cursor.getColumnIndex("EContentType"));
                long size = cursor.getLong(cursor.getColumnIndex("Size"));
                long length = cursor.getLong(cursor.getColumnIndex("Length"));
                int examid = cursor.getInt(cursor.getColumnIndex("ExamId"));
                String imageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                String examcode = cursor.getString(cursor.getColumnIndex("ExamCode"));
                String examname = cursor.getString(cursor.getColumnIndex("ExamName"));
                String examinstruction = cursor.getString(cursor.getColumnIndex("ExamInstruction"));
                String exammaxmarks = cursor.getString(cursor.getColumnIndex("ExamMaxMarks"));
                String examnegativemarks = cursor.getString(cursor.getColumnIndex("ExamNegativeMarks"));
                int examdurationinseconds = cursor.getInt(cursor.getColumnIndex("ExamDurationInSeconds"));
                int examenexamtype = cursor.getInt(cursor.getColumnIndex("ExamEExamType"));
                String validfrom = cursor.getString(cursor.getColumnIndex("ValidFrom"));
                String validto = cursor.getString(cursor.getColumnIndex("ValidTo"));
                String contenturl = cursor.getString(cursor.getColumnIndex("ContentUrl"));
                long filesize = cursor.getLong(cursor.getColumnIndex("FileSize"));
                long videolength = cursor.getLong(cursor.getColumnIndex("VideoLength"));
                int isdownloaded = cursor.getInt(cursor.getColumnIndex("IsDownloaded"));
                int isseen = cursor.getInt(cursor.getColumnIndex("IsSeen"));
                String contentdownloadpath = cursor.getString(cursor.getColumnIndex("ContentDownloadedPath"));
                String lastvieweddate = cursor.getString(cursor.getColumnIndex("LastViewedDate"));
                int examenavigation = cursor.getInt(cursor.getColumnIndex("ExamENavigation"));
                int examquestionnavigation = cursor.getInt(cursor.getColumnIndex("ExamQuestionNavigation"));
                int examresulttype = cursor.getInt(cursor.getColumnIndex("ExamResultType"));
                int examattemptcount = cursor.getInt(cursor.getColumnIndex("ExamAttemptCount"));
                String examquestionpaperfile = cursor.getString(cursor.getColumnIndex("ExamQuestionPaperFile"));
                String exammodelanswerfile = cursor.getString(cursor.getColumnIndex("ExamModelAnswerFile"));
                int durationinseconds = cursor.getInt(cursor.getColumnIndex("DurationInSeconds"));
                String uploadstartdate = cursor.getString(cursor.getColumnIndex("UploadStartDate"));
                String uploadenddate = cursor.getString(cursor.getColumnIndex("UploadEndDate"));
                String startdate = cursor.getString(cursor.getColumnIndex("StartDate"));
                String enddate = cursor.getString(cursor.getColumnIndex("EndDate"));
                int examS3Version = cursor.getInt(cursor.getColumnIndex("ExamS3Version"));
                String examS3FilePath = cursor.getString(cursor.getColumnIndex("ExamS3FilePath"));
                String StreamingUrl = cursor.getString(cursor.getColumnIndex("StreamingUrl"));
                String ModuleName=cursor.getString(cursor.getColumnIndex("ModuleName"));
                int moduleid=cursor.getInt(cursor.getColumnIndex("ModuleId"));

                NewContentDao newcontentdao = new NewContentDao();
                newcontentdao.setContentId(contentId);
                newcontentdao.setProductId(productId);
                newcontentdao.setSize(size);
                newcontentdao.setContentKey(contentKey);
                newcontentdao.setName(name);
                newcontentdao.setShortDescription(shortDescription);
                newcontentdao.setLongDescription(longDescription);
                newcontentdao.setLength(length);
                newcontentdao.setImageUrl(imageurl);
                newcontentdao.setExamCode(examcode);
                newcontentdao.setExamName(examname);
                newcontentdao.setExamInstruction(examinstruction);
                newcontentdao.setExamMaxMarks(exammaxmarks);
                newcontentdao.setExamId(examid);
                newcontentdao.setExamNegativeMarks(examnegativemarks);
                newcontentdao.setExamDurationInSeconds(examdurationinseconds);
                newcontentdao.setExamEExamType(examenexamtype);
                newcontentdao.setValidFrom(validfrom);
                newcontentdao.setValidTo(validto);
                newcontentdao.setTitle(title);
                newcontentdao.setContentUrl(contenturl);
                newcontentdao.setFileSize(filesize);
                newcontentdao.setEContentType(econtenttype);
                newcontentdao.setVideoLength(videolength);
                newcontentdao.setIsDownloaded(isdownloaded);
                newcontentdao.setIsSeen(isseen);
                newcontentdao.setContentDownloadedPath(contentdownloadpath);
                newcontentdao.setLastViewedDate(lastvieweddate);
                newcontentdao.setExamENavigation(examenavigation);
                newcontentdao.setExamQuestionNavigation(examquestionnavigation);
                newcontentdao.setExamResultType(examresulttype);
                newcontentdao.setExamAttemptCount(examattemptcount);
                newcontentdao.setExamQuestionPaperFile(examquestionpaperfile);
                newcontentdao.setExamModelAnswerFile(exammodelanswerfile);
                newcontentdao.setActivationDetailId(activationdetailid);
                newcontentdao.setDurationInSeconds(durationinseconds);
                newcontentdao.setUploadStartDate(uploadstartdate);
                newcontentdao.setUploadEndDate(uploadenddate);
                newcontentdao.setStartDate(startdate);
                newcontentdao.setEndDate(enddate);
                newcontentdao.setExamS3FilePath(examS3FilePath);
                newcontentdao.setExamS3Version(examS3Version);
                newcontentdao.setStreamingUrl(StreamingUrl);
                newcontentdao.setModuleName(ModuleName);
                newcontentdao.setModuleId(moduleid);
                idata[j] = newcontentdao;

                // group contents by module name
                if(hashmodules.containsKey(ModuleName)){
                    hashmodules.get(ModuleName).add(newcontentdao);
                }
                else
                {
                    List<NewContentDao> newcontentdaoList=new ArrayList<>();
                    newcontentdaoList.add(newcontentdao);
                    hashmodules.put(ModuleName,newcontentdaoList);
                }
                j++;
            }
            while (cursor.moveToNext());
        }

        // The cursor is closed before the database that produced it.
        cursor.close();
        myDataBase.close();
        return hashmodules;
    }

    /**
     * Returns the ratings for one user, content item and tenant. The array length equals the row
     * count, so no match gives an empty array rather than null.
     */
    public RatingDao[] retrieve_contentrating(long userid, long publishcontentId,long tenantid) {
        String dbPath = DB_PATH + DB_NAME;
        myDataBase = myDataBase.openDatabase(dbPath, null, myDataBase.OPEN_READWRITE);

        // From here on myDataBase is the helper's writable database, and the query below runs
        // against it.
        myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("Select * from ContentRating where UserId=" + userid + " and PublishContentId=" + publishcontentId + " and TenantId="+tenantid, null);
        RatingDao[] ratinglist = new RatingDao[cursor.getCount()];

        if(cursor.moveToFirst())
        {
            int i=0;

            do {
                int rating = cursor.getInt(cursor.getColumnIndex("Rating"));
                String comment = cursor.getString(cursor.getColumnIndex("Comment"));
                String entityid = cursor.getString(cursor.getColumnIndex("EntityId"));

                RatingDao ratingdao = new RatingDao();
                ratingdao.setRating(rating);
                ratingdao.setComment(comment);
                ratingdao.setEntityId(entityid);
                // Slots are filled in cursor order. i stays below the array length because the
                // array was sized from getCount on this same cursor.
                ratinglist[i] = ratingdao;
                i++;

            } while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return ratinglist;
    }

    /**
     * Returns the stored queries for one user, content item, tenant and product. Each row's Query
     * and EntityId go into one ContentQueryDao, in cursor order.
     */
    public ContentQueryDao[] retrieve_contentquery(long userid, long publishcontentid,long tenantid,long productid)
    {
        String dbPath=DB_PATH + DB_NAME;
        myDataBase = myDataBase.openDatabase(dbPath,null, myDataBase.OPEN_READWRITE);
        myDataBase=  this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("Select * from ContentQuery where UserId="+userid+" and PublishContentId="+publishcontentid+" and TenantId="+tenantid+" and ProductId="+productid,null);
        ContentQueryDao[] querydaolist=new ContentQueryDao[cursor.getCount()];
        if(cursor.moveToFirst())
        {
            int i=0;
            do {
                String query=cursor.getString(cursor.getColumnIndex("Query"));
                String querycolumn=cursor.getString(cursor.getColumnIndex("EntityId"));

                ContentQueryDao contentquerydao=new ContentQueryDao();
                contentquerydao.setQuery(query);
                contentquerydao.setEntityId(querycolumn);

                querydaolist[i]=contentquerydao;
                i++;

            }while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return querydaolist;

    }

    /**
     * Returns the test-log rows of one exam attempt. The array is ordered by SortOrder, so index 0
     * holds the lowest SortOrder.
     */
    public testMasterDao[] retrieve_report_theory(long userid, int attemptid)
    {
        String dbPath=DB_PATH + DB_NAME;
        myDataBase = myDataBase.openDatabase(dbPath,null, myDataBase.OPEN_READWRITE);
        myDataBase=  this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("Select * from TestLog where UserId="+userid+" and ExamAttemptId="+attemptid+" order by SortOrder asc",null);
        testMasterDao[] qdao=new testMasterDao[cursor.getCount()];
        if(cursor.moveToFirst())
        {
            int i=0;
            do {
                // Marks and MarksObtained are read as strings and passed on unchanged.
                String marks=cursor.getString(cursor.getColumnIndex("Marks"));
                String marksobtained=cursor.getString(cursor.getColumnIndex("MarksObtained"));
                String comment=cursor.getString(cursor.getColumnIndex("Comment"));
                int ExamAttemptQuestionsId=cursor.getInt(cursor.getColumnIndex("ExamAttemptQuestionsId"));
                int SortOrder=cursor.getInt(cursor.getColumnIndex("SortOrder"));
                int EStatus=cursor.getInt(cursor.getColumnIndex("EStatus"));

                testMasterDao qmasterdao=new testMasterDao();
                qmasterdao.setEStatus(EStatus);
                qmasterdao.setMarks(marks);
                qmasterdao.setMarksObtained(marksobtained);
                qmasterdao.setComment(comment);
                qmasterdao.setSortOrder(SortOrder);
                qmasterdao.setExamAttemptQuestionsId(ExamAttemptQuestionsId);
                qdao[i]=qmasterdao;
                i++;
            }while (cursor.moveToNext());
        }
        myDataBase.close();
        cursor.close();
        return qdao;
    }

    /**
     * Also closes the handle held in myDataBase. It is null until one of the retrieve methods has
     * run, hence the check. super.close then releases the helper's own database.
     */
    @Override
    public synchronized void close() {

        if(myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * No tables are created here. The queried tables must already exist in the database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * No migration runs on a version change. The schema stays as it is in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
