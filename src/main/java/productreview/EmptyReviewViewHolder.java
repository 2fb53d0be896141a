/*
 * Holder for an empty layout row: create inflates EmptyLayoutBinding without attaching it to the
 * parent, and bindData does nothing, so the row shows only what the layout itself holds.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyLayoutBinding;
import app.productholder.BindingAnimHolder;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

public class EmptyReviewViewHolder extends BindingAnimHolder {

    public EmptyReviewViewHolder(EmptyLayoutBinding binding) {
        super(binding);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        EmptyLayoutBinding binding = EmptyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmptyReviewViewHolder(binding);
    }

    @Override
    public void bindData(PrdDetailDataManager dataManager, List payloads) {

    }
}
