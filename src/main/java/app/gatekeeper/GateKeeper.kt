/*
 * A named on/off flag; GateKeeperCache stores these by name.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
    )
