/*
 * Shows pages of theme entries in a RecyclerView, with four item slots per page. setItems stores
 * the pages and a base height once. Each bind first sizes the page's spacers from that shared
 * height, then fills the slots from the page at the position modulo the page count. The first bind
 * measures sample texts, grows the height, and sets the measured flag so later binds skip
 * measuring. A click logs an analytics event with the first theme string and passes the landing
 * URL and a count of 2 to the callback.
 */
package app.category.menu

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ItemHeaderBinding
import app.binding.ThemeBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxRounded
import app.bundle.loadWithPlaceholderCallback
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import app.link.UrlEvent
import com.renlavel.lottedutyfree.category.data.dto.DispConrGrpInfoLst
import com.renlavel.lottedutyfree.common.util.Logger

class ThemeAdapter(
    private val itemClickCallback: (UrlEvent?, clickCount:Int) -> Unit
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    /**
     * Each outer element is one page, and each inner list holds the entries for that page's slots.
     */
    private var items: List<List<DispConrGrpInfoLst>> = mutableListOf()
    /**
     * Shared by all holders, so only the first holder to bind does the text measurement.
     */
    private var measured: Boolean = false
    /**
     * Starts as the height given to setItems and may be grown by measureAndSize. It is then
     * applied to both spacers on every bind.
     */
    private var contentHeight: Int = 0
    /**
     * Floors in pixels for a one-line title and a two-line description; only the measured height
     * above them is added to contentHeight.
     */
    private val titleMinHeight = dpToPxRounded(16)
    private val descMinHeight = dpToPxRounded(32)

    // More than one page is shown as an endless loop
    override fun getItemCount(): Int {
        val size = items.size
        // Positions go past the page count, and bindItem wraps them. For example, with 3 pages
        // position 7 shows page 1.
        return if (size <= 1) size else 1000
    }

    fun isMeasured() = measured

    fun bindItem(holder: ThemeViewHolder, position: Int) {
        // Measuring writes sample text into the first slot, so it must run before bindItems
        // replaces that text.
        holder.measureAndSize()
        holder.bindItems(items[position % items.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding: ThemeBinding =
            ThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(item: List<List<DispConrGrpInfoLst>>, height: Int) {
        // Only the first non-empty list and its height are kept; later calls are ignored.
        if (items.isEmpty()) {
            items = item
            contentHeight = height
            notifyDataSetChanged()
        }
    }

    fun setMeasured(value: Boolean) {
        measured = value
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ThemeViewHolder(private val binding: ThemeBinding) : RecyclerView.ViewHolder(binding.root) {

        private val itemViews = arrayListOf(
            binding.firstItem,
            binding.secondItem,
            binding.thirdItem,
            binding.fourthItem
        )

        /**
         * INVISIBLE rather than GONE keeps an empty slot's space in the row.
         */
        fun bindItemView(lst: DispConrGrpInfoLst?, view: ItemHeaderBinding) {
            if (lst == null) {
                view.containerLayout.visibility = View.INVISIBLE
                return
            }
            view.containerLayout.visibility = View.VISIBLE
            val themeStringData = lst.getThemeStringData()
            view.containerLayout.setSingleClickListener {
                // Falls back to a single space when the entry has no theme strings.
                val label = themeStringData.firstOrNull() ?: " "
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_THEME, label = label)
                itemClickCallback(lst.getLandingUrl(), 2)
            }

            view.containerLayout.applyHoverEffect()

            val titleText = view.titleText
            val descText = view.subtitleText

            titleText.bindThemeTexts(descText, lst)

            // The description gets an 8dp top margin when it shows alone and 4dp under a title.
            // When it is hidden, its margin is left unchanged.
            if(titleText.visibility != View.VISIBLE && descText.visibility == View.VISIBLE){
                descText.setMargins(0, dpToPxRounded(8), 0, 0)
            }else if(titleText.visibility == View.VISIBLE && descText.visibility == View.VISIBLE){
                descText.setMargins(0, dpToPxRounded(4), 0, 0)
            }

            view.thumbnailImage.loadWithPlaceholderCallback(lst.getThemeImageUrl())
        }

        fun bindItems(item: List<DispConrGrpInfoLst>) {

            Logger.debug("itemSize = ${item.size}")
            // Pages with fewer than three entries drop the content spacer.
            if (item.size < 3) {
                binding.contentSpacer.visibility = View.GONE
            } else {
                binding.contentSpacer.visibility = View.VISIBLE
            }

            // All four slots are always bound. For a page of two entries, slots 2 and 3 get null
            // and turn invisible.
            for (i in 0 until 4) {
                val lst = item.getOrNull(i)
                bindItemView(lst, itemViews[i])
            }
        }

        // Grows the shared height once by how far sample texts overflow the default sizes
        fun measureAndSize() {
            if (!isMeasured()) {
                val descText = binding.firstItem.subtitleText
                val titleText = binding.firstItem.titleText
                val descTextSize =
                    descText.measureTextHeight("엄청나게긴", 2)
                val titleTextSize = titleText.measureTextHeight("sdfasdfasdfsd", 1)

                // Example: with descMinHeight at 96px and a measured description of 108px,
                // contentHeight grows by 12px.
                if (descTextSize > descMinHeight) {
                    contentHeight += (descTextSize - descMinHeight)
                }
                if (titleTextSize > titleMinHeight) {
                    contentHeight += (titleTextSize - titleMinHeight)
                }
                setMeasured(true)
            }
            // These heights are reassigned on every bind, including after measurement is done.
            val bottomSpacerLayoutParams = binding.bottomSpacer.layoutParams
            bottomSpacerLayoutParams.height = contentHeight
            val contentSpacerLayoutParams = binding.contentSpacer.layoutParams
            contentSpacerLayoutParams.height = contentHeight
        }
    }

    private fun TextView.measureTextHeight(string: String, maxLines: Int): Int {

        // The width is capped at the view's current width and the height is unlimited, so maxLines
        // alone limits the result.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // This changes the real view: the text is later replaced by bindThemeTexts, but maxLines
        // stays set.
        this.text = string
        this.maxLines = maxLines
        this.measure(widthSpec, heightSpec)
        return this.measuredHeight
    }

    private fun TextView.bindThemeTexts(
        descText: TextView,
        lst: DispConrGrpInfoLst?
    ) {
        // Both texts are cleared and hidden first, so a recycled view never keeps the previous
        // entry's text.
        this.text = ""
        this.visibility = View.GONE
        descText.text = ""
        descText.visibility = View.GONE
        if (lst !== null && lst.themeDispConrContInfoLst.isNotEmpty()) {
            val themeDispConrContInfoLst =
                lst.themeDispConrContInfoLst.first()
            // Texts come only from the first content entry, and only when its contsTpCd is "05";
            // otherwise both stay hidden.
            if (themeDispConrContInfoLst.contsTpCd == "05") {
                themeDispConrContInfoLst.themeDispConrContTxtInfoList?.let { txtList ->
                    var hasTitle = false
                    val listSize = txtList.size
                    txtList.forEachIndexed { _, text ->
                        if (text.expTrn == "1") {
                            this.visibility = View.VISIBLE
                            this.text = text.contsNm
                            hasTitle = true
                            // A list with one element keeps the description hidden.
                            if (listSize == 1) {
                                descText.visibility = View.GONE
                            }
                        }
                        if (text.expTrn == "2") {
                            // A "2" after a title shows the description in normal typeface. A "2"
                            // before any title hides the title and shows the description without
                            // changing its typeface.
                            if (hasTitle) {
                                descText.visibility = View.VISIBLE
                                descText.text = text.contsNm
                                descText.setTypeface(null, Typeface.NORMAL)
                            } else {
                                this.visibility = View.GONE
                                descText.text = text.contsNm
                                descText.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

}
