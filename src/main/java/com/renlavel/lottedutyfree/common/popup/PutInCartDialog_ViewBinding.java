package com.renlavel.lottedutyfree.common.popup;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

public final class PutInCartDialog_ViewBinding implements Unbinder {
    @UiThread
    public PutInCartDialog_ViewBinding(final PutInCartDialog target, View source) {
        source.findViewById(R.id.btn_close);
        // Always throws NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
        // This class holds no target, so every call throws IllegalStateException.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
