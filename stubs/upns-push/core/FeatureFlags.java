// Stand-in for the UPNS push client library (not served by Maven Central): the push configuration read from the app's push
// settings (push type, servers, policy, agent and security options); it travels to the push service as an extra.
package core;

import java.io.Serializable;

public class FeatureFlags implements Serializable {
    private String agentApkName = "";
    private String agentClassPath = "";
    private String agentPackageName = "";
    private String agentReceiveConfirm = "";
    private String agentServiceType = "";
    private String appKey = "";
    private String customerCode = "";
    private String deviceType = "";
    private String fcmSenderId = "";
    private String logServerUrl = "";
    private String page = "";
    private String policy = "";
    private String propertyPushType = "";
    private String pushType = "";
    private String receiverServerUrl = "";
    private String receiverTimeout = "";
    private String restartInterval = "";
    private String securityIndexes = "";
    private String serviceMode = "";
    private String version = "";
    private String pushToken = "";
    private boolean allowGuest;
    private boolean dataEncryption;
    private boolean fileLog;
    private boolean logEnabled;
    private boolean securityEnabled;
    private boolean useReceivePermission;

    public String getAgentApkName() {
        return agentApkName;
    }

    public void setAgentApkName(String agentApkName) {
        this.agentApkName = agentApkName;
    }

    public String getAgentClassPath() {
        return agentClassPath;
    }

    public void setAgentClassPath(String agentClassPath) {
        this.agentClassPath = agentClassPath;
    }

    public String getAgentPackageName() {
        return agentPackageName;
    }

    public void setAgentPackageName(String agentPackageName) {
        this.agentPackageName = agentPackageName;
    }

    public String getAgentReceiveConfirm() {
        return agentReceiveConfirm;
    }

    public void setAgentReceiveConfirm(String agentReceiveConfirm) {
        this.agentReceiveConfirm = agentReceiveConfirm;
    }

    public String getAgentServiceType() {
        return agentServiceType;
    }

    public void setAgentServiceType(String agentServiceType) {
        this.agentServiceType = agentServiceType;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }

    public void setFcmSenderId(String fcmSenderId) {
        this.fcmSenderId = fcmSenderId;
    }

    public String getLogServerUrl() {
        return logServerUrl;
    }

    public void setLogServerUrl(String logServerUrl) {
        this.logServerUrl = logServerUrl;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPropertyPushType() {
        return propertyPushType;
    }

    public void setPropertyPushType(String propertyPushType) {
        this.propertyPushType = propertyPushType;
    }

    /** The push service type of the settings (e.g. "ALL", "MULTI"): the push-type property. */
    public String getPushServiceType() {
        return propertyPushType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getReceiverServerUrl() {
        return receiverServerUrl;
    }

    public void setReceiverServerUrl(String receiverServerUrl) {
        this.receiverServerUrl = receiverServerUrl;
    }

    public String getReceiverTimeout() {
        return receiverTimeout;
    }

    public void setReceiverTimeout(String receiverTimeout) {
        this.receiverTimeout = receiverTimeout;
    }

    public String getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(String restartInterval) {
        this.restartInterval = restartInterval;
    }

    public String getSecurityIndexes() {
        return securityIndexes;
    }

    public void setSecurityIndexes(String securityIndexes) {
        this.securityIndexes = securityIndexes;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public boolean isAllowGuest() {
        return allowGuest;
    }

    public void setAllowGuest(boolean allowGuest) {
        this.allowGuest = allowGuest;
    }

    public boolean isDataEncryption() {
        return dataEncryption;
    }

    public void setDataEncryption(boolean dataEncryption) {
        this.dataEncryption = dataEncryption;
    }

    public boolean isFileLog() {
        return fileLog;
    }

    public void setFileLog(boolean fileLog) {
        this.fileLog = fileLog;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isSecurityEnabled() {
        return securityEnabled;
    }

    public void setSecurityEnabled(boolean securityEnabled) {
        this.securityEnabled = securityEnabled;
    }

    public boolean isUseReceivePermission() {
        return useReceivePermission;
    }

    public void setUseReceivePermission(boolean useReceivePermission) {
        this.useReceivePermission = useReceivePermission;
    }
}
