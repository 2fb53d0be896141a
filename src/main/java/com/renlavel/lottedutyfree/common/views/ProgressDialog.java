/*
 * A dialog that shows a bare ProgressBar on a transparent window. Only the constructors that store
 * the context get that content. The protected cancelable constructor leaves context null, so
 * onCreate returns early and sets no progress bar.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

public class ProgressDialog extends AppCompatDialog {
    private Context context;

    public ProgressDialog(Context context) {
        // Uses the platform translucent theme with no title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        init();
    }

    protected ProgressDialog(Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init();
    }

    /**
     * Empty here. It is called from the two- and three-argument constructors but not from the
     * one-argument one.
     */
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (context == null) {
            return;
        }

        Window win = getWindow();
        // Replaces the window background with a transparent one, so only the progress bar is
        // drawn.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(false);
        setContentView(progressBar);
    }
}
