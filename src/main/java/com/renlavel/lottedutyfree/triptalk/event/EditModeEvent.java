package com.renlavel.lottedutyfree.triptalk.event;

/**
 * The post enters (true) or leaves edit mode.
 */
public class EditModeEvent {

    private final boolean editMode;

    public EditModeEvent(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
