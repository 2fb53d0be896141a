/*
 * Binds a detail screen layout. bind resolves ten required children. The constructor looks up
 * twenty-four more views: an indicator, a title, an empty-result text, and seven numbered rows,
 * each with a title and a sub text. inflate hands the new root to bind, which checks the required
 * views in order and throws NullPointerException naming the first missing ID. The extra views are
 * found with findViewById on the root and are not checked, so any view the layout lacks leaves its
 * field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import android.widget.LinearLayout;

public final class ListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;
  public final LinearLayout indicator;
  public final TextView title;
  public final TextView resultNone;
  /**
   * Rows no1 to no7 share one shape: a ConstraintLayout together with a title text and a sub text.
   */
  public final ConstraintLayout no1;
  public final TextView no1Title;
  public final TextView no1Sub;
  public final ConstraintLayout no2;
  public final TextView no2Title;
  public final TextView no2Sub;
  public final ConstraintLayout no3;
  public final TextView no3Title;
  public final TextView no3Sub;
  public final ConstraintLayout no4;
  public final TextView no4Title;
  public final TextView no4Sub;
  public final ConstraintLayout no5;
  public final TextView no5Title;
  public final TextView no5Sub;
  public final ConstraintLayout no6;
  public final TextView no6Title;
  public final TextView no6Sub;
  public final ConstraintLayout no7;
  public final TextView no7Title;
  public final TextView no7Sub;

  private ListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View firstView,
      @NonNull RecyclerView recyclerView, @NonNull TextView text,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull RelativeLayout panel, @NonNull View secondView, @NonNull TextView label,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    // findViewById searches the root and all its descendants and returns null when the ID is
    // absent, so unlike bind these lookups never throw for a missing view.
    this.indicator = rootView.findViewById(com.renlavel.lottedutyfree.R.id.indicator);
    this.title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.title);
    this.resultNone = rootView.findViewById(com.renlavel.lottedutyfree.R.id.resultNone);
    // Each row takes three independent lookups, so a row container can be found while its title or
    // sub text is missing, and the other way round.
    this.no1 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no1);
    this.no1Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no1Title);
    this.no1Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no1Sub);
    this.no2 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no2);
    this.no2Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no2Title);
    this.no2Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no2Sub);
    this.no3 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no3);
    this.no3Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no3Title);
    this.no3Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no3Sub);
    this.no4 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no4);
    this.no4Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no4Title);
    this.no4Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no4Sub);
    this.no5 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no5);
    this.no5Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no5Title);
    this.no5Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no5Sub);
    this.no6 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no6);
    this.no6Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no6Title);
    this.no6Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no6Sub);
    this.no7 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no7);
    this.no7Title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no7Title);
    this.no7Sub = rootView.findViewById(com.renlavel.lottedutyfree.R.id.no7Sub);
    // The required views come from bind's checked lookups and are never null here.
    this.container = container;
    this.firstView = firstView;
    this.recyclerView = recyclerView;
    this.text = text;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.panel = panel;
    this.secondView = secondView;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent is used only for layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(ResourceIds2.listDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten required lookups run container, first view, list, text, both guidelines, panel,
      // second view, label and icon; the first absent ID ends the search.
      id = ResourceIds.detailContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.firstDetailView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.detailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // These guideline constants are also looked up by GuidelineListBinding.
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

      id = ResourceIds.detailPanel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.secondDetailView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ResourceIds.detailLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only with all ten children found; the constructor then runs the twenty-four
      // unchecked lookups on the cast root.
      return new ListDetailBinding((ConstraintLayout) rootView, container, firstView,
          recyclerView, text, firstGuideline, secondGuideline, panel, secondView, label, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
