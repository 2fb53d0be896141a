// Stand-in for Fabric's Answers ContentViewEvent (not on Maven Central): a map of the attributes put into it.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentViewEvent {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ContentViewEvent putContentName(String name) {
        attributes.put("contentName", name);
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        attributes.put("contentType", type);
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    Map<String, String> getAttributes() {
        return attributes;
    }
}
