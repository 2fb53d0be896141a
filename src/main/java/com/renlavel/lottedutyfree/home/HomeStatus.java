/*
 * Plain mutable record of home-screen flags that HomeStateNotifier edits and hands to its
 * listeners. It holds only getters and setters, and nothing here checks that the flags agree with
 * one another.
 */
package com.renlavel.lottedutyfree.home;

public class HomeStatus {

    /**
     * Starts at None; HomeStateNotifier.isUpdateNeeded treats only NoNeedToUpdate as meaning no
     * update.
     */
    enum UpdateStatus {None, NeedToUpdate, NoNeedToUpdate}

    /**
     * Stays None until setLoadState is called.
     */
    enum LoadState {None, Ready, Error}

    private boolean dirty = false;
    private boolean cached = false;
    private boolean loading = false;
    /**
     * checked and loggedIn have no initialiser, so they start false like the other flags.
     */
    private boolean checked;

    private boolean loggedIn;

    /**
     * Written only through setAnimationState.
     */
    private boolean expanded = false;
    private boolean animating = false;
    /** Set when the splash has ended (event 10001 from SplashView). */
    private boolean flagCleared = false;
    /** Set when the main popup was closed. */
    private boolean mainPopupDismissed = false;
    private UpdateStatus updateStatus = UpdateStatus.None;
    private LoadState loadState = LoadState.None;

    public HomeStatus() {
    }

    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the argument as given: true marks the flag cleared, false resets it.
     */
    public void clearFlag(boolean cleared) {
        this.flagCleared = cleared;
    }

    public boolean isFlagCleared() {
        return flagCleared;
    }

    public boolean isMainPopupDismissed() {
        return mainPopupDismissed;
    }

    public void setMainPopupDismissed(boolean dismissed) {
        this.mainPopupDismissed = dismissed;
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * expanded and animating are always written together, so a caller cannot change one without
     * restating the other.
     */
    public void setAnimationState(boolean expanded, boolean animating) {
        this.expanded = expanded;
        this.animating = animating;
    }

    public void setUpdateStatus(UpdateStatus updateStatus) {
        this.updateStatus = updateStatus;
    }
}
