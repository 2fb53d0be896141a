/*
 * Declares a load-state enum and an update-need enum, each starting with None, plus two boolean
 * setters.
 */
package com.renlavel.lottedutyfree.home;

public class HomeUpdateState {
    enum LoadState {
        None, Ready, Error;
    }

    enum UpdateNeed {
        None, NeedToUpdate, NoNeedToUpdate;
    }

    public HomeUpdateState() {
        LoadState loadState = LoadState.None;
        UpdateNeed updateNeed = UpdateNeed.None;
    }

    public void setNeedToUpdate(boolean need) {

    }

    public void setNoNeedToUpdate(boolean need) {

    }
}
