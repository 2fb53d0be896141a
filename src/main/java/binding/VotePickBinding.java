/*
 * Binds the vote pick layout under a ConstraintLayout root: the pick button text, a completion
 * view, the vote RecyclerView, and the time and title TextViews. inflate builds it and passes the
 * root to bind, which looks up the five ids in declaration order. Every one must be present. The
 * first missing one stops the lookups and is named in the thrown NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.vote_pick.
 */
public final class VotePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView that serves as the pick button; nothing here attaches a listener to it.
   */
  @NonNull
  public final TextView picBtn;

  /**
   * Plain View, so only View members such as visibility are available through this field.
   */
  @NonNull
  public final View picComplete;

  @NonNull
  public final RecyclerView voteList;

  @NonNull
  public final TextView voteTime;

  @NonNull
  public final TextView voteTitle;

  private VotePickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView picBtn, @NonNull View picComplete, @NonNull RecyclerView voteList, @NonNull TextView voteTime, @NonNull TextView voteTitle) {
    this.rootView = rootView;
    this.picBtn = picBtn;
    this.picComplete = picComplete;
    this.voteList = voteList;
    this.voteTime = voteTime;
    this.voteTitle = voteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vote_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotePickBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // The block can only return a binding or be left by a break, so the throw below runs only when
    // a view is missing.
    missingId: {
      id = R.id.picBtn;
      TextView picBtn = ViewBindings.findChildViewById(rootView, id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.picComplete;
      View picComplete = ViewBindings.findChildViewById(rootView, id);
      if (picComplete == null) {
        break missingId;
      }

      id = R.id.voteList;
      RecyclerView voteList = ViewBindings.findChildViewById(rootView, id);
      if (voteList == null) {
        break missingId;
      }

      id = R.id.voteTime;
      TextView voteTime = ViewBindings.findChildViewById(rootView, id);
      if (voteTime == null) {
        break missingId;
      }

      id = R.id.voteTitle;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      // All five views were found non-null at this point. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new VotePickBinding((ConstraintLayout) rootView, picBtn, picComplete, voteList, voteTime, voteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
