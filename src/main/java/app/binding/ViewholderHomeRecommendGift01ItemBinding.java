/*
 * Gives typed access to a recommendation row with an image, a label, a container, six extra views
 * and eight nested ImageTextBinding cells. inflate builds the tree from its layout and hands the
 * root to bind. bind walks seventeen ids in field order and binds each item cell through
 * ImageTextBinding.bind as soon as its view is found. The first id that resolves to nothing ends
 * the walk with a NullPointerException naming it, so a returned binding always holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.viewholder_home_recommend_gift01_item that RecommendGift01Adapter, RecommendGiftRowViewHolder reads.
 */
public final class ViewholderHomeRecommendGift01ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * extra1 to extra6 are typed as plain View, so bind accepts any widget class under these ids,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View extra1;

  @NonNull
  public final View extra2;

  @NonNull
  public final View extra3;

  @NonNull
  public final View extra4;

  @NonNull
  public final View extra5;

  @NonNull
  public final View extra6;

  @NonNull
  public final ImageView img;

  /**
   * Each itemN is a nested binding built by ImageTextBinding.bind from the view found at
   * R.id.itemN, not the view itself.
   */
  @NonNull
  public final ImageTextBinding item1;

  @NonNull
  public final ImageTextBinding item2;

  @NonNull
  public final ImageTextBinding item3;

  @NonNull
  public final ImageTextBinding item4;

  @NonNull
  public final ImageTextBinding item5;

  @NonNull
  public final ImageTextBinding item6;

  @NonNull
  public final ImageTextBinding item7;

  @NonNull
  public final ImageTextBinding item8;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView label;

  /**
   * Private and reached only from bind; the parameter order mirrors the field order.
   */
  private ViewholderHomeRecommendGift01ItemBinding(@NonNull FrameLayout rootView, @NonNull View extra1, @NonNull View extra2, @NonNull View extra3, @NonNull View extra4, @NonNull View extra5, @NonNull View extra6, @NonNull ImageView img, @NonNull ImageTextBinding item1, @NonNull ImageTextBinding item2, @NonNull ImageTextBinding item3, @NonNull ImageTextBinding item4, @NonNull ImageTextBinding item5, @NonNull ImageTextBinding item6, @NonNull ImageTextBinding item7, @NonNull ImageTextBinding item8, @NonNull FrameLayout itemContainer, @NonNull TextView label) {
    this.rootView = rootView;
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.extra3 = extra3;
    this.extra4 = extra4;
    this.extra5 = extra5;
    this.extra6 = extra6;
    this.img = img;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.itemContainer = itemContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeRecommendGift01ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeRecommendGift01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_recommend_gift01_item, parent, false);
    // attachToParent true needs a non-null parent; the tree was inflated detached so that bind
    // gets the item root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeRecommendGift01ItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.extra1;
      View extra1 = ViewBindings.findChildViewById(rootView, id);
      if (extra1 == null) {
        break missingId;
      }

      id = R.id.extra2;
      View extra2 = ViewBindings.findChildViewById(rootView, id);
      if (extra2 == null) {
        break missingId;
      }

      id = R.id.extra3;
      View extra3 = ViewBindings.findChildViewById(rootView, id);
      if (extra3 == null) {
        break missingId;
      }

      id = R.id.extra4;
      View extra4 = ViewBindings.findChildViewById(rootView, id);
      if (extra4 == null) {
        break missingId;
      }

      id = R.id.extra5;
      View extra5 = ViewBindings.findChildViewById(rootView, id);
      if (extra5 == null) {
        break missingId;
      }

      id = R.id.extra6;
      View extra6 = ViewBindings.findChildViewById(rootView, id);
      if (extra6 == null) {
        break missingId;
      }

      // img is checked after all six extras, so a layout missing both extra6 and img reports
      // extra6.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A found view is not enough: the nested bind below runs at once, so an exception from
      // ImageTextBinding.bind leaves this method before item2 and the later ids are looked up.
      id = R.id.item1;
      View item1View = ViewBindings.findChildViewById(rootView, id);
      if (item1View == null) {
        break missingId;
      }
      ImageTextBinding item1 = ImageTextBinding.bind(item1View);

      id = R.id.item2;
      View item2View = ViewBindings.findChildViewById(rootView, id);
      if (item2View == null) {
        break missingId;
      }
      ImageTextBinding item2 = ImageTextBinding.bind(item2View);

      id = R.id.item3;
      View item3View = ViewBindings.findChildViewById(rootView, id);
      if (item3View == null) {
        break missingId;
      }
      ImageTextBinding item3 = ImageTextBinding.bind(item3View);

      id = R.id.item4;
      View item4View = ViewBindings.findChildViewById(rootView, id);
      if (item4View == null) {
        break missingId;
      }
      ImageTextBinding item4 = ImageTextBinding.bind(item4View);

      id = R.id.item5;
      View item5View = ViewBindings.findChildViewById(rootView, id);
      if (item5View == null) {
        break missingId;
      }
      ImageTextBinding item5 = ImageTextBinding.bind(item5View);

      id = R.id.item6;
      View item6View = ViewBindings.findChildViewById(rootView, id);
      if (item6View == null) {
        break missingId;
      }
      ImageTextBinding item6 = ImageTextBinding.bind(item6View);

      id = R.id.item7;
      View item7View = ViewBindings.findChildViewById(rootView, id);
      if (item7View == null) {
        break missingId;
      }
      ImageTextBinding item7 = ImageTextBinding.bind(item7View);

      id = R.id.item8;
      View item8View = ViewBindings.findChildViewById(rootView, id);
      if (item8View == null) {
        break missingId;
      }
      // After item8 is bound, only itemContainer and label remain, so a missing label is reported
      // only after all eight nested bindings succeeded.
      ImageTextBinding item8 = ImageTextBinding.bind(item8View);

      id = R.id.itemContainer;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // extra1 to extra6 share one type and so do item1 to item8, so a reordering of these
      // arguments would still compile; keep the order in step with the constructor.
      return new ViewholderHomeRecommendGift01ItemBinding((FrameLayout) rootView, extra1, extra2, extra3, extra4, extra5, extra6, img, item1, item2, item3, item4, item5, item6, item7, item8, itemContainer, label);
    }
    // id holds the last id assigned before the break. For example, with item5 and label both
    // missing, the walk breaks at item5 and the message names item5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
