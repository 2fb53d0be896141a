/*
 * Stores events, coupons and companies in a local SQLite database and hands rows back as Android
 * Cursors. The inner DatabaseHelper creates or upgrades the three tables. DatabaseManager wraps
 * one writable SQLiteDatabase that open() obtains and close() releases, counting calls so that
 * nested users share one connection. Every create, read, update and delete method works on that
 * shared database field, so callers call open() first and pair each open() with exactly one
 * close() or close(Cursor). Read methods build a WHERE clause from their arguments, run the query
 * and move the returned cursor to its first row before returning it.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prinedex.indoornow.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One instance owns one DatabaseHelper and one shared connection. open, close and close(Cursor)
 * are synchronized on the instance, but the data methods are not, so each data call relies on the
 * caller holding an open connection for its whole duration.
 */
public class DatabaseManager
{
    /**
     * Event table: one row per event number, holding a time in milliseconds that createEvent or
     * updateEvent writes. Its key column uses the name _id.
     */
    public static final String DATABASE_TABLE_EVENT = "event";
    public static final String EVENT_NO = "_id";
    public static final String EVENT_POPPED_UP_TIME = "popped_up_time";

    /**
     * Coupon table column names. event_no is this table's primary key, so each event number holds
     * at most one coupon row.
     */
    public static final String DATABASE_TABLE_COUPON = "coupon";
    public static final String COUPON_EVENT_NO = "event_no";
    public static final String COUPON_COMPANY_NO = "company_no";
    public static final String COUPON_BRANCH_NO = "branch_no";
    public static final String COUPON_PLACE_NO = "place_no";
    public static final String COUPON_ZONE_NO = "zone_no";
    public static final String COUPON_TITLE = "title";
    public static final String COUPON_MESSAGE = "message";
    public static final String COUPON_DESCRIPTION = "description";
    public static final String COUPON_TYPE = "type";
    public static final String COUPON_CONTENT_TYPE = "content_type";
    public static final String COUPON_CONDITION = "condition";
    public static final String COUPON_IMG_URL = "image_url";
    public static final String COUPON_THUMBNAIL_IMG_URL = "thumbnail_url";
    public static final String COUPON_BARCODE_IMG_URL = "barcode_image_url";
    public static final String COUPON_VIDEO_URL = "video_url";
    public static final String COUPON_SERIAL_NO = "serial_no";
    public static final String COUPON_START_DATE = "start_date";
    public static final String COUPON_END_DATE = "end_date";
    public static final String COUPON_VALID_START = "coupon_valid_start";
    public static final String COUPON_VALID_END = "coupon_valid_end";
    public static final String COUPON_STATUS = "status";
    public static final String COUPON_DOWNLOADED_DATE = "downloaded_date";
    public static final String COUPON_PLACE_USED = "place_used";
    public static final String COUPON_REPETITION = "repetition";
    public static final String COUPON_DAILY_REFRESH = "daily_refresh";
    public static final String COUPON_EXTRA_FIELD_1 = "extra_field_1";
    public static final String COUPON_EXTRA_FIELD_2 = "extra_field_2";
    public static final String COUPON_EXTRA_FIELD_3 = "extra_field_3";
    public static final String COUPON_EXTRA_FIELD_4 = "extra_field_4";
    public static final String COUPON_EXTRA_FIELD_5 = "extra_field_5";
    public static final String COUPON_EXTRA_FIELD_6 = "extra_field_6";
    public static final String COUPON_EXTRA_FIELD_7 = "extra_field_7";
    public static final String COUPON_EXTRA_FIELD_8 = "extra_field_8";
    public static final String COUPON_EXTRA_FIELD_9 = "extra_field_9";
    public static final String COUPON_EXTRA_FIELD_10 = "extra_field_10";
    public static final String COUPON_URL = "url";

    /**
     * Company table column names. Each constant maps to the SQL column string shown: COMPANY_URL
     * is stored in "branch", the CI image URL in "place", the thumbnail URL in "title", and the
     * two descriptions in "message" and "type". Raw SQL against this table must use these strings,
     * not the constant names.
     */
    public static final String DATABASE_TABLE_COMPANY = "company";
    public static final String COMPANY_ID = "_id";
    public static final String COMPANY_NAME = "company";
    public static final String COMPANY_URL = "branch";
    public static final String COMPANY_CI_IMG_URL = "place";
    public static final String COMPANY_CI_THUMBNAIL_IMG_URL = "title";
    public static final String COMPANY_DESCRIPTION_1 = "message";
    public static final String COMPANY_DESCRIPTION_2 = "type";
    public static final String COMPANY_COUPON_PASSWORD = "password";

    /**
     * Projection for event reads: cursor column 0 is _id and column 1 is popped_up_time.
     */
    private static final String[] eventColumns = { EVENT_NO, EVENT_POPPED_UP_TIME };

