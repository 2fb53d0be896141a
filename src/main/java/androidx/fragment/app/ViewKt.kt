/*
 * Finds the Fragment owning a view, cast unchecked to the caller's type.
 */
package androidx.fragment.app

import android.view.View

@Suppress("UNCHECKED_CAST")
public fun <F : Fragment> View.findFragment(): F {
	val fragment: Fragment = FragmentManager.findFragment(this)
	return fragment as F
}
