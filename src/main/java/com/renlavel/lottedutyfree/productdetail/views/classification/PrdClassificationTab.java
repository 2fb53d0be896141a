/*
 * Tab strip for the classification view, built on BaseTabView by overriding two hooks: inflate
 * attaches the tab layout to this view, and collectTabViews hands over its four TextViews.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;

import java.util.ArrayList;

import tabs.BaseTabView;

public class PrdClassificationTab extends BaseTabView {
   public PrdClassificationTab(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void inflate(LayoutInflater inflater) {
      inflater.inflate(LayoutIds.prd_classification_tab, this, true);
   }

   /**
    * Appends the TextViews in id order tab1 to tab4, so their positions in out follow that order;
    * an id missing from the layout would add null.
    */
   @Override
   protected void collectTabViews(ArrayList out) {
      TextView tv1 = (TextView)this.findViewById(ViewIds.classification_tab1);
      TextView tv2 = (TextView)this.findViewById(ViewIds.classification_tab2);
      TextView tv3 = (TextView)this.findViewById(ViewIds.classification_tab3);
      TextView tv4 = (TextView)this.findViewById(ViewIds.classification_tab4);
      out.add(tv1);
      out.add(tv2);
      out.add(tv3);
      out.add(tv4);
   }
}
