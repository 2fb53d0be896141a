/*
 * Builds and shows a horizontal list of customized benefit cards from a CustomizedBenefitListDTO.
 * updateItems turns the DTO into a flat list of EventDataItem, adding placeholder or prompt items
 * and a trailing spacer as needed, then refreshes the whole list. getItemViewType sorts each item
 * by its evtDispNo, and onCreateViewHolder and onBindViewHolder use that type to pick one of three
 * holders. scrollToEventItem should run after updateItems, because it searches the current list.
 */
package app.benefit.banner

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoDataItemBenefitBinding
import app.binding.ProfileCardBinding4
import app.binding.RelativeTextBinding3
import app.common.base.ViewBindingBase
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import main.benefit.ui.BookmarkResultCallback

class CustomizedBenefitAdapter(
    private val context: Context,
    private val panViewModel: PanViewModel2,
    private val callback: BookmarkResultCallback
) :
    ViewBindingBase() {

    /**
     * Replaced as a whole by each updateItems call and never changed in place, so positions stay
     * stable between refreshes.
     */
    private var items: List<EventDataItem> = mutableListOf()

    /**
     * Ordinals are used as RecyclerView view type ints, so reordering these entries changes the
     * mapping in onCreateViewHolder.
     */
    enum class ViewType {
        TYPE_NORMAL,
        TYPE_NO_DATA,
        TYPE_LAST
    }

    fun scrollToEventItem(recyclerView: RecyclerView) {
        if (panViewModel.getIntentEventData() == null) return

        // Matches on the string stored under evtDispNo in the intent event data; if that key is
        // missing, the search compares against null.
        val intentEventNo = panViewModel.getIntentEventData()!!["evtDispNo"]?.asString

        val intentEvent: EventDataItem? =
            items.firstOrNull { it.evtDispNo == intentEventNo }

        if (intentEvent != null) {
            // If no item matches, no scroll happens and the list keeps its current position.
            val position = items.indexOf(intentEvent)
            recyclerView.scrollToPosition(position)
        }
    }

    fun updateItems(data: CustomizedBenefitListDTO) {
        val tempItems = mutableListOf<EventDataItem>()
        // The DTO count, not the list size, decides which branch runs, so the two can disagree.
        val cntCstmzFvrItem = data.cstmzFvrListCnt.toInt()

        // 본품 등록, 상세조건 등록이 둘다 안된경우
        if (cntCstmzFvrItem == 0) {
            // With filter code "04", the placeholder uses the s_lotte_custom subtitle, which
            // CustomizedBenefitViewHolder later shows with the logo span.
            if (panViewModel.getSelectedFilter().cstmzFvrSctCd == "04") {
                // 초기 상태 일때 설정
                val noExistTitle = context.getString(ResourceIds3.m_lotte_custom_info_call)
                val noExistSubTitle = context.getString(ResourceIds3.s_lotte_custom) // 첫 번째 문자열
                val noExistItem = EventDataItem().apply {
                    this.dispTit = noExistTitle
                    this.dispSubTit =noExistSubTitle
                    // A non-numeric evtDispNo makes getItemViewType return TYPE_NO_DATA for this
                    // placeholder.
                    this.evtDispNo = "go_customized_benefit_detail_list"
                }

                tempItems.add(noExistItem)
            }
            else {
                // 초기 상태 일때 설정
                val noExistTitle = context.getString(ResourceIds3.m_default_profile_install_call)
                val noExistSubTitle = context.getString(ResourceIds3.l_install_profile) // 첫 번째 문자열
                val noExistItem = EventDataItem().apply {
                    this.dispTit = noExistTitle
                    this.dispSubTit =noExistSubTitle
                    this.evtDispNo = "go_customized_benefit_detail_list"
                }

                tempItems.add(noExistItem)
            }
        } else {
            if (!data.cstmzFvrList.isNullOrEmpty()) {
                data.cstmzFvrList?.let {
                    // Shows at most ten cards; subList(0, 10) needs the list itself to hold at
                    // least ten entries when the count is above ten.
                    if (cntCstmzFvrItem > 10) {
                        tempItems.addAll(it.subList(0, 10))
                        // Its evtDispNo is checked with isNullOrEmpty, both below and in
                        // getItemViewType, to treat it as the TYPE_LAST spacer.
                        tempItems.add(EventDataItem()) // 오른쪽으로스크롤 하는 빈뷰 하나 추가
                    } else {
                        tempItems.addAll(it)
                    }
                }
            }

            //item에 상세조건 등록이 한개만 등록된경우 추가
            if (data.cstmzFvrFilterList != null && data.cstmzFvrFilterList!!.size == 1 && (data.cstmzFvrFilterList!![0].cstmzFvrSctCd == "04")) {
                // 초기 상태 일때 설정
                val itemTitle = context.getString(ResourceIds3.m_default_profile_install_call)
                val itemSubTitle = context.getString(ResourceIds3.l_install_profile) // 첫 번째 문자열
                val newCstmzFvrItem = EventDataItem()
                newCstmzFvrItem.dispTit = itemTitle
                newCstmzFvrItem.dispSubTit = itemSubTitle
                newCstmzFvrItem.evtDispNo = "go_customized_benefit_detail_list"

                // 마지막 index 가 빈아이템 이면 빈아이템 이전에 넣어야함.
                if (tempItems.isNotEmpty() && tempItems.last().evtDispNo.isNullOrEmpty()) {
                    tempItems.add(tempItems.size - 1, newCstmzFvrItem)
                } else {
                    tempItems.add(newCstmzFvrItem)
                }
            }
        }


        items = tempItems.toList()

        // Rebinds every row, because the list is rebuilt from scratch each time.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        var isNumber = false

        // Example: "12345" is all digits and gives TYPE_NORMAL, while
        // "go_customized_benefit_detail_list" gives TYPE_NO_DATA.
        if (position < items.size &&
            items.getOrNull(position)?.evtDispNo?.all { it.isDigit() } == true
        ) {
            isNumber = true
        }

        // The null or empty check runs first because an empty string would also pass the
        // all-digits test.
        return if (items.getOrNull(position)?.evtDispNo.isNullOrEmpty()) {
            ViewType.TYPE_LAST.ordinal
        } else {
            if (isNumber) {
                ViewType.TYPE_NORMAL.ordinal
            } else {
                ViewType.TYPE_NO_DATA.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Determine if the current position is the last item
        val lastItem = items.isEmpty() || position == items.size - 1

        items.getOrNull(position)?.let {
            when (holder) {
                is EventBannerViewHolder -> {
                    holder.bind(items[position], position, lastItem)
                }

                is CustomizedBenefitViewHolder -> {
                    holder.bind(items[position], position, lastItem)
                }

                is BenefitCustomizedBannerViewHolder -> {
                    // Profile/Use Profile Noti
                    holder.bind(it)
                }
            }
        }
    }

    /**
     * The else branch covers TYPE_LAST and any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_NORMAL.ordinal -> {
                val binding = parent.run { inflateBinding(ProfileCardBinding4::inflate) }
                EventBannerViewHolder(binding, panViewModel, callback)
            }

            ViewType.TYPE_NO_DATA.ordinal -> {
                val binding = parent.run { inflateBinding(NoDataItemBenefitBinding::inflate) }
                CustomizedBenefitViewHolder(context, binding, panViewModel)
            }

            else -> {
                val binding =
                    parent.run { inflateBinding(RelativeTextBinding3::inflate) }

                // 프로필/프로필사용 노티
                BenefitCustomizedBannerViewHolder(binding, panViewModel)
            }
        }
    }
}
