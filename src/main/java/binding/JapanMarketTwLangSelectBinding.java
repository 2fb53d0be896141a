/*
 * Binds japan_market_tw_lang_select: a FrameLayout root with three button views and a message
 * TextView. bind finds btnJa, btnTw, btnZh and messageText in that order. An absent one aborts
 * with a NullPointerException naming it, and the holder is built only when all four are present.
 * inflate creates the tree, optionally attaches it and then calls bind.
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
 * Holds the views of R.layout.japan_market_tw_lang_select that JapanMarketTwLangSelectDialog reads.
 */
public final class JapanMarketTwLangSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnJa;

  @NonNull
  public final View btnTw;

  @NonNull
  public final View btnZh;

  @NonNull
  public final TextView messageText;

  /**
   * Private; bind is the single entry point and has rejected nulls before calling this.
   */
  private JapanMarketTwLangSelectBinding(@NonNull FrameLayout rootView, @NonNull View btnJa, @NonNull View btnTw, @NonNull View btnZh, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btnJa = btnJa;
    this.btnTw = btnTw;
    this.btnZh = btnZh;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JapanMarketTwLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JapanMarketTwLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.japan_market_tw_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JapanMarketTwLangSelectBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnJa;
      // Assigned as View, so no narrower type is enforced for the three buttons, unlike
      // messageText.
      View btnJa = ViewBindings.findChildViewById(rootView, id);
      if (btnJa == null) {
        break missingId;
      }

      id = R.id.btnTw;
      View btnTw = ViewBindings.findChildViewById(rootView, id);
      if (btnTw == null) {
        break missingId;
      }

      id = R.id.btnZh;
      View btnZh = ViewBindings.findChildViewById(rootView, id);
      if (btnZh == null) {
        break missingId;
      }

      // Example: with all three buttons present but messageText absent, id is R.id.messageText
      // when the block breaks.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new JapanMarketTwLangSelectBinding((FrameLayout) rootView, btnJa, btnTw, btnZh, messageText);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
