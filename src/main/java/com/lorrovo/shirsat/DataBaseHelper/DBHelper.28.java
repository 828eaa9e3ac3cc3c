package com.lorrovo.shirsat.DataBaseHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ContentQueryDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.RatingDao;
import com.lorrovo.shirsat.Models.testMasterDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads content, rating, query and test-log rows from a local SQLite database into model objects.
 * Each retrieve method opens the database, reads every matching row and closes it before
 * returning, so no method leaves a cursor open for its caller.
 */
public class DBHelper extends SQLiteOpenHelper{
    private String 	DB_PATH =    "/data/data/com.lorrovo.shirsat/databases/";
    /**
     * File name of the database under DB_PATH. It is opened by full path, so the extension has no
     * effect on how the file is read.
     */
    private static String DB_NAME = "mynew.png";
    private SQLiteDatabase myDataBase;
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
