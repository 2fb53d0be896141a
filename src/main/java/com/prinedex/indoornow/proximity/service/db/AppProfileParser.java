/*
 * Turns a JSON response into one parent ApplicationProfile and its child profiles, and collects a
 * Company and a beacon UUID string from each. parse must run first; until then every getter
 * returns null. The company and UUID lists are filled parent first, then children in array order,
 * so index 0 holds the parent and index i + 1 holds child i.
 */
package com.prinedex.indoornow.proximity.service.db;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppProfileParser {
	private ApplicationProfile appProfile;
	private List childAppProfileList;
	private List companyList;
	private List uuidList;
	
	public AppProfileParser()
	{}
	
	public void parse(JSONObject jsonReqAppprofile) throws JSONException
	{
    	// A null response, or any r_cde other than 0, is rejected before anything else is read. A
    	// missing r_cde key makes getInt throw JSONException instead.
    	if (jsonReqAppprofile == null || jsonReqAppprofile.getInt("r_cde") != 0)
		{
			throw new InvalidParameterException();
		}
		JSONObject jsonAppProfile = jsonReqAppprofile.getJSONObject("appprofile_info");
		appProfile = new ApplicationProfile(jsonAppProfile);
		companyList = new ArrayList();
		uuidList = new ArrayList();
		parseCompanyAndUuid(jsonAppProfile);
		
		JSONArray jsonArr = jsonAppProfile.getJSONArray("child_appprofile_list");
		List tempLst = new ArrayList(jsonArr.length());
		for (int i = 0; i < jsonArr.length(); ++i)
		{
			tempLst.add(new ApplicationProfile(jsonArr.getJSONObject(i)));
			parseCompanyAndUuid(jsonArr.getJSONObject(i));
		}
		childAppProfileList = Collections.unmodifiableList(tempLst);
	}
	
	private void parseCompanyAndUuid(JSONObject json) throws JSONException
	{
		JSONObject jsonCom = json.getJSONObject("company_info");
		companyList.add(new Company(jsonCom));
		String uuid = json.getString("beacon_uuid");
		uuidList.add(uuid);
	}
	
	public ApplicationProfile getAppProfile()
	{
		return appProfile;
	}

	public List getChildAppProfileList()
	{
		return childAppProfileList;
	}

	public List getCompanyList()
	{
		return companyList;
	}
	
	public List getUuidList()
	{
		return uuidList;
	}
}
