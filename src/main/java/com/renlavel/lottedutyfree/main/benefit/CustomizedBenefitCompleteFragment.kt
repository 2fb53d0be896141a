/*
 * Shows the summary screen at the end of benefit customization as a RecyclerView with a title row,
 * one row per customization filter category and, when marketing reception is refused, a banner
 * leading to the notification settings. onCreate builds the view model, subscribes to its
 * completion info and then asks it to load. Each delivered DTO rebuilds the adapter's list of row
 * types and redraws the whole list. The adapter keeps the DTO beside a list of ItemType values
 * whose ordinals are the view types, so creating and binding rows both depend on that list. Both
 * buttons and the view model cast the host to BenefitCustomizeActivity, so the fragment only works
 * inside that activity.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.benefit.customize.CustomizeBenefitViewModel
import app.binding.FragmentCustomizeBenefitSettingCompleteBinding
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedCompleteItemBannerBinding
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedCompleteItemCategoryBinding
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedCompleteItemTitleBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import app.product.list.ProductViewHolder
import res.StringIds
import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.observeNonNull
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitCompleteListDTO
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew
import base.BaseBindingFragment

class CustomizedBenefitCompleteFragment : BaseBindingFragment<FragmentCustomizeBenefitSettingCompleteBinding>(
    FragmentCustomizeBenefitSettingCompleteBinding::inflate
) {
    /**
     * Created with the fragment rather than the view, so it can receive data in onCreate before
     * any view exists; data arrives only through observeCustomizeBenefitFinishInfo.
     */
    private val adapter = CompleteListAdapter(this)
    private var benefitList: ArrayList<CustomizedBenefitCompleteListDTO> = ArrayList()

    /**
     * Assigned in onCreate before observeViewModel reads it, so observeViewModel must not run any
     * earlier.
     */
    private lateinit var viewModel: CustomizeBenefitViewModel

    /**
     * Sends each emission of completeInfoLiveData to observeCustomizeBenefitFinishInfo.
     */
    private fun observeViewModel() = with(viewModel) {
        observeNonNull(completeInfoLiveData(), ::observeCustomizeBenefitFinishInfo)
    }

    /**
     * Needs binding, so it runs from onViewCreated; each click casts requireActivity() to
     * BenefitCustomizeActivity and throws ClassCastException under any other host.
     */
    private fun setupButtons() {
        binding.recyclerView.adapter = adapter

        binding.clTvModifyContainer.setSingleClickListener() {
            (requireActivity() as BenefitCustomizeActivity).showCustomizeFragment()
        }
        binding.clTvModifyContainer.applyHoverEffect()

        binding.clTvConfirmContainer.setSingleClickListener() {
            (requireActivity() as BenefitCustomizeActivity).closeOrConfirm()
        }
        binding.clTvConfirmContainer.applyHoverEffect()
    }

    class CompleteListAdapter(private val fragment: CustomizedBenefitCompleteFragment) : ViewBindingBase() {

        private var completeList: CustomizedBenefitCompleteListDTO? = null
        /**
         * Row types in display order: position i has type items[i], and a category row at position
         * i reads filter entry i - 1, because the title row always comes first.
         */
        private val items = mutableListOf<ItemType>()

        /**
         * Rebuilds all rows and leaves notifying to the caller. For example, three filter entries
         * and mktRcvArgYn "n" give TITLE, CATEGORY, CATEGORY, CATEGORY, BANNER, which is five
         * rows.
         */
        fun setCompleteList(completeList: CustomizedBenefitCompleteListDTO) {
            this.completeList = completeList

            items.clear()
            items.add(ItemType.TITLE)

            // Adds one CATEGORY row per filter entry; a null filter list yields only the title and
            // maybe the banner.
            this.completeList?.cstmzFvrFilterList?.forEach {
                items.add(ItemType.CATEGORY)
            }
            // The banner leading to the notification settings is shown only when marketing reception is refused
            val isMarketingReceiveRefused = completeList.mktRcvArgYn.equals("N", ignoreCase = true) == true
            // The case-insensitive match means "n" and "N" both show the banner; every other value
            // hides it.
            if (isMarketingReceiveRefused) {
                items.add(ItemType.BANNER)
            }
        }

        override fun getItemCount(): Int = items.size
        /**
         * The enum ordinal is the view type, and onCreateViewHolder matches on the same ordinals,
         * so both stay consistent if the enum is reordered.
         */
        override fun getItemViewType(position: Int): Int = items[position].ordinal

        /**
         * Picks the bind call by holder class; category and banner rows are left unbound while no
         * DTO has been set.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TitleViewHolder -> holder.bindTitle(position)
                is CategoryViewHolder -> this.completeList?.let { holder.bindCategory(it, position) }
                is BannerViewHolder -> this.completeList?.let { holder.bindSettingNotice(it) }
                else -> { /* no-op for other types */ }
            }
        }

        /**
         * Any view type other than the TITLE and CATEGORY ordinals inflates a banner row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ItemType.TITLE.ordinal -> {
                    val binding = inflateBinding(parent, ViewholderBenefitCustomizedCompleteItemTitleBinding::inflate)
                    return TitleViewHolder(binding)
                }
                ItemType.CATEGORY.ordinal -> {
                    val binding = inflateBinding(parent, ViewholderBenefitCustomizedCompleteItemCategoryBinding::inflate)
                    return CategoryViewHolder(binding)
                }
                else -> {
                    val binding = inflateBinding(parent, ViewholderBenefitCustomizedCompleteItemBannerBinding::inflate)
                    return BannerViewHolder(binding, fragment)
                }
            }
        }

        inner class TitleViewHolder(private val titleBinding: ViewholderBenefitCustomizedCompleteItemTitleBinding) : ProductViewHolder(titleBinding.root) {

            private fun setTitleTexts() {
                val subtitle = itemView.context.getString(
                    StringIds.completeSubtitle,
                )
                val title = itemView.context.getString(
                    StringIds.completeTitle,
                )

                titleBinding.subtitleText.text = subtitle
                titleBinding.titleText.text = title
            }

            fun bindTitle(position: Int) {
                setTitleTexts()
            }
        }

        inner class CategoryViewHolder(private val categoryBinding: ViewholderBenefitCustomizedCompleteItemCategoryBinding) :
            ProductViewHolder(categoryBinding.root) {

            /**
             * Captured once when the holder is created so that a recycled row can drop the gray
             * set for an empty category.
             */
            private val defaultThirdTextColors = categoryBinding.thirdText.textColors

            /**
             * Holders are recycled, so the count and text color are reset first; otherwise a row
             * that showed "(2)" or gray text could keep them when it is rebound.
             */
            fun bindCategory(completeList: CustomizedBenefitCompleteListDTO, position: Int) {
                // Position 0 is the title row
                val item = completeList.cstmzFvrFilterList.get(position - 1)
                categoryBinding.secondText.text = ""
                categoryBinding.thirdText.setTextColor(defaultThirdTextColors)

                // "01" is payment, "02" is membership and "03" is brand; each branch sets the
                // title, then either the count and names or the empty message.
                when (item.cstmzFvrSctCd) {
                    "01" -> {
                        val title = itemView.context.getString(
                            StringIds.paymentBenefitTitle,
                        )
                        // takeUnless sends both a null list and an empty list to the run branch.
                        // Two entries named A and B give secondText "(2)" and thirdText "A B "
                        // with a trailing space.
                        completeList.payTpFvrList?.takeUnless { it.isNullOrEmpty() }?.let { list ->
                            categoryBinding.firstText.text = title
                            categoryBinding.secondText.text = "(${list.size})"

                            var pName = ""
                            list.forEach {
                                // String interpolation calls toString on the converted value, so
                                // only plain text reaches pName.
                                val paymentName = StringUtils.htmlToSpannedDefault(it.afcrNm)
                                pName = "$pName$paymentName "
                            }
                            categoryBinding.thirdText.text = pName
                        } ?: run {
                            categoryBinding.firstText.text = title
                            categoryBinding.thirdText.text = itemView.context.getString(
                                StringIds.noSelectedBenefit,
                            )
                            // Gray marks the category as having nothing selected; the reset at the
                            // start of bindCategory undoes it on the next bind.
                            categoryBinding.thirdText.setTextColor(Color.parseColor("#888888"))
                        }
                    }

                    "02" -> {
                        val title = itemView.context.getString(
                            StringIds.membershipBenefitTitle,
                        )
                        // Same pattern as payment, applied to the membership list.
                        completeList.memShipFvrList?.takeUnless { it.isNullOrEmpty() }?.let { list ->
                            categoryBinding.firstText.text = title
                            categoryBinding.secondText.text = "(${list.size})"

                            var pName = ""
                            list.forEach {
                                val memberShipName = StringUtils.htmlToSpannedDefault(it.afcrNm)
                                pName = "$pName$memberShipName "
                            }

                            categoryBinding.thirdText.text = pName
                        } ?: run {
                            categoryBinding.firstText.text = title
                            categoryBinding.thirdText.text = itemView.context.getString(
                                StringIds.noSelectedBenefit,
                            )
                            categoryBinding.thirdText.setTextColor(Color.parseColor("#888888"))
                        }
                    }

                    "03" -> {
                        val title = itemView.context.getString(
                            StringIds.brandBenefitTitle,
                        )
                        // Same pattern as payment, but names come from brndNm instead of afcrNm.
                        completeList.brndFvrList?.takeUnless { it.isNullOrEmpty() }?.let { list ->
                            categoryBinding.firstText.text = title
                            categoryBinding.secondText.text = "(${list.size})"

                            var pName = ""
                            list.forEach {
                                val brandName = StringUtils.htmlToSpannedDefault(it.brndNm)
                                pName = "$pName$brandName "
                            }

                            categoryBinding.thirdText.text = pName
                        } ?: run {
                            categoryBinding.firstText.text = title
                            categoryBinding.thirdText.text = itemView.context.getString(
                                StringIds.noSelectedBenefit,
                            )
                            categoryBinding.thirdText.setTextColor(Color.parseColor("#888888"))
                        }
                    }
                }
            }
        }

        /**
         * Holds the fragment so that a click can start the settings screen from its activity.
         */
        inner class BannerViewHolder(private val bannerBinding: ViewholderBenefitCustomizedCompleteItemBannerBinding, private val fragment: CustomizedBenefitCompleteFragment) :
            ProductViewHolder(bannerBinding.root) {

            fun bindSettingNotice(completeList: CustomizedBenefitCompleteListDTO) {
                // The listener is set again on every bind; a click opens PrivateSettingActivityNew
                // from the fragment's current activity.
                bannerBinding.clSettingNoticeAgree.setSingleClickListener {
                    val intent = Intent(fragment.requireActivity(), PrivateSettingActivityNew::class.java)
                    fragment.requireActivity().startActivity(intent)
                }
                bannerBinding.clSettingNoticeAgree.applyHoverEffect()
            }
        }
    }

    /**
     * Ordinals double as RecyclerView view types, and the list order is the title, then the
     * categories, then the banner.
     */
    enum class ItemType {
        TITLE,
        CATEGORY,
        BANNER
    }

    /**
     * A full notifyDataSetChanged is used because setCompleteList replaces every row, so no
     * narrower change set exists.
     */
    private fun observeCustomizeBenefitFinishInfo(benefitCompleteInfo: CustomizedBenefitCompleteListDTO) {
        adapter.setCompleteList(benefitCompleteInfo)
        adapter.notifyDataSetChanged()
    }

    /**
     * The observer is registered before loadCompleteList so that the first result is not missed;
     * the adapter exists already, and the RecyclerView picks it up once setupButtons attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("list")?.let {
            val gson = Gson()
            benefitList = gson.fromJson(
                it,
                ArrayList::class.java,
            ) as ArrayList<CustomizedBenefitCompleteListDTO>
        }

        // Takes the fragment's composite disposable and the host activity, which is cast to
        // BenefitCustomizeActivity.
        viewModel = CustomizeBenefitViewModel(compositeDisposable(), requireActivity() as BenefitCustomizeActivity)

        observeViewModel()
        // Starts loading; results come back through the observer registered just above.
        viewModel.loadCompleteList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    companion object {
        /**
         * Sets no arguments, so the "list" branch in onCreate is skipped for fragments made here.
         */
        fun newInstance(): CustomizedBenefitCompleteFragment {
            return CustomizedBenefitCompleteFragment()
        }
    }
}
