/*
 * Shows one benefit category section: a title chosen by category type above a list of coupon
 * items. At construction the holder attaches a coupon item adapter and a 10 dp spacing decoration.
 * Each bind first resolves the title from the event's display map. It then loads that category's
 * detail list and hands it to the adapter together with the title text now shown.
 */
package benefit.ui

import androidx.core.view.isVisible
import decoration.SpaceItemDecoration2
import app.bundle.dpToPxTruncated
import app.binding.ListGuidelinesBinding
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.EventMainDisplayListMap

class BenefitTitleViewHolder(
    private val binding: ListGuidelinesBinding,
    private val viewModel: LnbViewModel,
    private val koreanMenuNm: String,
) : SectionViewHolder(binding) {

    private val adapter = BenefitCouponItemAdapter(viewModel, koreanMenuNm)

    init {
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            SpaceItemDecoration2(dpToPxTruncated(10))
        )
    }

    private fun setTitle(
        instance: EventMainDisplayListMap?,
        type: String,
    ) {
        binding.title.isVisible = false
        // Maps each known type key to its own title field in the display map, using an empty
        // string when the map or that field is null; e.g. type "travel" reads travelTitle.
        val title = when (type) {
            "brandBenefits" -> {
                instance?.brandBenefitsTitle.orEmpty()
            }
            "brandSvmList" -> {
                instance?.brandSvmTitle.orEmpty()
            }
            "culture" -> {
                instance?.cultureTitle.orEmpty()
            }
            "travel" -> {
                instance?.travelTitle.orEmpty()
            }
            "payment" -> {
                instance?.paymentTitle.orEmpty()
            }
            "benefits" -> {
                instance?.benefitsTitle.orEmpty()
            }
            "airLine" -> {
                instance?.airLineTitle.orEmpty()
            }
            "agency" -> {
                instance?.agencyTitle.orEmpty()
            }
            "etc" -> {
                instance?.etcTitle.orEmpty()
            }
            else -> {
                null
            }
        }
        // An unknown type keeps the current title text.
        if (title != null) {
            binding.title.text = title
        }
        // The title stays visible only when its text is non-empty, so a resolved empty title hides
        // it.
        binding.title.isVisible = binding.title.text.isNotEmpty()
    }

    fun bind(
        item: BenefitEventList?,
        type: String,
        onOff: String,
        selectedTabNm: String,
    ) {
        if (item == null || item.eventMainDisplayListMap == null) return

        setTitle(item.eventMainDisplayListMap, type)

        // A null detail list becomes an empty one, so the adapter still receives a list for this
        // type.
        val list = item.getCategoryTypeDetailList(type, onOff) ?: arrayListOf()

        adapter.setData(list, type, selectedTabNm, binding.title.text.toString())
    }
}
