package com.renlavel.lottedutyfree.subweb;

import android.content.Intent;
import android.os.Bundle;

/**
 * The new web screen a page opens with the "openNewWebView" call (SubWebActivity request 9998):
 * a SubWebActivity of its own that loads the "url" extra as its link.
 */
public class WebMainViewIntercept extends SubWebActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        final Intent intent = this.getIntent();
        if (intent.getStringExtra("linkUrl") == null) {
            intent.putExtra("linkUrl", intent.getStringExtra("url"));
        }
        super.onCreate(savedInstanceState);
    }
}
