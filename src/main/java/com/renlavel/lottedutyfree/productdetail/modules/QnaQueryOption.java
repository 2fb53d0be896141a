/*
 * Bundles the Q&A query choices: first option, second option and inquiry type, each null until a
 * caller assigns it.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;

public class QnaQueryOption {
  public PrdChocOptItem option1; // 1차 옵션
  public PrdChocOptItem option2; // 2차 옵션
  public PrdInqTpList qnaType; // 옵션 3
}
