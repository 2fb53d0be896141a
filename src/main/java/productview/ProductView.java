/*
 * Gathers the data a product item needs to render: names, image URL, prices (one as styled Spanned
 * text, one as a string array built with a Context), discount, rating, review count, option lists
 * and product flags. Only setWish and setFunctionDim change state. They pair with isWish and
 * getFunctionDim, so a view can toggle wish and dim state on the same object. The methods that
 * take a Context or Resources need those to produce their results, and clickProduct takes
 * Resources when the product is clicked.
 */
package productview;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;

import java.util.ArrayList;
import java.util.List;

public interface ProductView {
    void clickProduct(Resources resources);

    int getAdultCode();

    String getAdultPrdYnVal();

    String getBrandName(Context context);

    int getCartButtonType();

    boolean getDiscountVisibility();

    String getDscnt();

    String getDscntPrcExpWyCd();

    boolean getFunctionDim();

    String getGaTagSale(boolean sale);

    String getImageUrl();

    String getLnbNm();

    Spanned getNormalPrice();

    String getNormalPriceNoneStrike();

    ArrayList<ItemOptionSelectedApiBody> getOptionColorList(Context context);

    PrdChocOpt getOptionList();

    List<ItemOptionSelectedApiBody> getOptionTypeList(Context context);

    String getOspcStockGrpNo();

    String getPrdNm();

    String getPrdNo();

    String getPrdOptNo();

    String[] getPriceData(Context context);

    String getProductName();

    int getRating();

    List getRecommendText();

    String getReviewCount();

    boolean getSoldOutCartButtonType();

    boolean getSoldOutCheckNew();

    PrdTpFlg getprdTpFlag();

    boolean isAclPrd();

    boolean isColorLensPrd();

    boolean isPageChovrYn();

    boolean isPrdPackageOrNecktie();

    boolean isShowDiscount();

    boolean isWish();

    void setFunctionDim(boolean dim);

    void setWish(boolean wish);
}
