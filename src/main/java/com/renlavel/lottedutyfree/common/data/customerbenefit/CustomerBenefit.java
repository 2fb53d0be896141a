/*
 * Customer-benefit data: the HomeInfo fields, plus tab menu codes and a nested holder of three
 * corner numbers.
 */
package com.renlavel.lottedutyfree.common.data.customerbenefit;

import com.renlavel.lottedutyfree.common.data.sub_data.TabMenuCodeList;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

@SuppressWarnings("all")
public class CustomerBenefit extends HomeInfo {

    public TabMenuCodeList tabMenuCodeList;

    public CustomerMainInfo customerMainInfo;

    /**
     * Non-static inner class, so each instance needs an enclosing CustomerBenefit.
     */
    public class CustomerMainInfo {
        public String conrNo1, conrNo2, conrNo3;
    }
}
