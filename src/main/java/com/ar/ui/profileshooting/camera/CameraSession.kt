/*
 * Runs the preview stream from an opened CameraDevice into the given SurfaceTexture. open sizes
 * the texture, wraps it in a Surface and requests a capture session; the session is stored and the
 * repeating preview started only once it reports configured. close ends the session and releases
 * the texture, which this class owns.
 */
package com.ar.ui.profileshooting.camera

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.view.Surface

internal class CameraSession(
    private val surfaceTexture: SurfaceTexture
) {

    private var captureSession: CameraCaptureSession? = null

    private fun applyRepeatingRequest(builder: CaptureRequest.Builder) {
        captureSession?.apply {
            // Stopping first makes any earlier repeating request give way to the new one.
            stopRepeating()
            setRepeatingRequest(builder.build(), null, null)
        }
    }

    fun open(cameraDevice: CameraDevice, config: CameraConfig) {
        // This must run before the Surface is created, so that camera frames arrive at the chosen
        // preview size.
        surfaceTexture.setDefaultBufferSize(config.previewSize.width, config.previewSize.height)

        val previewSurface = Surface(surfaceTexture)
        val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            .apply { addTarget(previewSurface) }
        // With a null handler, the state callbacks run on the calling thread's Looper.
        cameraDevice.createCaptureSession(
            listOf(previewSurface),
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    captureSession = session
                    applyRepeatingRequest(builder)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    // No-op.
                }
            },
            null
        )
    }

    fun close() {
        captureSession?.close()
        captureSession = null
        surfaceTexture.release()
    }
}
