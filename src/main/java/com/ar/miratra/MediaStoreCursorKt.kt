/*
 * Query helpers over external-storage images grouped by bucket; each returns a cursor the caller
 * must close, or null when the provider query fails.
 */
package com.ar.miratra

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore

// 버킷 아이디 조회
fun ContentResolver.bucketIdCursor(): Cursor? {
    // One row per image, not per bucket, so the same bucket id repeats; rows come sorted by bucket
    // name.
    return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, // source
        arrayOf(MediaStore.Images.Media.BUCKET_ID), // projection
        null, // selection
        null, // selectionArgs
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " asc" // sortOrderField asc/desc
    )
}

// 버킷 아이디의 버킷 이름 조회
fun ContentResolver.bucketNameCursor(bucketId: String): Cursor? {
    return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
        MediaStore.Images.Media.BUCKET_ID + " = ?",
        arrayOf(bucketId),
        null
    )
}

// 버킷 아이디의 이미지 조회
fun ContentResolver.bucketPhotosCursor(bucketId: String): Cursor? {
    // Rows hold the bucket id and image _ID, with the most recently modified image first.
    return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID),
        MediaStore.Images.Media.BUCKET_ID + " = ?",
        arrayOf(bucketId),
        MediaStore.Images.Media.DATE_MODIFIED + " desc"
    )
}
