package com.renlavel.lottedutyfree.common.data.sub_data;

import q7.a_2;
import q7.c_2;

public class PrdMastImg {

    @c_2("imgFileNm")
    public String imgFileNm;

    @c_2("imgPath")
    public String imgPath;

    @a_2
    @c_2("prdImgFilePathNm")
    private String prdImgFilePathNm;

    @a_2
    @c_2("prdImgNm")
    private String prdImgNm;

    @a_2
    @c_2("prdOptNo")
    private String prdOptNo;

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;                                // 성인상품여부

    /**
     * Joins path and name with no separator, so the path must end in one: "a/b/" + "c.jpg" gives
     * "a/b/c.jpg". If either part is null, the result is "".
     */
    public String getImgUrl() {
        if(prdImgFilePathNm != null && prdImgNm != null) {
            return prdImgFilePathNm + prdImgNm;
        }else{
            return "";
        }
    }

    public String getPrdImgFilePathNm() {
        return prdImgFilePathNm;
    }

    public String getPrdImgNm() {
        return prdImgNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdImgFilePathNm(String prdImgFilePathNm) {
        this.prdImgFilePathNm = prdImgFilePathNm;
    }

    public void setPrdImgNm(String prdImgNm) {
        this.prdImgNm = prdImgNm;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }


}
