/*
 * Wraps the views of the offer popup layout as typed fields so callers skip repeated id lookups.
 * Both inflate overloads end in bind, which looks up the close area, the tab strip and the pager
 * under the root view. It either returns a binding holding all three or throws an exception naming
 * the first id it could not find. Every field is final, so a binding never changes after it is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.offer_popup.
 */
public final class OfferPopupBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts whatever view it is given to ConstraintLayout, so a root
   * of another type fails with a ClassCastException, and only after all three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout closeArea;

  @NonNull
  public final TabLayout eventSlideTab;

  @NonNull
  public final ViewPager eventViewPager;

  private OfferPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout closeArea, @NonNull TabLayout eventSlideTab, @NonNull ViewPager eventViewPager) {
    this.rootView = rootView;
    this.closeArea = closeArea;
    this.eventSlideTab = eventSlideTab;
    this.eventViewPager = eventViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height are not turned into layout params, and
    // the view stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the popup root instead of
    // the parent, and the parent only lends its layout params. addView then attaches it, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferPopupBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeArea;
      ConstraintLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.eventSlideTab;
      TabLayout eventSlideTab = ViewBindings.findChildViewById(rootView, id);
      if (eventSlideTab == null) {
        break missingId;
      }

      id = R.id.eventViewPager;
      ViewPager eventViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventViewPager == null) {
        break missingId;
      }

      return new OfferPopupBinding((ConstraintLayout) rootView, closeArea, eventSlideTab, eventViewPager);
    }
    // Only reached through a break. getResourceName turns the int id into a package:type/entry
    // name for the message. Lookups run in field order, so if the tab strip and the pager are both
    // absent, only eventSlideTab is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
