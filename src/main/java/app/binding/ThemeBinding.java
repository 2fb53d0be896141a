/*
 * Binds the theme page layout: two spacer views and four child item views, each item view wrapped
 * again by ItemHeaderBinding.bind so callers reach its inner views through a nested binding. Both
 * inflate overloads end in bind, which fetches every view in a fixed order and either returns a
 * complete binding or throws, so a half-filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * One page of the category menu's theme corner: four theme items (each an ItemHeaderBinding) and
 * the spacers whose height ThemeAdapter sets.
 */
public final class ThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final View contentSpacer;

  @NonNull
  public final ItemHeaderBinding firstItem;

  @NonNull
  public final ItemHeaderBinding fourthItem;

  @NonNull
  public final ItemHeaderBinding secondItem;

  @NonNull
  public final ItemHeaderBinding thirdItem;

  /**
   * Parameter order is alphabetical by id, so fourthItem sits before secondItem and thirdItem; a
   * call that passed the items in numeric order would still compile, since all four share one
   * type, yet swap the bound items.
   */
  private ThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpacer, @NonNull View contentSpacer,
      @NonNull ItemHeaderBinding firstItem, @NonNull ItemHeaderBinding fourthItem,
      @NonNull ItemHeaderBinding secondItem, @NonNull ItemHeaderBinding thirdItem) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.contentSpacer = contentSpacer;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.category_theme_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically by id, which decides the error: with both firstItem and
      // thirdItem absent, the message names firstItem.
      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.contentSpacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      // Each item view is checked for null before it goes to ItemHeaderBinding.bind, and any
      // exception that inner bind throws passes straight out of this method, before the later ids
      // are looked up.
      id = R.id.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      ItemHeaderBinding binding_firstItem = ItemHeaderBinding.bind(firstItem);

      id = R.id.fourthItem;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      ItemHeaderBinding binding_fourthItem = ItemHeaderBinding.bind(fourthItem);

      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ItemHeaderBinding binding_secondItem = ItemHeaderBinding.bind(secondItem);

      id = R.id.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      ItemHeaderBinding binding_thirdItem = ItemHeaderBinding.bind(thirdItem);

      return new ThemeBinding((ConstraintLayout) rootView, bottomSpacer, contentSpacer, binding_firstItem,
          binding_fourthItem, binding_secondItem, binding_thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
