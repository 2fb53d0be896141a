/*
 * Holds typed references to the views of one inflated action-panel layout, so callers reach its
 * buttons, texts and web view without repeated id lookups. Either inflate overload inflates the
 * layout and hands the result to bind; callers that already have the view call bind directly. bind
 * looks up twelve required children by id in a fixed order and builds the binding only when all of
 * them are found. Otherwise it raises an exception naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ActionPanelBinding implements ViewBinding {
  /**
   * Backs getRoot, the view that callers add to a hierarchy or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button firstPromptButton;

  @NonNull
  public final Button secondPromptButton;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  // Same view as the root.
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called only from bind after every lookup has returned a non-null view, so each final field is
   * guaranteed non-null.
   */
  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout buttonContainer,
      @NonNull Button firstPromptButton, @NonNull Button secondPromptButton,
      @NonNull TextView promptText, @NonNull WebView webView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull Button footerButton,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonContainer = buttonContainer;
    this.firstPromptButton = firstPromptButton;
    this.secondPromptButton = secondPromptButton;
    this.promptText = promptText;
    this.webView = webView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerButton = footerButton;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout parameters and nothing is attached;
    // the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(ResourceIds2.action_panel, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that was
    // not found.
    missingId: {
      id = ResourceIds.action_panel_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_first_prompt_button;
      Button firstPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPromptButton == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_second_prompt_button;
      Button secondPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPromptButton == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_footer_button;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.action_panel_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActionPanelBinding(rootLayout, primaryButton, secondaryButton,
          buttonContainer, firstPromptButton, secondPromptButton, promptText, webView, titleText,
          messageText, footerButton, footerLayout, contentLayout, rootLayout);
    }
    // Reached only through a break. For example, if the secondary button is absent, id still holds
    // action_panel_secondary_button, getResourceName expands it to its full package:type/entry
    // name, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever child is absent, and the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
