/*
 * Parses a JSON file from a raw resource into the given type with Gson and returns it as Object,
 * which callers must cast; any exception is logged and yields null.
 */
package com.renlavel.lottedutyfree.common.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public abstract class RawJsonUtil {

	/**
	 * raw-xx 폴더의 json 파일 읽기
	 *
	 * @param resId 리소스id
	 * @param type  return 받을 class type
	 */
	public static Object loadJsonResource(Context ctx, int resId, Type type) {
		try {
			Resources res = ctx.getResources();
			InputStream is = res.openRawResource(resId);

			// try-with-resources closes the reader, which also closes the resource stream; the
			// reader decodes with the platform default charset.
			try (BufferedReader bufferedReader = new BufferedReader (new InputStreamReader (is))) {
				return new Gson().fromJson(bufferedReader, type);
			}

		} catch (Exception e) {
			LogUtils.error(e.toString());
			return null;
		}
	}
}
