/*
 * Binds each category from the list given at construction into a GiftCategoryHolder. Each holder
 * also receives the shared PanViewModel2 and whatever click listener is current, and that listener
 * is called with a category code.
 */
package app.home.recommgift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.RecommendGift02CatItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class RecommendGift02PopupAdapter(
    private val recommendGift02List: ArrayList<RecommendGift02CatItem>,
    private val panViewModel: PanViewModel2
) : ViewBindingBase() {

    private var onItemClick: ((catCode: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCategoryHolder {
        return GiftCategoryHolder(inflateBinding(parent, FooterBinding::inflate), panViewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCategoryHolder).bind(recommendGift02List[position], onItemClick, position)
    }

    override fun getItemCount(): Int = recommendGift02List.size

    /**
     * The listener is read only while a row is being bound, and nothing is redrawn here, so rows
     * already bound keep the listener they were given.
     */
    fun setOnItemClick(listener: ((catCode: String) -> Unit)?) {
        onItemClick = listener
    }
}
