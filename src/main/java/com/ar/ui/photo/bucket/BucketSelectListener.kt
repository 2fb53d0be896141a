/*
 * Callback that reports a chosen bucket item; BucketViewModel implements it.
 */
package com.ar.ui.photo.bucket

import com.ar.ui.photo.bucket.adapter.BucketItem

interface BucketSelectListener {
    fun selectBucket(bucketItem: BucketItem)
}
