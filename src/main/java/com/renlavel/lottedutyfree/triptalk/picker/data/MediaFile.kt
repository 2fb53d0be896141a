/*
 * Carries one picked media item's metadata and selection flags between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so both change together. Equality and hashing use path alone, so items sharing a path
 * collapse into one in sets and maps.
 */
package com.renlavel.lottedutyfree.triptalk.picker.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class MediaFile : Parcelable {
    /**
     * isSelected is never written to the Parcel, so it is false again after unparceling.
     */
    var isSelected = false
    var startTime: Long = 0
    var endTime: Long = 0
    var size: Long = 0
    var duration: Long = 0
    var bitrate: Long = 0
    var dateAdded: Long = 0
    var name: String? = null
    /**
     * file is not parceled and nothing in this class assigns it, so it stays null here.
     */
    var file: File? = null
        private set
    var uri: Uri? = null
    var path: String? = null
    var mimeType: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var orientation = 0
    var caption: String? = null
    var isChecked = false

    constructor()
    /**
     * Reads six longs, then name, the Uri, path, mimeType, thumbnail, title, orientation as an
     * int, caption, and isChecked as a byte.
     */
    protected constructor(`in`: Parcel) {
        startTime = `in`.readLong()
        endTime = `in`.readLong()
        size = `in`.readLong()
        duration = `in`.readLong()
        bitrate = `in`.readLong()
        dateAdded = `in`.readLong()
        name = `in`.readString()
        // The cast accepts null because writeParcelable may have written a null uri.
        uri = `in`.readParcelable<Parcelable>(
            Uri::class.java.classLoader
        ) as Uri?
        path = `in`.readString()
        mimeType = `in`.readString()
        thumbnail = `in`.readString()
        title = `in`.readString()
        orientation = `in`.readInt()
        caption = `in`.readString()
        isChecked = `in`.readByte() != 0.toByte()
    }

    override fun equals(other: Any?): Boolean {
        // Two items whose paths are both null compare equal, matching hashCode returning 0 for
        // them.
        return if (this === other) true else other is MediaFile && path == other.path
    }

    override fun hashCode(): Int {
        return path?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeLong(bitrate)
        dest.writeLong(dateAdded)
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeString(mimeType)
        dest.writeString(thumbnail)
        dest.writeString(title)
        dest.writeInt(orientation)
        dest.writeString(caption)
        // Written as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = object : Parcelable.Creator<MediaFile> {
            override fun createFromParcel(`in`: Parcel): MediaFile {
                return MediaFile(`in`)
            }

            override fun newArray(size: Int): Array<MediaFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
