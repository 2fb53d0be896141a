/*
 * Plain mutable holder for an image URL, a link URL and a date range. It has no serialization
 * annotations, so it is built by hand through its constructor rather than by Gson.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

public class CloseUrlInfo {

    String imgUrl;
    String linkUrl;
    String endDate;
    String startDate;

    /**
     * Watch the argument order: endDate comes before startDate, so passing them the other way
     * round silently stores a reversed range.
     */
    public CloseUrlInfo(String imgUrl, String linkUrl, String endDate, String startDate) {
        this.imgUrl = imgUrl;
        this.linkUrl = linkUrl;
        this.endDate = endDate;
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
