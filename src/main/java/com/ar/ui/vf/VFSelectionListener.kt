/*
 * Callback for changes of the selected position.
 */
package com.ar.ui.vf

interface VFSelectionListener {
    /**
     * The position is passed through as an Int with no range check in this interface.
     */
    fun onSelectionChanged(position: Int)
}
