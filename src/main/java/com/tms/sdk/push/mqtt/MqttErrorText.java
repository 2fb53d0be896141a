package com.tms.sdk.push.mqtt;

import org.eclipse.paho.client.mqttv3.internal.MessageCatalog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log text for an MQTT failure: a Paho reason code in the text ("... (32109)") is followed by
 * Paho's message for that code; other text is returned as it is.
 */
public final class MqttErrorText {

    private static final Pattern REASON_CODE = Pattern.compile("\\((\\d+)\\)");

    private MqttErrorText() {
    }

    public static String getMessageByResponseCode(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = REASON_CODE.matcher(text);
        if (!m.find()) {
            return text;
        }
        try {
            String message = MessageCatalog.getMessage(Integer.parseInt(m.group(1)));
            return message == null ? text : text + " : " + message;
        } catch (RuntimeException e) {
            return text;
        }
    }
}
