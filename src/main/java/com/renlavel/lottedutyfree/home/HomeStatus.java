package com.renlavel.lottedutyfree.home;

/**
 * Mutable home-screen flags. HomeStateNotifier passes its own instance, not a copy, so listeners
 * see later changes.
 */
public class HomeStatus {

    enum UpdateStatus {None, NeedToUpdate, NoNeedToUpdate}

    enum LoadState {None, Ready, Error}

    private boolean dirty = false;
    private boolean cached = false;
    private boolean loading = false;
    /**
     * checked and loggedIn default to false.
     */
    private boolean checked;

    private boolean loggedIn;

    private boolean expanded = false;
    private boolean animating = false;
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
     * Changes nothing, yet the notifier still notifies listeners after calling it.
     */
    public void clearFlag(boolean loading) {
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

    public void setAnimationState(boolean expanded, boolean animating) {
        this.expanded = expanded;
        this.animating = animating;
    }

    public void setUpdateStatus(UpdateStatus updateStatus) {
        this.updateStatus = updateStatus;
    }
}
