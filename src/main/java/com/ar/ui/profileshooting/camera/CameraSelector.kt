/*
 * Picks the camera and preview size for a requested lens facing. Every camera id is paired with
 * its characteristics, filtered by facing, ranked by sensor pixel count and reduced to an ordered
 * id list. One end of that list is chosen, its sensor orientation is combined with the display
 * rotation, and a SurfaceTexture output size is chosen. The result is bundled into a CameraConfig.
 */
package com.ar.ui.profileshooting.camera

import android.content.Context
import android.graphics.Point
import android.hardware.camera2.CameraManager
import android.util.Size
import com.renlavel.lottedutyfree.util.CrashLogger

internal object CameraSelector {

    fun selectCameraConfig(
        context: Context,
        displayRotation: Int,
        lensFacing: LensFacing
    ): CameraConfig {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        val pixelCountsSorted = cameraManager.cameraIdList.asSequence()
            .map { //All cameras
                val characteristics = cameraManager.getCameraCharacteristics(it)
                Pair(it, characteristics)
            }
            .filter { (_, characteristics) ->
                // Get only lensFacing cameras
                CameraCharacteristicsUtils.isFacing(characteristics, lensFacing)
            }
            .map { (id, characteristics) ->
                // Change to (id, # of pixels)
                Pair(id, CameraCharacteristicsUtils.getPixelCount(characteristics))
            }
            .sortedWith(PixelCountComparator())
            .map { it.first } // Get ordered camera id.
            .toList()

        // An empty list is reported through CrashLogger, and the first() or last() call below then
        // throws NoSuchElementException.
        if (pixelCountsSorted.isEmpty()) {
            CrashLogger.recordException(kotlin.IllegalStateException("렌즈 방향에 맞는 카메라를 찾을 수 없음"))
        }
        val cameraId = when (lensFacing) {
            // Front takes the id with the fewest pixels. Back takes the id with the most
            // pixels.
            LensFacing.Front -> pixelCountsSorted.first()
            LensFacing.Back -> pixelCountsSorted.last()
        }
        val characteristics = cameraManager.getCameraCharacteristics(cameraId)
        val sensorOrientation = CameraCharacteristicsUtils.getSensorOrientation(characteristics)

        val rotation = getRotation(displayRotation, sensorOrientation)

        val streamConfigurationMapSizes =
            CameraCharacteristicsUtils.getOutputSizes(cameraManager.getCameraCharacteristics(cameraId))

        // Size fallback chain: chooseBigEnough against 900x700 with a 16:9 ratio, then
        // chooseSmallEnough against 1280x720, then the first size the camera lists, and Size(0, 0)
        // only when it lists none.
        val size = SizeChooser.chooseBigEnough(
            streamConfigurationMapSizes,
            900,
            700,
            Point(16, 9)
        ) ?: SizeChooser.chooseSmallEnough(
            streamConfigurationMapSizes,
            1280,
            720,
            Point(16, 9)
        ) ?: streamConfigurationMapSizes.firstOrNull() ?: Size(0, 0)


        return CameraConfig(
            cameraId,
            size,
            lensFacing,
            rotation
        )
    }

    /**
     * Orders pairs by ascending pixel count, so first() is the smallest sensor. sortedWith is
     * stable, so cameras with equal counts keep their cameraIdList order.
     */
    class PixelCountComparator : Comparator<Pair<String, Int>> {

        override fun compare(o1: Pair<String, Int>, o2: Pair<String, Int>): Int {
            return o1.second.compareTo(o2.second)
        }
    }

}