    /**
     * Projection for the coupon reads that go through query(). Its order fixes each column's
     * cursor index, from event_no at 0 to url at 35. The rawQuery searches select a.* instead;
     * onCreate lists the same columns in the same order, and the 3-to-4 upgrade appends url last,
     * so both kinds of cursor index alike.
     */
    private static final String[] couponColumns = {
        COUPON_EVENT_NO,
        COUPON_COMPANY_NO,
        COUPON_BRANCH_NO,
        COUPON_PLACE_NO,
        COUPON_ZONE_NO,
        COUPON_TITLE,
        COUPON_MESSAGE,
        COUPON_DESCRIPTION,
        COUPON_TYPE,
        COUPON_CONTENT_TYPE,
        COUPON_CONDITION,
        COUPON_IMG_URL,
        COUPON_THUMBNAIL_IMG_URL,
        COUPON_BARCODE_IMG_URL,
        COUPON_VIDEO_URL,
        COUPON_SERIAL_NO,
        COUPON_START_DATE,
        COUPON_END_DATE,
        COUPON_VALID_START,
        COUPON_VALID_END,
        COUPON_STATUS,
        COUPON_DOWNLOADED_DATE,
        COUPON_PLACE_USED,
        COUPON_REPETITION,
        COUPON_DAILY_REFRESH,
        COUPON_EXTRA_FIELD_1,
        COUPON_EXTRA_FIELD_2,
        COUPON_EXTRA_FIELD_3,
        COUPON_EXTRA_FIELD_4,
        COUPON_EXTRA_FIELD_5,
        COUPON_EXTRA_FIELD_6,
        COUPON_EXTRA_FIELD_7,
        COUPON_EXTRA_FIELD_8,
        COUPON_EXTRA_FIELD_9,
        COUPON_EXTRA_FIELD_10,
        COUPON_URL
    };

    /**
     * Projection for company reads, in the same order as the company table in onCreate: _id at
     * index 0 through password at index 7.
     */
    private static final String[] companyColumns = {
            COMPANY_ID,
            COMPANY_NAME,
            COMPANY_URL,
            COMPANY_CI_IMG_URL,
            COMPANY_CI_THUMBNAIL_IMG_URL,
            COMPANY_DESCRIPTION_1,
            COMPANY_DESCRIPTION_2,
            COMPANY_COUPON_PASSWORD
    };

    // number of open() calls not yet matched by close()
    private AtomicInteger    openCount = new AtomicInteger ();

    /**
     * Used only to build the DatabaseHelper in the constructor.
     */
    private final Context context;
    /**
     * Created once per manager. Its getWritableDatabase runs onCreate when the file is new, or
     * onUpgrade when the stored version is older.
     */
    private DatabaseHelper dbHelper;
    /**
     * Null until the first open(). After the last close() it still refers to the closed database,
     * so data methods must run between an open() and its matching close().
     */
    private SQLiteDatabase database;
    
    /**
     * Builds the helper at once but opens no file; SQLiteOpenHelper opens or creates the file
     * lazily, here inside open().
     */
    public DatabaseManager(Context context)
    {
        this.context = context;
        dbHelper = new DatabaseHelper (this.context);
    }
     
    /**
     * Reference-counted open: only the call that raises the count from 0 to 1 fetches the writable
     * database, and nested calls reuse it. Because the method is synchronized with close(), a
     * second caller cannot return before the first has set database. Returning this lets callers
     * chain, as in manager.open().readAllEvents().
     */
    public synchronized DatabaseManager open()
    {
        // first open
        if ( this.openCount.incrementAndGet() == 1 ) {
            // Opening new database
            database = dbHelper.getWritableDatabase();
        }

        return this;
    }
     
    /**
     * Mirrors open(): only the call that brings the count back to 0 closes the database. Example:
     * open, open, close, close keeps the connection after the first close and closes it on the
     * second. Each close must match an earlier open, or the count no longer tracks the real number
     * of users.
     */
    public synchronized void close()
    {        
        // last close
        if ( this.openCount.decrementAndGet() == 0 ) {
            // Closing database
            database.close();
        }
    }

	/**
	 * For read paths: closes the cursor a read method returned, then releases one open()
	 * reference. The cursor is closed first, so it is already released before the connection it
	 * reads from can be closed.
	 */
	public synchronized void close(Cursor cursor)
	{
		cursor.close();
		this.close();
	}
    
    /**
     * Inserts one event row keyed by eventNo and stamps it with the current time. Because _id is
     * an integer primary key, it is also the row id, so the return value equals eventNo. insert
     * returns -1 on failure, for example when that event number already exists.
     */
    public long createEvent(int eventNo)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put (EVENT_NO, eventNo);
        // Milliseconds since the epoch. updateEvent can later overwrite this with a time the
        // caller chooses.
        initialValues.put ( EVENT_POPPED_UP_TIME, System.currentTimeMillis() );
     
