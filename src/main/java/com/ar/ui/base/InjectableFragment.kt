/*
 * Base fragment that Dagger injects when it is attached, and that also serves as the injector
 * holder for anything injected beneath it.
 */
package com.ar.ui.base

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class InjectableFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), HasAndroidInjector {

    @Inject
    lateinit var mAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = mAndroidInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means injected fields are ready before any attach-time
        // code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Subclasses that override this must still call super.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
