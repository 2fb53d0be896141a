/*
 * Holds one JSON object of locale, currency, address and device settings, filled by Gson through
 * the @SerializedName keys and read or changed through plain getters and setters. No method
 * computes or checks anything: each getter returns its field as last parsed or set, and a key
 * absent from the JSON leaves its field null. The lpoint key is mapped onto an Lpoint object, the
 * only nested type here, and there is no required order between calls.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.renlavel.lottedutyfree.common.data.dto.locale.unused.Lpoint;
import com.google.gson.annotations.SerializedName;

/**
 * With no explicit constructor, Gson and callers use the implicit no-argument one, so every field
 * starts null until parsing or a setter fills it.
 */
public class CommonLocale {

    @SerializedName("baseDomain")
    @Expose
    private Boolean baseDomain;
    @SerializedName("baseCountry")
    @Expose
    private String baseCountry;
    @SerializedName("langCd")
    @Expose
    private String langCd;
    @SerializedName("gateLangCd")
    @Expose
    private String gateLangCd;
    /**
     * Boxed Boolean, like baseDomain, app and asApp, so a missing or JSON null value stays null,
     * and unboxing it, as in if (getHttpz()), throws NullPointerException.
     */
    @SerializedName("httpz")
    @Expose
    private Boolean httpz;
    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;
    @SerializedName("gateCntryCd")
    @Expose
    private String gateCntryCd;
    @SerializedName("http")
    @Expose
    private String http;
    @SerializedName("https")
    @Expose
    private String https;
    @SerializedName("dprtCd")
    @Expose
    private String dprtCd;
    @SerializedName("crcCd")
    @Expose
    private String crcCd;
    @SerializedName("baseCrcCd")
    @Expose
    private String baseCrcCd;
    @SerializedName("wthwrtCrcCd")
    @Expose
    private String wthwrtCrcCd;
    @SerializedName("localCrcCd")
    @Expose
    private String localCrcCd;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, Double,
     * Boolean, a LinkedTreeMap for an object or an ArrayList for an array, and callers must check
     * the type before casting.
     */
    @SerializedName("device")
    @Expose
    private Object device;
    @SerializedName("app")
    @Expose
    private Boolean app;
    @SerializedName("asApp")
    @Expose
    private Boolean asApp;
    /**
     * Open typing as with device, so a numeric value arrives as a Double, e.g. 3 becomes 3.0,
     * while a quoted one stays a String.
     */
    @SerializedName("appVersion")
    @Expose
    private Object appVersion;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;
    /**
     * Parsed as a nested object; stays null when the key is missing, so callers must check before
     * reading from it.
     */
    @SerializedName("lpoint")
    @Expose
    private Lpoint lpoint;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("country")
    @Expose
    private String country;

    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public Boolean getBaseDomain() {
        return baseDomain;
    }

    public void setBaseDomain(Boolean baseDomain) {
        this.baseDomain = baseDomain;
    }

    public String getBaseCountry() {
        return baseCountry;
    }

    public void setBaseCountry(String baseCountry) {
        this.baseCountry = baseCountry;
    }

    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public String getGateLangCd() {
        return gateLangCd;
    }

    public void setGateLangCd(String gateLangCd) {
        this.gateLangCd = gateLangCd;
    }

    public Boolean getHttpz() {
        return httpz;
    }

    public void setHttpz(Boolean httpz) {
        this.httpz = httpz;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public String getGateCntryCd() {
        return gateCntryCd;
    }

    public void setGateCntryCd(String gateCntryCd) {
        this.gateCntryCd = gateCntryCd;
    }

    public String getHttp() {
        return http;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    public String getHttps() {
        return https;
    }

    public void setHttps(String https) {
        this.https = https;
    }

    public String getDprtCd() {
        return dprtCd;
    }

    public void setDprtCd(String dprtCd) {
        this.dprtCd = dprtCd;
    }

    public String getCrcCd() {
        return crcCd;
    }

    public void setCrcCd(String crcCd) {
        this.crcCd = crcCd;
    }

    public String getBaseCrcCd() {
        return baseCrcCd;
    }

    public void setBaseCrcCd(String baseCrcCd) {
        this.baseCrcCd = baseCrcCd;
    }

    public String getWthwrtCrcCd() {
        return wthwrtCrcCd;
    }

    public void setWthwrtCrcCd(String wthwrtCrcCd) {
        this.wthwrtCrcCd = wthwrtCrcCd;
    }

    public String getLocalCrcCd() {
        return localCrcCd;
    }

    public void setLocalCrcCd(String localCrcCd) {
        this.localCrcCd = localCrcCd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the parsed value uncast; see the device field for the types it can hold.
     */
    public Object getDevice() {
        return device;
    }

    /**
     * Takes any object; when serialized, Gson writes it out by its runtime type rather than as an
     * empty Object.
     */
    public void setDevice(Object device) {
        this.device = device;
    }

    public Boolean getApp() {
        return app;
    }

    public void setApp(Boolean app) {
        this.app = app;
    }

    public Boolean getAsApp() {
        return asApp;
    }

    public void setAsApp(Boolean asApp) {
        this.asApp = asApp;
    }

    public Object getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(Object appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }


    /**
     * Returns the stored reference itself, so changes made through the returned Lpoint show up in
     * this object.
     */
    public Lpoint getLpoint() {
        return lpoint;
    }

    public void setLpoint(Lpoint lpoint) {
        this.lpoint = lpoint;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
