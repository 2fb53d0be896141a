/*
 * Binds a large ConstraintLayout tree by resolving forty-two required children by id, in one fixed
 * sequence, against the view passed to bind. The first child not found ends the sequence, and its
 * resource name goes into a NullPointerException; if all are present, the private constructor
 * stores them in public final fields. One entry, includeRow, is turned into a nested binding
 * through IncludeRow.bind, so the included layout is resolved in the same call. The root is cast
 * to ConstraintLayout and kept both as rootView and as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;
import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;

/**
 * Every public field is final and assigned once in the constructor. The fields keep the references
 * found when bind ran, even if the tree is changed afterwards.
 */
public final class ProductDetailBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot or through the public rootLayout alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  /**
   * Declared as a plain View, so the lookup accepts any view class under its id and fails only
   * when the view is absent. The same holds for secondView and thirdView.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * The lookup in bind casts to this custom TextView subclass. A plain TextView under the same id
   * therefore fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextViewFromHtml htmlText;

  @NonNull
  public final View secondView;

  /**
   * Same reference as rootView; bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout ninthLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout tenthLayout;

  /**
   * A ConstraintLayout Group holds no children. It applies its visibility to the views it
   * references, so changing it affects several views at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * A nested binding, not a view. Callers reach the views of the included layout through its own
   * fields, which were resolved when bind ran.
   */
  @NonNull
  public final IncludeRow includeRow;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final ConstraintLayout eleventhLayout;

  @NonNull
  public final View thirdView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull View firstView, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull ConstraintLayout fifthLayout, @NonNull ConstraintLayout sixthLayout,
      @NonNull ConstraintLayout seventhLayout, @NonNull ConstraintLayout eighthLayout,
      @NonNull TextView fourthText, @NonNull TextViewFromHtml htmlText, @NonNull View secondView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout ninthLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView fifthText,
      @NonNull BaseRatingBar ratingBar, @NonNull LinearLayout linearContainer,
      @NonNull ConstraintLayout tenthLayout, @NonNull Group firstGroup,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull ImageView thirdImage,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull IncludeRow includeRow,
      @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull Group secondGroup,
      @NonNull TextView tenthText, @NonNull ConstraintLayout eleventhLayout,
      @NonNull View thirdView, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull RelativeLayout thirdRelativeLayout, @NonNull RelativeLayout fourthRelativeLayout,
      @NonNull Group thirdGroup, @NonNull TextView eleventhText,
      @NonNull TextView twelfthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstView = firstView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.fourthText = fourthText;
    this.htmlText = htmlText;
    this.secondView = secondView;
    this.rootLayout = rootLayout;
    this.ninthLayout = ninthLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.fifthText = fifthText;
    this.ratingBar = ratingBar;
    this.linearContainer = linearContainer;
    this.tenthLayout = tenthLayout;
    this.firstGroup = firstGroup;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.firstRelativeLayout = firstRelativeLayout;
    this.thirdImage = thirdImage;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.includeRow = includeRow;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.secondGroup = secondGroup;
    this.tenthText = tenthText;
    this.eleventhLayout = eleventhLayout;
    this.thirdView = thirdView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.thirdGroup = thirdGroup;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When several children are absent, only the first in the sequence below is reported. Fixing
   * that one may reveal the next on the following run.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the lookup that failed; the
    // code after the block turns it into the message.
    missingId: {
      id = ResourceIds.detailFirstText;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is cast to the local's declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Eight ConstraintLayout lookups follow in sequence, each with its own ordinal-named id, and
      // each one is required.
      id = ResourceIds.detailFirstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFifthLayout;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSixthLayout;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSeventhLayout;
      ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailEighthLayout;
      ConstraintLayout eighthLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.detailHtmlText;
      TextViewFromHtml htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes rootLayout. A root of another type throws
      // ClassCastException at this point, after fifteen children have already been found, and the
      // later checks never run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.detailNinthLayout;
      ConstraintLayout ninthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.detailFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The widget comes from a rating bar library. The implicit cast requires the view under this
      // id to be a BaseRatingBar or a subclass of it.
      id = ResourceIds.detailRatingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.detailLinearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ResourceIds.detailTenthLayout;
      ConstraintLayout tenthLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstGroup;
      // A Group is itself a View in the tree, which is why it can be found by id like the ordinary
      // children.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      // This lookup and the next use the unprefixed guideline constants that DividerBinding also
      // reads, so both layouts depend on those shared ids.
      id = ResourceIds.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = ResourceIds.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstRelativeLayout;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.detailSixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.detailSeventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ResourceIds.detailIncludeRow;
      // The included layout's root is found first as a plain View. Only a null result here breaks
      // with detailIncludeRow; checks on the included layout's own children happen inside
      // IncludeRow.bind.
      View includeRowView = ViewBindings.findChildViewById(rootView, id);
      if (includeRowView == null) {
        break missingId;
      }
      // Exceptions thrown by IncludeRow.bind are not caught here. They leave this method directly,
      // and none of the lookups after this one run.
      IncludeRow includeRowBinding = IncludeRow.bind(includeRowView);

      id = ResourceIds.detailEighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ResourceIds.detailNinthText;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ResourceIds.detailTenthText;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ResourceIds.detailEleventhLayout;
      ConstraintLayout eleventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondRelativeLayout;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdRelativeLayout;
      RelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFourthRelativeLayout;
      RelativeLayout fourthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRelativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = ResourceIds.detailEleventhText;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = ResourceIds.detailTwelfthText;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so swapping two of them, for example secondRelativeLayout and
      // thirdRelativeLayout, still compiles but stores each view in the other's field.
      return new ProductDetailBinding((ConstraintLayout) rootView, firstText, firstView,
          secondText, thirdText, firstLayout, secondLayout, thirdLayout, fourthLayout,
          fifthLayout, sixthLayout, seventhLayout, eighthLayout, fourthText, htmlText, secondView,
          rootLayout, ninthLayout, firstImage, secondImage, fifthText, ratingBar, linearContainer,
          tenthLayout, firstGroup, firstGuideline, secondGuideline, firstRelativeLayout,
          thirdImage, sixthText, seventhText, includeRowBinding, eighthText, ninthText,
          secondGroup, tenthText, eleventhLayout, thirdView, secondRelativeLayout,
          thirdRelativeLayout, fourthRelativeLayout, thirdGroup, eleventhText, twelfthText);
    }
    // Example: if only detailTwelfthText is absent, the forty-one earlier checks pass, id ends as
    // ResourceIds.detailTwelfthText, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
