/*
 * Binds the coupon sheet layout, whose root is a ConstraintLayout, and resolves seven children
 * into final fields. The inflate overloads inflate the layout detached and then call bind. bind
 * throws NullPointerException naming the first child it cannot find. Unlike the other bindings
 * here, its lookups use rootView.findViewById, and the reported name is a fixed field name rather
 * than a resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.cyvoza_sheet: the offer list of the coupon sheet, its subtitle and
 * close area, and the download-all, brand and product buttons.
 */
public final class CyvozaSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandShow;

  /**
   * Typed as LinearLayout. findViewById is generic, so the cast happens at the assignment in bind,
   * and a view of another type under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout clickBtn;

  /**
   * Plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View closeArea;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView productShow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView totalDownload;

  private CyvozaSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandShow,
      @NonNull LinearLayout clickBtn, @NonNull View closeArea, @NonNull RecyclerView list,
      @NonNull TextView productShow, @NonNull TextView subtitle, @NonNull TextView totalDownload) {
    this.rootView = rootView;
    this.brandShow = brandShow;
    this.clickBtn = clickBtn;
    this.closeArea = closeArea;
    this.list = list;
    this.productShow = productShow;
    this.subtitle = subtitle;
    this.totalDownload = totalDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyvozaSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyvozaSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cyvoza_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyvozaSheetBinding bind(@NonNull View rootView) {
    // Holds a fixed field name, not a resource name. If the RecyclerView is absent, the message
    // reads "Missing required view with ID: list".
    String missingId;
    missingId: {
      // View.findViewById also matches rootView itself, not only its descendants, so a root
      // carrying one of these ids would satisfy that lookup.
      TextView brandShow = rootView.findViewById(R.id.brandShow);
      if (brandShow == null) { missingId = "brandShow"; break missingId; }
      LinearLayout clickBtn = rootView.findViewById(R.id.clickBtn);
      if (clickBtn == null) { missingId = "clickBtn"; break missingId; }
      View closeArea = rootView.findViewById(R.id.closeArea);
      if (closeArea == null) { missingId = "closeArea"; break missingId; }
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) { missingId = "list"; break missingId; }
      TextView productShow = rootView.findViewById(R.id.productShow);
      if (productShow == null) { missingId = "productShow"; break missingId; }
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) { missingId = "subtitle"; break missingId; }
      TextView totalDownload = rootView.findViewById(R.id.totalDownload);
      if (totalDownload == null) { missingId = "totalDownload"; break missingId; }
      // Lookups run in this order, brandShow first and totalDownload last, which decides the
      // reported name when several views are missing.
      return new CyvozaSheetBinding((ConstraintLayout) rootView, brandShow, clickBtn, closeArea,
          list, productShow, subtitle, totalDownload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
