/*
 * Inflates search_two_tab_layout into the search tab layout and hides the fourth tab container and
 * its indicator line.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.SearchTabLayout;

import java.util.ArrayList;

public class SearchTwoTabLayout extends SearchTabLayout {
  public SearchTwoTabLayout(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The base class has no hook for the tab containers; they are set up once it has inflated.
    initTabs(new ArrayList<View>());
  }

  @Override
  protected void initLineView(ArrayList<View> indicators) {
    View imageIndicator1 = findViewById(R.id.line1);
    View imageIndicator2 = findViewById(R.id.line2);
    View imageIndicator3 = findViewById(R.id.line3);
    View imageIndicator4 = findViewById(R.id.line4);
    indicators.add(imageIndicator1);
    indicators.add(imageIndicator2);
    indicators.add(imageIndicator3);
    indicators.add(imageIndicator4);
    imageIndicator4.setVisibility(View.GONE);

  }

  /**
   * Same order as the indicators; the fourth container is added and then hidden.
   */
  protected void initTabs(ArrayList<View> tabViews) {
    LinearLayout tabText1 = findViewById(R.id.ll_tab1);
    LinearLayout tabText2 = findViewById(R.id.ll_tab2);
    LinearLayout tabText3 = findViewById(R.id.ll_tab3);
    LinearLayout tabText4 = findViewById(R.id.ll_tab4);

    tabViews.add(tabText1);
    tabViews.add(tabText2);
    tabViews.add(tabText3);
    tabViews.add(tabText4);
    tabText4.setVisibility(View.GONE);
  }

  @Override
  protected void initTextView(ArrayList<TextView> labels) {
    TextView tabLabel1 = findViewById(R.id.tab1);
    TextView tabLabel2 = findViewById(R.id.tab2);
    TextView tabLabel3 = findViewById(R.id.tab3);
    TextView tabLabel4 = findViewById(R.id.tab4);
    labels.add(tabLabel1);
    labels.add(tabLabel2);
    labels.add(tabLabel3);
    labels.add(tabLabel4);

  }

  @Override
  protected void inflate(LayoutInflater inflater) {
    inflater.inflate(R.layout.search_two_tab_layout, this, true);
  }
}
