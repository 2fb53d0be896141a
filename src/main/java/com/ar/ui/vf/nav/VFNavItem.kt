package com.ar.ui.vf.nav

import android.os.Parcel
import android.os.Parcelable

/**
 * One navigation item of the virtual fitting screen; VFActivity carries a list of them in its
 * launch intent (VFFragmentArgs "navItems"). Nothing in the tree reads an item's content, so it
 * holds none.
 */
class VFNavItem() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VFNavItem> {
        override fun createFromParcel(parcel: Parcel): VFNavItem = VFNavItem(parcel)

        override fun newArray(size: Int): Array<VFNavItem?> = arrayOfNulls(size)
    }
}
