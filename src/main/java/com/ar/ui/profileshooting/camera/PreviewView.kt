/*
 * A GLSurfaceView that shows a filtered camera preview and observes a lifecycle. The first
 * openCamera call builds a Camera2Controller and a FilterRenderer; once the renderer's surface is
 * ready, the camera opens into that texture and each new frame requests a redraw. Later openCamera
 * calls switch the lens by pausing, reconfiguring and resuming. Lifecycle events forward resume,
 * pause and close to the controller and renderer.
 */
package com.ar.ui.profileshooting.camera

import ai.dorvira.rounz_vf_android.renderer.SurfaceCallback
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ar.ui.profileshooting.camera.render.FilterRenderer
import com.ar.ui.profileshooting.camera.render.RenderListener

class PreviewView(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), LifecycleObserver {

    private var capturedImage: Bitmap? = null

    private var cameraController: CameraController? = null
    private var renderer: FilterRenderer? = null

    private var initialized = false
    var activatedCameraId = ""
        private set

    init {
        // The view stays hidden until initCamera has attached a renderer.
        visibility = INVISIBLE
    }

    fun getCapturedImage(): Bitmap? {
        return capturedImage
    }

    private fun applyPreviewSize() {
        val controller = cameraController ?: return
        val lensFacingValue = controller.previewConfig.lensFacing.value
        val rotationDegrees = controller.previewConfig.targetRotation.degrees
        renderer?.configureCamera(lensFacingValue, rotationDegrees)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        // GLSurfaceView.onResume and onPause need setRenderer to have been called first, so they
        // are skipped until initCamera has run.
        if (renderer != null) {
            super.onResume()
        }
        cameraController?.onResume()
        renderer?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        if (renderer != null) {
            super.onPause()
        }
        cameraController?.stopBackgroundThread()
        renderer?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        cameraController?.close()
    }

    private fun initCamera(lensFacing: LensFacing, faceDetectingRender: SurfaceCallback) {
        // Without an attached display nothing is created, cameraController stays null, and
        // openCamera tries initCamera again on its next call.
        val display = display ?: return
        val rotation = display.rotation

        val controller = Camera2Controller(
            lensFacing,
            context,
            rotation
        )

        // Width and height are swapped to match the camera sensor orientation.
        val size = Size(rootView.height, rootView.width)

        val filterRenderer = FilterRenderer(
            context,
            size,
            object : RenderListener {
                override fun onSurfaceReady(bindedSurfaceTexture: SurfaceTexture) {
                    controller.openCamera2(bindedSurfaceTexture)
                    renderer?.setPreviewSize(controller.previewConfig.previewSize)
                }

                override fun onTextureRendered(index: Int) {
                    faceDetectingRender.onIndexSelected(index)
                }

                override fun onSizeChanged(x: Int, y: Int) {
                    faceDetectingRender.onPositionChanged(x, y)
                }

                override fun onFrameAvailable() {
                    requestRender()
                }
            })

        cameraController = controller
        renderer = filterRenderer
        activatedCameraId = controller.previewConfig.cameraId
        // The GL ES version has to be set before setRenderer, and setRenderer may be called only
        // once per view.
        setEGLContextClientVersion(2)
        setRenderer(filterRenderer)
        // Frames are drawn only when requestRender is called, which onFrameAvailable does for each
        // new camera frame.
        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        applyPreviewSize()
        visibility = VISIBLE
    }

    private fun switchCamera(lensFacing: LensFacing) {
        pause()
        cameraController?.let {
            it.switchCamera(lensFacing)
            applyPreviewSize()
        }
        resume()
    }

    /**
     * capturedImage changes only when the renderer invokes this callback; until then,
     * getCapturedImage returns the previous image or null.
     */
    fun capture() {
        renderer?.capture {
            capturedImage = it
        }
    }

    fun openCamera(lensFacing: LensFacing, faceDetectingRender: SurfaceCallback) {
        // faceDetectingRender is used only on the first initialization; later switches keep the
        // listener created then.
        if (initialized) switchCamera(lensFacing) else initCamera(lensFacing, faceDetectingRender)
        initialized = cameraController != null
    }
}
