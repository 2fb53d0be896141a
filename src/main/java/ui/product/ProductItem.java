/*
 * Contract for a listed product: image paths, names, price strings and a Spanned price, status
 * flags, and Context-based actions for clicks and brand-shop navigation.
 */
package ui.product;

import android.content.Context;
import android.text.Spanned;

public interface ProductItem {

    void itemClick(Context context, boolean isFromShop);

    String getImagePath();

    String getLogoImagePath();

    String getBrandName();

    String getPrdName();

    String getNomalPrice();

    String getPercentForSale();

    String getPrice(Context context);

    Spanned getNormalPrice();

    void moveBrandShop(Context context);

    boolean getSoldOutCheckNew();

    boolean isAclPrd();

    String getAdultYn();
}
