/*
 * Holds four single-sign-on values, either passed in directly or read from string extras of an
 * Intent that use the same names.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import android.content.Intent;
import android.text.TextUtils;

public class SsoToken{
    public String ataSsoTkn;
    public String ataIsOwnLgn;
    public String ataIsAutoLgn;
    public String ataTargetUrl;

    public SsoToken(String ataSsoTkn, String ataIsOwnLgn, String ataIsAutoLgn, String ataTargetUrl) {
        this.ataSsoTkn = ataSsoTkn;
        this.ataIsOwnLgn = ataIsOwnLgn;
        this.ataIsAutoLgn = ataIsAutoLgn;
        this.ataTargetUrl = ataTargetUrl;
    }

    /**
     * Each field falls back to "" when its extra is missing or empty, so fields built here are
     * never null. The other constructor keeps nulls as given. The Intent itself must not be null.
     */
    public SsoToken(Intent extras) {

        ataSsoTkn = !TextUtils.isEmpty(extras.getStringExtra("ataSsoTkn")) ? extras.getStringExtra("ataSsoTkn") : "";
        ataIsOwnLgn = !TextUtils.isEmpty(extras.getStringExtra("ataIsOwnLgn")) ? extras.getStringExtra("ataIsOwnLgn") : "";
        ataIsAutoLgn = !TextUtils.isEmpty(extras.getStringExtra("ataIsAutoLgn")) ? extras.getStringExtra("ataIsAutoLgn") : "";
        ataTargetUrl = !TextUtils.isEmpty(extras.getStringExtra("ataTargetUrl")) ? extras.getStringExtra("ataTargetUrl") : "";
    }
}
