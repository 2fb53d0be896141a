/*
 * Dialog that shows only a progress bar on a transparent window, with its content built when the
 * dialog is created rather than in a constructor.
 */
package com.renlavel.lottedutyfree.category.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import com.renlavel.lottedutyfree.R;

public class LoadingDialog2 extends AppCompatDialog {



    /**
     * Uses the AppCompat dialog theme and, unlike the other two constructors, does not call
     * init().
     */
    public LoadingDialog2(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected LoadingDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Empty hook a subclass can override; the theme and cancelable constructors call it.
     */
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent background leaves the progress bar as the only visible content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The bar is made in code from the dialog's context, so no layout resource is needed.
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(false);
        setContentView(progressBar);
    }
}
