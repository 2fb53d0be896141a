/*
 * Binding class for the on/off conversion view holder; its constructor looks up the conversion
 * button by ID, and unbind throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

public final class Prd01OnOffConversionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public Prd01OnOffConversionViewHolder_ViewBinding(Prd01OnOffConversionViewHolder target, View source) {
    source.findViewById(R.id.btn_on_off_conversion);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
