/*
 * Binds the recycler page layout: a ConstraintLayout root with header, body and overlay
 * containers, a RecyclerView and two AppCompatTextViews. inflate creates the view tree and passes
 * it to bind. bind resolves the required children by id in order and stops at the first gap,
 * reporting its resource name. contentLayout is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerPageBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final RelativeLayout overlayLayout;

  /**
   * Same object as getRoot(); bind assigns the cast root to both.
   */
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private RecyclerPageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull RelativeLayout overlayLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.overlayLayout = overlayLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, so parent can be null only when
    // attachToParent is false.
    View root = inflater.inflate(ResourceIds2.recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup. A break therefore leaves the first missing id in it; if
      // page_overlay is absent, the message names page_overlay and page_list is never searched.
      id = ResourceIds.page_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.page_body;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.page_overlay;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // This cast runs before the page_list lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any later child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.page_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.page_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.page_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new RecyclerPageBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          overlayLayout, contentLayout, recyclerView, titleText, subtitleText);
    }
    // Runs only after a break. It converts the failing int id to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
