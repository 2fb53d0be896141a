/*
 * Navigation directions out of the VF fragment; the only action goes to the profile fragment.
 */
package com.ar.ui.vf

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renlavel.lottedutyfree.R

class VFFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so the NavDirections it returns holds only the action
         * id.
         */
        fun actionVfFragmentToProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_vfFragment_to_profileFragment)
    }
}
