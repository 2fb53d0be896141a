/*
 * Plain holder for an availability time value, an OrdPsblHr window and a departure place list,
 * which starts null.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import java.util.List;

public class OrderAvailable {
    public int ableTime;    //구매 가능시간
    public OrdPsblHr ordPsblHr;
    public List<DepartPlace> dprtPlcList = null;
}
