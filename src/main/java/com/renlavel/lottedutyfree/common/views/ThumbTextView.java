/*
 * A text view placed above a SeekBar's thumb by setting its left margin from the bar's progress,
 * clamped so the text stays within the bar's padded area. Its width is captured on the first
 * measure.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ThumbTextView extends androidx.appcompat.widget.AppCompatTextView
{
    /**
     * One params instance is reused on every call; setLayoutParams replaces any params set from
     * XML.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Zero until the first onMeasure, and fixed after that.
     */
    private int width = 0;


    //===============================================================
    //util method
    //---------------------------------------------------------------

    public void attachToSeekBar(SeekBar seekBar){
        String targetString = getText().toString();

        if (!TextUtils.isEmpty(targetString) && seekBar != null) {
            Paint paint = getPaint();
            float textWidth = paint.measureText(targetString);
            // Track width is the view width minus the bar's paddings. Example: width 300, paddings
            // 20 and 20, progress 50 of 100 and text width 40 give a track of 260. Centering puts
            // the text at 260 × 0.5 − 20 = 110, and the padding shift makes that 130.
            int leftDelta = (width - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
            double centerX = (float) leftDelta * (float) (seekBar.getProgress() * 1.0 / seekBar.getMax()) - textWidth / 2.0;
            int tempMax = (int) ((width - textWidth) - seekBar.getPaddingRight());
            int leftPosition = (int) centerX + seekBar.getPaddingLeft();

            // Clamp range runs from the left padding to width − textWidth − right padding (240 in
            // the example), so 130 is kept; empty text or a null bar skips all of this.
            if (leftPosition <= seekBar.getPaddingLeft()) {
                leftPosition = seekBar.getPaddingLeft();
            } else if (leftPosition >= tempMax) {
                leftPosition = tempMax;
            }

            layoutParams.setMargins(leftPosition, 0, 0, 0);
            setLayoutParams(layoutParams);
        }
    }
    //===============================================================

    public ThumbTextView(Context context) {
        super(context);
    }

    public ThumbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure spec's size is kept; later measures do not update it.
        if (width == 0){
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
    }
}
