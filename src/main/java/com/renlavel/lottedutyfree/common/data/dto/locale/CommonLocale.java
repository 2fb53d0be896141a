/*
 * Holds locale and device settings that are read from and written as JSON with Gson. Each field is
 * tied to a JSON key by @SerializedName and marked @Expose, and each is reached through a plain
 * getter and setter. Gson fills the private fields by reflection, so parsing does not go through
 * the setters and no value is checked. No field has a default, so any key missing from the JSON
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.common.data.dto.locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.locale.unused.Lpoint;

public class CommonLocale {

    /**
     * Declared as Boolean rather than boolean, so a missing or null "app" key leaves null instead
     * of false. Callers that unbox it must handle null.
     */
    @Expose
    @SerializedName("app")
    private Boolean app;

    @Expose
    @SerializedName("appVersion")
    private Object appVersion;

    @Expose
    @SerializedName("device")
    private Object device;

    @Expose
    @SerializedName("asApp")
    private Boolean asApp;

    @Expose
    @SerializedName("https")
    private String https;

    @Expose
    @SerializedName("crcCd")
    private String crcCd;

    @Expose
    @SerializedName("cntryCd")
    private String cntryCd;

    @Expose
    @SerializedName("gateLangCd")
    private String gateLangCd;

    @Expose
    @SerializedName("wthwrtCrcCd")
    private String wthwrtCrcCd;

    @Expose
    @SerializedName("dprtCd")
    private String dprtCd;

    /**
     * Boolean, unlike http and https, which are Strings. A missing key gives null, not false.
     */
    @Expose
    @SerializedName("httpz")
    private Boolean httpz;

    @Expose
    @SerializedName("baseCountry")
    private String baseCountry;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("dvcCd")
    private String dvcCd;

    @Expose
    @SerializedName("langCd")
    private String langCd;

    @Expose
    @SerializedName("http")
    private String http;

    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;

    @Expose
    @SerializedName("gateCntryCd")
    private String gateCntryCd;

    @Expose
    @SerializedName("osVersion")
    private String osVersion;

    @Expose
    @SerializedName("baseDomain")
    private Boolean baseDomain;

    @Expose
    @SerializedName("baseCrcCd")
    private String baseCrcCd;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Parsed as a nested Lpoint object through that class's own field mapping. It is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("lpoint")
    private Lpoint lpoint;

    @Expose
    @SerializedName("uuid")
    private String uuid;


    /**
     * Like every getter here, returns the stored value as it is, which may be null.
     */
    public Boolean getApp() {
        return app;
    }

    public Object getAppVersion() {
        return appVersion;
    }

    public Object getDevice() {
        return device;
    }

    public Boolean getAsApp() {
        return asApp;
    }

    public String getHttps() {
        return https;
    }

    public String getCrcCd() {
        return crcCd;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public String getGateLangCd() {
        return gateLangCd;
    }

    public String getWthwrtCrcCd() {
        return wthwrtCrcCd;
    }

    public String getDprtCd() {
        return dprtCd;
    }

    public Boolean getHttpz() {
        return httpz;
    }

    public String getBaseCountry() {
        return baseCountry;
    }

    public String getCountry() {
        return country;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public String getLangCd() {
        return langCd;
    }

    public String getHttp() {
        return http;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getGateCntryCd() {
        return gateCntryCd;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Boolean getBaseDomain() {
        return baseDomain;
    }

    public String getBaseCrcCd() {
        return baseCrcCd;
    }

    public String getPath() {
        return path;
    }

    public String getLanguage() {
        return language;
    }

    public Lpoint getLpoint() {
        return lpoint;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns localCrcCd, whose field is declared below the getters. Field order has no effect on
     * Gson's key mapping.
     */
    public String getLocalCrcCd() {
        return localCrcCd;
    }

    /**
     * Mapped to "localCrcCd" like the other fields, even though it is declared after the getters.
     */
    @Expose
    @SerializedName("localCrcCd")
    private String localCrcCd;


    /**
     * Each setter assigns its argument unchanged, with no null or format check. By Gson's default,
     * fields left null are omitted from serialized output.
     */
    public void setApp(Boolean app) {
        this.app = app;
    }

    public void setAppVersion(Object appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevice(Object device) {
        this.device = device;
    }

    public void setAsApp(Boolean asApp) {
        this.asApp = asApp;
    }

    public void setHttps(String https) {
        this.https = https;
    }

    public void setCrcCd(String crcCd) {
        this.crcCd = crcCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public void setGateLangCd(String gateLangCd) {
        this.gateLangCd = gateLangCd;
    }

    public void setWthwrtCrcCd(String wthwrtCrcCd) {
        this.wthwrtCrcCd = wthwrtCrcCd;
    }

    public void setDprtCd(String dprtCd) {
        this.dprtCd = dprtCd;
    }

    public void setHttpz(Boolean httpz) {
        this.httpz = httpz;
    }

    public void setBaseCountry(String baseCountry) {
        this.baseCountry = baseCountry;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setGateCntryCd(String gateCntryCd) {
        this.gateCntryCd = gateCntryCd;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBaseDomain(Boolean baseDomain) {
        this.baseDomain = baseDomain;
    }

    public void setBaseCrcCd(String baseCrcCd) {
        this.baseCrcCd = baseCrcCd;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the reference itself, so later changes made to that Lpoint are seen through this
     * object too.
     */
    public void setLpoint(Lpoint lpoint) {
        this.lpoint = lpoint;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLocalCrcCd(String localCrcCd) {
        this.localCrcCd = localCrcCd;
    }
}
