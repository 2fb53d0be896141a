/*
 * Links TripTalkAddProductVerticalViewHolder's seven view fields to the views in its inflated row
 * by id, and releases them in unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkAddProductVerticalViewHolder_ViewBinding implements Unbinder {
    private TripTalkAddProductVerticalViewHolder target;

    /**
     * Every lookup is required, so the layout must contain each id with a view of the stated
     * class. Otherwise binding fails with a message naming the field.
     */
    public TripTalkAddProductVerticalViewHolder_ViewBinding(TripTalkAddProductVerticalViewHolder target, View view) {
        this.target = target;

        target.subRoot = Utils.findRequiredViewAsType(view, R.id.sub_root, "field 'subRoot'", ConstraintLayout.class);
        target.itemImg = Utils.findRequiredViewAsType(view, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.addItemImg = Utils.findRequiredViewAsType(view, R.id.add_item_img, "field 'addItemImg'", ImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemTitleEn = Utils.findRequiredViewAsType(view, R.id.item_title_en, "field 'itemTitleEn'", TextView.class);
        target.itemSubtitle = Utils.findRequiredViewAsType(view, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
        target.addImageLayout = Utils.findRequiredViewAsType(view, R.id.add_image_layout, "field 'addImageLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TripTalkAddProductVerticalViewHolder target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.subRoot = null;
        target.itemImg = null;
        target.addItemImg = null;
        target.itemTitle = null;
        target.itemTitleEn = null;
        target.itemSubtitle = null;
        target.addImageLayout = null;
    }
}
