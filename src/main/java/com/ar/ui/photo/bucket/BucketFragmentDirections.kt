/*
 * Builds the navigation action from the bucket list to bucket detail, carrying a bucket's id and
 * name.
 */
package com.ar.ui.photo.bucket

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renlavel.lottedutyfree.R

/**
 * Cannot be instantiated; actions are created only through toBucketDetail.
 */
class BucketFragmentDirections private constructor() {
  private data class ActionBucketFragmentToBucketDetailFragment(
    val id: String,
    val name: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bucketFragment_to_bucketDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must stay equal to the destination's argument names.
      result.putString("id", this.id)
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    fun toBucketDetail(id: String, name: String): NavDirections =
        ActionBucketFragmentToBucketDetailFragment(id, name)
  }
}
