/*
 * RecyclerView holder for a product option that hands all display to an OptionViewHolder:
 * newInstance lets OptionViewHolder create the row view, and setOption passes the option's decoded
 * name and its image to it, with hideArrow forwarded the same way.
 */
package com.renlavel.lottedutyfree.selverel.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class OptionItemViewHolder extends RecyclerView.ViewHolder {

    protected OptionViewHolder optionViewHolder;

    /**
     * The held OptionViewHolder is a new one built over the same itemView as the argument, not the
     * passed instance itself.
     */
    public OptionItemViewHolder(OptionViewHolder optionViewHolder) {
        super(optionViewHolder.itemView);
        this.optionViewHolder = new OptionViewHolder(itemView);
    }

    public static OptionItemViewHolder newInstance(ViewGroup parent) {
        OptionViewHolder optionViewHolder = OptionViewHolder.create(parent);
        return new OptionItemViewHolder(optionViewHolder);
    }

    public void hideArrow() {
        optionViewHolder.hideArrow();
    }

    /**
     * The name is HTML-decoded and then flattened to a plain string. If fromHtml returns null,
     * String.valueOf shows the text "null". The visual follows bindImage.
     */
    public void setOption(PrdChocOptItem option, ImageRequestManager glideRequests, String baseUrl) {
        optionViewHolder.setName(String.valueOf(AppUtils.fromHtml(option.prdChocOptNm)));
        optionViewHolder.bindImage(option, glideRequests, baseUrl);
    }



    public void setBaseUrl(String baseUrl){

    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {

    }
}
