/*
 * Read-only view of a branch: its numbers, text fields, geo-zones and the one geo-zone marked as
 * event trigger.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.proximity.data.GeoZone;

public interface BranchInfo {
	int getNo();
	int getCompanyNo();
	String getName();
	String getAddress();
	String getDescription();
	String getCode();
	GeoZone[] getGeoZoneArr();
	GeoZone getGeoZoneEventTrigger();
}
