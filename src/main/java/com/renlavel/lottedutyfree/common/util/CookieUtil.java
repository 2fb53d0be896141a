/*
 * Reads and writes cookies in the WebView CookieManager, mostly for the static domain, and keeps a
 * recent-search list in the single cookie recentSearchKeyword. Entries are joined by the literal
 * separator /a1* and URL-encoded as a whole. The load and refresh methods read and split that
 * cookie, then hand the parsed list to saveRecentKeyword or saveRecentSearches, which rebuild the
 * string and write it back through setCookie2 with a 30-day Expires suffix.
 */
package com.renlavel.lottedutyfree.common.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class CookieUtil {

	/**
	 * Returns an empty string if encoding fails, after reporting the exception.
	 */
	private static String encodeUrl(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			CrashReporter.reportException(e);
		}
		return "";
	}

	/**
	 * Matches entries that merely contain the key, so key "id" would also match "userid=x"; the
	 * last match wins, and its value is the text between the first and second "=". Returns null
	 * when there are no cookies or no match, and "" for an entry without "=" or on an exception.
	 */
	public static String getCookieValue(String url, String cookie_key) {
		String result = "";
		try {
			String cookie_value = null;
			String cookies_str = CookieManager.getInstance().getCookie(url);
			if (cookies_str != null)
				for (String nvs_str : cookies_str.split(";")) {
					if (nvs_str.contains(cookie_key)) {
						String[] nv = nvs_str.split("=");
						cookie_value = (nv.length >= 2) ? nv[1] : "";
					}
				}
			result = cookie_value;
		} catch (Exception ex) {
			// on failure an empty string is returned
		}

		return result;
	}

	public static String getAppCookie(String cookie_key) {
		return getCookieValue(DefineUrl.getStaticDomain(), cookie_key);
	}

	/**
	 * Makes a time suffix for a cookie at some numDays after the current date
	 */
	public static String makeExpiresSuffix(int numDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DATE, numDays);

		// Date.toString formatting in the default time zone; the leading "; " lets the result be
		// appended straight after a name=value pair, e.g. 30 gives an expiry 30 days from now.
		return "; Expires=" + calendar.getTime().toString();
	}

	private static String getTodayDateString() {
		Date date = Calendar.getInstance().getTime();
		return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
	}

	public static boolean isAutoLoginSaved() {
		String cook =getCookieValue(DefineUrl.getStaticDomain(), "lodfsAutoLoginId");
		// getCookieValue gives null only when no entry matches, so an entry with an empty value
		// still counts as saved.
		return cook != null;
	}
	public static boolean isLoggedInAndAllowed () {
		return LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish();
	}

	/**
	 * Sets cookie as specified
	 */
	 public static void setCookie2(String url, String name, String value) {
		try {
			// Any text after value, such as the makeExpiresSuffix result, reaches CookieManager as
			// cookie attributes; flush then persists the store. Failures are only logged.
			String cookie = name + "=" + value;

			CookieManager.getInstance().setCookie(url, cookie);
			CookieManager.getInstance().flush();
		} catch (Exception e) {
			LogUtils.error(e.toString());
		}

	}


	/**
	 * Wraps each stored piece in a RecentKeywordList and lets saveRecentKeyword put searchStr in
	 * front; with no stored cookie the new keyword is saved alone.
	 */
	public static void loadRecentSearches(String searchStr) {
		String res = getCookieValue(DefineUrl.getStaticDomain(), "recentSearchKeyword");
		if(!TextUtils.isEmpty(res)) {
			try {
				String decodedRes = URLDecoder.decode(res, "UTF-8");
				// split takes a regex, so the asterisk is escaped to match the literal /a1*.
				List<String> tempList = Arrays.asList(decodedRes.split("/a1\\*"));
				ArrayList<Object> arrayList = new ArrayList<>();
				RecentKeywordList data;

				for (String str : tempList) {
					data = new RecentKeywordList();
					data.setData(str);
					arrayList.add(data);
				}

				saveRecentKeyword(searchStr, arrayList);

			} catch (UnsupportedEncodingException e) {
				LogUtils.debug("CookieUtil", "Exception e = " + e.toString());
			}
		}else{
			saveRecentKeyword(searchStr, null);
		}
	}

	/**
	 * Precondition: keyword is non-null and every element of arrayList is a RecentKeywordList, or
	 * the equals call or the cast throws.
	 */
	public static void saveRecentKeyword(String keyword, ArrayList arrayList) {
		String headKeyword = keyword + "/sDate*" + getTodayDateString();
		String finalStr;

		if (arrayList != null && arrayList.size() > 0) {
			List<RecentKeywordList> removeList = new ArrayList<>();
			for (RecentKeywordList data : (ArrayList<RecentKeywordList>) arrayList) {
				if (keyword.equals(data.getKeyWord())) {
					removeList.add(data);
				}
			}

			// Dropping older entries for the same keyword keeps it once, at the head with today's
			// date.
			arrayList.removeAll(removeList);

			String recentSearches = "";
			// Example: remaining A, B, C gives /a1*A/a1*B/a1*C, appended after
			// keyword/sDate*today. A single remaining entry gives /a1*A/a1*, whose trailing
			// separator a later split ignores.
			for (int i = 0; i < arrayList.size(); i++) {
				if (i == 0) {
					recentSearches = recentSearches + "/a1*" + ((RecentKeywordList) arrayList.get(i)).getKeyWordAndDate() + "/a1*";
				} else if (i == arrayList.size() - 1) {
					recentSearches = recentSearches + ((RecentKeywordList) arrayList.get(i)).getKeyWordAndDate();
				} else {
					recentSearches = recentSearches + ((RecentKeywordList) arrayList.get(i)).getKeyWordAndDate() + "/a1*";
				}
			}

			finalStr = encodeUrl(headKeyword + recentSearches);
		} else {
			finalStr = encodeUrl(headKeyword);
		}

		//유통기한 : 30일
		setCookie2(DefineUrl.getStaticDomain(), "recentSearchKeyword",  finalStr + makeExpiresSuffix(30));
	}

	/**
	 * Joins entries with /a1* and no leading separator; a null or empty list writes an empty value
	 * carrying only the Expires attribute.
	 */
	public static void saveRecentSearches(ArrayList recentSearches) {
		String joinedKeywords = "";
		if (recentSearches != null && recentSearches.size() > 0) {
			for (int i = 0; i < recentSearches.size(); i++) {
				if (i == recentSearches.size() - 1) {
					joinedKeywords = joinedKeywords  + ((RecentKeywordList) recentSearches.get(i)).getKeyWordAndDate();
				} else {
					joinedKeywords = joinedKeywords + ((RecentKeywordList) recentSearches.get(i)).getKeyWordAndDate() + "/a1*";
				}
			}
			joinedKeywords = encodeUrl(joinedKeywords);
		}

		//유통기한 : 30일
		setCookie2(DefineUrl.getStaticDomain(), "recentSearchKeyword",  joinedKeywords + makeExpiresSuffix(30));
	}

	/**
	 * Keeps entries whose checkDate is true and rewrites the cookie; with no stored cookie nothing
	 * is written.
	 */
	public static void refreshRecentSearches () {
		String res = getCookieValue(DefineUrl.getStaticDomain(), "recentSearchKeyword");
		if(!TextUtils.isEmpty(res)) {
			try {
				String decodedRes = URLDecoder.decode(res, "UTF-8");
				List<String> tempList = Arrays.asList(decodedRes.split("/a1\\*"));
				ArrayList<Object> arrayList = new ArrayList<>();
				RecentKeywordList data;

				for (String str : tempList) {
					data = new RecentKeywordList();
					data.setData(str);
					if (data.checkDate()) {
						// 유효 기간이 남은 검색어만 유지
						arrayList.add(data);
					}
				}

				saveRecentSearches(arrayList);

			} catch (UnsupportedEncodingException e) {
				LogUtils.debug("CookieUtil", "Exception e = " + e.toString());
			}

		}
	}
}
