/*
 * Binds the six view fields of BrandNewStoreAdapter.BrandNewStoreViewHolder to views found by id
 * under an item's root view, and clears them again on unbind. The constructor does every lookup at
 * once. After that, unbind may be called only once, because a second call finds no target and
 * throws.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class BrandNewStoreAdapter$BrandNewStoreViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private BrandNewStoreAdapter.BrandNewStoreViewHolder target;

    public BrandNewStoreAdapter$BrandNewStoreViewHolder_ViewBinding(BrandNewStoreAdapter.BrandNewStoreViewHolder brandnewstoreadapter_brandnewstoreviewholder, View view) {
        this.target = brandnewstoreadapter_brandnewstoreviewholder;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has another type, so any layout given to the adapter must hold all six ids.
        brandnewstoreadapter_brandnewstoreviewholder.ivBrandImage = Utils.findRequiredViewAsType(view, R.id.ivBrandImage, "field 'ivBrandImage'", ImageView.class);
        // The field ivBrandLodo is filled from the view with id ivBrandLogo; field name and id
        // differ, so search by the id when editing the layout.
        brandnewstoreadapter_brandnewstoreviewholder.ivBrandLodo = Utils.findRequiredViewAsType(view, R.id.ivBrandLogo, "field 'ivBrandLodo'", ImageView.class);
        brandnewstoreadapter_brandnewstoreviewholder.tvBtmTxt = Utils.findRequiredViewAsType(view, R.id.tvBtmTxt, "field 'tvBtmTxt'", TextView.class);
        brandnewstoreadapter_brandnewstoreviewholder.tvCount = Utils.findRequiredViewAsType(view, R.id.tvBrandCount, "field 'tvCount'", TextView.class);
        brandnewstoreadapter_brandnewstoreviewholder.brandBottomContainer = Utils.findRequiredViewAsType(view, R.id.brandBottomContainer, "field 'brandBottomContainer'", LinearLayout.class);
        brandnewstoreadapter_brandnewstoreviewholder.brandNewStoreContainer = Utils.findRequiredViewAsType(view, R.id.brandNewStoreContainer, "field 'brandNewStoreContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BrandNewStoreAdapter.BrandNewStoreViewHolder brandnewstoreadapter_brandnewstoreviewholder = this.target;
        if (brandnewstoreadapter_brandnewstoreviewholder != null) {
            // Clearing the target before the fields makes a repeated unbind reach the throw below.
            this.target = null;

            brandnewstoreadapter_brandnewstoreviewholder.ivBrandImage = null;
            brandnewstoreadapter_brandnewstoreviewholder.ivBrandLodo = null;
            brandnewstoreadapter_brandnewstoreviewholder.tvBtmTxt = null;
            brandnewstoreadapter_brandnewstoreviewholder.tvCount = null;
            brandnewstoreadapter_brandnewstoreviewholder.brandBottomContainer = null;
            brandnewstoreadapter_brandnewstoreviewholder.brandNewStoreContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
