// Stand-in for the Alipay+ SDK's ZoomTextView (the SDK is not served by Maven Central): the text
// view the payment sheet shows its amount in, a plain TextView here.
package com.iap.basic.alipay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZoomTextView extends AppCompatTextView {
    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
