/*
 * Data holder pairing an installation identifier with its auth token.
 */
package app.installation

data class InstallationAuth(val fid: String?, val authToken: String?)
{
	override fun toString(): String
	{
		return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
	}
}
