/*
 * Success callback for the CyvoZa download. It hides the loading indicator. When the result code
 * is "0", it also marks each captured offer as given and republishes givenOfferList.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList

internal class CyvoZaSuccessHandler(
    private val viewModel: PanViewModel2,
    private val offers: List<CyvoZaList>,
) : (CyvoZaDownCompleteModel) -> Unit {
    override fun invoke(model: CyvoZaDownCompleteModel) {
        viewModel.loadingState.setValue(ViewLoading(false))
        if (model.procRsltCd == "0") {
            for (offer in offers) {
                offer.ofrGiveYn = "Y"
            }
            viewModel.cyvoZa.setValue(viewModel.givenOfferList)
        }
        // The raw response is published in every case, so observers also see result codes other
        // than "0".
        viewModel.cyvoZaDownload.setValue(model)
    }
}
