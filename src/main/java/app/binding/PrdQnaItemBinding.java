/*
 * Holds one question entry's views: a title, seven numbered labels, a toggle, left and right rows,
 * a divider and a separator. inflate creates the layout and passes its root to bind, which
 * resolves thirteen children in the listed order. A binding is returned only if every one is
 * found; otherwise the first absent id is named in a NullPointerException. The constructor's
 * parameter order matches the lookup order, so adding a view means changing both the field list
 * and the constructor call together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;

/**
 * Holds the views of R.layout.prd qna item, one question of the product Q-and-A list with its answers, that PrdQnaViewHolder2 reads.
 */
public final class PrdQnaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider is a LinearLayout, while separator further down is a plain View; the lookups enforce
   * these types through ClassCastException.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label7;

  /**
   * ToggleImageView is a custom view type; a view with the toggle id of any other type fails the
   * lookup with ClassCastException.
   */
  @NonNull
  public final ToggleImageView toggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final View separator;

  private PrdQnaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider, @NonNull TextView label6, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label7, @NonNull ToggleImageView toggle, @NonNull TextView title, @NonNull LinearLayout leftRow, @NonNull TextView label1, @NonNull LinearLayout rightRow, @NonNull View separator) {
    this.rootView = rootView;
    this.divider = divider;
    this.label6 = label6;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label7 = label7;
    this.toggle = toggle;
    this.title = title;
    this.leftRow = leftRow;
    this.label1 = label1;
    this.rightRow = rightRow;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdQnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is returned detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdQnaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent, when given, affects only layout
    // parameters.
    View root = inflater.inflate(R.layout.prd_qna_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdQnaItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run divider, label6, label2 to label5, label7, toggle, title, leftRow, label1,
      // rightRow, separator; if label1 and label6 are both missing, label6 is reported because it
      // comes earlier.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.leftRow;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.rightRow;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; swapping two TextView labels here
      // compiles but binds them to the wrong fields.
      return new PrdQnaItemBinding((LinearLayout) rootView, divider, label6, label2, label3, label4, label5, label7, toggle, title, leftRow, label1, rightRow, separator);
    }
    // After a break, id names the first missing view; getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
