package com.lorrovo.shirsat.DataBaseHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.NewContentDao;

/**
 * The method here opens its own connection to the file by path instead of going through the
 * helper's getReadableDatabase or getWritableDatabase.
 */
public class DBHelper extends SQLiteOpenHelper {

	//The Android's default system path of your application database.
    private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
  
    /**
     * Opened as an SQLite database by path regardless of its extension.
     */
    private static String DB_NAME = "mynew.png";
     
    /**
     * Overwritten on each call. Two calls running at once on one instance would share this field,
     * and one could close the other's database.
     */
    private SQLiteDatabase myDataBase; 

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
}
