/*
 * Shows a full-screen, see-through dialog whose pager pages through event banners built by
 * AllEventPagerAdapter from the given HomeInfo. Both constructors call initView once. initView
 * inflates the layout, sets up the pager and wires two ways to dismiss: a tap on the container or
 * on the close button. Each time the dialog starts, onStart re-applies the transparent, full-size
 * window and allows cancelling with the back key or an outside touch.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.tmall.ultraviewpager.UltraViewPager;

public class AllEventDialog extends AppCompatDialog {

    private View closeButton;
    private HomeInfo dispInfo;
    private UltraViewPager viewPager;

    public AllEventDialog(Context context, HomeInfo dispInfo) {
        super(context);
        // Must be assigned before initView runs, since initView reads it to decide whether the
        // pager gets an adapter.
        this.dispInfo = dispInfo;
        initView();
    }

    public AllEventDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }


    private void initView() {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        setContentView(R.layout.home_big_banner_all_event_dialog);

        View container = findViewById(R.id.big_banner_all_event_dialog_container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewPager = (UltraViewPager)findViewById(R.id.home_big_banner_all_event_viewpager);
        // dispInfo is read here; a dialog built with a theme alone has none, so its pager stays
        // empty.
        if (dispInfo != null) {
            AllEventPagerAdapter adapter = new AllEventPagerAdapter(getContext(), dispInfo, false);
            viewPager.setAdapter(adapter);
        }
        viewPager.setPageTransformer(false, new com.tmall.ultraviewpager.h.a_2());
        // Each page takes 0.75 of the pager width, so neighbouring pages show at the edges.
        viewPager.setMultiScreen(.75f);

        closeButton = findViewById(R.id.home_big_banner_all_event_viewpager_btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

}
