package app.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.function.TriFunction

/**
 * ViewBinding 타입 홀더를 가지는 경우 위해서 상속 받을 아답터
 */
open abstract class ViewBindingBase: RecycleAwareAdapter() {
    /**
     * 외부에서 inflate 함수 전달해서 사용 (parent 에는 attach 하지 않음)
    */
    fun ViewGroup.inflateBinding2(bindingInflater: TriFunction<LayoutInflater, ViewGroup, Boolean, ViewBinding>) =
        bindingInflater.invoke(LayoutInflater.from(context), this, false)

    /**
     * 홀더용 바인딩 생성 (parent 에는 attach 하지 않음). 바인딩 타입을 그대로 돌려준다.
     */
    fun <T : ViewBinding> inflateBinding(parent: ViewGroup, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false)

    @JvmName("inflateBindingIn")
    fun <T : ViewBinding> ViewGroup.inflateBinding(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        bindingInflater.invoke(LayoutInflater.from(context), this, false)

    /** Binds a section holder; the adapters whose holders are all [SectionViewHolder] bind here. */
    open fun bindItem(holder: SectionViewHolder, pos: Int) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) bindItem(holder, position)
    }
}
