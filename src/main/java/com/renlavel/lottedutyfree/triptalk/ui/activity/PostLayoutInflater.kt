/*
 * Inflates the post screen's view binding from a LayoutInflater by calling
 * ActivityPostBinding.inflate. The private constructor leaves the shared instance as the only
 * object of this type.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.view.LayoutInflater
import binding.ActivityPostBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PostLayoutInflater private constructor() : FunctionReferenceImpl(1, ActivityPostBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renlavel/lottedutyfree/databinding/ActivityTriptalkPostBinding;", 0), Function1<LayoutInflater, ActivityPostBinding> {
    override operator fun invoke(p0: LayoutInflater): ActivityPostBinding {
        return ActivityPostBinding.inflate(p0)
    }
    companion object {
        val instance = PostLayoutInflater()
    }
}
