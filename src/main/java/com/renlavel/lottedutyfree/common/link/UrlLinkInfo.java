/*
 * Link to a URL that is trimmed on construction, with an out-link flag and a public requestCode
 * that defaults to -1.
 */
package com.renlavel.lottedutyfree.common.link;

public class UrlLinkInfo extends LinkInfoBase {

    private String url;
    private boolean isOutLink;
    public int requestCode = -1;
    public static final String NO_LINK_ACTION = "javascript:void(0)";

    private UrlLinkInfo() {}

    public UrlLinkInfo(String url) {
        // A null url is left null rather than trimmed; otherwise, for example, " a.html " becomes
        // "a.html".
        if(url != null) {
            this.url = url.trim();
        }
    }

    public UrlLinkInfo(String url, boolean isOutLink) {
        this(url);
        this.isOutLink = isOutLink;
    }

    public String getUrl() {
        return url;
    }

    public boolean getOutLink() {
        return isOutLink;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
