/*
 * Binds viewholder_benefit_base_etc_item to six required child views: two containers, three texts
 * and an image. Instances come only from bind, called directly or by inflate, which checks the ids
 * in order and throws naming the first one absent, so the fields of an instance are never null.
 * getRoot returns the ConstraintLayout those views were found under.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_benefit_base_etc_item.
 */
public final class ViewholderBenefitBaseEtcItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView ivBenefitItem;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout receiveNowContainer;

  @NonNull
  public final TextView valueText;

  private ViewholderBenefitBaseEtcItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout commonContainer, @NonNull TextView footerText, @NonNull ImageView ivBenefitItem, @NonNull TextView labelText, @NonNull ConstraintLayout receiveNowContainer, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
    this.footerText = footerText;
    this.ivBenefitItem = ivBenefitItem;
    this.labelText = labelText;
    this.receiveNowContainer = receiveNowContainer;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBenefitBaseEtcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the caller adds it to a hierarchy if
    // that is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBenefitBaseEtcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root that bind
    // expects. When attaching is asked for, addView does it, and that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.viewholder_benefit_base_etc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBenefitBaseEtcItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is commonContainer, footerText, ivBenefitItem, labelText,
      // receiveNowContainer, valueText, so a tree lacking both labelText and valueText is reported
      // as missing labelText.
      id = R.id.commonContainer;
      ConstraintLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.ivBenefitItem;
      ImageView ivBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitItem == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.receiveNowContainer;
      ConstraintLayout receiveNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveNowContainer == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All six views were found; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewholderBenefitBaseEtcItemBinding((ConstraintLayout) rootView, commonContainer, footerText, ivBenefitItem, labelText, receiveNowContainer, valueText);
    }
    // id is the id of the lookup that returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
