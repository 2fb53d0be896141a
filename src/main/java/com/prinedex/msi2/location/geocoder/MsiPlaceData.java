/*
 * Place search result holding coordinates, icon, name and vicinity. setData copies every field
 * from another instance, including the package-private query fields, and shares its string
 * references.
 */
package com.prinedex.msi2.location.geocoder;

public class MsiPlaceData {
	public double dLat;
	public double dLng;
	public String strIcon;
	public String strName;
	public String strVicinity;
	String _prvNear;
	String _prvQuery;
	String _prvRadius;
	String _prvDefaultLocation;
	
	public void setData(MsiPlaceData data) {
		dLat = data.dLat;
		dLng = data.dLng;
		strIcon = data.strIcon;
		strName = data.strName;
		strVicinity = data.strVicinity;
		_prvNear = data._prvNear;
		_prvQuery =data._prvQuery;
		_prvRadius = data._prvRadius;
		_prvDefaultLocation = data._prvDefaultLocation;
		
	}
}
