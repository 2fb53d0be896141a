/*
 * Holds a fixed-size array of Event objects, built either from a JSON array (one Event per
 * element, in the same order) or from an existing array that is stored as given. Callers read it
 * by index through at and length, or take the array itself through list.
 */
package com.prinedex.indoornow.proximity.data;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventList {
	
	/**
	 * This array is shared with callers: the array-taking constructor stores their array and list
	 * returns this same one, so a change on either side shows here.
	 */
	private Event[] mList;
	
	/** 생성자 - JSONArray 버전 */
	public EventList(JSONArray jsonArr) throws ParseException, JSONException{
		final int len = jsonArr.length();

        mList = new Event[len];

        for(int i=0; i<len; i++) {
            JSONObject jsonObj = jsonArr.getJSONObject(i);
            mList[i] = new Event(jsonObj);
        }
	}

	/** 생성자 - 이벤트 배열 버전 */
	public EventList(Event[] events) {
		
		mList = events;
	}

	/** 지정한 인덱스의 이벤트 객체 반환 */
	public Event at(int index) {
		return mList[index];
	}
	
	/** 이벤트 개수 반환 */
	public int length() {
		return mList.length;
	}
	
	/** 내부 이벤트 리스트 객체 반환 */
    public Event[] list(){
        return mList;
    }
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("<Event List length:").append(Integer.toString(length())).append("\n");
		for(Event event : mList) {
			sb.append("   ").append(event.toString()).append("\n");
		}
		
		sb.append(">");
		
		return sb.toString();
	}
}
