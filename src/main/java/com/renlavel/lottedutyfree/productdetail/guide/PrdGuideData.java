/*
 * Holds one grade's price row for the guide popup, parsed from a JSON list with a Gson TypeToken;
 * every value is a String and is shown as text.
 */
package com.renlavel.lottedutyfree.productdetail.guide;

public class PrdGuideData {

    //등급코드
    public String grdCd;
    //등급명
    public String grdCdNm;
    //통화가격
    public String price;
    //현지가격
    public String glblPrice;
    //할인액
    public String dsctPrice;
    //할인액현지가격
    public String glblDsctPrice;
    //할일률
    public String glblDsctAmt;
    //드림등급적용가격
    public String dreamPrice;
    public String dreamGlblDsctPrice;
    public String dreamDsctAmt;

}
