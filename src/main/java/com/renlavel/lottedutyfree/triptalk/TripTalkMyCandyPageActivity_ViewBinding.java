/*
 * Binds the view fields of TripTalkMyCandyPageActivity by id from a source view, and clears them
 * again in unbind. All lookups happen in the constructor, which ButterKnife.bind reaches from the
 * activity's onCreate. No click listeners are attached here.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class TripTalkMyCandyPageActivity_ViewBinding implements Unbinder {
    private TripTalkMyCandyPageActivity target;

    /**
     * Each findRequiredViewAsType call fails with an exception naming the field if the id is
     * absent from the source view or the view has a different type.
     */
    public TripTalkMyCandyPageActivity_ViewBinding(TripTalkMyCandyPageActivity target, View source) {
        this.target = target;

        target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
        target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
        target.imageAlarm = Utils.findRequiredViewAsType(source, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
        target.imageNewAlarm = Utils.findRequiredViewAsType(source, R.id.image_new_alarm, "field 'imageNewAlarm'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
        target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
        target.imgAddBtn = Utils.findRequiredViewAsType(source, R.id.img_add_btn, "field 'imgAddBtn'", ImageView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
        target.imageCandy = Utils.findRequiredViewAsType(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
    }

    @Override
    public void unbind() {
        TripTalkMyCandyPageActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to the views.
        target.textBack = null;
        target.textBackBtn = null;
        target.textTitle = null;
        target.textNextBtn = null;
        target.imageAlarm = null;
        target.imageNewAlarm = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.imageTopShadow = null;
        target.actionBar = null;
        target.fabTop = null;
        target.imgAddBtn = null;
        target.top = null;
        target.imageCandy = null;
    }
}
