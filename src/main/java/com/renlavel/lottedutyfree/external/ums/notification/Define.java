/*
 * Holds three type codes and the JSON key names that the push helpers use to read the aps and mps
 * sections and their fields.
 */
package com.renlavel.lottedutyfree.external.ums.notification;

public interface Define {
    String TYPE_WEB = "2";
    String TYPE_IMAGE = "3";
    String TYPE_VIDEO = "4";

    String KEY_APS = "aps";
    String KEY_MPS = "mps";
    String KEY_TITLE = "title";
    String KEY_BODY = "body";
    String KEY_SEQNO = "seqno";
    String KEY_TYPE = "type";
    String KEY_MESSAGE = "message";
    String KEY_EXT = "ext";
    String KEY_ALERT = "alert";
}
