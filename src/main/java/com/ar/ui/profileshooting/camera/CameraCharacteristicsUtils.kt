/*
 * Reads values from a camera's CameraCharacteristics and turns missing entries into defaults: zero
 * pixels, zero orientation, an empty size list, or a non-match for lens facing. Each public method
 * forwards to one private reader, and CameraSelector uses them to filter, rank and size cameras.
 */
package com.ar.ui.profileshooting.camera

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.util.Size

internal object CameraCharacteristicsUtils {

    fun getPixelCount(characteristics: CameraCharacteristics): Int {
        return countPixels(characteristics)
    }

    fun isFacing(
        characteristics: CameraCharacteristics,
        lensFacing: LensFacing
    ): Boolean {
        return matchesLensFacing(characteristics, lensFacing)
    }

    fun getOutputSizes(characteristics: CameraCharacteristics): List<Size> {
        return listOutputSizes(characteristics)
    }

    fun getSensorOrientation(characteristics: CameraCharacteristics): Int {
        return readSensorOrientation(characteristics)
    }

    private fun countPixels(characteristics: CameraCharacteristics): Int {
        val pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
        // Width times height of the full sensor array; for example, 4000x3000 gives 12000000.
        // Returns 0 when the key is absent.
        return pixelArraySize?.width?.times(pixelArraySize.height) ?: 0
    }

    private fun matchesLensFacing(
        characteristics: CameraCharacteristics,
        lensFacing: LensFacing
    ): Boolean {
        val currentLensFacing =
            characteristics.get(CameraCharacteristics.LENS_FACING)
        // lensFacing.value is compared with the platform LENS_FACING integer, and an absent key
        // never matches.
        return currentLensFacing != null && lensFacing.value == currentLensFacing
    }

    private fun listOutputSizes(characteristics: CameraCharacteristics): List<Size> {
        return characteristics
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(SurfaceTexture::class.java)
            ?.toList()
            ?: emptyList()
    }

    private fun readSensorOrientation(
        characteristics: CameraCharacteristics
    ): Int {
        return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
    }

}
