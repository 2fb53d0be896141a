/*
 * Loads the data for the EBTQ intro section into the attached PanViewModel2. attachViewModel must
 * run first, because initBaseInfo and execute read the lateinit panViewModel and would throw
 * UninitializedPropertyAccessException without it. initBaseInfo serves the EBTQ item from
 * DataManager when it is cached and requests it otherwise, while execute sends the intro request.
 */
package app.meldania

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.DataManager

class EbtqIntroLoader : BaseInfoLoader {

    private val tag = EbtqIntroLoader::class.java.simpleName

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

        // Without an EBTQ target nothing is loaded or published.
        panViewModel.getEbtqTarget() ?: return

        // 저장된 ebtq item 이 없으면 api 로 요청한다.
        if (DataManager.ebtqItem == null) {
            panViewModel.requestEbtqItem()
        } else {
            DataManager.ebtqItem?.let {
                panViewModel.getEbtqItemData().value = it
            }
        }
    }

    override fun getBaseInfo(param: String?): Any {
        Logger.debug(tag, "getBaseInfo() param : $param")

        return Unit
    }

    override fun updateBaseInfo(param: String?): Any {
        Logger.debug(tag, "getRefreshBaseInfo() param : $param")


        return Unit
    }

    fun execute(usecase: BaseInfoLoader.UseCase, param: Any?): Any {
        Logger.debug(tag, "execute() usecase : $usecase, param : $param")

        when (usecase) {

            BaseInfoLoader.UseCase.GET_EBTQ_INTRO -> {

                // Only a Boolean param is used, as the loading flag; null or any other type
                // returns without a request.
                val useLoading = param as? Boolean ?: return Unit

                panViewModel.requestEbtqIntro(useLoading)
            }

            else -> {}
        }

        return Unit
    }

}
