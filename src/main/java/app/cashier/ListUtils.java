/*
 * Filters, checks and orders lists of payment options before they are shown. removeInvalidOptions
 * edits the caller's list in place and returns that same list, while hasValidOptions only reads
 * the list and also requires an option to be available. sortByOrder reorders its list in place by
 * each element's sortOrder. Elements are cast to PaymentOption or SortableOption, so any other
 * element type throws ClassCastException.
 */
package app.cashier;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import model.CheckoutResponse.PaymentOption;
import model.SortableOption;

public abstract class ListUtils {
    // Removes options without detail or whose detail has no title, subtitle and description
    public static List removeInvalidOptions(List options) {
        // A null list gives a fresh empty list, so callers can iterate the result without a null
        // check.
        if (options == null) {
            return new ArrayList();
        }

        Iterator it = options.iterator();
        while (it != null && it.hasNext()) {
            PaymentOption option = (PaymentOption) it.next();
            if (option == null || option.getDetail() == null) {
                // Removal goes through the iterator, so the list must support remove; an
                // unmodifiable list throws here.
                it.remove();
            } else if (TextUtils.isEmpty(option.getDetail().getTitle())
                    && TextUtils.isEmpty(option.getDetail().getSubtitle())
                    && TextUtils.isEmpty(option.getDetail().getDescription())) {
                it.remove();
            }
        }

        return options;
    }

    // True if any option is available and has a non-empty detail
    public static boolean hasValidOptions(List options) {
        if (options == null || options.size() == 0) {
            return false;
        }
        boolean hasValidOptions = false;
        // The loop does not stop at the first match; the result is the same, and every element is
        // still cast and checked.
        for (Iterator it = options.iterator(); it.hasNext(); ) {
            PaymentOption option = (PaymentOption) it.next();
            if (option != null && option.isAvailable() && option.getDetail() != null
                    && !(TextUtils.isEmpty(option.getDetail().getTitle())
                    && TextUtils.isEmpty(option.getDetail().getSubtitle())
                    && TextUtils.isEmpty(option.getDetail().getDescription()))) {
                hasValidOptions = true;
            }
        }

        return hasValidOptions;
    }

    // Sorts by sort order, highest first
    public static void sortByOrder(List paymentOptions) {
        Collections.sort(paymentOptions, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                SortableOption so1 = (SortableOption) o1;
                SortableOption so2 = (SortableOption) o2;
                // The arguments are swapped so larger values come first, e.g. orders 1, 3, 2
                // become 3, 2, 1; Collections.sort is stable, so equal orders keep their input
                // order.
                return Double.compare(so2.sortOrder, so1.sortOrder);
            }
        });
    }
}
