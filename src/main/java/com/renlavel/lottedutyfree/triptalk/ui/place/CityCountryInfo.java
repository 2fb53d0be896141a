/*
 * Serializable holder for four city and country string fields, each starting empty.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import java.io.Serializable;

public class CityCountryInfo implements Serializable {
	public String cityNm ="";
	public String cityPosNo = "";
	public String cntryNm = "";
	public String cntryPosNo = "";



}
