/*
 * Returns, on every invoke, the same Fragment that was given at construction.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
