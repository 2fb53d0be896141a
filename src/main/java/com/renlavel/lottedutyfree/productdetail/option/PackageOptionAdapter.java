/*
 * Shows, in a RecyclerView, the options of a product bought together with another. Every row is
 * drawn with PackageOptionViewHolder and bound to the WithPrd and PkgPrdInfo objects stored at
 * construction, together with the row's option.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.AbsOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.PackageOptionViewHolder;

import java.util.List;

public class PackageOptionAdapter extends OptionListAdapter {


    WithPrd withPrd;
    PkgPrdInfo pkgPrd;


    public PackageOptionAdapter(@NonNull GlideRequests glideRequests, WithPrd withPrd, PkgPrdInfo pkgPrd, @NonNull List<PrdChocOptItem> optItms, boolean bShowAll) {
        // No Prd is given to the base class, and bShowAll is passed as its sold-out exclusion
        // flag, so true hides sold-out options.
        super(glideRequests, null, optItms, bShowAll);
        this.withPrd = withPrd;
        this.pkgPrd = pkgPrd;

    }

    @NonNull
    @Override
    public PackageOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PackageOptionViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsOptionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PrdChocOptItem item;
        // The cast holds because onCreateViewHolder only creates PackageOptionViewHolder; item is
        // null if position falls outside the shown list.
        PackageOptionViewHolder optionVH = (PackageOptionViewHolder) holder;
        item = getItem(position);
        optionVH.bindView(withPrd, pkgPrd, item);
    }


}
