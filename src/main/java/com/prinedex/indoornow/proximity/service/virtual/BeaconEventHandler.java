package com.prinedex.indoornow.proximity.service.virtual;

import com.virtualbeacon.listener.BeaconEventListener;

/**
 * Receives the remote beacon service's events for the virtual beacon service's listener.
 */
final class BeaconEventHandler implements BeaconEventListener {
	private final VirtualBeaconService owner;

	BeaconEventHandler(VirtualBeaconService owner) {
		this.owner = owner;
	}
}
