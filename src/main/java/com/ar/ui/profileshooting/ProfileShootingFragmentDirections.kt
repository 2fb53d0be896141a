/*
 * Builds the navigation action from the profile shooting screen to the profile preview screen,
 * carrying the captured profile path as its only argument.
 */
package com.ar.ui.profileshooting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renlavel.lottedutyfree.R

class ProfileShootingFragmentDirections private constructor() {
  private data class ActionProfileShootingFragmentToProfilePreviewFragment(
    private val profilePath: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileShootingFragment_to_profilePreviewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stores the path under the "profilePath" key in a fresh Bundle built on each call.
      result.putString("profilePath", this.profilePath)
      return result
    }
  }

  companion object {
    fun actionProfileShootingFragmentToProfilePreviewFragment(profilePath: String): NavDirections =
        ActionProfileShootingFragmentToProfilePreviewFragment(profilePath)
  }
}
