/*
 * Fills the ranking section of the attached PanViewModel2, which attachViewModel sets before use,
 * from data cached in DataManager. The ranking trend is applied when cached and otherwise
 * requested by LNB type. The recommended best list, trending and review data are each published
 * only when their cache is non-null. updateBaseInfo clears three caches and reruns init.
 */
package app.meldania

import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.DataManager

/**
 * Ranking Default Section DataLoader <JSON> 타입
 */
class RankingLoader : BaseInfoLoader {

    private val tag = RankingLoader::class.java.simpleName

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

        DataManager.rankingTrend?.let {

            panViewModel.setRankingTrendMain(it)

            panViewModel.updateTrendArea(it)

        } ?: run {
            /**
             * 랭킹 정보 요청.
             * param 은 gnblnb 정보(JSON)이다.
             */
            val gnblnb = param?.let {
                Gson().fromJson(it, GnbLnbListItem::class.java)
            }

            // The type comes from the GnbLnbListItem JSON in param; a null param or a missing type
            // falls back to ELSE.
            panViewModel.requestLnbData(gnblnb?.lnbTypes ?: LnbTypes.ELSE)
        }

        DataManager.recomRanking?.let {
            panViewModel.getRecomBestListData().value = it.recomBestList
        }

        DataManager.trending?.let {

            panViewModel.getTrendingSubject().onNext(it)
        }

        DataManager.rankingReview?.let {
            panViewModel.getRankingReviewData().value = it
        }
    }

    override fun getBaseInfo(param: String?): Any {
        Logger.debug(tag, "getBaseInfo() param : $param")

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {
        Logger.debug(tag, "getRefreshBaseInfo() param : $param")

        // rankingReview is kept, so it is published again. The trend is always requested anew, and
        // the cleared recommended and trending data are skipped.
        DataManager.rankingTrend = null
        DataManager.recomRanking = null
        DataManager.trending = null

        initBaseInfo(param)

        return Unit
    }
}
