/*
 * Pages the banner images of one display-corner result item. That item supplies the page count and
 * each position's image path. Each page inflates the layout resource given to the constructor and
 * sets a background colour on its ivBanner view by position parity. It then loads baseUrl plus the
 * path through Glide. The item and layout id are protected for use by subclasses.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;

public class HomeCommonViewPagerAdapter extends PagerAdapter {

    protected DispConrInfoRsltListItem dispConrInfoRsltListItem;

    protected int resourceId;
    private String baseUrl;
    private final GlideRequests glideRequestManager;

    public HomeCommonViewPagerAdapter(int resourceId, String baseUrl, DispConrInfoRsltListItem dispConrInfoRsltListItem, GlideRequests glideRequestManager) {
        this.resourceId = resourceId;
        this.baseUrl = baseUrl;
        this.dispConrInfoRsltListItem = dispConrInfoRsltListItem;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public int getCount() {
        // The result item must not be null here, since the count is read straight from it.
        return this.dispConrInfoRsltListItem.getDispConrContImgLstSize();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The given layout has to contain a view with id ivBanner, which is used below.
        View view = inflater.inflate(this.resourceId, container, false);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        String link = this.dispConrInfoRsltListItem.getContImgUrl(position);
        // Even positions get a green background and odd ones red, so page 0 is green and page 1 is
        // red wherever the image does not cover it.
        if (position % 2 == 0) {
            ivBanner.setBackgroundColor(0xFF00FF00);
        } else {
            ivBanner.setBackgroundColor(0xFFFF0000);
        }
        // Joined as is, with no separator, so baseUrl must end where the stored path begins.
        String url = this.baseUrl + link;
        glideRequestManager
                .load(url)
                .defaultSmallPlaceholder()
                .into(new DrawableImageViewTarget(ivBanner));

        // The view was inflated with attachToRoot false, so it is added here.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}
