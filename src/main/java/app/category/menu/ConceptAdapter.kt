package app.category.menu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ImageTextImageBinding
import app.bundle.setSingleClickListener
import app.link.UrlEvent
import com.renlavel.lottedutyfree.category.data.dto.ConceptList

/**
 * Entries of one sub-category row of the category menu (two columns). A tap logs the row title with
 * the entry name and hands the entry's link to the menu's click callback.
 */
class ConceptAdapter(
    private val itemClickCallback: (UrlEvent?, Int) -> Unit
) : RecyclerView.Adapter<ConceptViewHolder>() {

    private var items: List<ConceptList> = emptyList()
    private var title: String = ""

    /**
     * Keeps the caller's list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ConceptList>, title: String) {
        items = list
        this.title = title
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConceptViewHolder =
        ConceptViewHolder(ImageTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConceptViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_CATEGORY, action = title, label = item.menuNm)
            itemClickCallback(UrlEvent(item.cnctUrl ?: ""), 0)
        }
    }
}
