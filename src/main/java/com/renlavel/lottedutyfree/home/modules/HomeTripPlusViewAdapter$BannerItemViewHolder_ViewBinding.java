/*
 * Finds the four views of one trip-plus row and stores them in the BannerItemViewHolder fields,
 * then nulls them again in unbind. The adapter reads these fields on every bind, so they must be
 * set before the first bind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTripPlusViewAdapter$BannerItemViewHolder_ViewBinding implements Unbinder {
    private HomeTripPlusViewAdapter.BannerItemViewHolder target;

    public HomeTripPlusViewAdapter$BannerItemViewHolder_ViewBinding(HomeTripPlusViewAdapter.BannerItemViewHolder target, View source) {
        this.target = target;

        // The resource id passed here must be the same one named in the holder's @BindView.
        target.wrap_tripplus_content = Utils.findRequiredViewAsType(source, R.id.wrap_tripplus_conent, "field 'wrap_tripplus_content'", ConstraintLayout.class);
        target.tripplus_img = Utils.findRequiredViewAsType(source, R.id.tripplus_content_img, "field 'tripplus_img'", ImageView.class);
        target.tripplus_txt = Utils.findRequiredViewAsType(source, R.id.tripplus_content_txt, "field 'tripplus_txt'", TextView.class);
        // The adapter resets this view's background on every bind.
        target.wrap_trip_image = Utils.findRequiredViewAsType(source, R.id.wrap_trip_image, "field 'wrap_trip_image'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        HomeTripPlusViewAdapter.BannerItemViewHolder target = this.target;
        if (target == null) {
            // unbind is single-use; a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wrap_tripplus_content = null;
        target.tripplus_img = null;
        target.tripplus_txt = null;
        target.wrap_trip_image = null;
    }
}
