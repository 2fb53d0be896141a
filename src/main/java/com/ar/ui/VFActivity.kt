/*
 * Hosts the VF screen and hands it a list of VFNavItem through the launching Intent: createIntent
 * wraps the list in VFFragmentArgs and stores its bundle under the shared key, and parseNavItems
 * unwraps it again.
 */
package com.ar.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ar.ui.vf.VFFragmentArgs
import com.ar.ui.vf.nav.VFNavItem
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.R

class VFActivity : BaseActivity() {

    companion object {
        /**
         * The fully qualified class name is used, so the method that writes the extra and the one
         * that reads it agree on the same key.
         */
        private val navItemKey: String = VFNavItem::class.java.name

        fun createIntent(context: Context, navItemList: List<VFNavItem>): Intent {
            val navItemArray: Array<VFNavItem> = navItemList.toTypedArray()
            val args = VFFragmentArgs(navItemArray)

            return Intent(context, VFActivity::class.java).apply {
                putExtra(getNavItemKey(), args.toBundle())
            }
        }

        fun parseNavItems(intent: Intent): List<VFNavItem> {
            // With no extras, or no bundle under the key, an empty bundle is parsed instead.
            val navItemsBundle: Bundle = (intent.extras
                ?.getBundle(getNavItemKey()) ?: Bundle.EMPTY)
            val args = VFFragmentArgs.fromBundle(navItemsBundle)
            return if (args.navItems == null) listOf()
            else args.navItems.toList()
        }

        fun getNavItemKey(): String {
            return navItemKey
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vf)
    }
}
