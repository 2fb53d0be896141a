/*
 * Handles a customized-benefit list result by caching a copy in DataManager, then adding the total
 * and favorite categories to the original, marking its selection and publishing it to the view
 * model.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO

class CustomizedBenefitSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<CustomizedBenefitListDTO, Unit> {
    override fun invoke(result: CustomizedBenefitListDTO) {
        // The copy gets its own ArrayList so later changes to result's list do not reach the
        // cached list; the elements are still shared, and a null list stays null.
        val copy = result.copy(
            cstmzFvrList = result.cstmzFvrList?.let { ArrayList(it) }
        )
        DataManager.customizedBenefitList = copy
        result.addTotalAndFavoriteCategory()
        // Uses the section code currently in customizedCondition, which
        // CustomizedBenefitErrorHandler also writes on failure.
        result.updatedSelect(viewModel.customizedCondition.cstmzFvrSctCd)
        viewModel.customizedBenefitState.value = result
        Logger.info(
            "requestGetCstmzFvrListForApp",
            "result success cnt : ${result.cstmzFvrListCnt}, cstmzFvrSctCd : ${viewModel.customizedCondition.cstmzFvrSctCd}"
        )
    }
}
