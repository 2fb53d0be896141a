/*
 * Holds paging and search parameters that Gson reads from JSON keys of the same names. The class
 * only stores values: it never computes firstIndex or lastIndex from pageIndex and pageSize, and
 * it never checks totalCount against them.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndLogoBtype {
	/**
	 * Every numeric field is a boxed Integer, so a missing key leaves it null. Unboxing such a
	 * value into an int throws NullPointerException.
	 */
	@Expose
	@SerializedName("firstIndex")
	private Integer firstIndex;
	@Expose
	@SerializedName("lastIndex")
	private Integer lastIndex;
	@Expose
	@SerializedName("pageIndex")
	private Integer pageIndex;
	@Expose
	@SerializedName("pageSize")
	private Integer pageSize;
	@Expose
	@SerializedName("pageUnit")
	private Integer pageUnit;
	@Expose
	@SerializedName("recordCountPerPage")
	private Integer recordCountPerPage;
	/**
	 * The search fields are free-form strings; nothing here restricts their values.
	 */
	@Expose
	@SerializedName("searchCondition")
	private String searchCondition;
	@Expose
	@SerializedName("searchKeyword")
	private String searchKeyword;
	@Expose
	@SerializedName("totalCount")
	private Integer totalCount;

	public Integer getFirstIndex() {
		return firstIndex;
	}

	public Integer getLastIndex() {
		return lastIndex;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getPageUnit() {
		return pageUnit;
	}

	public Integer getRecordCountPerPage() {
		return recordCountPerPage;
	}

	public String getSearchCondition() {
		return searchCondition;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * Setters assign without range checks; a negative or inconsistent index is stored as given.
	 */
	public void setFirstIndex(Integer firstIndex) {
		this.firstIndex = firstIndex;
	}

	public void setLastIndex(Integer lastIndex) {
		this.lastIndex = lastIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageUnit(Integer pageUnit) {
		this.pageUnit = pageUnit;
	}

	public void setRecordCountPerPage(Integer recordCountPerPage) {
		this.recordCountPerPage = recordCountPerPage;
	}

	public void setSearchCondition(String searchCondition) {
		this.searchCondition = searchCondition;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
