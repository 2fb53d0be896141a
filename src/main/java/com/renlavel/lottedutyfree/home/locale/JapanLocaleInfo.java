/*
 * Plain holder for a move URL plus an error code and message.
 */
package com.renlavel.lottedutyfree.home.locale;

public class JapanLocaleInfo {

	public String moveUrl;
	public String errCd;
	public String errMsg;
}
