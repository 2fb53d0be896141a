/*
 * Feeds a list of display-corner products into a RecyclerView, creating a ProductViewHolder per
 * row and binding each row from the current item list. The corner name and the list can both be
 * replaced after construction, and each bind reads their values at bind time, so rows bound later
 * use the newest ones.
 */
package lorvorio

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

internal class DispCornerProductAdapter(
    private val viewModel: PanViewModel2,
    list: List<DispConrContPrdInfoItem>,
    private var conrName:String = ""
) : ViewBindingBase() {

    private var items: List<DispConrContPrdInfoItem>? = null

    init {
        this.items = list
    }

    fun bindItem(holder: ProductViewHolder, position: Int) {
        val item = items!![position]
        holder.bindProduct(position, item, viewModel, conrName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent, viewModel)
    }

    fun setConrName(conrName: String) {
        this.conrName = conrName
    }

    fun setItems(items: List<DispConrContPrdInfoItem>) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ProductViewHolder instances.
        bindItem(holder as ProductViewHolder, position)
    }
}
