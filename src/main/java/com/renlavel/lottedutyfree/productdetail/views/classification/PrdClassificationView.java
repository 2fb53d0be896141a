/*
 * Seek bar used as a classification scale. setupViews runs once at construction: it makes the
 * track transparent with its own progress drawable and loads the color list, the thumb drawables
 * and the dp sizes. applySelection tints the thumb with the color for selectedIndex, animates to
 * the stored progress and then updates the tab index. The handler runs that step when it gets a
 * message, and only while the context is a ProductDetailActivity that is not finishing.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.ArrayIds;
import com.renlavel.lottedutyfree.BoolIds;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.productdetail.ProductDetailActivity;
import com.renlavel.lottedutyfree.util.DimenUtil;

public class PrdClassificationView extends AppCompatSeekBar {

    public interface ReturnIndexListener {

    }

    private Drawable thumbDrawable;
    private Drawable inactiveThumbDrawable;
    private int thumbOffset;
    private int thumbPadding;
    private final int maxProgress = 9;
    private final int minProgress = 4;
    private int progress;
    private String[] colors;
    private int selectedIndex;

    public PrdClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupViews();
    }

    private void setupViews() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        this.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), DrawableIds.classification_progress));
        if (this.colors == null) {
            this.colors = this.getContext().getResources().getStringArray(ArrayIds.classification_colors);
        }
        this.thumbDrawable = ContextCompat.getDrawable(this.getContext(), DrawableIds.classification_thumb);
        this.inactiveThumbDrawable = ContextCompat.getDrawable(this.getContext(), DrawableIds.classification_thumb_inactive);
        // Thumb padding is 30 dp when the large_screen boolean resource is true and 25 dp
        // otherwise; the thumb offset is 22 dp in both cases.
        if (this.getResources().getBoolean(BoolIds.large_screen)) {
            this.thumbPadding = DimenUtil.dpToPx(this.getContext(), 30.0F);
        } else {
            this.thumbPadding = DimenUtil.dpToPx(this.getContext(), 25.0F);
        }
        this.thumbOffset = DimenUtil.dpToPx(this.getContext(), 22.0F);
    }

    /**
     * selectedIndex must lie within colors, and that entry must be a string Color.parseColor
     * accepts, or this throws.
     */
    private void applySelection() {
        this.setThumbSize(this.colors[this.selectedIndex]);
        this.setProgress(this.progress, true);
        this.setTabIndex(this.selectedIndex);
    }

    /**
     * Tints the thumb drawable with the given color in SRC_OVER mode, sets it as the thumb and
     * reapplies the offset and horizontal padding computed in setupViews.
     */
    private void setThumbSize(String color) {
        this.thumbDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_OVER);
        this.setThumb(this.thumbDrawable);
        this.setThumbOffset(this.thumbOffset);
        this.setPadding(this.thumbPadding, 0, this.thumbPadding, 0);
    }

    private void setTabIndex(int index) {

    }

    public void setReturnIndexListener(ReturnIndexListener listener) {

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view. The context
     * check stops the selection from being applied once the activity is finishing, or when the
     * view sits outside ProductDetailActivity.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getContext() instanceof ProductDetailActivity && !((ProductDetailActivity) getContext()).isFinishing()) {
                PrdClassificationView.this.applySelection();
            }
        }
    };
}
