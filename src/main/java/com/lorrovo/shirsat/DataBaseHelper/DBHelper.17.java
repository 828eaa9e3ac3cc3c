package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ContentQueryDao;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.ExamSectionDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.RatingDao;

public class DBHelper extends SQLiteOpenHelper
{

	/**
	 * Every method opens the file DB_PATH + DB_NAME itself with flag 0
	 * (SQLiteDatabase.OPEN_READWRITE) instead of going through getReadableDatabase or
	 * getWritableDatabase. Without the create flag the open fails unless the file already exists
	 * at that path.
	 */
	private static String DB_NAME = "mynew.png";
	private  String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
	/**
	 * Each call stores its freshly opened handle here, so after any call this field refers only to
	 * the database that call opened.
	 */
	private SQLiteDatabase myDataBase;
	
	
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
	
	
}
