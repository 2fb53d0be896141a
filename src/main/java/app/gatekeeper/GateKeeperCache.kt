/*
 * Caches gatekeeper flags per app id, each set held as a map from name to flag. putGateKeepers
 * replaces an app's whole set, and for duplicate names the last one wins. getGateKeepers returns
 * null for an unknown app id.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    private val gateKeepersByAppId = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val data = gateKeepersByAppId[appId] ?: return null
        return data.entries.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val newGateKeepers = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            newGateKeepers[gateKeeper.name] = gateKeeper
        }
        // Readers see either the old set or the new one as a whole.
        gateKeepersByAppId[appId] = newGateKeepers
    }
}
