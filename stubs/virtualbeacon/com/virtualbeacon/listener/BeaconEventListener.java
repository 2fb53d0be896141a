// Stand-in for the virtual beacon SDK (com.virtualbeacon, not on Maven Central): what receives the remote beacon
// service's events.
package com.virtualbeacon.listener;

public interface BeaconEventListener {
}
