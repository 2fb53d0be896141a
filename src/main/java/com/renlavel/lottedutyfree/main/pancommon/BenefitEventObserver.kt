/*
 * Applies one loaded page of benefit events to PanViewModel2 once the event id arrives. It parses
 * the events, sets the title and paging state, and picks whether to clear or replace the benefit
 * list from the selected section code and the request's display type. When no explicit event or
 * brand numbers were requested and the first "all" tag is selected, it strips that tag using the
 * loaded data. It then publishes the list and releases the scroll bus with false.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BRAND_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.PostBenefitEvtDspParameter
import app.config.LnbEventBus

class BenefitEventObserver(
    private val viewModel: PanViewModel2,
    private val parameter: PostBenefitEvtDspParameter,
) : (String) -> Unit {
    override fun invoke(eventId: String) {
        onBenefitEventIdLoaded(eventId)
    }

    fun onBenefitEventIdLoaded(eventId: String): Unit {
        // Everything below works on this parsed result; the title is set from the currently
        // selected section code.
        val list = PanViewModel2.parseBenefitEvents(viewModel, eventId)
        list.eventMainDisplayListMap?.setTitle(PanViewModel2.selectedEvtDspSctCd(viewModel))
        // Items already shown, e.g. page 2 at 20 per page gives 40; a total of 45 then means more
        // pages remain, while 40 does not.
        val loadedCount =
            viewModel.benefitPaging.curPageNo * viewModel.benefitPaging.cntPerPage
        // A missing paging info or total counts as 0, so hasNext is false whenever the loaded
        // count is non-negative.
        val totalCount = list.pagingInfo?.totCnt?.toInt() ?: 0
        PanViewModel2.setBenefitPagingInfo(viewModel, list.pagingInfo)
        PanViewModel2.setBenefitHasNext(viewModel, totalCount > loadedCount)
        // Outside brand-benefit mode the list is cleared first, so the update below is not merged
        // with earlier content.
        if (PanViewModel2.selectedEvtDspSctCd(viewModel)?.selectedBenefitComCd !=
            COMCD_BRAND_BENEFIT
        ) {
            viewModel.updateBenefitList(null)
        }
        // Only these two display types push the parsed page through updateBenefitList; other types
        // get only the final value assignment below.
        if (parameter.evtDispTpCd == "ON_BRN_ALL") {
            viewModel.updateBenefitList(list)
        } else if (parameter.evtDispTpCd == "OF_08") {
            viewModel.updateBenefitList(list)
        }
        // Only for the general benefit section with no specific event numbers requested.
        if (PanViewModel2.evtDspSection(viewModel).eventType ==
            COMCD_BENEFIT && parameter.evtDispNoList.isEmpty()
        ) {
            PanViewModel2.selectedEvtDspSctCd(viewModel)?.allianceTag?.getOrNull(0)?.let {

                val vm = viewModel
                if (it.comCd == "ON_ALL" || it.comCd == "OF_ALL") {
                    if (it.selected) {
                        list.eventMainDisplayListMap?.let {
                            PanViewModel2.selectedEvtDspSctCd(vm)?.removeTag(it)
                        }
                    }
                }

            }
        }
        // The same rule for the brand-benefit section, keyed on an empty brand number list and the
        // "ON_BRN_ALL" tag.
        if (PanViewModel2.evtDspSection(viewModel).eventType ==
            COMCD_BRAND_BENEFIT && parameter.brndNoList.isEmpty()
        ) {
            PanViewModel2.selectedEvtDspSctCd(viewModel)?.brandTag?.getOrNull(0)?.let {

                val vm = viewModel
                if (it.comCd == "ON_BRN_ALL") {
                    if(it.selected){
                        PanViewModel2.selectedEvtDspSctCd(vm)?.removeBrandTag(
                            list.eventMainDisplayListMap,
                            list.brandSvmList
                        )
                    }

                }

            }
        }
        // Set only after the tag handling, so observers see the list after any tag removal.
        viewModel.benefitEventList.value = list
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
