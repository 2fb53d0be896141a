/*
 * Connects the activity's annotated view fields to views in a layout and later clears them. The
 * constructor looks up each id under source and casts the view to the field's type, and a missing
 * view fails with the field name in the message. unbind releases every view reference. It clears
 * target first, so a second call throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.CustomEditText;

public class TriptalkAddSearchPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already cleared.
     */
    private TriptalkAddSearchPlaceActivity target;

    public TriptalkAddSearchPlaceActivity_ViewBinding(TriptalkAddSearchPlaceActivity target, View source) {
        this.target = target;

        target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
        target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
        target.imageAlarm = Utils.findRequiredViewAsType(source, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
        target.imageNewAlarm = Utils.findRequiredViewAsType(source, R.id.image_new_alarm, "field 'imageNewAlarm'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomEditText.class);
        target.imgKeywordDelIcon = Utils.findRequiredViewAsType(source, R.id.imgbtn_delete_icon, "field 'imgKeywordDelIcon'", ImageButton.class);
        target.searchStartBtn = Utils.findRequiredViewAsType(source, R.id.search_start_btn, "field 'searchStartBtn'", ImageButton.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // viewLine is declared as a plain View, so it is looked up without a type cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.clSearchContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_container, "field 'clSearchContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TriptalkAddSearchPlaceActivity target = this.target;
        // Checking and clearing target before nulling the fields makes unbind valid only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textBack = null;
        target.textBackBtn = null;
        target.textTitle = null;
        target.textNextBtn = null;
        target.imageAlarm = null;
        target.imageNewAlarm = null;
        target.toolbar = null;
        target.editSearch = null;
        target.imgKeywordDelIcon = null;
        target.searchStartBtn = null;
        target.llSearch = null;
        target.viewLine = null;
        target.clSearchContainer = null;
    }
}
