/*
 * Supplies a ViewPager with one page per tutorial image, in a fixed order. Each page is inflated,
 * given the drawable for its position, added to the container and returned as its own key, which
 * destroyItem removes and isViewFromObject matches by identity.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;

public class TripTalkGuideAdapter extends PagerAdapter {
    private Context mContext = null;

    /**
     * Array order is page order, and its length is the page count, so position 0 shows the first
     * drawable.
     */
    final int [] GUIDE_IMG = {
            R.drawable.img_tutorial_01,
            R.drawable.img_tutorial_02,
            R.drawable.img_tutorial_03,
            R.drawable.img_tutorial_04,
            R.drawable.img_tutorial_05
    };
    /**
     * Overwritten on every instantiateItem call, so these hold only the most recently created
     * page.
     */
    private ImageView imageView;
    private View view;

    /**
     * <pre>
     * @param context
     * 생성자
     * </pre>
     */
    public TripTalkGuideAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return GUIDE_IMG.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup parent, int position) {
        // Inflated without attaching, because the pager expects the adapter to add the view
        // itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_guide_item, parent, false);
        imageView = view.findViewById(R.id.image_guide);
        imageView.setImageResource(GUIDE_IMG[position]);
        parent.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view as its key.
        return view == object;
    }
}
