package api

import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import io.reactivex.Observable

/** The shop requests of the gift recommendation list (RecommendBenefitMoreViewModel). */
class ApiRepository {

    /** The gift corner's categories, price ranges and the products of category recommCd in price range prcCd (all for ""). */
    suspend fun fetchRecommGift01List(recommCd: String, prcCd: String): Observable<RecommGift01PrdListDTO> =
        RetrofitClient.newInstance().ldfService.newHomeRecommGift01ListAjax(recommCd, prcCd)
}
