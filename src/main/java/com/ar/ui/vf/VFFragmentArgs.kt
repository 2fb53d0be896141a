/*
 * Navigation arguments for the VF fragment: an optional array of VFNavItem that is written to a
 * Bundle under the key "navItems" and read back from it, with equality and hashing based on the
 * array's contents.
 */
package com.ar.ui.vf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ar.ui.vf.nav.VFNavItem

class VFFragmentArgs(
    val navItems: Array<VFNavItem>? = null
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("navItems", this.navItems as Array<out Parcelable>?)

        return result
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, so it matches an empty-array-free instance built with the
        // default.
        var result = navItems?.contentHashCode() ?: 0

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VFFragmentArgs) return false

        // contentEquals accepts null on either side, and two null arrays count as equal.
        if (!navItems.contentEquals(other.navItems)) return false

        return true
    }

    override fun toString(): String {
        return "VFFragmentArgs(navItems=${navItems.contentToString()})"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VFFragmentArgs {
            // The class loader is set first so that the bundle can unmarshal VFNavItem
            // parcelables.
            bundle.classLoader = VFFragmentArgs::class.java.classLoader
            // A missing key gives null, and each element read back is cast to VFNavItem, so an
            // element of any other type throws ClassCastException.
            return VFFragmentArgs(
                if (bundle.containsKey("navItems")) bundle.getParcelableArray("navItems")?.run { map { it as VFNavItem }.toTypedArray() }
                else null
                                 )
        }

    }
}
