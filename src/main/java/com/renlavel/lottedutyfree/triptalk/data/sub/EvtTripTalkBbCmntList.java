package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

/**
 * Unlike the attachment model, this class does not implement Serializable, so passing an instance
 * to Java serialization throws NotSerializableException.
 */
public class EvtTripTalkBbCmntList {

    @c_2("bbMbrMaskId")
    @a_2
    private String bbMbrMaskId;
    @c_2("bbMbrNo")
    @a_2
    private String bbMbrNo;
    @c_2("bbRegDtime")
    @a_2
    private String bbRegDtime;
    @c_2("bbcCont")
    @a_2
    private String bbcCont;
    @c_2("bbcNo")
    @a_2
    private String bbcNo;

    /**
     * The counts are kept as String. Converting one with Integer.parseInt throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    @c_2("childCnt")
    @a_2
    private String childCnt; // 대댓글 수

    @c_2("cmntBrndYn")
    @a_2
    private String cmntBrndYn;

    @c_2("cmntCnt")
    @a_2
    private String cmntCnt; // 댓글 수

    @c_2("cmntCont")
    @a_2
    private String cmntCont; // 댓글 내용

    /**
     * Display order is a String, so sorting on the raw value is lexicographic and "10" comes
     * before "9". Parse it before comparing numerically.
     */
    @c_2("cmntDispSeq")
    @a_2
    private String cmntDispSeq; // 댓글전시순서

    /**
     * Depth is also a String, so numeric comparisons need it parsed first.
     */
    @c_2("cmntDpth")
    @a_2
    private String cmntDpth; // 댓글 깊이

    @c_2("cmntMastInflnrNm")
    @a_2
    private String cmntMastInflnrNm;
    @c_2("cmntMbrMaskId")
    @a_2
    private String cmntMbrMaskId; // 사용자id
    @c_2("cmntMbrNo")
    @a_2
    private String cmntMbrNo; // 회원번호

    @c_2("cmntNo")
    @a_2
    private String cmntNo; // 댓글번호

    @c_2("cmntRegDtime")
    @a_2
    private String cmntRegDtime; // 댓글 등록 시간
    @c_2("dclrYn")
    @a_2
    private String dclrYn;

    @c_2("dispYn")
    @a_2
    private String dispYn; // 전시여부구분값

    /**
     * This is the only primitive field. It starts at 0 and can never be null, so 0 cannot tell
     * "unset" apart from a real first position. Its key also uses an underscore, unlike the
     * camelCase keys around it.
     */
    @c_2("select_pos")
    @a_2
    private int selectPos = 0;

    @c_2("hashTagCont")
    @a_2
    private String hashTagCont;

    @c_2("prtsBrndYn")
    @a_2
    private String prtsBrndYn;

    @c_2("prtsCmntMbrMaskId")
    @a_2
    private String prtsCmntMbrMaskId;

    @c_2("prtsCmntMbrNo")
    @a_2
    private String prtsCmntMbrNo;

    @c_2("prtsCmntNo")
    @a_2
    private String prtsCmntNo;
    @c_2("prtsMastInflnrNm")
    @a_2
    private String prtsMastInflnrNm;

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
     * There is no range check, so negative or out-of-range positions are stored as given.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