        return database.insert (DATABASE_TABLE_EVENT, null, initialValues);
    }
    
    /**
     * Returns every event row. There is no ORDER BY, so rows come in whatever order SQLite yields.
     * The cursor is already on its first row; on an empty table moveToFirst finds no row, so
     * callers check getCount() before reading.
     */
    public Cursor readAllEvents()
    {
        Cursor mCursor = database.query ( DATABASE_TABLE_EVENT, eventColumns, null, null, null, null, null );
     
        // The guard passes a null cursor through unchanged instead of dereferencing it; the same
        // pattern follows every read below.
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Looks up one event by number. The first argument, true, makes the query DISTINCT, and
     * because _id is the primary key the cursor holds zero or one row.
     */
    public Cursor readEvent(int eventNo) {
        Cursor mCursor =
            database.query (true,
                            DATABASE_TABLE_EVENT,
                            eventColumns,
                            EVENT_NO + "=" + eventNo,
                            null,
                            null,
                            null,
                            null,
                            null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
     
    /**
     * Sets the stored time of one event to timeMillis rather than the current time. Returns true
     * only if a row with that number existed. Example: updateEvent(7, 1000) on a table without
     * event 7 returns false and inserts nothing.
     */
    public boolean updateEvent ( long eventNo, long timeMillis )
    {
        ContentValues args = new ContentValues();
        args.put ( EVENT_POPPED_UP_TIME, timeMillis );
     
        return database.update (DATABASE_TABLE_EVENT, args, EVENT_NO + "=" + eventNo, null) > 0;
    }
    
    /**
     * Empties the event table; the table itself remains.
     */
    public void deleteAllEvent()
    {        
        database.delete (DATABASE_TABLE_EVENT, null, null);
    }
 
    /**
     * Returns true when a row was removed; since _id is the primary key, that is exactly the one
     * event.
     */
    public boolean deleteEvent (long eventNo)
    {
        return database.delete (DATABASE_TABLE_EVENT, EVENT_NO + "=" + eventNo, null) > 0;
    }


    // /////////////////////////////////////////////////////////////////////////
    // beacon coupon
    // /////////////////////////////////////////////////////////////////////////
    public long createCoupon(BeaconCoupon coupon) {
        // Copies the BeaconCoupon's fields into a new coupon row keyed by its event number.
        // onCreate declares title, image_url, the four date strings and several integer columns
        // not null, so a null from the coupon for any of them makes insert return -1; a duplicate
        // event number also gives -1.
        ContentValues values = new ContentValues();
        values.put(COUPON_EVENT_NO, coupon.getEventNo());
        values.put(COUPON_COMPANY_NO, coupon.getCompanyNo());
        values.put(COUPON_BRANCH_NO, coupon.getBranchNo());
        values.put(COUPON_PLACE_NO, coupon.getPlaceNo());
        values.put(COUPON_ZONE_NO, coupon.getZoneNo());
        values.put(COUPON_TITLE, coupon.getTitle());
        values.put(COUPON_MESSAGE, coupon.getMessage());
        values.put(COUPON_DESCRIPTION, coupon.getDescription());
        values.put(COUPON_TYPE, coupon.getType());
        values.put(COUPON_CONTENT_TYPE, coupon.getContentType());
        values.put(COUPON_CONDITION, coupon.getCondition());
        values.put(COUPON_IMG_URL, coupon.getImgUrl());
        values.put(COUPON_THUMBNAIL_IMG_URL, coupon.getThumbnailImgUrl());
        values.put(COUPON_BARCODE_IMG_URL, coupon.getBarcodeImgUrl());
        values.put(COUPON_VIDEO_URL, coupon.getVideoUrl());
        values.put(COUPON_SERIAL_NO, coupon.getSerialNo());
        values.put(COUPON_START_DATE, coupon.getStartDateString());
        values.put(COUPON_END_DATE, coupon.getEndDateString());
        values.put(COUPON_VALID_START, coupon.getValidStartDateString());
        values.put(COUPON_VALID_END, coupon.getValidEndDateString());
        values.put(COUPON_STATUS, coupon.getStatus());
        values.put(COUPON_DOWNLOADED_DATE, coupon.getDownloadedDateString());
        values.put(COUPON_PLACE_USED, coupon.getPlaceUsed());
        values.put(COUPON_REPETITION, coupon.getRepetition());
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0, and readers
        // compare the column against 1.
        values.put(COUPON_DAILY_REFRESH, (coupon.isDailyRefresh() ? 1 : 0));
        values.put(COUPON_EXTRA_FIELD_1, coupon.getExtraField1());
        values.put(COUPON_EXTRA_FIELD_2, coupon.getExtraField2());
        values.put(COUPON_EXTRA_FIELD_3, coupon.getExtraField3());
        values.put(COUPON_EXTRA_FIELD_4, coupon.getExtraField4());
        values.put(COUPON_EXTRA_FIELD_5, coupon.getExtraField5());
        values.put(COUPON_EXTRA_FIELD_6, coupon.getExtraField6());
        values.put(COUPON_EXTRA_FIELD_7, coupon.getExtraField7());
        values.put(COUPON_EXTRA_FIELD_8, coupon.getExtraField8());
        values.put(COUPON_EXTRA_FIELD_9, coupon.getExtraField9());
        values.put(COUPON_EXTRA_FIELD_10, coupon.getExtraField10());
        values.put(COUPON_URL, coupon.getUrl());

        return database.insert(DATABASE_TABLE_COUPON, null, values);
    }

    /**
     * Returns every coupon, ordered by start_date descending. start_date is a text column, so this
     * is string order over whatever format the coupon's date strings use.
     */
    public Cursor readAllCoupons() {
        Cursor cursor = database.query(DATABASE_TABLE_COUPON, couponColumns, null, null, null, null, COUPON_START_DATE + " desc");
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    
    /**
     * Reads the coupon for one event number. event_no is the primary key, so the cursor has zero
     * or one row.
     */
    public Cursor readCoupon(int eventNo) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_EVENT_NO + "=" + eventNo,
                        null,
                        null,
                        null,
                        null,
                        null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Coupons of one company, latest start_date first. limitCount goes straight into SQLite's
     * LIMIT as a string: "10" returns at most ten rows, and null means no limit.
     */
    public Cursor readCouponWithCompanyNo ( int companyNo, String limitCount ) {
        Cursor cursor = database.query ( true,
                DATABASE_TABLE_COUPON,
                couponColumns,
                COUPON_COMPANY_NO + "=" + companyNo,
                null,
                null,
                null,
                COUPON_START_DATE + " desc",
                limitCount );
        if ( cursor != null ) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    
    /**
     * Same shape as the company filter but on status: one exact status value, latest start_date
     * first, capped by limitCount.
     */
    public Cursor readCouponWithStatus(int status, String limitCount) {
        Cursor cursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_STATUS + "=" + status,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( cursor != null ) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Matches rows whose status equals either value. Example: status1 = 1 and status2 = 2 give
     * "status=1 OR status=2". Passing the same value twice gives the same rows as the
     * single-status read.
     */
    public Cursor readCouponWithTwoStatus(int status1, int status2, String limitCount) {
        Cursor cursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_STATUS + "=" + status1 + " OR "
                                + COUPON_STATUS + "=" + status2,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( cursor != null ) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    // limitCount is not applied to this query
    public Cursor readCouponWithTwoStatus(int status1, int status2, String serviceType, String words, String limitCount) {
        // Joins each coupon to the company whose _id equals the coupon's extra_field_5, so a
        // coupon with no matching company row is left out. The text filters are bound to ?
        // placeholders by position, so queryArgs must grow in the same order the placeholders are
        // appended.
        StringBuilder query = new StringBuilder();
        List<String> queryArgs = new ArrayList<String>();
        // a.* returns only coupon columns, so this cursor can be read with the same column names
        // as the query() reads.
        query.append("SELECT a.* FROM coupon a, company b ");
        query.append("WHERE a.extra_field_5 = b._id ");
        // The parentheses are needed because the later ANDs would otherwise bind only to the
        // second status comparison.
        query.append("AND (a.status = " + status1 + " OR a.status = " + status2 + ") ");

        // The filter is skipped for null or empty strings, so an unset filter matches every row
        // instead of only empty values. serviceType is bound without % wildcards, so it must match
        // extra_field_7 whole unless the caller adds wildcards; SQLite's LIKE ignores case for
        // ASCII letters.
        if (serviceType != null && !serviceType.isEmpty()) {
            query.append("AND a.extra_field_7 LIKE ? ");
            queryArgs.add(serviceType);
        }

        // The same %words% pattern is bound once per placeholder. Example: words "cafe" matches a
        // company named "Blue Cafe" or a coupon titled "cafe latte".
        if (words != null && !words.isEmpty()) {
            query.append("AND (b.company LIKE ? OR a.title LIKE ?) ");
            queryArgs.add("%" + words + "%");
            queryArgs.add("%" + words + "%");
        }

        // ORDER BY is appended last, after all optional filters, because SQL requires it to follow
        // the WHERE conditions.
        query.append("ORDER BY a.start_date DESC");

        // When neither filter applies, the args array is empty, which matches a query with no
        // placeholders.
        Cursor cursor = database.rawQuery(query.toString(), queryArgs.toArray(new String[0]));

        if ( cursor != null ) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    
    /**
     * Coupons of one event type, held in the type column, latest start_date first, capped by
     * limitCount.
     */
    public Cursor readCouponWithEventType(int eventTypeID, String limitCount) {
        Cursor mCursor =
         database.query(true, DATABASE_TABLE_COUPON, couponColumns, COUPON_TYPE + "=" 
                        + eventTypeID,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Either of two event types. There is no other condition, so no parentheses are needed.
     */
    public Cursor readCouponWithTwoEventTypes ( int eventTypeID1, int eventTypeID2, String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_TYPE + "=" + eventTypeID1 + " OR "
                                + COUPON_TYPE + "=" + eventTypeID2,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Both conditions must hold: the given event type and the given status.
     */
    public Cursor readCouponWithEventTypeAndStatus ( int eventTypeID, int status, String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_TYPE + "=" + eventTypeID + " AND "
                                + COUPON_STATUS + "=" + status,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * The OR of the two types is parenthesised so the status test applies to both. Without it, AND
     * would bind only to the second type, and rows of the first type with any status would match.
     */
    public Cursor readCouponWithTwoEventTypesAndStatus(
            int eventTypeID1, int eventTypeID2, int status, String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        "(" + COUPON_TYPE + "=" + eventTypeID1 + " OR "
                                + COUPON_TYPE + "=" + eventTypeID2 + ") AND "
                                + COUPON_STATUS + "=" + status,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Two OR groups joined by AND, each in parentheses. Example: types 1, 2 and statuses 3, 4 give
     * "(type=1 OR type=2) AND (status=3 OR status=4)".
     */
    public Cursor readCouponWithTwoEventTypesAndTwoStatus(
            int eventTypeID1, int eventTypeID2,
            int status1, int status2,
            String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        "(" + COUPON_TYPE + "=" + eventTypeID1 + " OR "
                                + COUPON_TYPE + "=" + eventTypeID2 + ") AND ("
                                + COUPON_STATUS + "=" + status1 + " OR "
                                + COUPON_STATUS + "=" + status2 + ")",
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * General form of the type-and-status reads for any number of values. If either array is
     * empty, the method returns null instead of a cursor, because an empty group would leave "()"
     * in the SQL; callers check for null before reading or closing the result.
     */
    public Cursor readCouponWithEventTypesAndStatus(
            final int[] eventTypeIds, final int[] statuses, String limitCount) {
        if (eventTypeIds.length == 0 || statuses.length == 0) {
            return null;
        }
        
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("(");
        // The outer for(;;) runs once and leaves by break. The isFirstAdd flag puts " OR " before
        // every id except the first, so ids {1, 2} append "type=1 OR type=2".
        for (boolean isFirstAdd = true;;) {
            for (int eventTypeId : eventTypeIds) {
                if (isFirstAdd) {
                    isFirstAdd = false;
                } else {
                    whereClause.append(" OR ");
                }
                whereClause.append(COUPON_TYPE).append("=").append(eventTypeId);
            }
            // Closes the type group and opens the status group in a single append.
            whereClause.append(") AND (");
            // Same single-pass loop for statuses. With ids {1, 2} and statuses {3}, the finished
            // clause is "(type=1 OR type=2) AND (status=3)".
            for (boolean isFirstStatus = true;;) {
                for (int status : statuses) {
                    if (isFirstStatus) {
                        isFirstStatus = false;
                    } else {
                        whereClause.append(" OR ");
                    }
                    whereClause.append(COUPON_STATUS).append("=")
                    .append(status);
                }
                break;
            }
            whereClause.append(")");
            break;
        }
        
        // A duplicated id or status only repeats a comparison and does not change which rows
        // match.
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        whereClause.toString(),
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    // limitCount is not applied to this query
    public Cursor readCouponWithEventTypesAndStatus(
            final int[] eventTypeIds, final int[] statuses, String serviceType, String words, String limitCount) {
        // Same empty-array rule as the overload above: the method returns null and runs no query.
        if (eventTypeIds.length == 0 || statuses.length == 0) {
            return null;
        }

        StringBuilder query = new StringBuilder();
        List<String> queryArgs = new ArrayList<String>();
        // Same join as the two-status search: coupons whose extra_field_5 matches a company _id.
        query.append("SELECT a.* FROM coupon a, company b ");
        query.append("WHERE a.extra_field_5 = b._id ");
        query.append("AND (");
        // For ids {1, 2} this builds "a.type=1 OR a.type=2". The company table also has columns
        // named type and title, so the a. qualifier keeps each reference pointing at the coupon
        // column.
        for (boolean isFirstAdd = true;;) {
            for (int eventTypeId : eventTypeIds) {
                if (isFirstAdd) {
                    isFirstAdd = false;
                } else {
                    query.append(" OR ");
                }
                query.append("a.type").append("=").append(eventTypeId);
            }
            break;
        }

        query.append(") ");
        query.append("AND (");
        // Status group, built the same way; statuses {3, 4} give "a.status=3 OR a.status=4".
        for (boolean isFirstAdd = true;;) {
            for (int status : statuses) {
                if (isFirstAdd) {
                    isFirstAdd = false;
                } else {
                    query.append(" OR ");
                }
                query.append("a.status").append("=")
                        .append(status);
            }
            break;
        }

        query.append(")");

        // Same optional filters as the two-status search, appended after the status group closes.
        // The placeholders are bound in the order serviceType, words, words.
        if (serviceType != null && !serviceType.isEmpty()) {
            query.append("AND a.extra_field_7 LIKE ? ");
            queryArgs.add(serviceType);
        }

        if (words != null && !words.isEmpty()) {
            query.append("AND (b.company LIKE ? OR a.title LIKE ?) ");
            queryArgs.add("%" + words + "%");
            queryArgs.add("%" + words + "%");
        }

        query.append("ORDER BY a.start_date DESC");

        Cursor cursor = database.rawQuery(query.toString(), queryArgs.toArray(new String[0]));

        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Coupons of one company, limited to one event type, latest start_date first.
     */
    public Cursor readCouponWithCompanyNoAndEventType (
            final int companyNo, final int eventType, final String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_COMPANY_NO + "=" + companyNo + " AND "
                                + COUPON_TYPE + "=" + eventType,
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Company number AND either of two types. The parentheses keep the company filter applied to
     * both types.
     */
    public Cursor readCouponWithCompanyNoAndTwoEventTypes (
            final int companyNo, final int eventType1, final int eventType2, final String limitCount ) {
        Cursor mCursor =
                database.query ( true,
                        DATABASE_TABLE_COUPON,
                        couponColumns,
                        COUPON_COMPANY_NO + "=" + companyNo + " AND "
                                + "(" + COUPON_TYPE + "=" + eventType1 + " OR "
                                + COUPON_TYPE + "=" + eventType2 + ")",
                        null,
                        null,
                        null,
                        COUPON_START_DATE + " desc",
                        limitCount );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * Overwrites every coupon column except url with the coupon's values, in the row currently
     * keyed by eventNo. COUPON_EVENT_NO is written too, so if coupon.getEventNo() differs from
     * eventNo, the row's primary key changes to the new number. Returns true when a row matched.
     */
    public boolean updateCoupon ( long eventNo, BeaconCoupon coupon )
    {
        ContentValues args = new ContentValues();
        args.put ( COUPON_EVENT_NO, coupon.getEventNo() );
        args.put ( COUPON_COMPANY_NO, coupon.getCompanyNo() );
        args.put ( COUPON_BRANCH_NO, coupon.getBranchNo() );
        args.put ( COUPON_PLACE_NO, coupon.getPlaceNo() );
        args.put ( COUPON_ZONE_NO, coupon.getZoneNo() );
        args.put ( COUPON_TITLE, coupon.getTitle() );
        args.put ( COUPON_MESSAGE, coupon.getMessage() );
        args.put ( COUPON_DESCRIPTION, coupon.getDescription() );
        args.put ( COUPON_TYPE, coupon.getType() );
        args.put ( COUPON_CONTENT_TYPE, coupon.getContentType() );
        args.put ( COUPON_CONDITION, coupon.getCondition() );
        args.put ( COUPON_IMG_URL, coupon.getImgUrl() );
        args.put ( COUPON_THUMBNAIL_IMG_URL, coupon.getThumbnailImgUrl() );
        args.put ( COUPON_BARCODE_IMG_URL, coupon.getBarcodeImgUrl() );
        args.put ( COUPON_VIDEO_URL, coupon.getVideoUrl() );
        args.put ( COUPON_SERIAL_NO, coupon.getSerialNo() );
        args.put ( COUPON_START_DATE, coupon.getStartDateString() );
        args.put ( COUPON_END_DATE, coupon.getEndDateString() );
        args.put ( COUPON_VALID_START, coupon.getValidStartDateString() );
        args.put ( COUPON_VALID_END, coupon.getValidEndDateString() );
        args.put ( COUPON_STATUS, coupon.getStatus() );
        args.put ( COUPON_DOWNLOADED_DATE, coupon.getDownloadedDateString() );
        args.put ( COUPON_PLACE_USED, coupon.getPlaceUsed() );
        args.put ( COUPON_REPETITION, coupon.getRepetition() );
        args.put ( COUPON_DAILY_REFRESH, coupon.isDailyRefresh() ? 1 : 0 );
        args.put ( COUPON_EXTRA_FIELD_1, coupon.getExtraField1() );
        args.put ( COUPON_EXTRA_FIELD_2, coupon.getExtraField2() );
        args.put ( COUPON_EXTRA_FIELD_3, coupon.getExtraField3() );
        args.put ( COUPON_EXTRA_FIELD_4, coupon.getExtraField4() );
        args.put ( COUPON_EXTRA_FIELD_5, coupon.getExtraField5() );
        args.put ( COUPON_EXTRA_FIELD_6, coupon.getExtraField6() );
        args.put ( COUPON_EXTRA_FIELD_7, coupon.getExtraField7() );
        args.put ( COUPON_EXTRA_FIELD_8, coupon.getExtraField8() );
        args.put ( COUPON_EXTRA_FIELD_9, coupon.getExtraField9() );
        args.put ( COUPON_EXTRA_FIELD_10, coupon.getExtraField10() );
     
        // The row is chosen by the eventNo argument, not by the number inside the coupon.
        return database.update (
                DATABASE_TABLE_COUPON, args, COUPON_EVENT_NO + "=" + eventNo, null) > 0;
    }

    /**
     * Updates a coupon's event content and keeps company, branch, place, zone, barcode URL, serial
     * number, status, downloaded date and url as stored. Example: an already downloaded coupon
     * keeps its status and downloaded date when its title changes.
     */
    public boolean updateCouponByEvent ( long eventNo, BeaconCoupon coupon )
    {
        ContentValues args = new ContentValues();
        args.put ( COUPON_EVENT_NO, coupon.getEventNo() );
        args.put ( COUPON_TITLE, coupon.getTitle() );
        args.put ( COUPON_MESSAGE, coupon.getMessage() );
        args.put ( COUPON_DESCRIPTION, coupon.getDescription() );
        args.put ( COUPON_TYPE, coupon.getType() );
        args.put ( COUPON_CONTENT_TYPE, coupon.getContentType() );
        args.put ( COUPON_CONDITION, coupon.getCondition() );
        args.put ( COUPON_IMG_URL, coupon.getImgUrl() );
        args.put ( COUPON_THUMBNAIL_IMG_URL, coupon.getThumbnailImgUrl() );
        args.put ( COUPON_VIDEO_URL, coupon.getVideoUrl() );
        args.put ( COUPON_START_DATE, coupon.getStartDateString() );
        args.put ( COUPON_END_DATE, coupon.getEndDateString() );
        args.put ( COUPON_VALID_START, coupon.getValidStartDateString() );
        args.put ( COUPON_VALID_END, coupon.getValidEndDateString() );
        args.put ( COUPON_PLACE_USED, coupon.getPlaceUsed() );
        args.put ( COUPON_REPETITION, coupon.getRepetition() );
        args.put ( COUPON_DAILY_REFRESH, coupon.isDailyRefresh() ? 1 : 0 );
        args.put ( COUPON_EXTRA_FIELD_1, coupon.getExtraField1() );
        args.put ( COUPON_EXTRA_FIELD_2, coupon.getExtraField2() );
        args.put ( COUPON_EXTRA_FIELD_3, coupon.getExtraField3() );
        args.put ( COUPON_EXTRA_FIELD_4, coupon.getExtraField4() );
        args.put ( COUPON_EXTRA_FIELD_5, coupon.getExtraField5() );
        args.put ( COUPON_EXTRA_FIELD_6, coupon.getExtraField6() );
        args.put ( COUPON_EXTRA_FIELD_7, coupon.getExtraField7() );
        args.put ( COUPON_EXTRA_FIELD_8, coupon.getExtraField8() );
        args.put ( COUPON_EXTRA_FIELD_9, coupon.getExtraField9() );
        args.put ( COUPON_EXTRA_FIELD_10, coupon.getExtraField10() );
     
        return database.update (
                DATABASE_TABLE_COUPON, args, COUPON_EVENT_NO + "=" + eventNo, null) > 0;
    }

    /**
     * Changes only the four location numbers of the coupon for eventNo; its content, status and
     * key stay unchanged.
     */
    public boolean updateCouponZoneData (long eventNo, BeaconCoupon coupon)
    {
        ContentValues args = new ContentValues();
        args.put ( COUPON_COMPANY_NO, coupon.getCompanyNo() );
        args.put ( COUPON_BRANCH_NO, coupon.getBranchNo() );
        args.put ( COUPON_PLACE_NO, coupon.getPlaceNo() );
        args.put ( COUPON_ZONE_NO, coupon.getZoneNo() );
     
        return database.update (
                DATABASE_TABLE_COUPON, args, COUPON_EVENT_NO + "=" + eventNo, null) > 0;
    }
    
    /**
     * Removes every coupon row; the table remains.
     */
    public void deleteAllCoupon()
    {
        database.delete (DATABASE_TABLE_COUPON, null, null);
    }
 
    /**
     * Returns true when the coupon for this event number existed and was removed.
     */
    public boolean deleteCoupon(int eventNo)
    {
        return database.delete (DATABASE_TABLE_COUPON, COUPON_EVENT_NO + "=" + eventNo, null) > 0;
    }

    // /////////////////////////////////////////////////////////////////////////
    // beacon company
    // /////////////////////////////////////////////////////////////////////////
    public long createCompany(Company company)
    {
        ContentValues values = new ContentValues();
        // The caller-supplied company number becomes _id, so it is the same value that coupons'
        // extra_field_5 is joined against. Name, URL, CI image URL and password are not-null
        // columns, so a null for any of them, or a repeated number, makes insert return -1.
        values.put(COMPANY_ID, company.getNo());
        values.put(COMPANY_NAME, company.getName());
        values.put(COMPANY_URL, company.getUrl());
        values.put(COMPANY_CI_IMG_URL, company.getCiImageUrl());
        values.put(COMPANY_CI_THUMBNAIL_IMG_URL, company.getCiThumbnailImageUrl());
        values.put(COMPANY_DESCRIPTION_1, company.getDescription1());
        values.put(COMPANY_DESCRIPTION_2, company.getDescription2());
        values.put(COMPANY_COUPON_PASSWORD, company.getCouponPassword());
        return database.insert(DATABASE_TABLE_COMPANY, null, values);
    }

    /**
     * Returns all companies; there is no ORDER BY, so row order is not fixed.
     */
    public Cursor readAllCompanys()
    {
        Cursor mCursor =
                database.query ( DATABASE_TABLE_COMPANY,
                        companyColumns,
                        null,
                        null,
                        null,
                        null,
                        null );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * One company by number. _id is the primary key, so the cursor holds zero or one row.
     */
    public Cursor readCompany(long companyNo)
    {
        Cursor mCursor = database.query(true,
                DATABASE_TABLE_COMPANY,
                companyColumns,
                COMPANY_ID + "=" + companyNo,
                null,
                null,
                null,
                null,
                null );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Substring match on the company name. companyName is wrapped in % and bound as an argument,
     * so "Mart" matches "SuperMart". Java string concatenation turns a null companyName into the
     * pattern "%null%".
     */
    public Cursor readCompany(String companyName)
    {
        Cursor mCursor = database.query(true,
                DATABASE_TABLE_COMPANY,
                companyColumns,
                COMPANY_NAME + " " + "like" + " ?",
                new String[] { "%" + companyName + "%" },
                null,
                null,
                null,
                null );
        if ( mCursor != null ) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Rewrites every company column except _id, so an update never changes a company's number.
     * Unlike the event and coupon methods, this returns false without touching the database when
     * open() has never set database.
     */
    public boolean updateCompany (long companyNo, Company company )
    {
        ContentValues args = new ContentValues();
        args.put ( COMPANY_NAME, company.getName() );
        args.put ( COMPANY_URL, company.getUrl() );
        args.put ( COMPANY_CI_IMG_URL, company.getCiImageUrl() );
        args.put ( COMPANY_CI_THUMBNAIL_IMG_URL, company.getCiThumbnailImageUrl() );
        args.put ( COMPANY_DESCRIPTION_1, company.getDescription1() );
        args.put ( COMPANY_DESCRIPTION_2, company.getDescription2() );
        args.put ( COMPANY_COUPON_PASSWORD, company.getCouponPassword() );

        if ( database != null )
            return database.update(DATABASE_TABLE_COMPANY, args, COMPANY_ID + "=" + companyNo, null) > 0;
        else
            return false;
    }

    /**
     * Does nothing when open() has never run.
     */
    public void deleteAllCompany()
    {
        if ( database != null )
            database.delete(DATABASE_TABLE_COMPANY, null, null);
    }

    /**
     * Returns false when no connection was ever opened or when no row had this number.
     */
    public boolean deleteCompany(long companyNo)
    {
        if ( database != null )
            return database.delete(DATABASE_TABLE_COMPANY, COMPANY_ID + "=" + companyNo, null) > 0;
        else
            return false;
    }

    /**
     * Inner, non-static helper tied to its manager. It sets the file name and schema version, and
     * builds or migrates the three tables when getWritableDatabase opens the file.
     */
    final class DatabaseHelper extends SQLiteOpenHelper
    {
    	/**
    	 * Raising this number makes the next getWritableDatabase call run onUpgrade with the old
    	 * and new versions. onUpgrade keeps data only when moving from 3 to 4 and rebuilds the
    	 * tables in every other case.
    	 */
    	private static final int DATABASE_VERSION = 4;
        /**
         * Every DatabaseManager instance opens this same file in the app's database directory.
         */
        private static final String		 DATABASE_NAME	   = "indoornow.db";
        private DatabaseManager    databaseManager;

        public DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.databaseManager = DatabaseManager.this;
        }
        
        /**
         * Runs once, when the database file does not yet exist, and creates all three tables at
         * the current schema.
         */
        @Override
        public final void onCreate(SQLiteDatabase db)
        {
            // popped_up_time is declared "long", which gives the column numeric affinity in
            // SQLite, so millisecond values are stored as integers.
            db.execSQL ("create table "
                        + DATABASE_TABLE_EVENT + " ("
                        + EVENT_NO + " integer primary key,"
                        + EVENT_POPPED_UP_TIME + " long"
                        + ");");            
            // The column order here matches couponColumns, so a.* rows and projected rows share
            // column indexes. event_no is an integer primary key and therefore also serves as the
            // row id.
            db.execSQL ("create table "
                        + DATABASE_TABLE_COUPON + " ("
			            + COUPON_EVENT_NO + " integer primary key, "
			            + COUPON_COMPANY_NO + " integer not null, "
			            + COUPON_BRANCH_NO + " integer not null, "
			            + COUPON_PLACE_NO + " integer not null, "
			            + COUPON_ZONE_NO + " integer, "
			            + COUPON_TITLE + " text not null, "
			            + COUPON_MESSAGE + " text, "
			            + COUPON_DESCRIPTION + " text, "
			            + COUPON_TYPE + " integer not null, "
			            + COUPON_CONTENT_TYPE + " integer not null, "
			            + COUPON_CONDITION + " integer not null, "
			            + COUPON_IMG_URL + " text not null, "
			            + COUPON_THUMBNAIL_IMG_URL + " text, "
			            + COUPON_BARCODE_IMG_URL + " text, "
			            + COUPON_VIDEO_URL + " text, "
			            + COUPON_SERIAL_NO + " text, "
			            + COUPON_START_DATE + " text not null, "
			            + COUPON_END_DATE + " text not null, "
			            + COUPON_VALID_START + " text not null, "
			            + COUPON_VALID_END + " text not null, "
			            + COUPON_STATUS + " integer not null, "
			            + COUPON_DOWNLOADED_DATE + " text, "
			            + COUPON_PLACE_USED + " text, "
			            + COUPON_REPETITION + " integer not null, "
			            + COUPON_DAILY_REFRESH + " integer not null, "
			            + COUPON_EXTRA_FIELD_1 + " text, "
			            + COUPON_EXTRA_FIELD_2 + " text, "
			            + COUPON_EXTRA_FIELD_3 + " text, "
			            + COUPON_EXTRA_FIELD_4 + " text, "
			            + COUPON_EXTRA_FIELD_5 + " text, "
			            + COUPON_EXTRA_FIELD_6 + " text, "
			            + COUPON_EXTRA_FIELD_7 + " text, "
			            + COUPON_EXTRA_FIELD_8 + " text, "
			            + COUPON_EXTRA_FIELD_9 + " text, "
			            + COUPON_EXTRA_FIELD_10 + " text, "
	                    + COUPON_URL + " text"
			            + "); ");
            // company._id is the value that coupon.extra_field_5 is joined against in the search
            // queries. description_2 lives in the column named "type", declared integer.
            db.execSQL ("create table "
                        + DATABASE_TABLE_COMPANY + " ("
                        + COMPANY_ID + " integer primary key,"
                        + COMPANY_NAME + " text not null, "
                        + COMPANY_URL + " text not null, "
                        + COMPANY_CI_IMG_URL + " text not null, "
                        + COMPANY_CI_THUMBNAIL_IMG_URL + " text, "
                        + COMPANY_DESCRIPTION_1 + " text, "
                        + COMPANY_DESCRIPTION_2 + " integer, "
                        + COMPANY_COUPON_PASSWORD + " text not null"
                        + ");");

            DatabaseInitializer dbInitializer = null;
            if (dbInitializer != null) {
                dbInitializer.init(db);
            }
            LogUtil.w("IndoorNow_DatabaseManager", "DatabaseHelper Create! Current Version : " + DATABASE_VERSION);
        }
        
        /**
         * Called by SQLiteOpenHelper when the file's stored version is lower than
         * DATABASE_VERSION.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            LogUtil.w("IndoorNow_DatabaseManager", "Upgrading db from version" + oldVersion + " to" + newVersion + ", which will destroy all old data");

            // version 3 -> 4 only adds the url column to the coupon table
            if(oldVersion ==3 && newVersion == 4){
                // Moving from 3 to 4 keeps all data: only the url column is added at the end of
                // the coupon table, with '' in existing rows. Example: a user on version 3 keeps
                // downloaded coupons, each with an empty url.
                db.execSQL("ALTER TABLE " + DATABASE_TABLE_COUPON + " ADD '" + COUPON_URL + "' text default ''");
            }
            else{
                // Any other path, such as 1 or 2 to 4, drops all three tables, losing stored
                // events, coupons and companies.
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_EVENT);
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_COUPON);
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_COMPANY);
                // Recreates the tables at the current schema within the same upgrade call.
                onCreate(db);
            }
        }
    }
}
