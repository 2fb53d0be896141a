/*
 * A text view that treats every text it is given as HTML and shows the converted spans.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlavel.lottedutyfree.common.util.AppUtils;

public class TextViewFromHtml extends AppCompatTextView {

    public TextViewFromHtml(Context context) {
        super(context);
    }

    public TextViewFromHtml(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFromHtml(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This also runs for android:text during inflation, because the TextView constructor sets the
     * text. Any exception is swallowed and leaves the previous text; null is passed on unchanged
     * and clears the view.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            if (text != null) super.setText(AppUtils.htmlToSpannedDefault(text.toString()), type);
            else super.setText(text, type);
        } catch (Exception e) {}
    }

    /**
     * Null is ignored here, so the old text stays.
     */
    public void setTextWithHandler(CharSequence text) {
        try {
            // super.setText(CharSequence, BufferType) is called directly so the converted
            // result does not pass through the override above and is not parsed again by
            // htmlToSpannedDefault.
            if (text != null) super.setText(AppUtils.htmlToSpannedWithBreaksDefault(text.toString()), BufferType.NORMAL);
        } catch (Exception e) {}
    }
}
