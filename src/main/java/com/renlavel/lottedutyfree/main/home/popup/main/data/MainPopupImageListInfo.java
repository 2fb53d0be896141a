package com.renlavel.lottedutyfree.main.home.popup.main.data;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem;

import java.util.List;

import json.Expose;
import json.JsonKey;

public class MainPopupImageListInfo {
    /**
     * No initializer, so this stays null until it is set.
     */
    @JsonKey("popupInfoRsltList")
    @Expose
    public List<DispConrInfoRsltListItem> popupInfoRsltList;

}
