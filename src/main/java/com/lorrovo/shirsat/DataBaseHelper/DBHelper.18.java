package com.lorrovo.shirsat.DataBaseHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.QuestionsOptions;
import com.lorrovo.shirsat.Models.questionDao;
import com.lorrovo.shirsat.Models.testLogDao;
import com.lorrovo.shirsat.Network.NotificationDao;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the app's local database: inserts, updates and reads
 * question, option, notification, test log and device data, and creates
 * local tables.
 */
public class DBHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private String DB_PATH = "/data/data/com.lorrovo.shirsat/databases/";

	/**
	 * Every method opens DB_PATH + DB_NAME directly with OPEN_READWRITE and without
	 * CREATE_IF_NECESSARY, so the file must already exist at that path or the open throws.
	 */
	private static String DB_NAME = "mynew.png";

	/**
	 * Each method replaces this handle on entry, so it only ever refers to the database opened by
	 * the latest call.
	 */
	private SQLiteDatabase myDataBase;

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
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int,"
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int,"
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int,"
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int,"
					
					+"Device1Key ntext,"
					+"Device1Type long,"
					+ "Device1Info ntext,"
					+"IsDevice1InUse int"
					
					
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

}
