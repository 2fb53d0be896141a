/*
 * Wraps a list of Company objects, either taken as given or parsed from a JSON company_list array
 * in array order.
 */
package com.prinedex.indoornow.proximity.service.db;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyList {
	private List companyList;

	public CompanyList(List companyList) {
		this.companyList = companyList;
	}

	public CompanyList(JSONObject json) throws JSONException {
		JSONArray jsonArr = json.getJSONArray("company_list");
		companyList = new ArrayList();
		for (int i = 0; i < jsonArr.length(); ++i) {
			JSONObject json1 = jsonArr.getJSONObject(i);
			companyList.add(new Company(json1));
		}
	}

	public List getCompanyList() {
		return companyList;
	}

	/**
	 * Casts the element to Company. An index outside 0 to size minus 1 throws
	 * IndexOutOfBoundsException.
	 */
	public Company get(int idx) {
		return (Company) companyList.get(idx);
	}

	public int getCompanyListCount() {
		return companyList.size();
	}
}
