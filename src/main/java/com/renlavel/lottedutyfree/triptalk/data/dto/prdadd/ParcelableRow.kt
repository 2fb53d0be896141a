/*
 * Wraps one PrdInfo so it can travel through a Parcel, such as in an Intent or Bundle. It is not
 * written field by field: Gson turns the whole row into a single JSON string, and the private
 * constructor reads that string back.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.prdadd

import android.os.Parcel
import android.os.Parcelable

import product.PrdInfo

import com.google.gson.Gson

class ParcelableRow : Parcelable {

    var row: PrdInfo? = null

    constructor()

    private constructor(
        parcel: Parcel
    ) {
        // Reads exactly the one string that writeToParcel writes, so the two must stay in step.
        row = Gson().fromJson(parcel.readString(),  PrdInfo::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null row becomes Gson's JSON "null", which reads back as a null row.
        dest.writeString(Gson().toJson(row))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableRow> {
        override fun createFromParcel(parcel: Parcel): ParcelableRow {
            return ParcelableRow(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableRow?> {
            return arrayOfNulls(size)
        }
    }
}
