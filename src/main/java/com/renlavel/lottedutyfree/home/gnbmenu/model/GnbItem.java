/*
 * Holds one GNB menu response deserialized by Gson: a base domain, a list of URL strings and a
 * list of GnbList entries. It also holds menu_Name, menu_Type and an isSelected flag, which carry
 * no Gson annotations. The getters return the stored list references, so editing a returned list
 * changes this item.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * [GNB] GNB Item
 */
public class GnbItem {

    String menu_Name;
    int menu_Type;

    /**
     * Each exposed field stays null when the JSON lacks its key.
     */
    @SerializedName("baseDomain")
    @Expose
    public String baseDomain;

    @SerializedName("gnbUrlList")
    @Expose
    public ArrayList<String> gnbUrlList;

    @SerializedName("gnbList")
    @Expose
    public ArrayList<GnbList> gnbList;


    public String getBaseDomain() {
        return baseDomain;
    }

    public void setBaseDomain(String baseDomain) {
        this.baseDomain = baseDomain;
    }

    public ArrayList<String> getGnbUrlList() {
        return gnbUrlList;
    }

    public void setGnbUrlList(ArrayList<String> gnbUrlList) {
        this.gnbUrlList = gnbUrlList;
    }

    public ArrayList<GnbList> getGnbList() {
        return gnbList;
    }

    public void setGnbList(ArrayList<GnbList> gnbList) {
        this.gnbList = gnbList;
    }

    public String getMenu_Name() {
        return menu_Name;
    }

    public void setMenu_Name(String menu_Name) {
        this.menu_Name = menu_Name;
    }

    public int getMenu_Type() {
        return menu_Type;
    }

    public void setMenu_Type(int menu_Type) {
        this.menu_Type = menu_Type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts false because the implicit no-arg constructor lets Gson run this initializer; only
     * setSelected changes it.
     */
    boolean isSelected = false;
}
