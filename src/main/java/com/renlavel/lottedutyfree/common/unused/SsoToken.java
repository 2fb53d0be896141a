/*
 * Holds four SSO login strings, set directly or read from the Intent extras of the same names.
 */
package com.renlavel.lottedutyfree.common.unused;

import android.content.Intent;
import android.text.TextUtils;

/**
 * SSO로그인 관련 데이터입니다.
 */
public class SsoToken {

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

    public SsoToken(Intent intent) {
        // Each extra that is missing or empty becomes "", so fields built from an Intent are never
        // null; the intent itself must not be null.
        ataSsoTkn = !TextUtils.isEmpty(intent.getStringExtra("ataSsoTkn")) ? intent.getStringExtra("ataSsoTkn") : "";
        ataIsOwnLgn = !TextUtils.isEmpty(intent.getStringExtra("ataIsOwnLgn")) ? intent.getStringExtra("ataIsOwnLgn") : "";
        ataIsAutoLgn = !TextUtils.isEmpty(intent.getStringExtra("ataIsAutoLgn")) ? intent.getStringExtra("ataIsAutoLgn") : "";
        ataTargetUrl = !TextUtils.isEmpty(intent.getStringExtra("ataTargetUrl")) ? intent.getStringExtra("ataTargetUrl") : "";
    }
}
