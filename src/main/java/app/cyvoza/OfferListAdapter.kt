/*
 * Feeds a RecyclerView with the offers of one EventOffDownModel, creating an OfferViewHolder per
 * row that shares the callback and passing each row its offer, its position and the model's brand
 * name.
 */
package app.cyvoza

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import productview.CyvoZaCallback

class OfferListAdapter(private val eventPageVm: CyvoZaCallback) : RecyclerView.Adapter<OfferViewHolder>() {

    private var offerData: EventOffDownModel = EventOffDownModel()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(parent, eventPageVm)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind2(offerData.eventMainOfferList[position], position, offerData.brandInfo?.brndNm)
    }

    override fun getItemCount() = offerData.eventMainOfferList.size

    /**
     * Replaces the whole model and redraws every row; the list stays empty until this is first
     * called.
     */
    fun setData(data: EventOffDownModel) {
        offerData = data
        notifyDataSetChanged()
    }
}
