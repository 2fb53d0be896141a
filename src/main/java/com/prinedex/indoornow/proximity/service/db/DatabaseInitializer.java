/*
 * Seeds the local SQLite store with fixed sample data: six coupon rows and three company rows,
 * built one after another in a single reusable ContentValues. Each coupon row's company_no (0, 1
 * or 2) matches the _id of one of the company rows inserted at the end. For each company number
 * there is one type 1 row and one type 4 row. The caller must already have created the "coupon"
 * and "company" tables with the column names used here.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * <h>DatabaseInitializer</h>
 * 
 * Fills the coupon and company tables with sample rows.
 *
 */
public class DatabaseInitializer {
	
	/**
	 * Runs every insert as a separate statement with no surrounding transaction. Rows written
	 * before a failing insert stay in the database. SQLiteDatabase.insert reports a failure by
	 * returning -1, and that return value is not read, so a failed row does not stop the remaining
	 * rows.
	 */
	public void init(SQLiteDatabase db) {
		// One ContentValues is reused for all six coupon rows and cleared between rows, so each
		// insert sees only the keys put since the last clear.
		ContentValues values = new ContentValues();
		
		// company_no is the join key to the company table's _id. Here 0 points at the row inserted
		// first in the company section below.
		values.put("company_no", 0);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온할인점 할인 쿠폰");
		values.put("message", "할인 쿠폰 입니다.");
		values.put("description", "쿠폰 설명입니다.");
		// Coupon rows for each company alternate type 1 and type 4. The readers of these codes are
		// not in this code, so the values are copied as they are.
		values.put("type", 1);
		values.put("condition", 1);
		values.put("image_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("thumbnail_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온할인점 월드타워점");
		values.put("downloaded_date", "2014-12-01");
		
		// The nullColumnHack argument can stay null because values always holds columns at this
		// point; SQLite only needs it for an empty row.
		db.insert("coupon", null, values);
		
		
		// Every key is put again for the next row, so clear() is not what makes the overwrite
		// happen. It keeps a later row that sets fewer columns from inheriting stale ones.
		values.clear();
		
		values.put("company_no", 0);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온할인점 행사 안내");
		values.put("message", "오픈 기념 행사를 안내드립니다.");
		values.put("description", "행사 설명입니다.");
		values.put("type", 4);
		values.put("condition", 1);
		values.put("image_url", "http://cfile1.uf.tistory.com/image/02247534518AFC882B642D");
		values.put("thumbnail_url", "http://cfile1.uf.tistory.com/image/02247534518AFC882B642D");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온할인점 수원점");
		values.put("downloaded_date", "2014-12-01");
		
		db.insert("coupon", null, values);
		
		values.clear();
		
		// The two rows for company_no 1 follow the same column layout as the rows for company 0.
		values.put("company_no", 1);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온쇼핑 할인 쿠폰");
		values.put("message", "할인 쿠폰 입니다.");
		values.put("description", "쿠폰 설명입니다.");
		values.put("type", 1);
		values.put("condition", 1);
		values.put("image_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("thumbnail_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온쇼핑 월드타워점");
		values.put("downloaded_date", "2014-12-01");
		
		db.insert("coupon", null, values);
		
		values.clear();
		
		values.put("company_no", 1);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온쇼핑 행사 안내");
		values.put("message", "장그래 팬 사인회");
		values.put("description", "행사 설명입니다.");
		values.put("type", 4);
		values.put("condition", 1);
		values.put("image_url", "http://cfile6.uf.tistory.com/image/245D9F4751CFFB0D04FE58");
		values.put("thumbnail_url", "http://cfile6.uf.tistory.com/image/245D9F4751CFFB0D04FE58");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온쇼핑 영등포점");
		values.put("downloaded_date", "2014-12-01");
		
		db.insert("coupon", null, values);
		
		values.clear();
		
		// The two rows for company_no 2 follow. They differ from the earlier ones only in text,
		// and in the last row's images.
		values.put("company_no", 2);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온식품 할인 쿠폰");
		values.put("message", "쿠폰 메시지입니다.");
		values.put("description", "쿠폰 설명입니다.");
		values.put("type", 1);
		values.put("condition", 1);
		values.put("image_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("thumbnail_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온식품 잠실점");
		values.put("downloaded_date", "2014-12-01");
		
		db.insert("coupon", null, values);
		
		values.clear();
		
		values.put("company_no", 2);
		values.put("branch_no", 0);
		values.put("place_no", 0);
		
		values.put("title", "가온식품 행사 안내");
		values.put("message", "과일 세일 행사 메시지입니다.");
		values.put("description", "행사 설명입니다.");
		values.put("type", 4);
		values.put("condition", 1);
		// This is the only coupon row whose image_url and thumbnail_url differ. Every other row
		// uses one address for both.
		values.put("image_url", "http://image.gaon-food.example/static-root/fileupload/images/event_favorites_130306_06.jpg");
		values.put("thumbnail_url", "http://www.chicagonow.com/the-relationship-diva/files/2011/10/Coupon.jpg");
		values.put("barcode_image_url", "http://www.azalea.com/images/I2of5-barcode.png");
		values.put("video_url", "http://www.youtube.com/watch?v=nIjkzJK4B7I");
		values.put("serial_no", "12345678");
		values.put("start_date", "2014-12-01");
		values.put("end_date", "2015-12-31");
		values.put("coupon_valid_start", "2014-12-01");
		values.put("coupon_valid_end", "2015-12-31");
		values.put("status", 2);
		values.put("place_used", "가온식품 강남점");
		values.put("downloaded_date", "2014-12-01");
		
		db.insert("coupon", null, values);
		
		
		// A fresh ContentValues replaces the coupon one rather than being cleared, so keys the
		// company table lacks (company_no, serial_no, and others) cannot leak into the company
		// inserts.
		values = new ContentValues();
		
		// _id is set explicitly to 0, 1 and 2 so that the company_no values written into the
		// coupon rows above refer to these rows.
		values.put("_id", 0);
		values.put("company", "가온할인점");
		values.put("branch", "http://www.gaon-discount.example");
		values.put("place", "https://lh6.ggpht.com/oIWQeb2FbuUDLiK1EX_RNY4Cn7KIvTtvfMCtPfP1ijHyMz4ZJRXqOSDpXu13crgnE1w=w300-rw");
		values.put("title", "https://lh6.ggpht.com/oIWQeb2FbuUDLiK1EX_RNY4Cn7KIvTtvfMCtPfP1ijHyMz4ZJRXqOSDpXu13crgnE1w=w100-rw");
		values.put("message", "가온할인점입니다.");
		values.put("type", "어서오세요.");
		
		db.insert("company", null, values);
	
		
		// Clears the previous company row so each of the three inserts carries only its own seven
		// columns.
		values.clear();
		
		values.put("_id", 1);
		values.put("company", "가온쇼핑");
		values.put("branch", "http://www.gaon-shopping.example");
		values.put("place", "https://lh5.ggpht.com/fZI62Xo--1NRUSbk6clN4YDc-WddsXy7IN__2gCwDDRfKkcCcVcrGunUw0sFGPm1HQ=w300-rw");
		values.put("title", "https://lh5.ggpht.com/fZI62Xo--1NRUSbk6clN4YDc-WddsXy7IN__2gCwDDRfKkcCcVcrGunUw0sFGPm1HQ=w100-rw");
		values.put("message", "가온쇼핑입니다.");
		values.put("type", "어서오세요.");
		
		db.insert("company", null, values);
		

		// The same reset happens before the last company row, _id 2.
		values.clear();
		
		values.put("_id", 2);
		values.put("company", "가온식품");
		values.put("branch", "http://www.gaon-food.example");
		values.put("place", "https://lh3.ggpht.com/RTMN-0PUer8SeNf8O7DNh5MhrrstQ4wqFAkZzE18rxoYJret4ItSVQ0IjKFS7NlybuPA=w300-rw");
		values.put("title", "https://lh3.ggpht.com/RTMN-0PUer8SeNf8O7DNh5MhrrstQ4wqFAkZzE18rxoYJret4ItSVQ0IjKFS7NlybuPA=w100-rw");
		values.put("message", "가온식품입니다.");
		values.put("type", "어서오세요.");
		
		db.insert("company", null, values);
	}
}
