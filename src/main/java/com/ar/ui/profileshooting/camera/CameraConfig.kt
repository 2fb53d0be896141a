/*
 * Immutable result of camera selection: which camera to open, the preview buffer size, the lens
 * facing and the texture rotation.
 */
package com.ar.ui.profileshooting.camera

import android.util.Size

data class CameraConfig(
    val cameraId: String,
    val previewSize: Size,
    val lensFacing: LensFacing,
    val targetRotation: TextureRotation
) {
    override fun toString(): String {
        return "Config(cameraId=$cameraId, previewSize=$previewSize, lensFacing=$lensFacing, targetRotation=$targetRotation)"
    }
}
