/*
 * Success callback for the Gift02 request. It sets the title from the tag in the shared ObjectRef,
 * which is read when the callback runs. It then publishes items built from the response.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.home.data.RecommGift02PrdListDTO
import kotlin.jvm.internal.Ref

internal class Gift02SuccessHandler(
    private val viewModel: PanViewModel2,
    private val tag: Ref.ObjectRef<String>,
) : (RecommGift02PrdListDTO) -> Unit {
    override fun invoke(response: RecommGift02PrdListDTO) {
        viewModel.setGift02Title(tag.element)
        viewModel.gift02.setValue(viewModel.buildGift02Items(response))
    }
}
