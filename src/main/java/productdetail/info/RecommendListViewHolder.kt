/*
 * Shows a horizontal list of recommended products under a title. Each bindData call builds a new
 * RecommendAdapter from the context, the holder's Glide request manager, the data manager and
 * recommendCount. It installs that adapter with a horizontal LinearLayoutManager and sets the
 * title text. There is no bound check, so every bind replaces both the adapter and the layout
 * manager.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.RecyclerTextBinding
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import app.productholder.BindingAnimHolder
import productdetail.recommend.RecommendAdapter

/**
 * 추천상품 리스트
 */
class RecommendListViewHolder(
    private val binding: RecyclerTextBinding,
    private val title: String,
    private val recommendCount: String
) : BindingAnimHolder(binding) {
    private var adapter: RecommendAdapter? = null

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<*>) {

        // Any exception while building or installing the list is recorded to Crashlytics instead
        // of propagating, and the row stays as it was.
        try {
            val context = itemView.context
            val requestManager = glideRequestManager
            adapter = RecommendAdapter(
                context, requestManager, prdDetailDataManager,
                recommendCount
            )
            binding.itemList.run {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                // Inside run, a bare adapter would name the RecyclerView's own property, so the
                // holder's field is reached through the qualified this.
                adapter = this@RecommendListViewHolder.adapter
            }

            binding.emptyText.text = title
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    companion object Factory {
        fun create(parent: ViewGroup, rvTitle : String, recommendNum:String): RecyclerView.ViewHolder {
            return RecommendListViewHolder(
                binding = RecyclerTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                title = rvTitle,
                recommendCount = recommendNum
            )
        }
    }

}
