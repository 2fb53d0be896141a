package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * One page of Q&A results, with its search conditions and paging.
 */
@Deprecated
public class QnaResponse {

    @a_2
    @c_2("schQnaInfo")
    public SchQnaInfo schQnaInfo;
    /**
     * This one is a String, while the field with the same name in QnaHeaderResponse is an int.
     */
    @a_2
    @c_2("prdChocOptCnt")
    public String prdChocOptCnt;
    @a_2
    @c_2("prdQnaTotCnt")
    public int prdQnaTotCnt;
    @a_2
    @c_2("prdQnaList")
    public List<PrdQna> prdQnaList = null;
    @a_2
    @c_2("qnaPagingInfo")
    public QnaPagingInfo qnaPagingInfo;

}
