/*
 * Shows a paged guide in an UltraViewPager with a matching page indicator, and closes when the
 * skip text is tapped. onCreate sets the layout before ButterKnife.bind so the annotated fields
 * can be found. It also stores "Y" under TripTalkConstants.FIRST_CHECK_KEY as soon as the screen
 * is created, before any page is viewed.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkGuideAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkPagerIndicator;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.PagerIndicator;

public class TripTalkGuideActivity extends BaseActivity2 {

    @BindView(R.id.viewPager)
    UltraViewPager viewPager;
    @BindView(R.id.text_skip)
    TextView textSkip;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;

    private TripTalkGuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triptalk_guide);
        ButterKnife.bind(this);
        PrefUtil.putString(this, TripTalkConstants.FIRST_CHECK_KEY, "Y");
        adapter = new TripTalkGuideAdapter(this);
        viewPager.setAdapter(adapter);
        // The indicator drives the pager inside UltraViewPager, obtained through getViewPager(),
        // and draws its marks into the bound LinearLayout using the given drawable.
        PagerIndicator indicator = new TripTalkPagerIndicator(viewPagerIndicator.getContext(), viewPager.getViewPager(), viewPagerIndicator, R.drawable.viewpager_indicator_triptalk_guide);
        indicator.clearIndicator();
        // The indicator is cleared and then sized from the adapter's page count. For example,
        // three pages give three marks, while one page gets no indicator shown at all.
        indicator.setInitPage(adapter.getCount());
        if (adapter.getCount() > 1) {
            indicator.show();
        }

        textSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping only closes the screen, because the preference flag was already written
                // in onCreate.
                finish();
            }
        });
    }
}
