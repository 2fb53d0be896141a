/*
 * Describes a tapped target by its key, optionally with a value string or a View.
 */
package com.renlavel.lottedutyfree.event;

import android.view.View;

public class ClickTarget {
    /**
     * Package-private fields let code in this package set selection, title, subtitle and label
     * after construction; title and subtitle default to empty strings, while value and label stay
     * null unless set.
     */
    boolean selected;
    String title = "";
    String value;
    String subtitle = "";
    View view = null;
    String label;
    String key;

    public ClickTarget(String key) {
        this.key = key;
    }

    public ClickTarget(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ClickTarget(String key, View view) {
        this.key = key;
        this.view = view;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getKey() {
        return key;
    }

    public String getValueText() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return view;
    }
}
