/*
 * Base for models that carry a string value; the value constructor turns null or empty input into
 * an empty string.
 */
package com.renlavel.lottedutyfree.event;

import android.text.TextUtils;

public abstract class BaseModel {
    protected String value = "";

    public BaseModel() {
    }

    public String getValue() {
        return value;
    }

    public BaseModel(String value) {
        if (!TextUtils.isEmpty(value))
            this.value = value;
        else
            this.value = "";
    }
}
