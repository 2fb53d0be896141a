package com.renlavel.lottedutyfree.home.display.model;

/**
 * One banner of the app-close popup, built from a ContentsItem: its image, the name the popup
 * reports when it is tapped, and the display period as the server sends it (raw strings).
 */
public class AppCloseItem {

    private final String imageUrl;
    private final String assistName;
    private final String endPeriod;
    private final String startPeriod;

    public AppCloseItem(String imageUrl, String assistName, String endPeriod, String startPeriod) {
        this.imageUrl = imageUrl;
        this.assistName = assistName;
        this.endPeriod = endPeriod;
        this.startPeriod = startPeriod;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAssistName() {
        return assistName;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public String getStartPeriod() {
        return startPeriod;
    }
}
