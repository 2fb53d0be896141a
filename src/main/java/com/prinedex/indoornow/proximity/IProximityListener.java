package com.prinedex.indoornow.proximity;

import com.prinedex.indoornow.proximity.data.MicroZone;

/**
 * didEnterZone fires when a zone becomes current while it has no pending exit timer.
 */
public interface IProximityListener {

	public void didEnterZone(MicroZone enterZone);
	public void didExitZone(MicroZone exitZone);
	
}
