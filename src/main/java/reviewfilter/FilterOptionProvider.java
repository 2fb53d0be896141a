/*
 * Builds the option lists for the review filters. Each call returns a fresh ArrayList of
 * FilterItem whose labels come from the given Context's string resources. Every list starts with
 * an "all" entry that has an empty code at position 0. Each item's position equals its index in
 * the list. Codes and positions are independent, so a code's numeric value does not always follow
 * display order.
 */
package reviewfilter;

import android.content.Context;
import android.content.res.Resources;

import res.R;

import java.util.ArrayList;

public class FilterOptionProvider {
    public FilterOptionProvider() {
    }

    /**
     * Age bands map codes "00" to "04" onto positions 1 to 5, one above each code's number, e.g.
     * "03" is at position 4.
     */
    public ArrayList<FilterItem> getAgeOptions(Context context) {
        Resources res = context.getResources();
        ArrayList<FilterItem> ageItems = new ArrayList();
        ageItems.add(new FilterItem("", res.getString(R.string.review_filter_tit_all), 0));
        ageItems.add(new FilterItem("00", res.getString(R.string.review_filter_tit_age_1), 1));
        ageItems.add(new FilterItem("01", res.getString(R.string.review_filter_tit_age_2), 2));
        ageItems.add(new FilterItem("02", res.getString(R.string.review_filter_tit_age_3), 3));
        ageItems.add(new FilterItem("03", res.getString(R.string.review_filter_tit_age_4), 4));
        ageItems.add(new FilterItem("04", res.getString(R.string.review_filter_tit_age_5), 5));
        return ageItems;
    }

    public ArrayList<FilterItem> getOptOptions(Context context) {
        Resources res = context.getResources();
        ArrayList<FilterItem> optsionItems = new ArrayList();
        optsionItems.add(new FilterItem("", res.getString(R.string.review_filter_tit_all), 0));
        // The option filter has a single choice, coded "Y", besides "all".
        optsionItems.add(new FilterItem("Y", res.getString(R.string.review_filter_tit_size), 1));
        return optsionItems;
    }

    public ArrayList<FilterItem> getGenderOptions(Context context) {
        Resources res = context.getResources();
        ArrayList<FilterItem> genderItems = new ArrayList();
        genderItems.add(new FilterItem("", res.getString(R.string.review_filter_tit_all), 0));
        // Female is listed first with code "02" and male second with code "01", so display order
        // runs against code order here.
        genderItems.add(new FilterItem("02", res.getString(R.string.review_filter_tit_female), 1));
        genderItems.add(new FilterItem("01", res.getString(R.string.review_filter_tit_male), 2));
        return genderItems;
    }

    public ArrayList<FilterItem> getOrderOptions(Context context) {
        Resources res = context.getResources();
        ArrayList<FilterItem> list = new ArrayList();
        list.add(new FilterItem("", res.getString(R.string.review_filter_tit_all), 0));
        list.add(new FilterItem("02", res.getString(R.string.review_filter_tit_certified_reviewer), 1));
        list.add(new FilterItem("03", res.getString(R.string.review_filter_tit_certified_order), 2));
        // Code "01" is shown last, at position 3, after "02" and "03".
        list.add(new FilterItem("01", res.getString(R.string.order_tab), 3));
        return list;
    }

    public ArrayList<FilterItem> getRatingOptions(Context context) {
        Resources res = context.getResources();
        ArrayList<FilterItem> list = new ArrayList();
        list.add(new FilterItem("", res.getString(R.string.review_filter_tit_all), 0));
        // Ratings use codes "01" to "05" at positions 1 to 5, so the code number equals the
        // position, e.g. "03" is at position 3.
        list.add(new FilterItem("01", res.getString(R.string.review_filter_tit_1_points), 1));
        list.add(new FilterItem("02", res.getString(R.string.review_filter_tit_2_points), 2));
        list.add(new FilterItem("03", res.getString(R.string.review_filter_tit_3_points), 3));
        list.add(new FilterItem("04", res.getString(R.string.review_filter_tit_4_points), 4));
        list.add(new FilterItem("05", res.getString(R.string.review_filter_tit_5_points), 5));
        return list;
    }
}
