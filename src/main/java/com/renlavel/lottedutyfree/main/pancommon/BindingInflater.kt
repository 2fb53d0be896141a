/*
 * Wraps FragmentMainBinding.inflate so that callers get the main fragment binding from an
 * inflater, an optional parent and an attach flag.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.FragmentMainBinding

private object BindingInflater {

    /**
     * The container may be null, and attachToRoot is passed straight through to the generated
     * inflate call.
     */
    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMainBinding {
        // 정적 메소드 호출로 생성된 바인딩 클래스 객체 반환
        return FragmentMainBinding.inflate(inflater, container, attachToRoot)
    }
}
