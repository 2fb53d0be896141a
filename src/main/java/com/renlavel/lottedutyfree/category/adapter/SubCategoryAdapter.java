/*
 * Lists the subcategories of one first-depth category: row 0 is a header, and each later row pairs
 * two subcategories side by side. getCount adds the header to the pair-row count from
 * getSubItemCount, and getView shifts the position down by one before getItem turns it into a left
 * and right category. Header and cell clicks go to the CategoryLayout set as listener. Until
 * setFirstDepth is called, the header name stays hidden and cell clicks pass a null parent.
 */
package com.renlavel.lottedutyfree.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.model.Category;
import com.renlavel.lottedutyfree.category.view.CategoryLayout;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import java.util.ArrayList;

public class SubCategoryAdapter extends BaseAdapter {

    private ArrayList<Category> dataSet;
    private Category firstDepth;

    private CategoryLayout onSubItemClickListener;

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter; null
     * gives an empty list.
     */
    public SubCategoryAdapter(ArrayList<Category> dataSet) {
        if (dataSet != null) {
            this.dataSet = new ArrayList<>(dataSet);
        } else {
            this.dataSet = new ArrayList<>();
        }
    }

    public void setData(ArrayList<Category> data) {
        if (data != null) {
            this.dataSet = new ArrayList<>(data);
        }
    }

    @Override
    public int getCount() {
        if (dataSet != null) {
            // One header plus one row per pair. For example, 5 categories give 3 pair rows and a
            // count of 4, and an empty list still gives 1 for the header.
            return getSubItemCount(dataSet.size()) + 1;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Pair<Category, Category> getItem(int position) {

        if (dataSet == null || position <= -1 || position >= dataSet.size()) {
            return null;
        }

        // Row n holds indices 2n and 2n+1. With 5 categories, row 2 gets index 4 on the left and
        // null on the right because index 5 is past the end.
        Category left = dataSet.get(position * 2);   // 2 Column
        int rightIdx = position*2+1;
        Category right = (rightIdx < dataSet.size()) ? dataSet.get(rightIdx) : null;
        return new Pair<>(left, right);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Context context = parent.getContext();

        if (position == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.category_main_first_item, parent, false);
            TextView mainCategoryNameView = view.findViewById(R.id.main_category_name);
            // With no first-depth category the header name is hidden and gets no click listener.
            // In English the shop name is left out of the formatted string.
            if (firstDepth == null) {
                mainCategoryNameView.setVisibility(View.INVISIBLE);
            } else {
                if(LocaleManager.isEn()) {
                    mainCategoryNameView.setText(context.getString(R.string.category_main_name, ""));
                }else{
                    mainCategoryNameView.setText(context.getString(R.string.category_main_name, firstDepth.dispShopNm));
                }
                mainCategoryNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMainCategoryClick(firstDepth);
                    }
                });
            }
        } else {
            // 실제 데이터는 ROW 0부터 1로 시작하므로 한개씩 감소하도록
            Pair<Category, Category> pair = getItem(position - 1);

            view = LayoutInflater.from(context).inflate(R.layout.category_sub_item, parent, false);
            View item_left = view.findViewById(R.id.item_left);
            View item_right = view.findViewById(R.id.item_right);

            TextView mLeftTextView = view.findViewById(R.id.text1);
            TextView mRightTextView = view.findViewById(R.id.text2);
            View mLeftView = view.findViewById(R.id.icon_left);
            View mRightView = view.findViewById(R.id.icon_right);

            if (pair == null) {
                mLeftView.setVisibility(View.INVISIBLE);
                mLeftTextView.setVisibility(View.INVISIBLE);
                mRightView.setVisibility(View.INVISIBLE);
                mRightTextView.setVisibility(View.INVISIBLE);
            } else {
                setText(item_left, mLeftTextView, mLeftView, pair.first);
                setText(item_right, mRightTextView, mRightView, pair.second);
            }
        }

        return view;
    }

    /**
     * mLeftView is whichever icon, left or right, belongs to the cell being filled.
     */
    private void setText(View view, TextView textView, View mLeftView, Category category) {
        if (category != null) {
            mLeftView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // The shop name is shown only when the shop number is non-empty; otherwise the text is
            // blank.
            if (!TextUtils.isEmpty(category.dispShopNo)) {
                textView.setText(category.dispShopNm);
            } else {
                textView.setText("");
            }
            // The category is kept as the cell's tag and read back at click time, and the click
            // reports firstDepth as the parent.
            view.setTag(category);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick(firstDepth, ((Category) v.getTag()));

                }
            });
        } else {
            mLeftView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            // Clearing the listener keeps an empty right cell from firing a click.
            view.setOnClickListener(null);
        }
    }

    public void onMainCategoryClick(Category category) {
        if (onSubItemClickListener != null) {
            onSubItemClickListener.onClickMainCategoryLink(category);
        }
    }

    public void onSubItemClick(Category category, Category subCategory) {
        if (onSubItemClickListener != null) {
            onSubItemClickListener.onClickSubCategory(category, subCategory);
        }
    }

    /**
     * clear and addAll change the adapter's own copy but do not notify. addAll needs a non-null
     * list, since ArrayList.addAll throws on null.
     */
    public void clear() {
        dataSet.clear();
    }

    public void addAll(ArrayList<Category> list) {
        dataSet.addAll(list);
    }

    /**
     * Without a listener, header and cell clicks do nothing.
     */
    public void setOnSubItemClickListener(CategoryLayout listener) {
        onSubItemClickListener = listener;
    }

    /**
     * Ceiling of count over two: 5 gives 2 plus 1 for the odd one, 4 gives 2, and 0 gives 0.
     */
    public static int getSubItemCount(int count) {
        int subItemCountByLine = 2;
        int subItemCount = count / subItemCountByLine;
        if(count%subItemCountByLine >0){
            subItemCount += 1;
        }
        return subItemCount;
    }

    public void setFirstDepth(Category category) {
        this.firstDepth = category;
    }
}
