/*
 * Binds the item_crc layout: a FrameLayout root and five TextViews, airportName, countryName,
 * crcName, langCode and langName. bind takes any view and does not check that it came from
 * item_crc; it needs only these five ids below a FrameLayout root. The same ids and types appear
 * in the item_depart and item_lang holders. inflate creates the tree, attaches it if asked and
 * returns what bind produces.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.item_crc that LocaleFragment reads.
 */
public final class ItemCrcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView airportName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView crcName;

  @NonNull
  public final TextView langCode;

  @NonNull
  public final TextView langName;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemCrcBinding(@NonNull FrameLayout rootView, @NonNull TextView airportName, @NonNull TextView countryName, @NonNull TextView crcName, @NonNull TextView langCode, @NonNull TextView langName) {
    this.rootView = rootView;
    this.airportName = airportName;
    this.countryName = countryName;
    this.crcName = crcName;
    this.langCode = langCode;
    this.langName = langName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_crc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrcBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in declaration order, so airportName is reported first when several are
      // missing.
      id = R.id.airportName;
      TextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.crcName;
      TextView crcName = ViewBindings.findChildViewById(rootView, id);
      if (crcName == null) {
        break missingId;
      }

      id = R.id.langCode;
      TextView langCode = ViewBindings.findChildViewById(rootView, id);
      if (langCode == null) {
        break missingId;
      }

      // Example: with the first four found and langName absent, id ends as R.id.langName and the
      // exception names it.
      id = R.id.langName;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a FrameLayout.
      return new ItemCrcBinding((FrameLayout) rootView, airportName, countryName, crcName, langCode, langName);
    }
    // Only reached by a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
