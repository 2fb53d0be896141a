// Stand-in for the virtual fitting engine (ai.dorvira.rounz_vf_android, not on Maven Central): what a camera
// renderer tells the engine about the rendered frames.
package ai.dorvira.rounz_vf_android.renderer

interface SurfaceCallback {
    fun onIndexSelected(index: Int)

    fun onPositionChanged(x: Int, y: Int)
}
