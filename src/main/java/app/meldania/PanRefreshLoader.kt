/*
 * Reloads the main panel through the attached PanViewModel2, which attachViewModel must set before
 * use. Both init and get gate the main content and status requests on canRefresh. Only init also
 * marks an initial load and resets the DataManager flags.
 */
package app.meldania

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.DataManager

class PanRefreshLoader : BaseInfoLoader {

    private val tag = PanRefreshLoader::class.java.simpleName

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

        if (panViewModel.canRefresh()) {

            panViewModel.setInitialLoad(true)

            panViewModel.requestMainContent()

            panViewModel.requestStatusInfo()

            DataManager.resetFlags()
        }
    }

    override fun getBaseInfo(param: String?): Any {
        Logger.debug(tag, "getBaseInfo() param : $param")

        // requestPanRefresh runs even when canRefresh is false; only the two follow-up requests
        // are skipped.
        panViewModel.requestPanRefresh()

        if (panViewModel.canRefresh()) {

            panViewModel.requestMainContent()

            panViewModel.requestStatusInfo()
        }

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {
        Logger.debug(tag, "getRefreshBaseInfo() param : $param")

        // Called with no argument, so the refresh ignores its param.
        getBaseInfo()

        return Unit
    }
}
