/*
 * Holds twenty-six values that Gson reads from JSON, each field bound to its @SerializedName key.
 * The class does no work of its own: every member is a plain getter or setter over one field, with
 * no checks, no defaults and no links between fields. Values stay as the JSON gave them: mostly
 * Strings, Boolean wrappers for flags, two untyped Objects and a nested Lpoint. The setters let
 * code fill or change an instance, for example before serializing it again.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.renlavel.lottedutyfree.common.data.dto.locale.unused.Lpoint;
import com.google.gson.annotations.SerializedName;

public class CommonLocale {
    /**
     * app, asApp, baseDomain and httpz are Boolean wrappers, so each is null when its key is
     * missing or JSON null. Auto-unboxing such a value, as in if (getApp()), throws
     * NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
    @SerializedName("app")
    @Expose
    private Boolean app;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives here: a String for a string, a
     * Double for any number, a Boolean, a List for an array or a map for an object. Callers must
     * check the runtime type before casting.
     */
    @Expose
    @SerializedName("appVersion")
    private Object appVersion;
    @Expose
    @SerializedName("asApp")
    private Boolean asApp;
    @Expose
    @SerializedName("baseCountry")
    private String baseCountry;
    /**
     * baseCrcCd, crcCd, localCrcCd and wthwrtCrcCd are separate fields with no link in this class,
     * so setting one never updates another.
     */
    @Expose
    @SerializedName("baseCrcCd")
    private String baseCrcCd;
    @Expose
    @SerializedName("baseDomain")
    private Boolean baseDomain;
    @Expose
    @SerializedName("cntryCd")
    private String cntryCd;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("crcCd")
    private String crcCd;
    /**
     * device is untyped like appVersion and follows the same rules for the runtime type Gson
     * picks.
     */
    @Expose
    @SerializedName("device")
    private Object device;
    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("dprtCd")
    private String dprtCd;
    @Expose
    @SerializedName("dvcCd")
    private String dvcCd;
    @Expose
    @SerializedName("gateCntryCd")
    private String gateCntryCd;
    @Expose
    @SerializedName("gateLangCd")
    private String gateLangCd;
    @Expose
    @SerializedName("http")
    private String http;
    /**
     * http and https are plain Strings with no format check, so whatever text the JSON holds comes
     * back unchanged.
     */
    @SerializedName("https")
    @Expose
    private String https;
    @SerializedName("httpz")
    @Expose
    private Boolean httpz;
    @Expose
    @SerializedName("langCd")
    private String langCd;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("localCrcCd")
    private String localCrcCd;
    /**
     * Gson builds this as an Lpoint from the JSON object under this key. It is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("lpoint")
    private Lpoint lpoint;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;
    @Expose
    @SerializedName("path")
    private String path;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @Expose
    @SerializedName("wthwrtCrcCd")
    private String wthwrtCrcCd;

    public Boolean getApp() {
        return this.app;
    }

    public Object getAppVersion() {
        return this.appVersion;
    }

    public Boolean getAsApp() {
        return this.asApp;
    }

    public String getBaseCountry() {
        return this.baseCountry;
    }

    public String getBaseCrcCd() {
        return this.baseCrcCd;
    }

    public Boolean getBaseDomain() {
        return this.baseDomain;
    }

    public String getCntryCd() {
        return this.cntryCd;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCrcCd() {
        return this.crcCd;
    }

    public Object getDevice() {
        return this.device;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDprtCd() {
        return this.dprtCd;
    }

    public String getDvcCd() {
        return this.dvcCd;
    }

    public String getGateCntryCd() {
        return this.gateCntryCd;
    }

    public String getGateLangCd() {
        return this.gateLangCd;
    }

    public String getHttp() {
        return this.http;
    }

    public String getHttps() {
        return this.https;
    }

    public Boolean getHttpz() {
        return this.httpz;
    }

    public String getLangCd() {
        return this.langCd;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLocalCrcCd() {
        return this.localCrcCd;
    }

    public Lpoint getLpoint() {
        return this.lpoint;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getPath() {
        return this.path;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getWthwrtCrcCd() {
        return this.wthwrtCrcCd;
    }

    /**
     * Each setter stores the given reference directly with no validation, so it accepts null and
     * later getters return it.
     */
    public void setApp(Boolean bool) {
        this.app = bool;
    }

    /**
     * Accepts any Object, so this field can hold a type Gson would never produce. Serialization
     * writes the value using its own runtime type.
     */
    public void setAppVersion(Object obj) {
        this.appVersion = obj;
    }

    public void setAsApp(Boolean bool) {
        this.asApp = bool;
    }

    public void setBaseCountry(String str) {
        this.baseCountry = str;
    }

    public void setBaseCrcCd(String str) {
        this.baseCrcCd = str;
    }

    public void setBaseDomain(Boolean bool) {
        this.baseDomain = bool;
    }

    public void setCntryCd(String str) {
        this.cntryCd = str;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public void setCrcCd(String str) {
        this.crcCd = str;
    }

    public void setDevice(Object obj) {
        this.device = obj;
    }

    public void setDeviceModel(String str) {
        this.deviceModel = str;
    }

    public void setDprtCd(String str) {
        this.dprtCd = str;
    }

    public void setDvcCd(String str) {
        this.dvcCd = str;
    }

    public void setGateCntryCd(String str) {
        this.gateCntryCd = str;
    }

    public void setGateLangCd(String str) {
        this.gateLangCd = str;
    }

    public void setHttp(String str) {
        this.http = str;
    }

    public void setHttps(String str) {
        this.https = str;
    }

    public void setHttpz(Boolean bool) {
        this.httpz = bool;
    }

    public void setLangCd(String str) {
        this.langCd = str;
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setLocalCrcCd(String str) {
        this.localCrcCd = str;
    }

    public void setLpoint(Lpoint lpoint) {
        this.lpoint = lpoint;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setUuid(String str) {
        this.uuid = str;
    }

    public void setWthwrtCrcCd(String str) {
        this.wthwrtCrcCd = str;
    }
}
