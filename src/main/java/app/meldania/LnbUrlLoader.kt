/*
 * Loads an LNB page whose menu and content come from URLs passed as JSON strings, using the
 * PanViewModel2 that attachViewModel must set first. initBaseInfo needs a resumed activity and a
 * GnbLnbListItem JSON param; it starts the LNB trace and serves the menu list from DataManager or
 * requests it. getBaseInfo parses a BaseInfoLoader.Param JSON and requests the page data.
 */
package app.meldania

import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.activitystack.ActivityLifecycleTracker
import app.bundle.startLnbTrace
import app.data.DataManager

class LnbUrlLoader : BaseInfoLoader {

    private val tag = LnbUrlLoader::class.java.simpleName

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

        (ActivityLifecycleTracker.getInstance().getResumedActivity())?.let { current ->

            param?.let {
                // With no resumed activity or a null param nothing happens, not even the trace.
                Gson().fromJson(it, GnbLnbListItem::class.java)
            }?.let { lnb ->

                Logger.debug(tag, "initBaseInfo() lnb.cnctUrl : $lnb")

                panViewModel.setLnbTrace(lnb.cnctUrl.startLnbTrace(current))

                // 저장된 메뉴 목록이 없으면 api 로 요청한다.
                val menuList = DataManager.lnbMenuMap[lnb.cnctUrl]
                // The cache is keyed by cnctUrl but the request uses cncFullUrl; an empty cached
                // list counts as missing.
                if (menuList.isNullOrEmpty()) {
                    panViewModel.requestLnbMenuList(lnb.cncFullUrl)
                } else {
                    panViewModel.getLnbMenuListData().value = menuList
                }
            }
        }
    }

    override fun getBaseInfo(param: String?): Any {

        Logger.debug(tag, "getBaseInfo() param : $param")

        param?.let {

            Gson().fromJson(param, BaseInfoLoader.Param::class.java)
        }?.let {

            panViewModel.requestPanData(it.reqUrl, it.isLoadingShow)
        }

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {

        Logger.debug(tag, "getRefreshBaseInfo() param : $param")

        // Unlike the other loaders' refreshes, this one forwards its param, so it repeats the same
        // page request.
        getBaseInfo(param)

        return Unit
    }


}
