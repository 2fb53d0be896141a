// Stand-in for the virtual fitting engine (ai.dorvira.rounz_vf_android, not on Maven Central): the outcome of
// making a face profile.
package ai.dorvira.rounz_vf_android.external.response

sealed class CreateProfileResponse {
    data class Success(val profilePath: String) : CreateProfileResponse()

    object FaceNotDetected : CreateProfileResponse()

    object NetworkError : CreateProfileResponse()

    data class Error(val message: String?) : CreateProfileResponse()
}
