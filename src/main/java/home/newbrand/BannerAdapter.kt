/*
 * Shows banner cards in a RecyclerView, each in a NewBrandViewHolder given the activity and
 * PanViewModel2. setBanners supplies the list, and each bind picks that list's entry by position
 * or falls back to the view model banner.
 */
package home.newbrand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductCardBinding2
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.main.home.data.Banner
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class BannerAdapter(
    private val baseActivity: BaseActivity,
    private val panViewModel: PanViewModel2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var banners: ArrayList<Banner> = arrayListOf()

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list
     * change the item count too.
     */
    fun setBanners(list: ArrayList<Banner>) {
        banners = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewBrandViewHolder {
        val binding = ProductCardBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewBrandViewHolder(baseActivity, binding, panViewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewBrandViewHolder).bindBanner(position)
    }

    /**
     * A missing position, or a banner whose isEmpty is true, falls back to the view model banner.
     */
    fun NewBrandViewHolder.bindBanner(position: Int) {
        val b = banners.getOrNull(position)
        if (b == null || b.isEmpty()) {
            this.bindViewModelBanner()
        } else {
            // Two arguments select another bindBanner overload, not this extension, so there is no
            // recursion.
            bindBanner(b, position)
        }
    }
}
