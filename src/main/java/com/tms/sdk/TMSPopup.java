package com.tms.sdk;

/**
 * The look of the SDK's push popup: the layouts (by resource name) of the text and rich popups,
 * the kind and tag names of their buttons, and whether the default popup is used. commit fixes the
 * values the popup reads.
 */
public class TMSPopup {

    private boolean xmlAndDefault;
    private String textLayout;
    private String textButtonType1;
    private String textButtonType2;
    private String textButtonTag1;
    private String textButtonTag2;
    private String richLayout;
    private String richButtonType;
    private String richButtonTag;
    private boolean committed;

    public void setXmlAndDefaultFlag(boolean xmlAndDefault) {
        this.xmlAndDefault = xmlAndDefault;
    }

    public void setLayoutXMLTextResId(String layoutName) {
        this.textLayout = layoutName;
    }

    public void setXMLTextButtonType(String first, String second) {
        this.textButtonType1 = first;
        this.textButtonType2 = second;
    }

    public void setXMLTextButtonTagName(String first, String second) {
        this.textButtonTag1 = first;
        this.textButtonTag2 = second;
    }

    public void setLayoutXMLRichResId(String layoutName) {
        this.richLayout = layoutName;
    }

    public void setXMLRichButtonType(String type) {
        this.richButtonType = type;
    }

    public void setXMLRichButtonTagName(String tag) {
        this.richButtonTag = tag;
    }

    public void commit() {
        committed = true;
    }

    public boolean isCommitted() {
        return committed;
    }

    public boolean isXmlAndDefault() {
        return xmlAndDefault;
    }

    public String getTextLayout() {
        return textLayout;
    }

    public String getRichLayout() {
        return richLayout;
    }

    public String[] getTextButtonTypes() {
        return new String[]{textButtonType1, textButtonType2};
    }

    public String[] getTextButtonTags() {
        return new String[]{textButtonTag1, textButtonTag2};
    }

    public String getRichButtonType() {
        return richButtonType;
    }

    public String getRichButtonTag() {
        return richButtonTag;
    }
}
