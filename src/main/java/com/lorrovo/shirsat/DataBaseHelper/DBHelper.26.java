package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.TheoryExamsStudentsDao;
import com.lorrovo.shirsat.Models.testLogDao;

/**
 * Every method reopens the database file at DB_PATH + DB_NAME and stores the handle in myDataBase,
 * replacing whatever the previous call left there.
 */
public class DBHelper extends SQLiteOpenHelper{

	private static String DB_NAME = "mynew.png";
	private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";
	private SQLiteDatabase myDataBase;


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




}
