package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

/**
 * Binds the views of TripTalkCandyPopupDialog to its fields. unbind() releases them again.
 */
public class TripTalkCandyPopupDialog_ViewBinding implements Unbinder {
  private TripTalkCandyPopupDialog target;

  /**
   * Every field assigned here is nulled in unbind(), so keep both lists in step. blurredViewTemp
   * is bound as a plain View, with no type argument.
   */
  public TripTalkCandyPopupDialog_ViewBinding(TripTalkCandyPopupDialog target, View source) {
    this.target = target;

    target.blurredViewTemp = butterknife.c.d_2.d(source, R.id.blurred_view_temp, "field 'blurredViewTemp'");
    target.guideline1 = butterknife.c.d_2.e(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
    target.guideline2 = butterknife.c.d_2.e(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.textCandyCount = butterknife.c.d_2.e(source, R.id.text_candy_count, "field 'textCandyCount'", TextView.class);
    target.textCandy = butterknife.c.d_2.e(source, R.id.text_candy, "field 'textCandy'", TextView.class);
    target.textCount = butterknife.c.d_2.e(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.textOkBtn = butterknife.c.d_2.e(source, R.id.text_ok, "field 'textOkBtn'", TextView.class);
    target.constrantMain = butterknife.c.d_2.e(source, R.id.constrant_main, "field 'constrantMain'", ConstraintLayout.class);
    target.imageCandy = butterknife.c.d_2.e(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
    target.constraintRoot = butterknife.c.d_2.e(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    target.textTotalCandyCount = butterknife.c.d_2.e(source, R.id.total_count, "field 'textTotalCandyCount'", TextView.class);
    target.textName = butterknife.c.d_2.e(source, R.id.text_name, "field 'textName'", TextView.class);
    target.llCandyView = butterknife.c.d_2.e(source, R.id.ll_candy_view, "field 'llCandyView'", LinearLayout.class);
    target.candyView = butterknife.c.d_2.e(source, R.id.candy_view, "field 'candyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw IllegalStateException.
    TripTalkCandyPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any later use of them fails.
    target.blurredViewTemp = null;
    target.guideline1 = null;
    target.guideline2 = null;
    target.textCandyCount = null;
    target.textCandy = null;
    target.textCount = null;
    target.textOkBtn = null;
    target.constrantMain = null;
    target.imageCandy = null;
    target.constraintRoot = null;
    target.textTotalCandyCount = null;
    target.textName = null;
    target.llCandyView = null;
    target.candyView = null;
  }
}
