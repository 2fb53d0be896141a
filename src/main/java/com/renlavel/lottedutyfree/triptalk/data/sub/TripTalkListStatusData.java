/*
 * Holds mutable state values: expand state and its text, video flags and the attached
 * ExoPlayerView, view pager and tab positions, and a product list. It has no behavior beyond plain
 * getters and setters, so callers share the same fields, and keeping them consistent, such as the
 * playing flag and the player reference, is up to callers.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;

import java.util.ArrayList;

public class TripTalkListStatusData {
    private boolean isExpand = false;
    private String mbrNo = "";
    private boolean isVideoData = false;
    private boolean isVIdeoPlaying = false;//PLAYER가 재생중인지여부
    /**
     * Keeps a strong reference to the view, so the view stays reachable at least as long as this
     * object.
     */
    private ExoPlayerView exoPlayerView;
    private int viewpagerPos = 0;
    private String strExpandString = "";
    private String myActivityDiv = "";


    private int selectTabPosition = 0;
    private ArrayList<SearchProduct> productListData = new ArrayList<>();

    public TripTalkListStatusData() {
    }

    public ExoPlayerView getExoPlayerView() {
        return exoPlayerView;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public boolean getIsVideoData() {
        return isVideoData;
    }

    public boolean getIsVideoPlaying() {
        return isVIdeoPlaying;
    }

    /**
     * Returns mbrNo despite its name, the same field setMbrNo writes.
     */
    public String getMbnNo() {
        return mbrNo;
    }

    public String getMyActivityDiv() {
        return myActivityDiv;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this object's state.
     */
    public ArrayList<SearchProduct> getProductListData() {
        return productListData;
    }

    public int getSelectTabPosition() {
        return selectTabPosition;
    }

    public String getStrExpandString() {
        return strExpandString;
    }

    public int getViewpagerPos() {
        return viewpagerPos;
    }

    public void setExoPlayerView(ExoPlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setIsVideoData(boolean isVideoData) {
        this.isVideoData = isVideoData;
    }

    public void setIsVideoPlaying(boolean isVIdeoPlaying) {
        this.isVIdeoPlaying = isVIdeoPlaying;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public void setMyActivityDiv(String myActivityDiv) {
        this.myActivityDiv = myActivityDiv;
    }

    /**
     * Replaces the list reference; passing null makes getProductListData return null instead of
     * the empty default.
     */
    public void setProductListData(ArrayList<SearchProduct> productListData) {
        this.productListData = productListData;
    }

    public void setSelectTabPosition(int selectTabPosition) {
        this.selectTabPosition = selectTabPosition;
    }

    public void setStrExpandString(String strExpandString) {
        this.strExpandString = strExpandString;
    }

    public void setViewpagerPos(int viewpagerPos) {
        this.viewpagerPos = viewpagerPos;
    }

}
