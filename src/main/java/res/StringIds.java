/*
 * Collects string resource ids as int constants, each aliasing an R.string entry, for code that
 * reads them through this class. Changing a field here changes which resource callers load, not
 * the wording inside it.
 */
package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringIds.
public final class StringIds {
    public static final int brandBenefitTitle = R.string.brandBenefitTitle;
    /**
     * cancel and confirm hold the same R.string ids as the fields of those names in AppStrings and
     * StringRes, so any of them yields the same text.
     */
    public static final int cancel = R.string.cancel;
    public static final int completeSubtitle = R.string.completeSubtitle;
    public static final int completeTitle = R.string.completeTitle;
    public static final int confirm = R.string.confirm;
    public static final int departInfoDetail = R.string.departInfoDetail;
    public static final int departInfoGuide = R.string.departInfoGuide;
    public static final int departInfoMessage = R.string.departInfoMessage;
    public static final int departInfoRegister = R.string.departInfoRegister;
    public static final int departure_one_day = R.string.departure_one_day;
    public static final int departure_one_week = R.string.departure_one_week;
    /**
     * discountRateFormat and discount_rate_format name two different R.string entries, so editing
     * one of these strings leaves the other as it was.
     */
    public static final int discountRateFormat = R.string.discountRateFormat;
    public static final int discount_rate_format = R.string.discount_rate_format;
    public static final int emptyListMessage = R.string.emptyListMessage;
    public static final int foldLabel = R.string.foldLabel;
    public static final int kakaoAppKey = R.string.kakaoAppKey;
    public static final int membershipBenefitTitle = R.string.membershipBenefitTitle;
    public static final int moreLabel = R.string.moreLabel;
    public static final int noSelectedBenefit = R.string.noSelectedBenefit;
    public static final int option_group_format = R.string.option_group_format;
    public static final int option_offline_only = R.string.option_offline_only;
    public static final int option_sold_out = R.string.option_sold_out;
    public static final int package_brand_name = R.string.package_brand_name;
    public static final int paymentBenefitTitle = R.string.paymentBenefitTitle;
}
