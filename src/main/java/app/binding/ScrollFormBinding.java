/*
 * Binds a scrolling form made of four ConstraintLayout sections, three included sub-layouts, a
 * header image and the ScrollView. inflate builds the tree and calls bind. bind finds each child
 * by id. The three included sub-layouts are found as plain views and immediately wrapped by their
 * own binding classes' bind, so the result exposes nested bindings rather than raw views for those
 * parts. All nine lookups must succeed before the form binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Owns nested bindings as fields, so one instance gives access to children two levels down.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout fourthSection;

  /**
   * Holds the binding built from the view found under scroll_form_section_one, not that view
   * itself.
   */
  @NonNull
  public final SectionOneBinding sectionOne;

  @NonNull
  public final TripleItemBinding tripleItem;

  @NonNull
  public final TwoLineTextBinding twoLineText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ScrollView scrollView;

  private ScrollFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull ConstraintLayout fourthSection,
      @NonNull SectionOneBinding sectionOne, @NonNull TripleItemBinding tripleItem,
      @NonNull TwoLineTextBinding twoLineText, @NonNull ImageView headerImage,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.sectionOne = sectionOne;
    this.tripleItem = tripleItem;
    this.twoLineText = twoLineText;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form root, not the parent.
    View root = inflater.inflate(ResourceIds2.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id holds the current lookup so a break reports the right view. Lookups inside the nested
    // bind calls do not update it.
    missingId: {
      id = ResourceIds.scroll_form_first_section;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ResourceIds.scroll_form_second_section;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ResourceIds.scroll_form_third_section;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ResourceIds.scroll_form_fourth_section;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ResourceIds.scroll_form_section_one;
      // Looked up as a plain View because it is only passed on to SectionOneBinding.bind.
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // Bound right after its null check. An exception thrown inside this call leaves the method
      // directly, without passing through the label, so the message below only ever names one of
      // this form's own ids.
      SectionOneBinding sectionOneBinding = SectionOneBinding.bind(sectionOne);

      id = ResourceIds.scroll_form_triple_item;
      View tripleItem = ViewBindings.findChildViewById(rootView, id);
      if (tripleItem == null) {
        break missingId;
      }
      // Because nested binds run in sequence with the lookups, a failing triple item surfaces
      // before the header image or scroll view are even checked.
      TripleItemBinding tripleItemBinding = TripleItemBinding.bind(tripleItem);

      id = ResourceIds.scroll_form_two_line_text;
      View twoLineText = ViewBindings.findChildViewById(rootView, id);
      if (twoLineText == null) {
        break missingId;
      }
      TwoLineTextBinding twoLineTextBinding = TwoLineTextBinding.bind(twoLineText);

      id = ResourceIds.scroll_form_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The ScrollView is found by id like any other child, so it must sit beneath the root rather
      // than be the root.
      id = ResourceIds.scroll_form_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups and the three nested binds have
      // succeeded.
      return new ScrollFormBinding((ConstraintLayout) rootView, firstSection, secondSection,
          thirdSection, fourthSection, sectionOneBinding, tripleItemBinding, twoLineTextBinding,
          headerImage, scrollView);
    }
    // For example, if the header image is missing, id is scroll_form_header_image and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
