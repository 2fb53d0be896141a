/*
 * Bundles the required share text and link with an optional image URL and a kakao_talk_share
 * value. Every constructor chains to the two-argument one, so text and link are set exactly once.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class SharePopupEvent {
    private final String text;
    private final String link;
    private String imgUrl;
    private String kakao_talk_share="";

    public SharePopupEvent(String text, String link) {
        this.text = text;
        this.link = link;
    }

    public SharePopupEvent(String text, String link, String imgUrl) {
        this(text, link);
        this.imgUrl = imgUrl;
    }

    public SharePopupEvent(String text, String link, String imgUrl, String kakao_talk_share) {
        this(text, link);
        this.imgUrl = imgUrl;
        this.kakao_talk_share  = kakao_talk_share;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        // A null image URL, which the two-argument constructor leaves in place, comes back as an
        // empty string.
        return imgUrl == null ? "" : imgUrl;
    }

    public String getKakao_talk_share() {
        // No fallback here: the field starts empty, but a null passed to the four-argument
        // constructor is returned as null.
        return kakao_talk_share;
    }
}
