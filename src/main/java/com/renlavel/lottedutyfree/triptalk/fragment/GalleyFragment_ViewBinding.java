/*
 * Connects a GalleyFragment to its inflated layout. Each required view is found by id, cast to its
 * field's type and stored on the fragment, and the back and next text buttons are wired to the
 * fragment's onViewClicked. unbind, called from the fragment's onDestroyView, nulls those fields
 * and detaches both click listeners; a second call throws.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GalleyFragment_ViewBinding implements Unbinder {
  private GalleyFragment target;

  private View textBackBtnView;

  private View textNextBtnView;

  public GalleyFragment_ViewBinding(GalleyFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups fail immediately with the
    // quoted description.
    target.spinnerTilte = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinnerTilte'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_back_btn, "field 'textBackBtn' and method 'onViewClicked'");
    target.textBackBtn = Utils.castView(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    textBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageViewBack is bound without a click listener here, so only the two text buttons reach
    // onViewClicked.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'imageViewBack'", ImageView.class);
    target.textDirectory = Utils.findRequiredViewAsType(source, R.id.text_directory, "field 'textDirectory'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next_btn, "field 'textNextBtn' and method 'onViewClicked'");
    target.textNextBtn = Utils.castView(view, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    textNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // rvGallery and the fragment's own recyclerView field end up pointing at the same view.
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
    target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerTilte = null;
    target.textBackBtn = null;
    target.imageViewBack = null;
    target.textDirectory = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.llHeader = null;
    target.rvGallery = null;
    target.imageTopShadow = null;

    // The binding's own view references are what allow the listeners to be removed after the
    // fragment fields are nulled, which stops the views from holding the fragment through them.
    textBackBtnView.setOnClickListener(null);
    textBackBtnView = null;
    textNextBtnView.setOnClickListener(null);
    textNextBtnView = null;
  }
}
