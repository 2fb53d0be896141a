/*
 * Binding for RestockErrorDialog. The constructor looks up the required error-message TextView
 * under source and fails with IllegalStateException if the view is absent or not a TextView.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class RestockErrorDialog_ViewBinding implements Unbinder {
    @UiThread
    public RestockErrorDialog_ViewBinding(final RestockErrorDialog target, View source) {
        TextView textErrorMsg = Utils.findRequiredViewAsType(source, R.id.text_error_msg, "field 'textErrorMsg'", TextView.class);
        // Always throws NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored, so this reports the bindings as cleared on every call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
