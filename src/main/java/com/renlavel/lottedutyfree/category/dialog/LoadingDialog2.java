/*
 * Shows a dialog whose only content is a ProgressBar on a transparent window, as a loading
 * indicator. The one-argument constructor applies the AppCompat dialog theme and keeps the
 * context, and onCreate then builds the bar.
 */
package com.renlavel.lottedutyfree.category.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import com.renlavel.lottedutyfree.R;

public class LoadingDialog2 extends AppCompatDialog {

    /**
     * Only the one-argument constructor sets this; while it stays null, onCreate returns before
     * adding any content.
     */
    private Context context;

    public LoadingDialog2(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (context == null) {
            return;
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar pb = new ProgressBar(getContext());
        pb.setIndeterminate(false);
        setContentView(pb);
    }

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LoadingDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Does nothing here; a subclass can override it to run setup from the two wider constructors.
     */
    protected void init() {

    }
}
