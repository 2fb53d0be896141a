/*
 * Maps the JSON keys http, https and path to three private strings with plain accessors.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitDomainInfo {

	/**
	 * Gson fills these fields by reflection, not through the setters, so logic added to a setter
	 * won't run during parsing.
	 */
	@Expose
	@SerializedName("http")
	private String http;

	@Expose
	@SerializedName("https")
	private String https;

	@Expose
	@SerializedName("path")
	private String path;

	public String getHttp() {
		return http;
	}

	public String getHttps() {
		return https;
	}

	public String getPath() {
		return path;
	}

	public void setHttp(String http) {
		this.http = http;
	}

	public void setHttps(String https) {
		this.https = https;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
