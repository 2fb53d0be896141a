/*
 * Holds one comment record as Gson reads it from JSON, with each field bound to the key in its
 * @SerializedName. Every field is a String except selectPos, so counts, depth and display order
 * arrive as text and must be parsed before arithmetic or numeric sorting. Getters and setters only
 * read and overwrite fields; no method validates or derives a value. Unlike the attachment model,
 * this class does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtTripTalkBbCmntList {

    @SerializedName("bbMbrMaskId")
    @Expose
    private String bbMbrMaskId;
    @SerializedName("bbMbrNo")
    @Expose
    private String bbMbrNo;
    @SerializedName("bbRegDtime")
    @Expose
    private String bbRegDtime;
    @SerializedName("bbcCont")
    @Expose
    private String bbcCont;
    @SerializedName("bbcNo")
    @Expose
    private String bbcNo;

    /**
     * Kept as text. Integer.parseInt on it throws NumberFormatException for null, empty or
     * non-digit values, so guard before converting.
     */
    @SerializedName("childCnt")
    @Expose
    private String childCnt; // 대댓글 수

    @SerializedName("cmntBrndYn")
    @Expose
    private String cmntBrndYn;

    @SerializedName("cmntCnt")
    @Expose
    private String cmntCnt; // 댓글 수

    @SerializedName("cmntCont")
    @Expose
    private String cmntCont; // 댓글 내용

    /**
     * Because this is a String, sorting on it compares text: "10" sorts before "9" unless the
     * value is parsed first.
     */
    @SerializedName("cmntDispSeq")
    @Expose
    private String cmntDispSeq; // 댓글전시순서

    /**
     * Also text. Compare it either after parsing or as an exact string, since "1" and "01" differ
     * as strings.
     */
    @SerializedName("cmntDpth")
    @Expose
    private String cmntDpth; // 댓글 깊이

    @SerializedName("cmntMastInflnrNm")
    @Expose
    private String cmntMastInflnrNm;
    @SerializedName("cmntMbrMaskId")
    @Expose
    private String cmntMbrMaskId; // 사용자id
    @SerializedName("cmntMbrNo")
    @Expose
    private String cmntMbrNo; // 회원번호

    /**
     * Kept as a String, so equality checks must use equals rather than ==. Two equal values parsed
     * separately are distinct String objects.
     */
    @SerializedName("cmntNo")
    @Expose
    private String cmntNo; // 댓글번호

    @SerializedName("cmntRegDtime")
    @Expose
    private String cmntRegDtime; // 댓글 등록 시간
    @SerializedName("dclrYn")
    @Expose
    private String dclrYn;

    @SerializedName("dispYn")
    @Expose
    private String dispYn; // 전시여부구분값

    /**
     * This is the only primitive field and the only snake_case key. Gson builds the object through
     * the implicit no-arg constructor, so the initializer runs and the value stays 0 when
     * select_pos is absent. A JSON null also leaves 0, because Gson does not write null into a
     * primitive field.
     */
    @SerializedName("select_pos")
    @Expose
    private int selectPos = 0;

    @SerializedName("hashTagCont")
    @Expose
    private String hashTagCont;

    @SerializedName("prtsBrndYn")
    @Expose
    private String prtsBrndYn;

    @SerializedName("prtsCmntMbrMaskId")
    @Expose
    private String prtsCmntMbrMaskId;

    @SerializedName("prtsCmntMbrNo")
    @Expose
    private String prtsCmntMbrNo;

    @SerializedName("prtsCmntNo")
    @Expose
    private String prtsCmntNo;
    @SerializedName("prtsMastInflnrNm")
    @Expose
    private String prtsMastInflnrNm;

    /**
     * Getters return the String as stored, which is null for a missing key. Nothing trims or
     * normalizes it.
     */
    public String getBbMbrMaskId() {
        return this.bbMbrMaskId;
    }

    public String getBbMbrNo() {
        return this.bbMbrNo;
    }

    public String getBbRegDtime() {
        return this.bbRegDtime;
    }

    public String getBbcCont() {
        return this.bbcCont;
    }

    public String getBbcNo() {
        return this.bbcNo;
    }

    public String getChildCnt() {
        return this.childCnt;
    }

    public String getCmntBrndYn() {
        return this.cmntBrndYn;
    }

    public String getCmntCnt() {
        return this.cmntCnt;
    }

    public String getCmntCont() {
        return this.cmntCont;
    }

    public String getCmntDispSeq() {
        return this.cmntDispSeq;
    }

    public String getCmntDpth() {
        return this.cmntDpth;
    }

    public String getCmntMastInflnrNm() {
        return this.cmntMastInflnrNm;
    }

    public String getCmntMbrMaskId() {
        return this.cmntMbrMaskId;
    }

    public String getCmntMbrNo() {
        return this.cmntMbrNo;
    }

    public String getCmntNo() {
        return this.cmntNo;
    }

    public String getCmntRegDtime() {
        return this.cmntRegDtime;
    }

    public String getDclrYn() {
        return this.dclrYn;
    }

    public String getDispYn() {
        return this.dispYn;
    }

    public String getHashTagCont() {
        return this.hashTagCont;
    }

    public String getPrtsBrndYn() {
        return this.prtsBrndYn;
    }

    public String getPrtsCmntMbrMaskId() {
        return this.prtsCmntMbrMaskId;
    }

    public String getPrtsCmntMbrNo() {
        return this.prtsCmntMbrNo;
    }

    public String getPrtsCmntNo() {
        return this.prtsCmntNo;
    }

    public String getPrtsMastInflnrNm() {
        return this.prtsMastInflnrNm;
    }

    /**
     * Never null, unlike the other getters, because it returns a primitive.
     */
    public int getSelectPos() {
        return this.selectPos;
    }

    public void setBbMbrMaskId(String bbMbrMaskId) {
        this.bbMbrMaskId = bbMbrMaskId;
    }

    public void setBbMbrNo(String bbMbrNo) {
        this.bbMbrNo = bbMbrNo;
    }

    public void setBbRegDtime(String bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

    public void setBbcCont(String bbcCont) {
        this.bbcCont = bbcCont;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    /**
     * Setting one count does not change any other field, so childCnt and cmntCnt can disagree if
     * only one is updated.
     */
    public void setChildCnt(String childCnt) {
        this.childCnt = childCnt;
    }

    public void setCmntBrndYn(String cmntBrndYn) {
        this.cmntBrndYn = cmntBrndYn;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public void setCmntCont(String cmntCont) {
        this.cmntCont = cmntCont;
    }

    public void setCmntDispSeq(String cmntDispSeq) {
        this.cmntDispSeq = cmntDispSeq;
    }

    public void setCmntDpth(String cmntDpth) {
        this.cmntDpth = cmntDpth;
    }

    public void setCmntMastInflnrNm(String cmntMastInflnrNm) {
        this.cmntMastInflnrNm = cmntMastInflnrNm;
    }

    public void setCmntMbrMaskId(String cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public void setCmntMbrNo(String cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public void setCmntNo(String cmntNo) {
        this.cmntNo = cmntNo;
    }

    public void setCmntRegDtime(String cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    public void setDclrYn(String dclrYn) {
        this.dclrYn = dclrYn;
    }

    public void setDispYn(String dispYn) {
        this.dispYn = dispYn;
    }

    public void setHashTagCont(String hashTagCont) {
        this.hashTagCont = hashTagCont;
    }

    public void setPrtsBrndYn(String prtsBrndYn) {
        this.prtsBrndYn = prtsBrndYn;
    }

    public void setPrtsCmntMbrMaskId(String prtsCmntMbrMaskId) {
        this.prtsCmntMbrMaskId = prtsCmntMbrMaskId;
    }

    public void setPrtsCmntMbrNo(String prtsCmntMbrNo) {
        this.prtsCmntMbrNo = prtsCmntMbrNo;
    }

    public void setPrtsCmntNo(String prtsCmntNo) {
        this.prtsCmntNo = prtsCmntNo;
    }

    public void setPrtsMastInflnrNm(String prtsMastInflnrNm) {
        this.prtsMastInflnrNm = prtsMastInflnrNm;
    }

    /**
     * Any int is accepted, including negative values; nothing here bounds it to a range.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
