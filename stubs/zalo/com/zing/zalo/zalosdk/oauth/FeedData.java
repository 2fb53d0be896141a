// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk, not on Maven Central): what a share carries.
package com.zing.zalo.zalosdk.oauth;

public class FeedData {
    private String msg;
    private String linkTitle;
    private String link;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
