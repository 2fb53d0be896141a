/*
 * Shows one vote card as a horizontal list of shuffled deal items, where the user can pick a
 * single item and then submit a vote for it. Tapping an item goes through selectListener, which
 * flips the selected flags in dealItems and restyles the pick button. The pick button tracks
 * analytics and asks for confirmation, and confirming calls sendVotes. sendVotes posts the vote
 * through PanViewModel when logged in, or posts a login UrlEvent otherwise. dealItems is the same
 * list handed to the adapter, so adapter positions match its indices.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.VotePickBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.reorganization.common.data.MainDealItem
import com.renlavel.lottedutyfree.reorganization.common.data.MainDealVoteApiBody
import com.renlavel.lottedutyfree.reorganization.common.data.VoteDtlList
import com.renlavel.lottedutyfree.reorganization2.presentation.viewmodel.PanViewModel
import adapter.VotePickAdapter
import java.util.ArrayList
import java.util.Collections
import app.link.UrlEvent
import util.ViewUtils
import org.greenrobot.eventbus.EventBus

class ViewHolderVotePick(
    parent: ViewGroup,
    shopPagerVm: BaseViewModel,
    eventType: String,
    koreanMenuNm: String
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        LayoutIds.viewHolderVotePick,
        parent,
        false
    )
) {
    private val binding = VotePickBinding.bind(itemView)

    private val itemSpacing = ViewUtils.dpToPx(9)
    private val sidePadding = ViewUtils.dpToPx(20)

    private var shopPagerVm: BaseViewModel = shopPagerVm
    private var dealItems = ArrayList<MainDealItem>()
    private var voteData = VoteDtlList()
    private val koreanName: String = koreanMenuNm
    private val eventType = eventType

    /**
     * For example, a koreanMenuNm of "Beauty" gives "MO_Beauty_딜".
     */
    val trackingKey = "MO_${"${koreanName}_딜"}"

    /**
     * Keeps at most one item selected. Tapping the selected item clears it and turns the button
     * text white; tapping any other item clears every flag first and then selects that one, with
     * black text. The whole list is redrawn and the button enabled in both cases.
     */
    private val selectListener = fun(position: Int) {
        if (dealItems.getOrNull(position)?.selected == true) {// false
            binding.picBtn.isSelected = false
            binding.picBtn.setTextColor(Color.parseColor("#ffffff"))
            dealItems.getOrNull(position)?.selected = false
        } else {// true
            dealItems.forEach {
                it.selected = false
            }
            binding.picBtn.isSelected = true
            binding.picBtn.setTextColor(Color.parseColor("#000000"))
            dealItems.getOrNull(position)?.selected = true
        }

        adapter.notifyDataSetChanged()
        binding.picBtn.isEnabled = true
    }

    /**
     * selectListener reads this field only when invoked, which happens after construction, so
     * declaring it later is fine.
     */
    private val adapter = VotePickAdapter(selectListener, eventType, koreanMenuNm)

    init {
        binding.voteList.adapter = adapter
        binding.voteList.layoutManager = object : LinearLayoutManager(binding.voteList.context, RecyclerView.HORIZONTAL, false) {
            // Each item takes half of the visible width, minus spacing and padding
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // For example, with a width of 1000, itemSpacing of 27 and padding of 60 on each
                // side, this gives 500 - 13 - (30 + 30) = 427, so each item gets 425. Returning
                // true accepts the params after they are resized.
                val decoratedWidth = (width/2) - (itemSpacing/2) - ((if(paddingStart > 0)paddingStart/2 else 0) + (if(paddingEnd > 0)paddingEnd/2 else 0))
                lp?.width = decoratedWidth - 2
                return true
            }
        }

        // The spacing decoration is added only if the list has none yet, so gaps do not stack.
        if (binding.voteList.itemDecorationCount == 0) binding.voteList.addItemDecoration(HorizontalDecoration(itemSpacing))
    }

    /**
     * A vote is built for each selected item, so at most one is sent. If shopPagerVm is not a
     * PanViewModel, nothing is posted. Logged-out users get a login page request over EventBus
     * instead.
     */
    private fun sendVotes() {
        val vote = MainDealVoteApiBody()
        for (item in dealItems) {
            if (item.selected) {


                if (LotteApplication.getInstance().isLoggedIn) {
                    vote.prdVoteNo = voteData.prdVoteNo
                    vote.prdNo = item.prdNo
                    vote.mbrNo = LotteApplication.getInstance().loginSession.mbrNo

                    if (shopPagerVm is PanViewModel) {
                        (shopPagerVm as PanViewModel).postDealVote(vote)
                    }
                } else {
                    val url = AppContextHolder.buildUrl(
                        itemView.context,
                        AppContextHolder.getLoginUrl(itemView.context)
                    )
                    val link = UrlEvent(url)
                    EventBus.getDefault().post(link)
                }
            }
        }
    }

    fun bindData(data: VoteDtlList) {
        binding.voteTitle.text = data.prdVoteNm
        binding.voteTime.text = data.getVoteTime(itemView.context)

        voteData = data

        // The shuffle reorders data.dealVotePrdList itself, and it happens before setItems so the
        // adapter and dealItems share the same order.
        dealItems = data.dealVotePrdList
        Collections.shuffle(dealItems);

        adapter.setItems(dealItems, data.sgtYn)

        // When sgtYn is "Y", the completed marker replaces the pick button.
        if (data.sgtYn == "Y") {
            binding.picComplete.visibility = View.VISIBLE
            binding.picBtn.visibility = View.GONE
        } else {
            binding.picComplete.visibility = View.GONE
            binding.picBtn.visibility = View.VISIBLE
        }

        // The click is tracked under the sale-search event or the main event, depending on
        // eventType. If nothing is selected, no dialog appears. Cancel only closes the dialog.
        ViewUtils.onClick(binding.picBtn) { it ->

            if (eventType == "onSaleSearch") {
                AnalyticsTracker.track(AnalyticsEvent.EVENT_SALE_DEAL_VOTE_ITEM_VOTE, trackingKey)

            } else {
                AnalyticsTracker.track(AnalyticsEvent.MC_MAIN_DEAL_VOTE_BTN)
            }

            dealItems.forEachIndexed { _, it ->
                if (it.selected) {
                    AlertDialog.Builder(itemView.context)
                        .setMessage(StringRes.voteConfirmMessage)
                        .setPositiveButton(StringRes.confirm) { view, which ->
                            sendVotes()
                        }
                        .setNegativeButton(StringRes.cancel) { view, which ->

                        }
                        .create()
                        .show()
                }
            }
        }
    }
}
