/*
 * Turns a product tap into an EventBus message for subscribers elsewhere in the app. The adult
 * flag is read as true only for "Y" in any letter case. LoginAgeChecker maps that flag to a status
 * code, and the code picks one of three events. Status 0 posts a ProductDetailEvent, status 3
 * posts a CodeHolder with the adult-product notice text, and every other status posts a
 * CartRequest holding the status and a product detail URL. Both public methods share this
 * branching; the flag variant also sets the event's visible field.
 */
package com.renlavel.lottedutyfree.corner.event;

import android.content.res.Resources;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.locale.UrlBuilder;
import com.renlavel.lottedutyfree.popup.event.CartRequest;
import com.renlavel.lottedutyfree.popup.event.ProductDetailEvent;
import com.renlavel.lottedutyfree.popup.model.CodeHolder;
import com.renlavel.lottedutyfree.util.LoginAgeChecker;

import org.greenrobot.eventbus.EventBus;

public class ProductEventPoster {
    public static void postProductEvent(Resources resources, String productId, String category, String adult, String option){
        // A null adult value, or anything other than "Y" or "y", gives false, because
        // equalsIgnoreCase returns false for a null argument.
        boolean isAdultProduct = "Y".equalsIgnoreCase(adult);
        int status = LoginAgeChecker.checkAdultStatus(isAdultProduct);
        if (status == 0) {
            EventBus.getDefault().post(new ProductDetailEvent(productId, category, option, isAdultProduct));
        } else if (status == 3) {
            EventBus.getDefault().post(new CodeHolder(resources.getString(R.string.adult_product_notice)));
        } else {
            // Every status other than 0 or 3 ends up here, negatives included, and the status goes
            // to the receiver unchanged.
            EventBus.getDefault().post(new CartRequest(status, buildUrl(productId, category, adult, option)));
        }
    }

    public static void postProductEventWithFlag(Resources resources, String productId, String category, String adult, String option, Boolean visibleFlag){
        boolean isAdultProduct = "Y".equalsIgnoreCase(adult);
        int status = LoginAgeChecker.checkAdultStatus(isAdultProduct);
        if (status == 0) {
            ProductDetailEvent item = new ProductDetailEvent(productId, category, option, isAdultProduct);
            // The flag is copied only onto the detail event; the notice and cart branches ignore
            // it.
            item.visible = visibleFlag;
            EventBus.getDefault().post(item);
        } else if (status == 3) {
            EventBus.getDefault().post(new CodeHolder(resources.getString(R.string.adult_product_notice)));
        } else {
            EventBus.getDefault().post(new CartRequest(status, buildUrl(productId, category, adult, option)));
        }
    }

    private static String buildUrl(String productId, String category, String adult, String option){
        boolean isAdultProduct = "Y".equalsIgnoreCase(adult);
        // The event built here is never posted; it only carries the fields that UrlBuilder reads
        // to derive the URL.
        return UrlBuilder.productDetailUrl(new ProductDetailEvent(productId, category, option, isAdultProduct));
    }
}
