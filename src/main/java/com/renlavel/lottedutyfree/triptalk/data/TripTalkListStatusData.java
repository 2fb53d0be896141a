/*
 * Holds the view state of one list item: whether its text is expanded and the expanded text, a
 * member number, whether it is a video and is playing, its attached ExoPlayerView, a view pager
 * position, a selected tab and an activity division string. Every member is a plain getter or
 * setter with no checks. Strings start empty, ints start at 0, booleans start false, and the
 * player view is null until it is set.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;

public class TripTalkListStatusData {

    /**
     * Starts false, so a new item is collapsed until setIsExpand(true) is called.
     */
    private boolean isExpand = false;
    /**
     * Starts as an empty string rather than null, so getMbnNo is never null unless null is passed
     * in.
     */
    private String  mbrNo    = "";

    // 비디오 셋팅
    private ExoPlayerView exoPlayerView;

   /**
    * Together with isVIdeoPlaying, this lets the list tell video items apart and track which of
    * them is currently playing.
    */
   private boolean isVideoData =false ;       // 비디오 인지 아닌지..
   private boolean isVIdeoPlaying  =false ;    // 비디오 재생인지 아닌가 판별..

    //리스트에서 사용되는 viewPager ecent 처리하기 위함...
    private int            viewpagerPos     = 0;
    /**
     * Holds the text used when the item is expanded, and starts empty.
     */
    private String         strExpandString  = "";
    private String         myActivityDiv    = "";
    /**
     * Defaults to 0, which is the first tab.
     */
    private int  selectTabPosition = 0;

    public int getSelectTabPosition() {
        return selectTabPosition;
    }

    public void setSelectTabPosition(int selectTabPosition) {
        this.selectTabPosition = selectTabPosition;
    }

    public String getMyActivityDiv() {
        return myActivityDiv;
    }

    public void setMyActivityDiv(String myActivityDiv) {
        this.myActivityDiv = myActivityDiv;
    }

    public int getViewpagerPos() {
        return viewpagerPos;
    }

    public void setViewpagerPos(int viewpagerPos) {
        this.viewpagerPos = viewpagerPos;
    }

    public boolean getIsVideoData(){
        return isVideoData;
    }

    public void setIsVideoData(boolean isVideoData){
        this.isVideoData = isVideoData ;
    }

    /**
     * Reads the isVIdeoPlaying field written by setIsVideoPlaying.
     */
    public boolean getIsVideoPlaying(){
        return isVIdeoPlaying;
    }

    public void setIsVideoPlaying(boolean isVideoPlaying){
        this.isVIdeoPlaying = isVideoPlaying ;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    /**
     * Returns the value stored by setMbrNo, or an empty string if it was never set.
     */
    public String getMbnNo() {
        return this.mbrNo;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setExoPlayerView(ExoPlayerView exoPlayerView){
        this.exoPlayerView = exoPlayerView ;
    }

    /**
     * Returns null until setExoPlayerView is called, because the field has no initializer.
     */
    public ExoPlayerView getExoPlayerView(){
        return exoPlayerView;
    }

    public String getStrExpandString() {
        return strExpandString;
    }

    public void setStrExpandString(String strExpandString) {
        this.strExpandString = strExpandString;
    }
}
