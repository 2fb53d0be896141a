package com.renlavel.lottedutyfree.triptalk.type;

/**
 * One page of the trip talk video pager: the image shown for it.
 */
public class TripTalkViewPagerItem {

    public String imgUrl;
}
