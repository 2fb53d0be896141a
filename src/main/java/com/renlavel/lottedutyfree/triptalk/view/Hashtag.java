/*
 * A ClickableSpan that draws its text in a fixed color resource and, when tapped, passes the
 * spanned text to an optional listener. It only reports the tag when the tapped widget is a
 * TextView holding Spanned text that still contains this span.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class Hashtag extends ClickableSpan {

    private Context context;
    private TextPaint textPaint;
    /**
     * Optional: with no listener set, taps do nothing.
     */
    private ClickEventListener mClickEventListener = null;

    public interface ClickEventListener {
        void onClickEvent(String tagName);
    }

    /**
     * The context is kept only to resolve the color resource in updateDrawState.
     */
    public Hashtag(Context context) {
        this.context = context;
    }

    public void setOnClickEventListener(ClickEventListener clickEventListener) {
        this.mClickEventListener = clickEventListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Hands the tapped tag text (e.g. "#seoul") to the listener.
        if (mClickEventListener != null && widget instanceof TextView
                && ((TextView) widget).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) widget).getText();
            int start = text.getSpanStart(this);
            int end = text.getSpanEnd(this);
            // A detached span reports -1 for its bounds, and an empty span has equal bounds;
            // neither case calls the listener.
            if (start >= 0 && end > start) {
                mClickEventListener.onClickEvent(text.subSequence(start, end).toString());
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        textPaint = ds;

        ds.setColor(ds.linkColor);
        // This call comes last, so the resource color, not the link color, is what gets drawn.
        ds.setColor(ContextCompat.getColor(context, R.color.color_2979ff));
    }
}
