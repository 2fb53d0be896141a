package app.meldania

import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

/**
 * Default Section DataLoader <JSON> 타입
 */
interface BaseInfoLoader {

    /**
     * 하부 귀속 정보가 들어온 후에 추가적으로 필요할 경우 데이터를 읽어온다.
     */
    fun getBaseAdditionalInfo(param: String? = null): Any

    /**
     * view model 을 붙인다.
     */
    fun attachViewModel(model: PanViewModel2)

    /**
     * 기본적으로 init 데이터가 필요한 경우 데이터를 요청한다.
     */
    fun initBaseInfo(param: String? = null)

    /**
     * 기본적으로 gnb, lnb 눌렀을 경우의 기본 데이터 호출을 처리한다.
     */
    fun getBaseInfo(param: String? = null): Any

    /**
     * 새로고침 할 경우 기본정보를 다시 호출한다.
     */
    fun updateBaseInfo(param: String? = null): Any

    /**
     * Selects the action for a loader's execute(); each loader handles only its own case and
     * ignores the rest.
     */
    enum class UseCase {

        GET_WEEKLY_BENEFIT_LIST,
        GET_EBTQ_INTRO,
        GET_DETAIL_BENEFIT_LIST,

    }

    /**
     * Read from JSON by LnbUrlLoader.getBaseInfo() and passed straight to requestPanData.
     */
    data class Param(
            val reqUrl: String,
            val isLoadingShow: Boolean,
    )
}
