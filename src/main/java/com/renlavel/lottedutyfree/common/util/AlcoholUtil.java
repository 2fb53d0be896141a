/*
 * Static helpers for products flagged with isAclPrd. getAdultCertCode combines that flag with the
 * application's current LoginSession to give a numeric code for the user's adult-certification
 * state. isAlcoholProduct reads the flag off whichever of several product model types is passed
 * in. Neither keeps state of its own; the session is fetched fresh on each call.
 */
package com.renlavel.lottedutyfree.common.util;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.dto.Product;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.main.home.data.NewBrndPrd;
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.search.before.data.AutoSearchPrd;
import com.renlavel.lottedutyfree.search.result.data.Row;

import ui.product.ProductItem;
import productview.ProductView;

public abstract class AlcoholUtil {

	/**
	 * Returns 0 when the product is not flagged, or when the logged-in user is adult by birth date
	 * and certified; 1 with no session or no login; 2 when adult by birth date but not certified;
	 * 3 when logged in but not adult by birth date. Example: flagged product, logged in,
	 * isBirthDayIsAdult true, isAdultCertified false gives 2.
	 */
	public static int getAdultCertCode(boolean isAclPrd){
		if(isAclPrd){
			LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
			// A null session is treated like a logged-out user, so the session methods below are
			// never called on null.
			if(loginSession == null || !loginSession.isLogin()){
				// 비회원(1)
				return 1;
			}else{
				if(loginSession.isBirthDayIsAdult()){
					if(!loginSession.isAdultCertified()){
						// 성인인증실패(2)
						return 2;
					}else{
						// 성인인증성공(0)
						return 0;
					}
				}else{
					// 생년월일 기준 성인이 아닌 회원(3)
					return 3;
				}
			}
		}else{
			return 0;
		}
	}

	/**
	 * Tests the argument against each supported model type in turn and returns that type's
	 * isAclPrd, logging the flag and product name at debug level. The first matching instanceof
	 * wins, so if one listed type extends another, the earlier branch decides. Null or any
	 * unlisted type falls through to false.
	 */
	public static boolean isAlcoholProduct(Object item) {
		if (item instanceof ProductItem) {
			ProductItem productItem = (ProductItem) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + productItem.isAclPrd() + ", getPrdName : " + productItem.getPrdName());
			return productItem.isAclPrd();

		} else if (item instanceof ProductView) {
			ProductView productView = (ProductView) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + productView.isAclPrd() + ", prdNm : " + productView.getPrdNm());
			return productView.isAclPrd();

		} else if (item instanceof DispConrContPrdInfoItem) {
			DispConrContPrdInfoItem dispConrContPrdInfo = (DispConrContPrdInfoItem) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + dispConrContPrdInfo.isAclPrd() + ", prdNm : " + dispConrContPrdInfo.getPrdNm());
			return dispConrContPrdInfo.isAclPrd();
		} else if (item instanceof Product) {
			Product product = (Product) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + product.isAclPrd() + ", prdNm : " + product.getPrdNm());
			return product.isAclPrd();

		} else if (item instanceof AutoSearchPrd) {
			AutoSearchPrd autoSearchPrd = (AutoSearchPrd) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + autoSearchPrd.isAclPrd() + ", prdNm : " + autoSearchPrd.getPrdNm());
			return autoSearchPrd.isAclPrd();

		} else if (item instanceof WithPrd) {
			WithPrd withPrd = (WithPrd) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + withPrd.isAclPrd() + ", getCmpsPrdNm : " + withPrd.getCmpsPrdNm());
			return withPrd.isAclPrd();

		} else if (item instanceof DispPlrtyPrdList) {
			DispPlrtyPrdList dispPlrtyPrdList = (DispPlrtyPrdList) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + dispPlrtyPrdList.isAclPrd() + ", getCmpsPrdNm : " + dispPlrtyPrdList.getCmpsPrdNm());
			return dispPlrtyPrdList.isAclPrd();

		} else if (item instanceof PrdRankingList) {
			PrdRankingList prdRankingList = (PrdRankingList) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + prdRankingList.isAclPrd() + ", getPrdNm : " + prdRankingList.getPrdNm());
			return prdRankingList.isAclPrd();

		} else if (item instanceof Row) {
			Row row = (Row) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + row.isAclPrd() + ", getPrdNm : " + row.getPrdNm());
			return row.isAclPrd();

		} else if (item instanceof NewBrndPrd) {
			NewBrndPrd newBrndPrd = (NewBrndPrd) item;
			LogUtils.debug("isAlcohol", "isAclPrd : " + newBrndPrd.isAclPrd() + ", getPrdNm : " + newBrndPrd.getPrdNm());
			return newBrndPrd.isAclPrd();

		} else {
			return false;
		}
	}
}
