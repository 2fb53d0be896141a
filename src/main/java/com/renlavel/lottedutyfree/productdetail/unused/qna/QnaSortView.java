/*
 * A FrameLayout that inflates its own child layout and shows one title label. The label's text
 * comes from a title XML attribute when the view is inflated, and setText can replace it later.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StyleableIds;

public class QnaSortView extends FrameLayout {

    TextView titleView;

    public QnaSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(ResourceIds2.view_pd_2d_qna_sort_layout, this, true);
        titleView = findViewById(ResourceIds.title);

        // If the title attribute is absent, getString returns null and the label shows nothing.
        // The TypedArray is recycled only after the value is read and set, because it must not be
        // used after recycle.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.attrs);
        String title = "";
        if (a != null) {
            title = a.getString(StyleableIds.attrs_title);
        }
        titleView.setText(title);
        if (a != null)  a.recycle();
    }

    /**
     * This needs titleView to be bound. The constructor runs init first, so the field is set for
     * any view built from XML.
     */
    public void setText(String title) {
        titleView.setText(title);
    }
}
