/*
 * Assigns the two widgets of a Prd08PkgSimilarViewHolderBase from views found in a source view,
 * and sets them back to null on unbind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd08PkgSimilarViewHolderBase_ViewBinding implements Unbinder {
  private Prd08PkgSimilarViewHolderBase target;

  public Prd08PkgSimilarViewHolderBase_ViewBinding(Prd08PkgSimilarViewHolderBase target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain both ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPrdList = Utils.findRequiredViewAsType(source, R.id.rvPrdList, "field 'rvPrdList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Prd08PkgSimilarViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw rather than clear the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.rvPrdList = null;
  }
}
