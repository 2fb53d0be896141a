/*
 * Binds an info item layout: a root ConstraintLayout holding three RecyclerViews, text views,
 * separators, an action bar, containers and two more text views. bind looks up all fifteen
 * children in a fixed order and stops at the first one missing, throwing with that ID's resource
 * name. Only when all fifteen are present does it cast the root and build the holder. inflate
 * creates the layout from ResourceIds2.itemInfo, attaches it if asked and routes through bind. The
 * last four IDs are read from an R.id class rather than from ResourceIds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * All sixteen fields are final and assigned once by the private constructor.
 */
public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView tertiaryList;

  @NonNull
  public final TextView captionText;

  /**
   * separatorTop and separatorBottom are typed as plain View, so bind accepts any view class under
   * those IDs.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final TextView footerText;

  /**
   * These four fields use fully qualified type names, which resolve to the same ConstraintLayout
   * and TextView classes imported above.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selLangContainer;

  @NonNull
  public final android.widget.TextView brandGlTab;

  @NonNull
  public final android.widget.TextView brandTab;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterContainer;

  /**
   * Private; it is reached only through bind, after every argument has been checked for null.
   */
  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView primaryList,
      @NonNull TextView headerText, @NonNull RecyclerView secondaryList, @NonNull RecyclerView tertiaryList,
      @NonNull TextView captionText, @NonNull View separatorTop, @NonNull ConstraintLayout bodyLayout,
      @NonNull View separatorBottom, @NonNull LinearLayoutCompat actionBar,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull TextView footerText, @NonNull androidx.constraintlayout.widget.ConstraintLayout selLangContainer, @NonNull android.widget.TextView brandGlTab, @NonNull android.widget.TextView brandTab, @NonNull androidx.constraintlayout.widget.ConstraintLayout filterContainer) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.headerText = headerText;
    this.secondaryList = secondaryList;
    this.tertiaryList = tertiaryList;
    this.captionText = captionText;
    this.separatorTop = separatorTop;
    this.bodyLayout = bodyLayout;
    this.separatorBottom = separatorBottom;
    this.actionBar = actionBar;
    this.emptyStateLayout = emptyStateLayout;
    this.footerText = footerText;
    this.selLangContainer = selLangContainer;
    this.brandGlTab = brandGlTab;
    this.brandTab = brandTab;
    this.filterContainer = filterContainer;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up so that, after a break, the error below names it.
    int id;
    // Unlike ItemAvatarBinding, the root is not cast up front; a root that is not a ViewGroup
    // makes the first lookup return null, so the error names the primary list's ID.
    missingId: {
      id = ResourceIds.infoPrimaryList;
      // Lookups search the root's descendants only, so the root's own ID never matches.
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ResourceIds.infoHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.infoSecondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.infoTertiaryList;
      RecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryList == null) {
        break missingId;
      }

      id = ResourceIds.infoCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.infoSeparatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = ResourceIds.infoBodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.infoSeparatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = ResourceIds.infoActionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.infoEmptyStateLayout;
      // Only presence is checked here, not visibility; a view set to GONE still satisfies the
      // lookup.
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = ResourceIds.infoFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // From here on, the IDs come from an R.id class instead of ResourceIds; the null checks and
      // the error path are unchanged.
      id = com.renlavel.lottedutyfree.R.id.selLangContainer;
      androidx.constraintlayout.widget.ConstraintLayout selLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (selLangContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.brandGlTab;
      android.widget.TextView brandGlTab = ViewBindings.findChildViewById(rootView, id);
      if (brandGlTab == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.brandTab;
      android.widget.TextView brandTab = ViewBindings.findChildViewById(rootView, id);
      if (brandTab == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.filterContainer;
      androidx.constraintlayout.widget.ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fifteen lookups succeed, so a root of the
      // wrong type surfaces here as ClassCastException.
      return new ItemInfoBinding((ConstraintLayout) rootView, primaryList, headerText, secondaryList,
          tertiaryList, captionText, separatorTop, bodyLayout, separatorBottom, actionBar,
          emptyStateLayout, footerText, selLangContainer, brandGlTab, brandTab, filterContainer);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException carrying the resource name, not as a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the item's root rather than parent,
    // while parent still provides the layout parameters.
    View root = inflater.inflate(ResourceIds2.itemInfo, parent, false);
    // addView is called on parent directly, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachment is requested, the view is attached before bind validates it.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind passed in after its ConstraintLayout cast.
    return rootView;
  }
}
