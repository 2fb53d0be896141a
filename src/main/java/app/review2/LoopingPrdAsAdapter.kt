/*
 * Feeds PrdAs reviews to ReviewViewHolder cells. When infiniteScroll is on and there are at least
 * two reviews, it reports 1000 times the real count and maps each position back with a modulo.
 * This lets scrolling run far past the end and keep repeating the same reviews.
 */
package app.review2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.review.ReviewViewHolder
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs

class LoopingPrdAsAdapter(private var item: ArrayList<PrdAs>, private val prdDetailDataManager: PrdDetailDataManager, private val infiniteScroll: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(holder: ReviewViewHolder, position: Int) {
        // Example: with 3 reviews and position 7, index is 7 % 3 = 1. When infiniteScroll is off,
        // the position is used directly.
        val index = if (infiniteScroll) position % item.size else position
        val item = this.item[index]
        holder.bind3(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(parent, prdDetailDataManager)
    }


    /**
     * Swaps the whole list reference and rebinds every visible cell.
     */
    fun setItems(item: ArrayList<PrdAs>) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ReviewViewHolder, position)
    }

    /**
     * With zero or one review the real size is returned even when infiniteScroll is on, so a
     * single review is not repeated.
     */
    override fun getItemCount(): Int {
        return if (item.size > 1) {
            if (infiniteScroll) {
                item.size * 1000
            } else {
                item.size
            }
        } else {
            item.size
        }
    }


}
