// Stand-in for the virtual fitting engine (ai.dorvira.rounz_vf_android, not on Maven Central): what the engine
// tells while it looks for a face and analyzes it.
package ai.dorvira.rounz_vf_android.external.listener

import ai.dorvira.rounz_vf_android.external.response.CreateProfileResponse

interface FaceAnalyzeListener {
    fun onFaceDetected()

    fun onFaceDetecting(isDetected: Boolean)

    fun onFaceAnalyzed(response: CreateProfileResponse)
}
