/*
 * Shows every big-banner event page in a full-screen dialog with a transparent background. The
 * constructor builds everything at once through initDialog: it sets the content layout, fills the
 * UltraViewPager with an undimmed HomeDalbeTixScalePagerAdapter over the given HomeInfo, and wires
 * dismissal. onStart then sizes the window to fill the screen each time the dialog is shown.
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
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeDalbeTixAllEventDialog extends AppCompatDialog
{
    private View closeButton;
    private HomeInfo homeInfo;
    private UltraViewPager viewPager;

    public HomeDalbeTixAllEventDialog(Context context, HomeInfo homeInfo) {
        super(context);
        this.homeInfo = homeInfo;
        initDialog();
    }

    private void initDialog() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.home_big_banner_all_event_dialog);
        // Tapping the outer container dismisses the dialog, the same as the close button below.
        findViewById(R.id.big_banner_all_event_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewPager = findViewById(R.id.home_big_banner_all_event_viewpager);
        viewPager.setAdapter(new HomeDalbeTixScalePagerAdapter(getContext(), homeInfo, false));
        viewPager.setPageTransformer(false, new com.tmall.ultraviewpager.transform.ScaleTransformer());
        // Gives each page 0.75 of the pager width, so neighbouring pages show at the sides.
        viewPager.setMultiScreen(0.75f);

        closeButton = findViewById(R.id.home_big_banner_all_event_viewpager_btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start: a transparent background and MATCH_PARENT both ways, so the
        // dialog fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
