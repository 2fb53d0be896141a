// Stand-in for the UPNS push client library (not served by Maven Central): a received message's ids for the receive confirmation.
package core;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String type = "";
    private String appId = "";
    private String version = "";
    private String seqNo = "";
    private String sender = "";
    private String sendDate = "";
    private String messageId = "";
    private String psid = "";
    private String cuid = "";
    private String pushToken = "";
    private String flag = "";

    public String getPushType() {
        return type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    /** "1" when the message came over the UPNS connection, which confirms it itself; no such connection runs here. */
    public String getFlag() {
        return flag;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
