/*
 * Connects TriptalkPlaceActivity's view fields to views found by id under the given root, and
 * clears them on unbind. The constructor looks up each id and assigns the result to the matching
 * field, checking the type wherever the field is narrower than View. unbind nulls the stored
 * target first and then every field, so it can succeed only once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.SwipeDisableViewPager;

public class TriptalkPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to mean the bindings are
     * already cleared.
     */
    private TriptalkPlaceActivity target;

    public TriptalkPlaceActivity_ViewBinding(TriptalkPlaceActivity target, View view) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the id is missing from the view
        // tree or the view has another type, and names the field from the description string.
        target.textBack = Utils.findRequiredViewAsType(view, R.id.text_back, "field 'textBack'", ImageView.class);
        target.textBackBtn = Utils.findRequiredViewAsType(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNextBtn = Utils.findRequiredViewAsType(view, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
        target.imageAlarm = Utils.findRequiredViewAsType(view, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
        target.imageNewAlarm = Utils.findRequiredViewAsType(view, R.id.image_new_alarm, "field 'imageNewAlarm'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.imgKeywordDelIcon = Utils.findRequiredViewAsType(view, R.id.imgbtn_delete_icon, "field 'imgKeywordDelIcon'", ImageButton.class);
        target.searchStartBtn = Utils.findRequiredViewAsType(view, R.id.search_start_btn, "field 'searchStartBtn'", ImageButton.class);
        target.mainPager = Utils.findRequiredViewAsType(view, R.id.mainPager, "field 'mainPager'", SwipeDisableViewPager.class);
        target.searchList = Utils.findRequiredViewAsType(view, R.id.searchList, "field 'searchList'", RecyclerView.class);
        // These two fields are declared as plain View, so the lookup checks no type.
        target.searchListEmpty = Utils.findRequiredView(view, R.id.searchListEmpty, "field 'searchListEmpty'");
        target.keyboardHide = Utils.findRequiredView(view, R.id.keyboard_hide, "field 'keyboardHide'");
    }

    @Override
    public void unbind() {
        TriptalkPlaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call fails the check above.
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
        target.mainPager = null;
        target.searchList = null;
        target.searchListEmpty = null;
        target.keyboardHide = null;
    }
}
