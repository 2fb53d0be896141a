package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.action_bar_main, a merge layout: its views go straight into the
 * parent (the main action bar), which is the root.
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout homeView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ConstraintLayout categoryView;

  @NonNull
  public final ImageView category;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchAnimation;

  @NonNull
  public final ConstraintLayout historyView;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ConstraintLayout cartView;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final ConstraintLayout myView;

  @NonNull
  public final ImageView my;

  private ActionBarBinding(@NonNull ViewGroup rootView, @NonNull ConstraintLayout homeView, @NonNull ImageView home, @NonNull ConstraintLayout categoryView, @NonNull ImageView category, @NonNull ConstraintLayout searchView, @NonNull ImageView search, @NonNull ImageView searchAnimation, @NonNull ConstraintLayout historyView, @NonNull ImageView history, @NonNull ConstraintLayout cartView, @NonNull ImageView cart, @NonNull TextView cartCount, @NonNull ConstraintLayout myView, @NonNull ImageView my) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.home = home;
    this.categoryView = categoryView;
    this.category = category;
    this.searchView = searchView;
    this.search = search;
    this.searchAnimation = searchAnimation;
    this.historyView = historyView;
    this.history = history;
    this.cartView = cartView;
    this.cart = cart;
    this.cartCount = cartCount;
    this.myView = myView;
    this.my = my;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_bar_main, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.homeView;
      ConstraintLayout homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.categoryView;
      ConstraintLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.category;
      ImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchAnimation;
      ImageView searchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (searchAnimation == null) {
        break missingId;
      }

      id = R.id.historyView;
      ConstraintLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.cartView;
      ConstraintLayout cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.cart;
      ImageView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cartCount;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.myView;
      ConstraintLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.my;
      ImageView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      return new ActionBarBinding((ViewGroup) rootView, homeView, home, categoryView, category, searchView, search, searchAnimation, historyView, history, cartView, cart, cartCount, myView, my);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
