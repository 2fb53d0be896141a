/*
 * Handles a download-complete response for the given offers. When procRsltCd is "0", it sets every
 * offer's ofrGiveYn to "Y" and republishes cyvoZaModel. The response always goes on to
 * eventDetailSubject.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList

class CyvoZaDownHandler(
    private val offers: List<CyvoZaList>,
    private val viewModel: SearchResultViewModel
) : (CyvoZaDownCompleteModel) -> Unit {

    override operator fun invoke(it: CyvoZaDownCompleteModel) {
        if (it.procRsltCd == "0") {
            offers.forEach {
                it.ofrGiveYn = "Y"
            }
            viewModel.cyvoZaSubject.onNext(viewModel.cyvoZaModel)
        }
        viewModel.eventDetailSubject.onNext(it)
    }
}
