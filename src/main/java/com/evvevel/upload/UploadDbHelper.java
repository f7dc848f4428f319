/*
 * Keeps a local SQLite table of pending uploads, one row per upload, scoped to the logged-in
 * user's id. Each method opens the database through the helper, runs one query, insert or delete,
 * and closes it again, so calls share no open handle. Inserts flatten an UploadBean into text
 * columns and join multiple file paths with commas; queryByUploadType reverses this when it
 * rebuilds beans. The user id is read from MyApplication at call time, so rows follow whoever is
 * logged in when each method runs.
 */
package com.evvevel.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UploadDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "upload.db";
	/**
	 * Raising this makes onUpgrade drop and recreate the table, discarding all cached rows.
	 */
	private static final int DB_VERSION = 1;
	private static final String TABLE_NAME = "Tlist";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_TITLE = "title";
	private static final String COLUMN_IMAGE_URI = "imageUri";
	private static final String COLUMN_UID = "uid";
	private static final String COLUMN_FILE = "file";
	private static final String COLUMN_KEY_NAME = "keyName";
	private static final String COLUMN_UPLOAD_TYPE = "uploadType";
	private static final String COLUMN_CREATE_DATE = "create_date";
	/**
	 * Every column but id is text. Integers such as the upload type are stored under text affinity
	 * and read back with getInt.
	 */
	private static final String CREATE_TABLE_SQL = "create table "
			+ TABLE_NAME + " (" + COLUMN_ID
			+ " integer primary key autoincrement," + COLUMN_TITLE
			+ " text," + COLUMN_IMAGE_URI + " text," + COLUMN_UID
			+ " text," + COLUMN_FILE + " text," + COLUMN_KEY_NAME
			+ " text," + COLUMN_UPLOAD_TYPE + " text,"
			+ COLUMN_CREATE_DATE + " text)";

	public UploadDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(CREATE_TABLE_SQL);// 创建表

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// 删除表
		db.execSQL("drop table if exists " + TABLE_NAME);
		onCreate(db);// 重新创建表

	}

	/*
	 * 以依据上传类型查询某个用户的全部缓存
	 */
	public List<UploadBean> queryByUploadType(String uploadType) {
		List<UploadBean> uploadBeanList = new ArrayList<>();
		// Appending an empty string turns the numeric id into the same text form that insertUpload
		// stores in the uid column, so the bound argument matches.
		String uid = MyApplication.getLoginUserInfo().getUserId() + "";
		SQLiteDatabase db = this.getReadableDatabase();
		// Filters to this user and type and orders by id descending, so the most recently inserted
		// rows come first.
		Cursor cursor = db.query(TABLE_NAME, null, COLUMN_UID
				+ " =? and " + COLUMN_UPLOAD_TYPE + "=?", new String[] { uid,
				uploadType }, null, null, COLUMN_ID + " desc", null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				UploadBean infoBean = new UploadBean();
				infoBean.setDbId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
				infoBean.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
				infoBean.setImg(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URI)));

				// The one image column feeds both img and bgImgUrl.
				infoBean.setBgImgUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URI)));


				String f = cursor.getString(cursor.getColumnIndex(COLUMN_FILE));
				Log.e("aaa.db.get.files=" + f);
				// 多个文件路径以逗号分隔
				if (f.contains(",")) {
					String[] fileStrs = f.split(",");
					File[] files = new File[fileStrs.length];
					for (int i = 0; i < fileStrs.length; i++) {
						// An empty middle entry, as in "/a,,/b", is skipped and leaves its slot in
						// files null, while the array keeps the split length.
						if (TextUtil.isEmpty(fileStrs[i]))
							continue;
						Log.e("aaa.db.file[" + i + "]=" + fileStrs[i]);
						files[i] = new File(fileStrs[i]);
					}
					infoBean.setUploadFilePaths(files);
				} else {
					// No comma means the row came from a bean with a single uploadFile.
					infoBean.setUploadFile(new File(f));
				}
				infoBean.setKey_name(cursor.getString(cursor.getColumnIndex(COLUMN_KEY_NAME)));
				// Type and media type both come from the one upload-type column.
				infoBean.setType(cursor.getInt(cursor.getColumnIndex(COLUMN_UPLOAD_TYPE)));
				infoBean.setMediaType(cursor.getInt(cursor.getColumnIndex(COLUMN_UPLOAD_TYPE)));
				infoBean.setDateString(cursor.getString(cursor.getColumnIndex(COLUMN_CREATE_DATE)));
				uploadBeanList.add(infoBean);
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return uploadBeanList;
	}

	/*
	 * 根据上传名拟定查询那一条上传数据
	 */
	public boolean existsByKeyName(String keyName) {
		boolean isE = false;
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches on key name alone, without the uid filter, so a row from any user counts.
		Cursor cursor = db.query(TABLE_NAME, null, COLUMN_KEY_NAME + " =?",
				new String[] { keyName }, null, null, COLUMN_ID + " desc", null);
		if (cursor != null) {
			// moveToNext returns true when at least one row matched.
			isE = cursor.moveToNext();
			cursor.close();
		}
		db.close();
		return isE;
	}

	/*
	 * 根据上传名拟定除去那一条上传数据
	 */
	public boolean deleteByKeyName(String keyName) {
		String uid = MyApplication.getLoginUserInfo().getUserId() + "";
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes only the current user's rows with this key; returns true if at least one row was
		// removed.
		int c = db.delete(TABLE_NAME, COLUMN_KEY_NAME + " =? and " + COLUMN_UID + "=?" ,
				new String[] { keyName, uid });
		db.close();
		return c > 0;
	}

	/*
	 * 根据上传名拟定除去那一条上传数据
	 */
	public boolean deleteByKeyNameIn(String keyNameIn) {
		String uid = MyApplication.getLoginUserInfo().getUserId() + "";
		SQLiteDatabase db = this.getWritableDatabase();
		// keyNameIn joins the key names with commas; each one binds to its own "?" in the list.
		String[] keyNames = keyNameIn.split(",");
		// Grows the array by one so the uid binds to the final "?" after the in-list: "k1,k2"
		// gives args [k1, k2, uid] and the clause keyName in(?,?) and uid=?.
		String[] args = Arrays.copyOf(keyNames, keyNames.length + 1);
		args[keyNames.length] = uid;
		int c = db.delete(TABLE_NAME, COLUMN_KEY_NAME + " in(" + TextUtils.join(",", Collections.nCopies(keyNames.length, "?")) + ") and " + COLUMN_UID + "=?" ,
				args);
		db.close();
		return c > 0;
	}

	/*
	 * 删除某个用户的全部缓存
	 */
	public boolean deleteAllForUser() {
		String uid = MyApplication.getLoginUserInfo().getUserId() + "";
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns false when the current user had no rows.
		int c = db.delete(TABLE_NAME, COLUMN_UID + " =?", new String[] { uid });
		db.close();
		return c > 0;
	}

	/*
	 * 插入上传数据
	 */
	public boolean insertUpload(UploadBean uploadBean) {
		boolean isI = false;
		// existsByKeyName closes the database it opened; getWritableDatabase further down opens it
		// again for the insert.
		boolean isExists = existsByKeyName(uploadBean.getKey_name());
		// An existing key skips the insert, and the method returns false.
		if (!isExists) {
			ContentValues cv = new ContentValues();
			cv.put(COLUMN_TITLE, uploadBean.getTitle());
			cv.put(COLUMN_IMAGE_URI, uploadBean.getImg());
			// A single file takes priority; uploadFilePaths is read only when uploadFile is null.
			if (uploadBean.getUploadFile() != null) {
				cv.put(COLUMN_FILE, uploadBean.getUploadFile().getAbsolutePath());
			} else {
				String fs = "";
				File[] fss = uploadBean.getUploadFilePaths();
				for (File f : fss) {
					// Each path gets a trailing comma, so two files give "/a.mp4,/b.jpg,". The
					// comma marks the row as a list for queryByUploadType.
					fs += f.getAbsolutePath() + ",";
				}
				Log.e("aaa.db.put.files=" + fs);
				cv.put(COLUMN_FILE, fs);
			}
			cv.put(COLUMN_KEY_NAME, uploadBean.getKey_name());
			cv.put(COLUMN_UPLOAD_TYPE, uploadBean.getType());
			cv.put(COLUMN_CREATE_DATE, uploadBean.getDateString());
			cv.put(COLUMN_UID, MyApplication.getLoginUserInfo().getUserId() + "");
			SQLiteDatabase db = this.getWritableDatabase();
			long insertId = db.insert(TABLE_NAME, null, cv);// 插入一行数据
			db.close();
			// insert returns -1 on failure and the new row id otherwise; autoincrement ids start
			// at 1, so any successful insert gives a value above zero.
			isI = insertId > 0;
		}
		return isI;
	}

}
