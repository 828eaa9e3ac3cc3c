package com.lorrovo.shirsat.DataBaseHelper;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ExamSectionDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.TheoryExamsStudentsDao;

/**
 * Each method opens the database file at DB_PATH + DB_NAME itself, stores the handle in myDataBase
 * and runs one query, so myDataBase only refers to the most recent call's handle. The Get* and
 * count methods turn any exception into their default of 0, which callers cannot tell apart from a
 * stored 0. The retrieve* methods have no catch and let failures reach the caller.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "mynew.png";
	/**
	 * OPEN_READWRITE without CREATE_IF_NECESSARY does not create the file, so DB_PATH + DB_NAME
	 * must already name a database; otherwise each getter returns 0 and each retrieve* method
	 * throws.
	 */
	private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
	private SQLiteDatabase myDataBase;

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
}
