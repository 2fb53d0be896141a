/*
 * Gson model that maps the popupInfoRsltList JSON key to a list of display corner result items.
 * The list stays null when the key is absent.
 */
package com.renlavel.lottedutyfree.main.home.popup.main.data;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainPopupImageListInfo {
    @SerializedName("popupInfoRsltList")
    @Expose
    public List<DispConrInfoRsltListItem> popupInfoRsltList;

}
