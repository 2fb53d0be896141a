package app.productholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

import app.binding.SimpleLabelBinding2;

/**
 * Row for a view type the detail adapters do not know: it shows the inflated layout and binds
 * nothing.
 */
public class PrdEmptyViewHolder extends BindingAnimHolder {

    public PrdEmptyViewHolder(@NonNull ViewBinding binding) {
        super(binding);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        return new PrdEmptyViewHolder(
                SimpleLabelBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
    }
}
