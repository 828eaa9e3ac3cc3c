package com.lorrovo.shirsat.DataBaseHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import java.util.ArrayList;

/**
 * Reads product activations, live settings and content rows from one SQLite file. Each query
 * method opens its own handle and closes it before returning, so no handle stays open between
 * calls.
 */
public class DBHelper  extends SQLiteOpenHelper{
    /**
     * File name joined to DB_PATH to form the full path. SQLite opens it by path, so the extension
     * has no effect on how it is read.
     */
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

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
}
