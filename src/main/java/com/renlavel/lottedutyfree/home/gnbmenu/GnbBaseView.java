/*
 * Abstract ConstraintLayout base for home GNB data views; its constructors mirror the standard
 * ones used from code and XML inflation.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;

import com.renlavel.lottedutyfree.home.data.HomeInfo;

/**
 * GNB 데이터를 표시하는 뷰의 기본 클래스
 */

public abstract class GnbBaseView extends ConstraintLayout {

    protected HomeInfo homeInfo;

    public GnbBaseView(Context context) {
        super(context);
    }

    public GnbBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GnbBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each subclass decides whether to store the data into homeInfo, which nothing here sets.
     */
    public abstract void setGnbData(HomeInfo gnbData);

}
