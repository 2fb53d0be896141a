/*
 * Requests the event-benefit LNB data through the attached PanViewModel2, which attachViewModel
 * must set before any other call reads the lateinit field. No cache is checked: init, get and
 * refresh each issue the same request.
 */
package app.meldania

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class EventBenefitLoader : BaseInfoLoader {

    private val tag = EventBenefitLoader::class.java.simpleName

    lateinit var panViewModel: PanViewModel2

    override fun getBaseAdditionalInfo(param: String?): Any {
        Logger.debug(tag, "getBaseAdditionalInfo() param : $param")

        return Unit
    }

    override fun attachViewModel(model: PanViewModel2) {
        panViewModel = model
    }

    override fun initBaseInfo(param: String?) {
        Logger.debug(tag, "initBaseInfo() param : $param")
        Logger.debug(tag, "initBaseInfo() 데이터 요청 api 호출")
        panViewModel.requestLnbData(LnbTypes.EVENT_BENEFIT)
    }

    override fun getBaseInfo(param: String?): Any {

        Logger.debug(tag, "getBaseInfo() param : $param")

        panViewModel.requestLnbData(LnbTypes.EVENT_BENEFIT)

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {

        Logger.debug(tag, "getRefreshBaseInfo() param : $param")
        // Called with no argument, so the refresh param is dropped and the request is the same as
        // a plain load.
        getBaseInfo()

        return Unit
    }
}
