// Stand-in for the UnionPay plugin's payment screen (com.unionpay.uppay.PayActivity, not on Maven Central): no
// payment can be made here, so it answers at once, as the plugin's screen answers its caller, that the order
// ("tn") was not paid: pay_result "fail", no result_data.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    /** The request code the plugin's screen is opened with. */
    public static final int REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        finish();
    }
}
