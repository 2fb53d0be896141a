/*
 * A serializable display-corner content entry: a type code, plus image, text, brand and product
 * lists, and one null-safe check per type code. Each isXxxType method compares contsTpCd with its
 * own constant, so for the code "07" only isImageType returns true.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class DispConrContInfoItem implements Serializable{

    //콘텐츠유형코드 02:브랜드 05:텍스트 06:디비 07:이미지
    public final static String TYPE_BRAND = "02";
    public final static String TYPE_TEXT = "05";
    public final static String TYPE_DEV = "06";
    public final static String TYPE_IMAGE = "07";


    public String contsTpCd; //컨텐츠유형코드02:브랜드05:텍스트06:디비07:이미지
    public List<DispConrContImgInfoItem> dispConrContImgInfoList; //전시코너컨텐츠이미지정보리스트
    public List<DispConrContTxtInfoItem> dispConrContTxtInfoList; //전시코너컨텐츠텍스트정보리스트
    public List<DispConrContBrndInfoItem> dispConrContBrndInfoList; //전시코너컨텐츠브랜드정보리스트
    public List<DispConrContPrdInfoItem> dispConrContPrdInfoList; //전시코너컨텐츠상품정보리스트

    public boolean isBrandType(){
        // A null code matches no type, so every check returns false instead of throwing.
        if(contsTpCd == null) return false;
        else return contsTpCd.equalsIgnoreCase(TYPE_BRAND);
    }

    /**
     * Matches only the code "06".
     */
    public boolean isDevType(){
        if(contsTpCd == null) return false;
        else return contsTpCd.equalsIgnoreCase(TYPE_DEV);
    }

    public boolean isTextType(){
        if(contsTpCd == null) return false;
        else return contsTpCd.equalsIgnoreCase(TYPE_TEXT);
    }

    public boolean isImageType(){
        if(contsTpCd == null) return false;
        else return contsTpCd.equalsIgnoreCase(TYPE_IMAGE);
    }

}
