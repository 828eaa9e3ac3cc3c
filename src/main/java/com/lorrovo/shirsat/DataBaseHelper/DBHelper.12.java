package com.lorrovo.shirsat.DataBaseHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;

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
}
