/*
 * Binds TripTalkLibraryActivity's three mode buttons, its pager and its tab layout, and routes
 * button clicks to the activity's onViewClicked. Each button is found once as a plain View, cast
 * into its typed field, kept in a private field and given a click listener. unbind first nulls the
 * activity's fields and then uses the kept views to remove those listeners.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.SwipeDisableViewPager;

public class TripTalkLibraryActivity_ViewBinding implements Unbinder {
    private TripTalkLibraryActivity target;

    /**
     * Kept so that unbind can detach the click listeners after the activity's own fields have been
     * nulled.
     */
    private View galleyButtonView;
    private View cameraButtonView;
    private View videoButtonView;

    public TripTalkLibraryActivity_ViewBinding(TripTalkLibraryActivity target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the method, because a missing view breaks both
        // bindings.
        view = Utils.findRequiredView(source, R.id.img_galley_btn, "field 'imgGalleyBtn' and method 'onViewClicked'");
        target.imgGalleyBtn = Utils.castView(view, R.id.img_galley_btn, "field 'imgGalleyBtn'", ImageView.class);
        galleyButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
        // reset has run on the main thread. It then passes the clicked view to onViewClicked,
        // which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_camera_btn, "field 'imgCameraBtn' and method 'onViewClicked'");
        target.imgCameraBtn = Utils.castView(view, R.id.img_camera_btn, "field 'imgCameraBtn'", ImageView.class);
        cameraButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_video_btn, "field 'imgVideoBtn' and method 'onViewClicked'");
        target.imgVideoBtn = Utils.castView(view, R.id.img_video_btn, "field 'imgVideoBtn'", ImageView.class);
        videoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager and tab layout have no click handling, so they are only looked up and cast.
        target.viewpagerCamera = Utils.findRequiredViewAsType(source, R.id.viewpager_camera, "field 'viewpagerCamera'", SwipeDisableViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TripTalkLibraryActivity target = this.target;
        // A second unbind call throws instead of touching an already released activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgGalleyBtn = null;
        target.imgCameraBtn = null;
        target.imgVideoBtn = null;
        target.viewpagerCamera = null;
        target.tabLayout = null;

        // Removing the listeners stops the discarded views from calling onViewClicked after the
        // binding has been released.
        galleyButtonView.setOnClickListener(null);
        galleyButtonView = null;
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
    }
}
