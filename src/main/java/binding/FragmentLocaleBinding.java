/*
 * Holds fourteen child views of the fragment_locale layout under a FrameLayout root: a close
 * button plus three groups, crc, depart and language. Each group has a LinearLayout list
 * container, a FrameLayout list layout and one or more TextViews; the depart group also has an
 * info area and an info button. bind looks up all fourteen ids in field order and returns a holder
 * only if each is present. The first absent id stops the search and is named in the thrown
 * NullPointerException. The fields refer to views inside the tree passed to bind, not copies of
 * them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.fragment_locale that LocaleFragment reads.
 */
public final class FragmentLocaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout crcListContainer;

  @NonNull
  public final FrameLayout crcListLayout;

  @NonNull
  public final TextView crcText;

  @NonNull
  public final FrameLayout departInfoArea;

  @NonNull
  public final TextView departInfoButton;

  @NonNull
  public final LinearLayout departListContainer;

  @NonNull
  public final FrameLayout departListLayout;

  @NonNull
  public final TextView departMessageText;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView languageCodeText;

  @NonNull
  public final LinearLayout languageListContainer;

  @NonNull
  public final FrameLayout languageListLayout;

  @NonNull
  public final TextView languageNameText;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private FragmentLocaleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeButton, @NonNull LinearLayout crcListContainer, @NonNull FrameLayout crcListLayout, @NonNull TextView crcText, @NonNull FrameLayout departInfoArea, @NonNull TextView departInfoButton, @NonNull LinearLayout departListContainer, @NonNull FrameLayout departListLayout, @NonNull TextView departMessageText, @NonNull TextView departureText, @NonNull TextView languageCodeText, @NonNull LinearLayout languageListContainer, @NonNull FrameLayout languageListLayout, @NonNull TextView languageNameText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.crcListContainer = crcListContainer;
    this.crcListLayout = crcListLayout;
    this.crcText = crcText;
    this.departInfoArea = departInfoArea;
    this.departInfoButton = departInfoButton;
    this.departListContainer = departListContainer;
    this.departListLayout = departListLayout;
    this.departMessageText = departMessageText;
    this.departureText = departureText;
    this.languageCodeText = languageCodeText;
    this.languageListContainer = languageListContainer;
    this.languageListLayout = languageListLayout;
    this.languageNameText = languageNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching is done below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocaleBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. Reordering them changes which id is
      // reported when several are missing, but not the result when all exist.
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crcListContainer;
      LinearLayout crcListContainer = ViewBindings.findChildViewById(rootView, id);
      if (crcListContainer == null) {
        break missingId;
      }

      id = R.id.crcListLayout;
      FrameLayout crcListLayout = ViewBindings.findChildViewById(rootView, id);
      if (crcListLayout == null) {
        break missingId;
      }

      id = R.id.crcText;
      TextView crcText = ViewBindings.findChildViewById(rootView, id);
      if (crcText == null) {
        break missingId;
      }

      // Example: if a layout lacks both departInfoArea and languageNameText, the block breaks here
      // first, so only departInfoArea is named.
      id = R.id.departInfoArea;
      FrameLayout departInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (departInfoArea == null) {
        break missingId;
      }

      id = R.id.departInfoButton;
      TextView departInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (departInfoButton == null) {
        break missingId;
      }

      id = R.id.departListContainer;
      LinearLayout departListContainer = ViewBindings.findChildViewById(rootView, id);
      if (departListContainer == null) {
        break missingId;
      }

      id = R.id.departListLayout;
      FrameLayout departListLayout = ViewBindings.findChildViewById(rootView, id);
      if (departListLayout == null) {
        break missingId;
      }

      id = R.id.departMessageText;
      TextView departMessageText = ViewBindings.findChildViewById(rootView, id);
      if (departMessageText == null) {
        break missingId;
      }

      id = R.id.departureText;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.languageCodeText;
      TextView languageCodeText = ViewBindings.findChildViewById(rootView, id);
      if (languageCodeText == null) {
        break missingId;
      }

      // Each lookup searches the root's descendants, so nesting depth in the layout does not
      // matter, only that the id exists somewhere below.
      id = R.id.languageListContainer;
      LinearLayout languageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageListContainer == null) {
        break missingId;
      }

      id = R.id.languageListLayout;
      FrameLayout languageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageListLayout == null) {
        break missingId;
      }

      id = R.id.languageNameText;
      TextView languageNameText = ViewBindings.findChildViewById(rootView, id);
      if (languageNameText == null) {
        break missingId;
      }

      // All fourteen were found; the cast still throws ClassCastException if the layout root is
      // not a FrameLayout.
      return new FragmentLocaleBinding((FrameLayout) rootView, closeButton, crcListContainer, crcListLayout, crcText, departInfoArea, departInfoButton, departListContainer, departListLayout, departMessageText, departureText, languageCodeText, languageListContainer, languageListLayout, languageNameText);
    }
    // Reached only through a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
