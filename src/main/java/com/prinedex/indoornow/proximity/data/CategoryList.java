/*
 * Wraps a list of Category objects, built from a JSON array or from an existing list, with indexed
 * access and a compact string of the category numbers.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList {
	private List categoryList;
	
	public CategoryList(final JSONArray jsonArray) throws JSONException {
		categoryList = new ArrayList();
		// Parses in order; the first malformed element throws JSONException and no object is
		// constructed.
		for(int i=0; i<jsonArray.length(); i++) {
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			categoryList.add(new Category(jsonObj));
		}
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public CategoryList(List categoryList) {
		this.categoryList = categoryList;
	}
	
	/**
	 * An ArrayList argument selects this more specific overload and is shallow-copied, unlike
	 * other List types.
	 */
	public CategoryList(ArrayList categoryArrayList) {
		this.categoryList = (List) categoryArrayList.clone();
	}
	
	public List getCategoryList() {
		return categoryList;
	}
	
	public Category get(int index) {
		return (Category) categoryList.get(index);
	}
	
	public int getCategoryCount() {
		return categoryList.size();
	}
	
	public String toString() {
		// Produces "[ 3, 7 ]" for category numbers 3 and 7, and "[  ]" when the list is empty.
		String str = "[ ";
		
		for (int i = 0; i < getCategoryCount(); i++) {
			str += get(i).getCategoryNo();
			if (i+1 < getCategoryCount())
				str += ", ";
		}
		str += " ]";
		
		return str;
	}
	
}
