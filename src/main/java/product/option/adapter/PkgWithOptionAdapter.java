/*
 * Shows the options of a package or companion product through PackageOptionHolder. The filtering
 * and the shared holder setup come from the base adapter. This adapter stores the WithPrd and
 * PkgPrdInfo it was given and passes them, the product and the row's option to each holder.
 */
package product.option.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.option.ui.BaseOptionHolder;
import app.option.ui.PackageOptionHolder;

import java.util.List;

public class PkgWithOptionAdapter extends BaseOptionAdapter {
    WithPrd withPrd;
    PkgPrdInfo pkgPrdInfo;
    /**
     * Holds the same product reference that the base class stores in product.
     */
    Prd prd;

    public PkgWithOptionAdapter(RequestManager glideManager,
                                WithPrd withPrd,
                                PkgPrdInfo pkgPrdInfo,
                                List<PrdChocOptItem> options,
                                boolean hideSoldOut,
                                Prd product
                                ) {
        // The four-argument base constructor is used, so this adapter starts with no hidden count
        // listener and no empty state listener. They can still be set through the base setters.
        super(glideManager, product, options, hideSoldOut);

        this.withPrd = withPrd;
        this.pkgPrdInfo = pkgPrdInfo;
        this.prd = product;
    }

    @Override
    public PackageOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PackageOptionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseOptionHolder)holder, position);
    }

    @Override
    public void bindItem(BaseOptionHolder holder, int position) {
        // The extra package data is passed along with the visible option at this position. That
        // option is null when the position is past the end of the visible list.
        super.bindItem(holder, position);
        ((PackageOptionHolder)holder).bindPackageOption(withPrd, pkgPrdInfo, getOption(position), viewType, prd);
    }
}
