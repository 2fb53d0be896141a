/*
 * Logs the message of a failed choice-add-benefit request under an empty tag and changes no state.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

object ChoiceAddBenefitErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Logger.error("", throwable.message)
    }
}
