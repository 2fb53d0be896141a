// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here): a request sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    /** Puts the request's fields into the extras handed to the WeChat app. */
    public void toBundle(Bundle bundle) {
        bundle.putString("transaction", transaction);
    }
}
