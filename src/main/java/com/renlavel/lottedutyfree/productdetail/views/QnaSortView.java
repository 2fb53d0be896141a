/*
 * A label view that inflates its layout into itself and takes its initial title from a styleable
 * XML attribute; setText changes the title later.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.StyleableIds;
import com.renlavel.lottedutyfree.ViewIds;

public class QnaSortView extends FrameLayout {
    TextView titleView;

    public QnaSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.qnaSortView, this, true);
        titleView = findViewById(ViewIds.qnaSortTitle);
        // getString returns null when the attribute is absent, and TextView shows null as empty
        // text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.qnaSortView);
        String title = "";
        if (typedArray != null) {
            title = typedArray.getString(StyleableIds.qnaSortViewText);
        }

        titleView.setText(title);

        if (typedArray != null) {
            // The TypedArray is recycled only after the title is read, so it can be reused.
            typedArray.recycle();
        }
    }

    /**
     * initView runs in the constructor, so titleView is already bound when this is called.
     */
    public void setText(String title) {
        titleView.setText(title);
    }
}
