/*
 * Variant of the banner pager adapter that inflates an alternative page layout and, after each
 * page's first layout, shrinks its contents container to three quarters around its bottom-left
 * corner. Pages get the same banner and base URL bundle as in the base adapter, plus a click
 * listener that only logs.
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
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class HomeDalbeTixAllEventAdapter extends HomeDalbeTixAdapterBase{
    public static final String TAG = "HomeDalbeTixAllEventAdapter";

    public HomeDalbeTixAllEventAdapter(Context context, HomeInfo homeInfo, boolean isMultiScr) {
        super(context, homeInfo, isMultiScr);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View view = HomeDalbeTixViewholder.inflateBannerPageAlt(inflater, container);

        if (dalbeTixDispConrInfoRsltListItem.dispConrInfo.dispConrGrpInfoLst != null) {

            DispConrGrpInfoLstItem banner = dalbeTixDispConrInfoRsltListItem.dispConrInfo.dispConrGrpInfoLst.get(position);
            String baseUrl = homeInfo.getDispImgBaseUrl();

            Bundle bundle = new Bundle();
            bundle.putSerializable("banner", banner);
            bundle.putString("baseUrl", baseUrl);
            new HomeDalbeTixViewholder(position, view, bundle);

        }

        final FrameLayout dalbeTixContainer = view.findViewById(R.id.big_banner_contents_container);
        // Height is known only after layout, so the pivot is set here; the listener removes itself
        // first, so the scale is applied once and not on each relayout.
        dalbeTixContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                dalbeTixContainer.removeOnLayoutChangeListener(this);

                dalbeTixContainer.setPivotX(0);
                // Pivot (0, height) pins the bottom-left corner: for a container 400 px tall, the
                // scaled content spans y 100 to 400 and the left three quarters of the width.
                dalbeTixContainer.setPivotY(dalbeTixContainer.getHeight());
                dalbeTixContainer.setScaleX(0.75f);
                dalbeTixContainer.setScaleY(0.75f);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick");
            }
        });
        container.addView(view);


        return view;
    }
}
