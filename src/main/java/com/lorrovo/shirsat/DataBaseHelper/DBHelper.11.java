package com.lorrovo.shirsat.DataBaseHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorrovo.shirsat.Models.NewContentDao;

/**
 * Reads rows of NewContentMaster into NewContentDao arrays. Each query method opens
 * DB_PATH+DB_NAME itself and closes it before returning, without going through the
 * SQLiteOpenHelper's own database.
 */
public class DBHelper extends SQLiteOpenHelper{
	/**
	 * Absolute location of the database file. It is opened without a create flag, so the file must
	 * already exist here or openDatabase throws.
	 */
	private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
	private static String DB_NAME ="mynew.png";
	/**
	 * Reassigned by every retrieve call and closed at the end of that call, so it holds no open
	 * handle between calls.
	 */
	private SQLiteDatabase myDataBase; 
	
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
	

}
