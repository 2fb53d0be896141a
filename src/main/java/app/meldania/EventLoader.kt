/*
 * Drives the event section through the attached PanViewModel2. initBaseInfo applies a popup event
 * cached in DataManager or requests one, getBaseAdditionalInfo resets the event state, and
 * updateBaseInfo reruns the init path. attachViewModel must come first because these methods read
 * the lateinit field.
 */
package app.meldania

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.DataManager

/**
 * Default Section DataLoader <JSON> 타입
 */
class EventLoader : BaseInfoLoader {

    private val tag = EventLoader::class.java.simpleName

    lateinit var panViewModel: PanViewModel2

    override fun getBaseAdditionalInfo(param: String?): Any {
        Logger.debug(tag, "getBaseAdditionalInfo() param : $param")

        panViewModel.clearEventData()
        panViewModel.setEventLoaded(false)
        panViewModel.setEventInfo(null)
        panViewModel.setEventDetail(null)

        return Unit
    }

    override fun attachViewModel(model: PanViewModel2) {
        panViewModel = model
    }

    override fun initBaseInfo(param: String?) {
        Logger.debug(tag, "initBaseInfo() param : $param")

        val popupEvent = DataManager.popupEvent
        if (popupEvent == null) {

            // The loading flag is true only for the exact string "true"; null or any other text,
            // including the null that updateBaseInfo passes, gives false.
            panViewModel.requestPopupEvent("true" == param)

        } else {

            panViewModel.applyPopupEvent(popupEvent)
        }

        panViewModel.refreshEventView()
    }

    override fun getBaseInfo(param: String?): Any {

        Logger.debug(tag, "getBaseInfo() param : $param")

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {
        Logger.debug(tag, "getRefreshBaseInfo() param : $param")

        initBaseInfo()

        return Unit
    }
}
