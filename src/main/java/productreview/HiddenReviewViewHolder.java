/*
 * Holder built from a single-view layout whose divider is hidden on every bind, so the row appears
 * without it. create inflates the binding without attaching it, since the RecyclerView adds the
 * view.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleViewBinding;
import app.productholder.BindingAnimHolder;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

public class HiddenReviewViewHolder extends BindingAnimHolder {

    public HiddenReviewViewHolder(SingleViewBinding binding) {
        super(binding);
        divider = binding.divider;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        SingleViewBinding binding = SingleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HiddenReviewViewHolder(binding);
    }

    @Override
    public void bindData(PrdDetailDataManager dataManager, List payloads) {
        divider.setVisibility(View.GONE);
    }

    /**
     * Taken from the binding once in the constructor.
     */
    private View divider;
}
