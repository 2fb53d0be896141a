/*
 * Keeps one process-wide SQLiteOpenHelper over two tables: messages, whose columns are taken from
 * Msg.COLUMNS, and logs keyed by a flag and a day. Writers store rows from a Msg or from log
 * fields, readers return counts, single Msg objects or open cursors, and deleteAll empties both
 * tables.
 */
package com.tms.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tms.sdk.bean.Msg;

/**
 * The TMS push SDK's database: the member's messages (one row per msgId, newest userMsgId first)
 * and the day's logs. Every value goes in as a bound parameter.
 */
public class TMSDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "tms.db";
    /**
     * Raising this makes onUpgrade drop both tables and recreate them, so stored messages and logs
     * are lost.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_MSG = "tbl_msg";
    private static final String TABLE_LOG = "tbl_log";

    private static TMSDB instance;

    public static synchronized TMSDB getInstance(Context context) {
        if (instance == null) {
            // The application context is held when there is one, so the singleton does not keep
            // the caller's Activity alive.
            instance = new TMSDB(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private TMSDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder msgColumns = new StringBuilder();
        for (String column : Msg.COLUMNS) {
            msgColumns.append(", ").append(column).append(" TEXT");
        }
        // Every message column is TEXT, including userMsgId, which is why the queries cast it to
        // INTEGER; the UNIQUE constraint is what CONFLICT_REPLACE in insertMsg acts on.
        db.execSQL("CREATE TABLE " + TABLE_MSG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT" + msgColumns
                + ", UNIQUE(msgId))");
        db.execSQL("CREATE TABLE " + TABLE_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, logFlag TEXT, "
                + "api TEXT, param TEXT, result TEXT, privateLog TEXT, date TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MSG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOG);
        onCreate(db);
    }

    /** Stores the message, replacing the row of the same msgId. */
    public void insertMsg(Msg msg) {
        ContentValues values = new ContentValues();
        // The order here must match Msg.COLUMNS: the loop pairs them by index, and a COLUMNS array
        // longer than these 18 values would throw ArrayIndexOutOfBoundsException.
        String[] texts = {msg.userMsgId, msg.msgGrpNm, msg.appLink, msg.iconName, msg.msgId, msg.pushTitle,
                msg.pushMsg, msg.pushImg, msg.msgText, msg.msgType, msg.map1, msg.map2, msg.map3, msg.readYn,
                msg.delYn, msg.expireDate, msg.regDate, msg.msgGrpCd};
        for (int i = 0; i < Msg.COLUMNS.length; i++) {
            values.put(Msg.COLUMNS[i], texts[i]);
        }
        // On a duplicate msgId SQLite deletes the old row and inserts a new one with a new _id, so
        // readYn and delYn from the incoming Msg replace the stored ones.
        getWritableDatabase().insertWithOnConflict(TABLE_MSG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Page (from 1) of row messages not deleted, newest first. The caller closes the cursor. */
    public Cursor selectMsgList(int page, int row) {
        // Example: page 3 with row 20 skips 40 rows; page 0 or below is read as page 1.
        int offset = Math.max(page - 1, 0) * row;
        // The cast sorts numerically, so userMsgId 10 comes before 9; rows whose delYn is NULL
        // fail the != test and are left out too, as are such rows in the count below.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_MSG
                        + " WHERE delYn != 'Y' ORDER BY CAST(userMsgId AS INTEGER) DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(row), String.valueOf(offset)});
    }

    /** The message with msgId, or null. */
    public Msg selectMsgWhereMsgId(String msgId) {
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_MSG + " WHERE msgId = ?",
                new String[]{msgId == null ? "" : msgId});
        try {
            return c.moveToFirst() ? new Msg(c) : null;
        } finally {
            c.close();
        }
    }

    /** Messages neither read nor deleted. */
    public int selectNewMsgCnt() {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_MSG
                + " WHERE readYn != 'Y' AND delYn != 'Y'", null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** The highest userMsgId kept, "-1" when there is none. */
    public String selectMaxUserMsgId() {
        Cursor c = getReadableDatabase().rawQuery("SELECT MAX(CAST(userMsgId AS INTEGER)) FROM " + TABLE_MSG, null);
        try {
            // MAX over an empty table still yields one row holding NULL, which the isNull check
            // turns into -1; with ids 9 and 10 the result is 10.
            return c.moveToFirst() && !c.isNull(0) ? String.valueOf(c.getLong(0)) : "-1";
        } finally {
            c.close();
        }
    }

    public void updateReadMsg(String msgId) {
        ContentValues values = new ContentValues();
        values.put("readYn", "Y");
        // A msgId that matches no row changes nothing and raises no error.
        getWritableDatabase().update(TABLE_MSG, values, "msgId = ?", new String[]{msgId == null ? "" : msgId});
    }

    /** Empties both tables. */
    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_MSG, null, null);
        db.delete(TABLE_LOG, null, null);
    }

    public void insertLog(String logFlag, String api, String param, String result, String privateLog,
                          String date, String time) {
        ContentValues values = new ContentValues();
        values.put("logFlag", logFlag);
        values.put("api", api);
        values.put("param", param);
        values.put("result", result);
        values.put("privateLog", privateLog);
        values.put("date", date);
        values.put("time", time);
        getWritableDatabase().insert(TABLE_LOG, null, values);
    }

    /** The logs of one kind ("A" or "P") of day ("yyyyMMdd"), in time order. The caller closes it. */
    public Cursor selectLog(String logFlag, String date) {
        // ORDER BY time compares text, so time values sort in clock order only when written with a
        // fixed width.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_LOG
                + " WHERE logFlag = ? AND date = ? ORDER BY time", new String[]{logFlag, date});
    }

    public void deleteLog(String date) {
        getWritableDatabase().delete(TABLE_LOG, "date = ?", new String[]{date});
    }
}
