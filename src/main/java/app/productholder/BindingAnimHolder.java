package app.productholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

/**
 * Base of the product detail rows: a holder built from a view binding and bound from the detail
 * data manager. {@code bound} lets a row skip a repeat bind without payloads; reset,
 * resetBoundState and unbind clear it so the next bind draws the row in full.
 */
public abstract class BindingAnimHolder extends RecyclerView.ViewHolder
        implements GlideViewHolder {

    protected boolean bound = false;

    public BindingAnimHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
    }

    /**
     * Glide requests tied to this row's view, so loads stop with the view.
     */
    protected RequestManager getGlideRequestManager() {
        return Glide.with(itemView);
    }

    public abstract void bindData(PrdDetailDataManager dataManager, List<Object> payloads);

    public void reset() {
        bound = false;
    }

    public void resetBoundState() {
        bound = false;
    }

    public void unbind() {
        bound = false;
    }

    /**
     * A changed option invalidates what the row drew, so every bound state is cleared.
     */
    public void onOptionChanged() {
        reset();
        resetBoundState();
        unbind();
    }

    @Override
    public void clearBinding2() {
        bound = false;
    }
}
