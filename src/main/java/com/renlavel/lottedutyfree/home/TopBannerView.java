/*
 * Shows a dismissible image banner, closed by its close button or by the home header collapsing.
 * Hiding notifies a HideListener, records today's date under a key that depends on the language,
 * and shrinks the height to zero before setting the view GONE. loadBannerImage loads the picture
 * through the app's Glide wrapper and sizes the image to the picture's own aspect ratio. The
 * hidden flag follows setVisibility, so animateHide runs at most once per showing.
 */
package com.renlavel.lottedutyfree.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TopBannerView extends ConstraintLayout implements HomeHeaderToolBar.CollapseChangeListener {

    @BindView(R.id.top_banner)
    ImageView topBannerImage;
    @BindView(R.id.top_banner_close)
    ImageView topBannerClose;

    /**
     * Starts true, so animateHide does nothing until setVisibility is called with VISIBLE.
     */
    private boolean hidden = true;
    private HideListener hideListener;

    public TopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public interface HideListener {
        void onHide();
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.top_banner, this, true);
        // Fills topBannerImage and topBannerClose through TopBannerView_ViewBinding, so it must
        // follow inflation.
        ButterKnife.bind(this);

        topBannerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click listeners are dropped, so the banner takes no more taps once closing
                // starts.
                topBannerClose.setOnClickListener(null);
                TopBannerView.this.setOnClickListener(null);
                animateHide();
            }
        });
    }

    @Override
    public void onCollapse(int status) {
        // 200 is the collapsed headerState sent by HomeHeaderToolBar.
        if (status == 200) {
            animateHide();
        }
    }

    public void animateHide() {
        if (isHidden())
            return;

        // The listener runs before the flag and date change and before the animation starts.
        if (hideListener != null) {
            hideListener.onHide();
        }

        setHide(true);
        saveHideDate();

        // Animates from the current height to 0 over 250 ms; at 0 the view is set GONE, which
        // keeps hidden true through setVisibility.
        ValueAnimator topBannerViewAnimator = ValueAnimator.ofFloat(getHeight(), 0);
        topBannerViewAnimator.setDuration(250);
        topBannerViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (Float) animation.getAnimatedValue();
                int heightInt = Math.round(height);

                // The layout height is written on each frame, and requestLayout makes the parent
                // reflow.
                getLayoutParams().height = Math.round(height);

                if (heightInt == 0) {
                    setVisibility(View.GONE);
                }
                requestLayout();
            }
        });
        topBannerViewAnimator.start();
    }

    public boolean isHidden() {
        return hidden;
    }

    public void saveHideDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String currentDate = dateFormat.format(date);
        // The key is the fixed prefix plus the lower-cased app language, for example language EN
        // gives top_banner_view_dateen; the value uses the pattern yyyy.MM.dd in the default
        // locale.
        AppUtils.saveString(getContext(), "top_banner_view_date" + LotteApplication.language.toLowerCase(), currentDate);
    }

    public void loadBannerImage(ImageRequestManager imageLoader, String imageUrl, String bgColor) {
        ImageRequestBuilder<Drawable> glideRequest = imageLoader.loadUrl(imageUrl);
        glideRequest.placeholder(Integer.MIN_VALUE);
        glideRequest.into(new com.bumptech.glide.request.target.DrawableImageViewTarget(topBannerImage) {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);

                int bannerWidth = drawable.getIntrinsicWidth();
                // Height over width: a 1080 x 270 image gives 0.25, and the ratio "1:0.25" makes
                // the image a quarter as tall as it is wide.
                float bannerRatio = (float) drawable.getIntrinsicHeight() / bannerWidth;

                ConstraintSet bannerConstraintSet = new ConstraintSet();
                // Cloned from the current layout, so applying the set back changes only this
                // ratio.
                bannerConstraintSet.clone(TopBannerView.this);
                bannerConstraintSet.setDimensionRatio(topBannerImage.getId(), "1:" + bannerRatio);
                bannerConstraintSet.applyTo(TopBannerView.this);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                // Color.parseColor throws on a string it cannot parse; the catch then keeps the
                // existing background.
                topBannerImage.setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception ex) {
            }
        }

    }

    public void setHide(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHideListener(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps hidden in step with visibility: GONE or INVISIBLE mark the banner hidden, VISIBLE
        // clears the flag.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            setHide(true);
        } else {
            setHide(false);
        }
    }
}
