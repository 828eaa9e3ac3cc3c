package com.lorrovo.shirsat.DataBaseHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.NewContentDao;

/**
 * Reads rows of NewContentMaster into arrays of NewContentDao. The three retrieve methods repeat
 * the same column-to-setter mapping. A column added to the table has to be read and set in each of
 * them to reach callers.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "mynew.png";
    /**
     * This path must end with "/", because DB_NAME is appended to it without a separator.
     */
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

    private SQLiteDatabase myDataBase;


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


}
