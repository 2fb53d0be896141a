/*
 * Static access to the selection listener of a given VFFragment, which is obtained through that
 * fragment's h().
 */
package com.ar.ui.vf

abstract class VFFragmentUtils {
    companion object {
        fun getSelectionListener(vfFragment: VFFragment) = vfFragment.h()
    }
}
