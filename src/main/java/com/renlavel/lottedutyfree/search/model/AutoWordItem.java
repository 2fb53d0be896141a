/*
 * Gson model for one autocomplete suggestion, filled by reflection from keys such as "keyword",
 * "hkeyword" and "linkurl". Gson sets these private fields without setters, and callers read only
 * the keyword and the link URL.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoWordItem {
    @Expose
    @SerializedName("keyword")
    private String keyword;

    @Expose
    @SerializedName("hkeyword")
    private String hKeyword;

    @Expose
    @SerializedName("spell_YN")
    private String spellYn;

    @Expose
    @SerializedName("linkname")
    private String linkName;

    @Expose
    @SerializedName("linkurl")
    private String linkUrl;

    /**
     * The boxed Integer lets an absent key stay null instead of becoming 0; the same holds for
     * type.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("type")
    private Integer type;

    public String getKeyword() {
        return keyword;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
