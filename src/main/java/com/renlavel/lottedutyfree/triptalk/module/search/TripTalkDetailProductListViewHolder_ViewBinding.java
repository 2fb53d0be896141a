/*
 * Wires the holder's annotated fields to views in its item layout. The constructor looks each id
 * up in the given view and stores the result in the holder's package-private fields, and unbind
 * sets them back to null. ButterKnife.bind in the holder's constructor finds this class by its
 * _ViewBinding name.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkDetailProductListViewHolder_ViewBinding implements Unbinder {
    private TripTalkDetailProductListViewHolder target;

    public TripTalkDetailProductListViewHolder_ViewBinding(TripTalkDetailProductListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout without
        // one of these views cannot be bound.
        target.listItemRoot = Utils.findRequiredViewAsType(source, R.id.list_item_root, "field 'listItemRoot'", LinearLayout.class);
        target.itemListRec = Utils.findRequiredViewAsType(source, R.id.item_list_rec, "field 'itemListRec'", RecyclerView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.itemListRoot = Utils.findRequiredViewAsType(source, R.id.item_list_root, "field 'itemListRoot'", LinearLayout.class);
        // bottomLine is only shown or hidden, so a plain View lookup without a type check is
        // enough.
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.toggleLayout = Utils.findRequiredViewAsType(source, R.id.toggle_layout, "field 'toggleLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TripTalkDetailProductListViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItemRoot = null;
        target.itemListRec = null;
        target.imgArrow = null;
        target.txtTitle = null;
        target.itemListRoot = null;
        target.bottomLine = null;
        target.toggleLayout = null;
    }
}
