/*
 * Reduces a Product's flags to an integer cart-button type. The constructor reads the product
 * fields once, and getCartButtonType walks a fixed decision tree over them, also reading the app's
 * Korean-mode setting at call time.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.util.NumberUtil;

/**
 * 장바구니 버튼 설정
 */
public class SetCartButtonModel {

    private String prdTpSctCd = "";

    private boolean soYn = true;

    private boolean isRestock = false;

    private boolean jjgYn = false;

    private boolean isPreOrder = false;

    private boolean isOnlyOneMinBuyQty = false;

    /**
     * 장바구니 버튼 설정
     */
    public SetCartButtonModel(Product product){
        this.prdTpSctCd = product.prdTpSctCd;
        this.soYn = "".equalsIgnoreCase(product.soYn);
        this.isRestock = "".equalsIgnoreCase(product.rwhsgNtcYn);
        this.jjgYn = "Y".equalsIgnoreCase(product.jjgYn);
        this.isPreOrder = "".equalsIgnoreCase(product.bf7ddshpUseYn);
        this.isOnlyOneMinBuyQty = (NumberUtil.parseInt(product.minBuyQty) == 1);
    }

    private boolean isJjgYn() {
        // All three must hold. Korean mode is read on each call, so the same model can give a
        // different type if the language setting changes.
        return jjgYn && isOnlyOneMinBuyQty && isKorean();
    }

    private boolean isKorean() {
        return LotteApplication.getInstance().isKoreanMode();
    }

    private boolean isPrdPackageOrNecktie() {
        return ("02".equalsIgnoreCase(prdTpSctCd)) | ("04".equalsIgnoreCase(prdTpSctCd));
    }

    /**
     * 장바구니 버튼 type 반환
     */
    public int getCartButtonType() {
        // Order matters here. The package check runs before the general-product check, so those
        // codes return 4 even if they also count as general. Non-general products return 0. When
        // soYn is false, only the pre-order flag decides between 5 and 6. For example, a general
        // product with restock set, jjgYn "Y", minBuyQty 1 and Korean mode on returns 1; with
        // Korean mode off it returns 2.
        if(soYn == true) {
            if (isPrdPackageOrNecktie()) {
                return 4;
            }
            if (Prd.isGeneralPrd(prdTpSctCd) == true) {
                if (isRestock) {
                    if (isJjgYn()) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    if (isJjgYn()) {
                        return 3;
                    } else {
                        return 4;
                    }
                }
            } else {
                return 0;
            }
        }else {
            if(isPreOrder) {
                return 5;
            }else {
                return 6;
            }
        }
    }

}
