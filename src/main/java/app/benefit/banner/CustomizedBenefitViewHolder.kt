/*
 * Lays out and fills the card used for placeholder and prompt items in the customized benefit
 * list. The card's width comes from a screen width read once, when the holder is built. bind first
 * sets the width and margins from the row's position and whether it is last. It then sets the
 * title and builds a subtitle with an icon span: a logo between two strings, or a trailing
 * chevron, depending on the selected filter code.
 */
package app.benefit.banner

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.binding.NoDataItemBenefitBinding
import app.common.base.SectionViewHolder
import app.res.DrawableRes2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class CustomizedBenefitViewHolder(
    private val context: Context,
    private val binding: NoDataItemBenefitBinding,
    private val panViewModel: PanViewModel2
) :
    SectionViewHolder(binding) {
    /**
     * Null when no activity is resumed at construction time; updateWidth then leaves the container
     * width unchanged.
     */
    private var screenWidth: Int?

    init {
        val act = ActivityLifecycleTracker.getInstance().resumedActivity
        screenWidth = act?.let {
            DeviceUtils.getScreenWidth(it)
        }
    }

    private fun appendIconSpan(text: String?): SpannableStringBuilder {
        val icon = ContextCompat.getDrawable(itemView.context, DrawableRes2.im_14_chv_night)
        icon?.setBounds(
            0,
            0,
            icon.intrinsicWidth,
            icon.intrinsicHeight
        )

        val imageSpan = ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)
        val ssb = SpannableStringBuilder()
        ssb.append(text ?: "")
        // Two spaces are added, and the image span replaces only the last one. Example: "ABC"
        // becomes length 5, with the chevron on [4, 5) after one visible space.
        ssb.append("  ")
        ssb.setSpan(imageSpan, ssb.length - 1, ssb.length, 0)
        return ssb
    }

    private fun buildIconTitleSpan(): SpannableStringBuilder {
        val firstText = context.getString(ResourceIds3.s_lotte_custom) // 첫 번째 문자열
        val secondText = context.getString(ResourceIds3.m_custom_info) // 두 번째 문자열

        // 아이콘 Drawable 가져오기
        val icon = ContextCompat.getDrawable(context, DrawableRes2.im_lotte_logo_mini)
        icon?.setBounds(
            0,
            0,
            icon.intrinsicWidth,
            icon.intrinsicHeight
        )

        // ImageSpan 생성
        val imageSpan = ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)

        // 텍스트와 아이콘 결합
        val ssb = SpannableStringBuilder()
        ssb.append(firstText)    // 첫 번째 Text 추가
        ssb.append("  ")         // 아이콘 위치 간격 추가
        ssb.setSpan(imageSpan, ssb.length - 1, ssb.length, 0) // ImageSpan 삽입
        // Unless compact spacing is on, one more space separates the logo from the second text.
        if (!LotteApplication.isCompactSpacing()) {
            ssb.append(" ")    // 아이콘 위치 간격 추가
        }
        ssb.append(secondText)   // 두 번째 Text 추가

        return ssb
    }

    private fun updateWidth(bigFullSize: Boolean) {
        screenWidth?.let {
            val width =
                if (bigFullSize) it - 60.dpToPxTruncated() else it - 30.dpToPxTruncated()
            binding.container.updateLayoutParams {
                this.width = width
            }
        }
    }

    /**
     * Width is set first, and margins are set afterward, because updateWidth replaces the layout
     * params through updateLayoutParams.
     */
    fun bind(data: EventDataItem, position: Int, isLastItem: Boolean) {
        // 타이틀 크게 사용 할 경우
        updateWidth(true)

        val layoutParams = binding.container.layoutParams as RecyclerView.LayoutParams
        when (position) {
            0 -> {
                // A single card at position 0 uses the narrower width and gets 15 dp margins on
                // both sides. Otherwise the first card has only a left margin.
                if (isLastItem) {
                    // 0번 인덱스이면서 마지막 아이템일 경우만 타이틀 사용 안하는조건
                    updateWidth(false)
                    layoutParams.setMargins(15.dpToPxTruncated(), 0, 15.dpToPxTruncated(), 0)
                } else {
                    layoutParams.setMargins(15.dpToPxTruncated(), 0, 0, 0)
                }
            }

            else -> {
                if (isLastItem) {
                    layoutParams.setMargins(10.dpToPxTruncated(), 0, 15.dpToPxTruncated(), 0)
                } else {
                    layoutParams.setMargins(10.dpToPxTruncated(), 0, 0, 0)
                }
            }
        }
        // The params are assigned back so the margin changes are applied to the view.
        binding.container.layoutParams = layoutParams

        if (!data.dispTit.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        if (!data.dispSubTit.isNullOrEmpty()) {
            binding.tvSubTitle.visibility = View.VISIBLE
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }

        binding.tvTitle.text = data.dispTit

        if(panViewModel.getSelectedFilter().cstmzFvrSctCd == "04") {
            // 초기 상태 일때 설정
            val txtSubTitle = context.getString(ResourceIds3.s_lotte_custom) // 첫 번째 문자열
            // Only the default s_lotte_custom subtitle gets the logo span; any other subtitle is
            // shown as plain text under filter "04".
            if (txtSubTitle == data.dispSubTit) {
                binding.tvSubTitle.text = buildIconTitleSpan()
            }
            else {
                binding.tvSubTitle.text = data.dispSubTit
            }
        }
        else {
            binding.tvSubTitle.text = appendIconSpan(data.dispSubTit)
        }

        // The listener is set again on each bind, so recycled views carry no earlier handler
        // logic.
        itemView.setSingleClickListener {
            BeaconManager.settingSubject.onNext(true)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
