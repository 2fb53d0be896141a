/*
 * Builds one EventReport per call from the zone's company, branch, place and zone numbers plus
 * values read at call time from preferences and from the DataService profile. It then hands the
 * report to ApiManager, which sends it off the main thread and answers through the callback.
 */
package com.prinedex.indoornow.network.v2.request;

import android.content.Context;

import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.network.v2.ApiManager;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.data.EventReport;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.db.ApplicationProfile;
import com.prinedex.indoornow.proximity.service.db.DataService;

/**
 * Reports the zone entries (event type 1) and exits (2) to the server as EventReports of the
 * signed-in user, the app's package and the loaded app profile.
 */
public class ZoneEventReporter {
	private final Context context;
	private final ApiManager apiManager;

	public ZoneEventReporter(Context context, ApiManager apiManager) {
		this.context = context;
		this.apiManager = apiManager;
	}

	public void reportZoneEvent(MicroZone zone, int eventType, ICommunicationCallback callback) {
		// A negative stored user number is clamped to 0, so -1 becomes 0.
		int userNo = Math.max(PreferenceManager.getIntValue(context, "userno"), 0);
		ApplicationProfile profile = DataService.getInstance(context).getAppProfile();
		int appProfileNo = profile != null ? profile.getNo() : 0;
		// The event number is always 0 here, and appProfileNo is 0 when no profile is loaded.
		EventReport report = new EventReport(zone.getCompanyNo(), zone.getBranchNo(), zone.getPlaceNo(),
				zone.getZoneNo(), 0, userNo, PreferenceManager.getValue(context, "packagename"), appProfileNo);
		apiManager.sendZoneEventReport(report, eventType, callback);
	}
}
