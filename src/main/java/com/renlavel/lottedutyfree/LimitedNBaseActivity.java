/*
 * Ties each subclass into LimitedNActivityMgr, registering after super.onCreate and deregistering
 * after super.onDestroy, so the oldest screens past the limit get finished.
 */
package com.renlavel.lottedutyfree;

import android.os.Bundle;
import androidx.annotation.Nullable;

public abstract class LimitedNBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimitedNActivityMgr.getInstance().onCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LimitedNActivityMgr.getInstance().onDestroy(this);
    }
}
