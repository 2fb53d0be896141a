/*
 * Shows product options as simple rows that also know which option is currently selected. The base
 * adapter does the filtering. This adapter creates a SimpleOptionHolder for each row and passes
 * the product, the selected option, the row's option and the view type to it.
 */
package product.option.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.option.ui.BaseOptionHolder;
import app.option.ui.SimpleOptionHolder;

import java.util.List;

public class ChocOptSelectAdapter extends BaseOptionAdapter {

    /**
     * Fixed at construction; no method here changes it after that.
     */
    private PrdChocOptItem selectedOption;

    public ChocOptSelectAdapter(RequestManager glideManager,
                          Prd product,
                          PrdChocOptItem selectedOption,
                          List<PrdChocOptItem> options,
                          boolean hideSoldOut,
                          OnHiddenCountListener listener,
                          OnEmptyStateListener emptyStateListener) {
        // The selected option is stored only after super has run the first filter pass. It is read
        // only when rows are bound, so the first pass does not need it.
        super(glideManager, product, options, hideSoldOut, listener, emptyStateListener);
        this.selectedOption = selectedOption;
    }

    @Override
    public SimpleOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SimpleOptionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseOptionHolder)holder, position);
    }

    @Override
    public void bindItem(BaseOptionHolder holder, int position) {
        // super runs first, so the shared keyword, image manager and listener are set before the
        // row binds. getOption can pass null for a position outside the visible list.
        super.bindItem(holder, position);
        ((SimpleOptionHolder)holder).bindSimpleOption(product, selectedOption, getOption(position), viewType);
    }
}
