/*
 * Shows product options as full OptionHolder rows. An optional detail flag is passed to every row.
 * All filtering and the shared holder setup come from the base adapter.
 */
package product.option.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.option.ui.BaseOptionHolder;
import app.option.ui.OptionHolder;

import java.util.List;

public class OptionListAdapter extends BaseOptionAdapter {
    /**
     * False unless the five-argument constructor sets it. The same value is passed to every row
     * when it is bound.
     */
    private boolean showDetail = false;

    public OptionListAdapter(RequestManager glideManager, Prd product, List<PrdChocOptItem> options, boolean hideSouldOut) {
        super(glideManager, product, options, hideSouldOut);
    }

    public OptionListAdapter(RequestManager glideManager, Prd product, List<PrdChocOptItem> options, boolean hideSouldOut, boolean showDetail) {
        // The detail flag is stored after super has already filtered and notified. Rows read the
        // flag only when they bind.
        super(glideManager, product, options, hideSouldOut);
        this.showDetail = showDetail;
    }

    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OptionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseOptionHolder)holder, position);
    }

    @Override
    public void bindItem(BaseOptionHolder holder, int position) {
        // getOption can return null when the position is outside the visible list, and that null
        // is passed on to the holder.
        super.bindItem(holder, position);
        ((OptionHolder)holder).bindOption(product, getOption(position), viewType, showDetail);
    }
}
