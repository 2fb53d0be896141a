/*
 * Loads the home section into the attached PanViewModel2, which attachViewModel must set before
 * other calls read the lateinit field. initBaseInfo prefers home data cached in DataManager.
 * getBaseInfo and updateBaseInfo always request the HOME LNB data, so a refresh bypasses the
 * cache. execute handles the weekly benefit list request built from a click item.
 */
package app.meldania

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.DataManager
import app.display.click.ClickItem

class HomeLoader : BaseInfoLoader {

    private val tag = HomeLoader::class.java.simpleName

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

        // 저장된 데이터가 있으면 사용하고, 없으면 api 를 호출한다.
        val homeData = DataManager.newHomeData
        homeData?.let {
            Logger.debug(tag, "initBaseInfo() 저장 데이터 사용")
            panViewModel.applyHomeData(it)
        } ?: run {

            /**
             * 홈 정보 요청.
             */
            Logger.debug(tag, "initBaseInfo() 데이터 요청 api 호출")
            panViewModel.requestLnbData(LnbTypes.HOME)
        }
    }

    override fun getBaseInfo(param: String?): Any {

        Logger.debug(tag, "getBaseInfo() param : $param")

        // No cache check here, so a gnb or lnb tap always issues a new request.
        panViewModel.requestLnbData(LnbTypes.HOME)

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {

        Logger.debug(tag, "getRefreshBaseInfo() param : $param")

        getBaseInfo()

        return Unit
    }

    fun execute(usecase: BaseInfoLoader.UseCase, param: Any?): Any {
        Logger.debug(tag, "execute() usecase : $usecase, param : ${param}")

        when (usecase) {

            BaseInfoLoader.UseCase.GET_WEEKLY_BENEFIT_LIST -> {

                /**
                 * 전달값에 대한 데이터 처리를 이곳에서 처리한다.<br>
                 */

                val param = param as? ClickItem ?: return Unit

                // Only a ClickItem param gets here; its item is cast to Int and sent with its
                // isLoading flag, and the local param shadows the argument.
                panViewModel.requestWeeklyBenefitList(param.item as Int, param.isLoading)
            }

            else -> {
            }
        }

        return Unit
    }
}
