/*
 * Builds the pages of the all-event dialog pager. Each page inflates the alternate banner layout,
 * binds the banner at its position through HomeDalbeTixViewholder, then shrinks its content area
 * after the first layout. Page count, removal and opacity handling are inherited, and groupInfo
 * and dispInfo are read straight from the base class.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.display.content.TripTalkCorner;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

import java.util.List;

/**
 * Same data as DalbeTixPagerAdapter, shown with the all-event page layout and shrunken content.
 */
public class AllEventPagerAdapter extends DalbeTixPagerAdapter {

    public static final String TAG = "d";

    public AllEventPagerAdapter(Context context, HomeInfo info, boolean opacity) {
        super(context, info, opacity);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        final View root = HomeDalbeTixViewholder.inflateBannerPageAlt(LayoutInflater.from(viewGroup.getContext()), viewGroup );

        // If the corner was missing, groupInfo is null, but getCount is then 0 and no page is
        // requested.
        List<TripTalkCorner> banner = groupInfo.dispConrInfo.dispConrGrpInfoLst;
        if(banner != null) {
            TripTalkCorner corner = banner.get(position);
            String baseUrl = dispInfo.getDispImgBaseUrl();
            Bundle args = new Bundle();
            args.putSerializable("banner", corner);
            args.putString("baseUrl", baseUrl);
            new HomeDalbeTixViewholder(position, root, args);
        }

        final FrameLayout contentsContainer = (FrameLayout) root.findViewById(R.id.big_banner_contents_container);

        contentsContainer.addOnLayoutChangeListener( new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Removing the listener first makes the scale apply once, after the first layout
                // gives the container a real height.
                contentsContainer.removeOnLayoutChangeListener( this );


                contentsContainer.setPivotX( 0 );
                // The bottom-left pivot keeps that corner fixed: a 400 px tall container scales to
                // 300 px, leaving its top 100 px empty.
                contentsContainer.setPivotY( contentsContainer.getHeight() );
                contentsContainer.setScaleX( 0.75f );
                contentsContainer.setScaleY( 0.75f );

            }
        } );


        // This replaces any listener HomeDalbeTixViewholder put on root, so a root tap only logs.
        // Opening a banner then depends on all_event_item_container.
        root.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick");

            }
        });


        // Root is both added and returned, which matches the base class identity check in
        // isViewFromObject.
        viewGroup.addView(root);

        return root;

    }







}
