/*
 * Groups page, title, category and action strings and a boolean flag in public fields. It has no
 * Gson annotations, so its fields are not bound to JSON keys by @SerializedName.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

public class GoogleAnalyticsInfo {
    public String gaAction;
    public String gaCategory;
    public String gaId;
    public String gaIdEnable;
    public boolean gaNonInterAction;
    public String gaPage;
    public String gaTitle;

    /**
     * Sets five of the seven fields. gaId and gaIdEnable stay null until code assigns them
     * directly.
     */
    public GoogleAnalyticsInfo(String gaPage, String gaTitle, String gaCategory, String gaAction, boolean gaNonInterAction) {
        this.gaPage = gaPage;
        this.gaTitle = gaTitle;
        this.gaCategory = gaCategory;
        this.gaAction = gaAction;
        this.gaNonInterAction = gaNonInterAction;
    }
}
