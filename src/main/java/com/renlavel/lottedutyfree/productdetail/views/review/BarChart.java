/*
 * Shows five bars side by side, inflated from a layout and kept in bars in bar1 to bar5 order.
 * Legends come from the legends styleable attribute at construction or from setLabels later.
 * setValues gives each bar its value and darkens the one with the highest value.
 */
package com.renlavel.lottedutyfree.productdetail.views.review;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.StyleableIds;

import java.util.ArrayList;

public class BarChart extends LinearLayout {
   /**
    * Holds the Bar views in layout order; every index-based method maps position i of its input to
    * bars.get(i).
    */
   ArrayList bars = new ArrayList(5);

   public BarChart(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.init(context, attrs, 0);
   }

   private void init(Context context, AttributeSet attrs, int defStyle) {
      this.setOrientation(HORIZONTAL);
      LayoutInflater.from(context).inflate(LayoutIds.bar_chart, this, true);
      this.bars.add(this.findViewById(ViewIds.bar1));
      this.bars.add(this.findViewById(ViewIds.bar2));
      this.bars.add(this.findViewById(ViewIds.bar3));
      this.bars.add(this.findViewById(ViewIds.bar4));
      this.bars.add(this.findViewById(ViewIds.bar5));
      // Without XML attributes no legends are set, and the bars keep whatever the layout gives
      // them.
      if (attrs != null) {
         TypedArray styles = null;
         if (context != null && context.getTheme() != null) {
            styles = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.BarChart, defStyle, 0);
         }

         if (styles != null) {
            this.setLegends(this.readLegends(styles));
            styles.recycle();
         }
      }

   }

   /**
    * The attribute must name an array resource whose items are string resource ids, and each id is
    * resolved to its text. A missing attribute gives null, which setLegends ignores.
    */
   private CharSequence[] readLegends(TypedArray styles) {
      CharSequence[] legends = null;
      int listId = styles.getResourceId(StyleableIds.BarChart_legends, 0);
      if (listId != 0) {
         TypedArray arr = this.getResources().obtainTypedArray(listId);
         legends = new CharSequence[arr.length()];

         for(int i = 0; i < arr.length(); ++i) {
            int id = arr.getResourceId(i, 0);
            legends[i] = this.getContext().getString(id);
         }

         arr.recycle();
      }

      return legends;
   }

   /**
    * A null or empty array changes nothing. With fewer labels than bars, the remaining bars get an
    * empty legend, and any extra labels are ignored.
    */
   private void setLegends(@Nullable CharSequence[] labels) {
      if (labels != null && labels.length > 0) {
         for(int i = 0; i < this.bars.size(); ++i) {
            Bar bar = (Bar)this.bars.get(i);
            bar.setLegend(i < labels.length ? labels[i] : "");
         }
      }

   }

   public void setLabels(String[] labels) {
      if (labels != null && labels.length > 0) {
         for(int i = 0; i < this.bars.size(); ++i) {
            Bar bar = (Bar)this.bars.get(i);
            bar.setLegend(i < labels.length ? labels[i] : "");
         }
      }

   }

   /**
    * Missing values count as 0 and extra values are ignored. Because the test is a strict
    * greater-than, the first maximum wins: values 3, 7, 7, 1 highlight the second bar. If no value
    * is above 0, no bar is highlighted.
    */
   public void setValues(float... values) {
      if (values != null && values.length > 0) {
         Bar maxBar = null;
         float max = 0.0F;

         for(int i = 0; i < this.bars.size(); ++i) {
            Bar bar = (Bar)this.bars.get(i);
            float value = i < values.length ? values[i] : 0.0F;
            if (value > max) {
               max = value;
               maxBar = bar;
            }

            bar.setValue(false, value);
         }

         // The bar with the highest value is highlighted
         if (maxBar != null) {
            maxBar.setColorDark(true);
         }
      }

   }
}
