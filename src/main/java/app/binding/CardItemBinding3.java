/*
 * Collects the views of a related-products card that sits inside another layout's tree. Unlike the
 * other bindings, it offers only bind, which takes a root the caller already holds and inflates
 * nothing. bind looks up sixteen children in a fixed order and then either returns an instance
 * with every field set or throws on the first gap. Once built, the instance holds only final
 * references into that card's subtree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Related products card under a row of the best seller page (SlotGridBinding's card_one and
 * card_two): the related products button under each of the row's three slots, three alignment tabs, each with a label and an underline, the related product list
 * and its empty view.
 */
public final class CardItemBinding3 implements ViewBinding {
  /**
   * The card root as passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRelatedPrdBtnLeftContainer;

  @NonNull
  public final LinearLayout llRelatedPrdBtnCenterContainer;

  @NonNull
  public final LinearLayout llRelatedPrdBtnRightContainer;

  @NonNull
  public final ConstraintLayout relatedRow;

  /**
   * Each tab pairs by position with a label and an underline below (left, center, right). bind
   * looks these up as all three tabs, then all three labels, then all three underlines, not tab by
   * tab.
   */
  @NonNull
  public final ConstraintLayout leftTab;

  @NonNull
  public final ConstraintLayout centerTab;

  @NonNull
  public final ConstraintLayout rightTab;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView centerLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * The underlines are typed as plain View, so any view class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View leftUnderline;

  @NonNull
  public final View centerUnderline;

  @NonNull
  public final View rightUnderline;

  @NonNull
  public final ConstraintLayout relatedItemsArea;

  @NonNull
  public final TextView relatedEmptyView;

  @NonNull
  public final RecyclerView relatedPrdRv;

  private CardItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRelatedPrdBtnLeftContainer,
      @NonNull LinearLayout llRelatedPrdBtnCenterContainer,
      @NonNull LinearLayout llRelatedPrdBtnRightContainer, @NonNull ConstraintLayout relatedRow,
      @NonNull ConstraintLayout leftTab, @NonNull ConstraintLayout centerTab,
      @NonNull ConstraintLayout rightTab, @NonNull TextView leftLabel,
      @NonNull TextView centerLabel, @NonNull TextView rightLabel, @NonNull View leftUnderline,
      @NonNull View centerUnderline, @NonNull View rightUnderline,
      @NonNull ConstraintLayout relatedItemsArea, @NonNull TextView relatedEmptyView,
      @NonNull RecyclerView relatedPrdRv) {
    this.rootView = rootView;
    this.llRelatedPrdBtnLeftContainer = llRelatedPrdBtnLeftContainer;
    this.llRelatedPrdBtnCenterContainer = llRelatedPrdBtnCenterContainer;
    this.llRelatedPrdBtnRightContainer = llRelatedPrdBtnRightContainer;
    this.relatedRow = relatedRow;
    this.leftTab = leftTab;
    this.centerTab = centerTab;
    this.rightTab = rightTab;
    this.leftLabel = leftLabel;
    this.centerLabel = centerLabel;
    this.rightLabel = rightLabel;
    this.leftUnderline = leftUnderline;
    this.centerUnderline = centerUnderline;
    this.rightUnderline = rightUnderline;
    this.relatedItemsArea = relatedItemsArea;
    this.relatedEmptyView = relatedEmptyView;
    this.relatedPrdRv = relatedPrdRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds a card that is part of a larger layout; the views are looked up inside rootView. */
  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // Holds the field's literal name rather than a resource name, so the error path needs no
    // Resources lookup; it is assigned only on a path that breaks out of the block.
    String missingId;
    missingId: {
      // findViewById checks rootView itself and then its whole subtree and returns the first
      // match. When several cards share a parent layout, rootView must be the card itself: binding
      // against the outer layout would pick up the first card's views for every card.
      LinearLayout llRelatedPrdBtnLeftContainer = rootView.findViewById(R.id.llRelatedPrdBtnLeftContainer);
      if (llRelatedPrdBtnLeftContainer == null) { missingId = "llRelatedPrdBtnLeftContainer"; break missingId; }
      LinearLayout llRelatedPrdBtnCenterContainer = rootView.findViewById(R.id.llRelatedPrdBtnCenterContainer);
      if (llRelatedPrdBtnCenterContainer == null) { missingId = "llRelatedPrdBtnCenterContainer"; break missingId; }
      LinearLayout llRelatedPrdBtnRightContainer = rootView.findViewById(R.id.llRelatedPrdBtnRightContainer);
      if (llRelatedPrdBtnRightContainer == null) { missingId = "llRelatedPrdBtnRightContainer"; break missingId; }
      ConstraintLayout relatedRow = rootView.findViewById(R.id.relatedRow);
      if (relatedRow == null) { missingId = "relatedRow"; break missingId; }
      ConstraintLayout leftTab = rootView.findViewById(R.id.leftTab);
      if (leftTab == null) { missingId = "leftTab"; break missingId; }
      ConstraintLayout centerTab = rootView.findViewById(R.id.centerTab);
      if (centerTab == null) { missingId = "centerTab"; break missingId; }
      ConstraintLayout rightTab = rootView.findViewById(R.id.rightTab);
      if (rightTab == null) { missingId = "rightTab"; break missingId; }
      TextView leftLabel = rootView.findViewById(R.id.leftLabel);
      if (leftLabel == null) { missingId = "leftLabel"; break missingId; }
      TextView centerLabel = rootView.findViewById(R.id.centerLabel);
      if (centerLabel == null) { missingId = "centerLabel"; break missingId; }
      TextView rightLabel = rootView.findViewById(R.id.rightLabel);
      if (rightLabel == null) { missingId = "rightLabel"; break missingId; }
      View leftUnderline = rootView.findViewById(R.id.leftUnderline);
      if (leftUnderline == null) { missingId = "leftUnderline"; break missingId; }
      View centerUnderline = rootView.findViewById(R.id.centerUnderline);
      if (centerUnderline == null) { missingId = "centerUnderline"; break missingId; }
      View rightUnderline = rootView.findViewById(R.id.rightUnderline);
      if (rightUnderline == null) { missingId = "rightUnderline"; break missingId; }
      ConstraintLayout relatedItemsArea = rootView.findViewById(R.id.relatedItemsArea);
      if (relatedItemsArea == null) { missingId = "relatedItemsArea"; break missingId; }
      TextView relatedEmptyView = rootView.findViewById(R.id.relatedEmptyView);
      if (relatedEmptyView == null) { missingId = "relatedEmptyView"; break missingId; }
      RecyclerView relatedPrdRv = rootView.findViewById(R.id.relatedPrdRv);
      if (relatedPrdRv == null) { missingId = "relatedPrdRv"; break missingId; }
      // rootView must be the card's ConstraintLayout itself; passing an outer layout of another
      // type throws ClassCastException here.
      return new CardItemBinding3((ConstraintLayout) rootView, llRelatedPrdBtnLeftContainer,
          llRelatedPrdBtnCenterContainer, llRelatedPrdBtnRightContainer, relatedRow, leftTab, centerTab,
          rightTab, leftLabel, centerLabel, rightLabel, leftUnderline, centerUnderline,
          rightUnderline, relatedItemsArea, relatedEmptyView, relatedPrdRv);
    }
    // Reached only through a break, so missingId is always set: if relatedRow is absent, the
    // message ends in relatedRow and none of the tab, label or underline lookups after it run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
