/*
 * Bundles order availability: an ableTime value, order-possible hours and departure places, typed
 * from corner.beforeshop.model rather than the same-named classes here.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

import com.renlavel.lottedutyfree.corner.beforeshop.model.OrdPsblHr;

import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

import java.util.List;

public class OrderAvailable {
    public int ableTime;
    public OrdPsblHr ordPsblHr;
    public List<DepartPlace> dprtPlcList = null;
}
