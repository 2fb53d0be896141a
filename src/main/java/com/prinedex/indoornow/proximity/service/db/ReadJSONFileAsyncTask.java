/*
 * Reads a versioned JSON file off the main thread. execute takes a directory and a file name, and
 * doInBackground reads the first line and compares it with the expected version. It then joins the
 * remaining lines and parses them. onPostExecute hands the JSONObject, or null, to the callback on
 * the UI thread.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h2>ReadJSONFileAsyncTask</h2>
 * 
 * Reads a JSON file whose first line must match the expected version.
 *
 */
public class ReadJSONFileAsyncTask extends AsyncTask<String, Void, JSONObject> {
	private IReadJSONFileCallback callback;
	private final String fileVersion;
	
	@Override
	protected JSONObject doInBackground(String... params) {
		final JSONObject jsonObject = readJsonFile(params);

		return jsonObject;
	}
	
	@Override
	protected void onPostExecute(JSONObject jsonObject) {
		// The callback receives null for a missing file, an empty file, a version mismatch, or an
		// IO or JSON error. It is called without a null check, so it must not be null.
		callback.onReadFinished(jsonObject);
		
		super.onPostExecute(jsonObject);
	}

	public ReadJSONFileAsyncTask(String version, IReadJSONFileCallback callback) {
		this.callback = callback;
		fileVersion =  version;
	}
	
	private JSONObject readJsonFile(String... params) {
		// params[0] is the directory and params[1] the file name. Fewer than two arguments throws
		// ArrayIndexOutOfBoundsException.
		String path = params[0];
		String fileName = params[1];
		
		BufferedReader bufferReader = null;
		try {
			File file = new File(path, fileName);
			bufferReader = new BufferedReader(new FileReader(file));
			
			String version = bufferReader.readLine();
			
			// For example, a header of "2.2" with fileVersion "2.2" continues, while any other
			// header, or no line at all, returns null.
			if (version == null || !version.equals(fileVersion)) {
				bufferReader.close();
				
				return null;
			}
			
			String jsonString = "";
			String line = "";
			
			while((line = bufferReader.readLine()) != null) {
				// Lines are joined without separators. Raw newlines can only sit between JSON
				// tokens, so dropping them leaves the parse result unchanged.
				jsonString += line;
			}
			
			bufferReader.close();
			
			JSONObject jsonObject = new JSONObject(jsonString);
			
			return jsonObject;
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (bufferReader != null) {
				try {
					bufferReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
}
