/*
 * Holds the values of one analytics event: page, title, category, action and a non-interaction
 * flag.
 */
package com.renlavel.lottedutyfree.common.ga.data;

public class GoogleAnalyticsInfo {

    /**
     * gaId and gaIdEnable are not set by the constructor and stay null until assigned.
     */
    public String gaId;
    public String gaPage;
    public String gaTitle;
    public String gaCategory;
    public String gaAction;
    public String gaIdEnable;
    public boolean gaNonInterAction;

    public GoogleAnalyticsInfo(String gaPage,
                               String gaTitle,
                               String gaCategory,
                               String gaAction,
                               boolean gaNonInterAction) {
        this.gaPage = gaPage;
        this.gaTitle = gaTitle;
        this.gaCategory = gaCategory;
        this.gaAction = gaAction;
        this.gaNonInterAction = gaNonInterAction;
    }
}
