/*
 * Dialog that shows only a ProgressBar on a transparent window, with the view built in onCreate
 * when the dialog is first shown. The constructors pass a theme or cancel settings to
 * AppCompatDialog, and init is an empty hook that subclasses can override.
 */
package com.renlavel.lottedutyfree.category.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDialog;
import android.widget.ProgressBar;

import com.renlavel.lottedutyfree.R;

public class ProgressDialog extends AppCompatDialog {
    public ProgressDialog(Context context) {
        // Uses the AppCompat dialog theme when the caller supplies none.
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so the spinner appears without the usual dialog frame
        // behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressbar = new ProgressBar(getContext());
        progressbar.setIndeterminate(false);
        // The ProgressBar becomes the whole content view, with no message text.
        setContentView(progressbar);
    }
}
