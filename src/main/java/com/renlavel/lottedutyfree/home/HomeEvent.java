/*
 * Holds the start-up conditions for the home screen as plain mutable fields: splash finished, home
 * data state, hidden web view, login result, notification info, gate and main popups, and
 * app-update state. A HomeEventManager owns one instance and changes it through these setters.
 * After every change it hands that same object to each listener, which reads the current combined
 * state through the getters. The copy constructor gives a separate object holding the values as
 * they were at the time of the call.
 */
package com.renlavel.lottedutyfree.home;

public class HomeEvent {
    /**
     * None is the starting value, set by the no-argument constructor.
     */
    enum HomeDataState{
        None,
        Ready,
        Error
    }

    /**
     * HomeEventManager.isNeedUpdateOrRequesting treats every value other than NoNeedToUpdate as
     * still pending, including the initial None.
     */
    enum AppUpdateState{
        None,
        NeedToUpdate,
        NoNeedToUpdate
    }

    private boolean afterSplash;
    private HomeDataState homeDataReady;
    private boolean hiddenWebViewReady;
    private boolean loginResultReady;
    private boolean isLogin;
    private boolean isNotiInfoReady;
    private boolean isNotiTime;
    private boolean isGatePopupShowed;
    private boolean isMainPopupShowed;
    private AppUpdateState updateState;

    /**
     * The two popup flags are not assigned here and keep Java's default of false, so a new event
     * starts with every flag false and both enums at None.
     */
    public HomeEvent(){
        this.afterSplash = false;
        this.homeDataReady = HomeDataState.None;
        this.hiddenWebViewReady = false;
        this.loginResultReady = false;
        this.isLogin = false;
        this.isNotiInfoReady = false;
        this.isNotiTime = false;
        this.updateState = AppUpdateState.None;
    }

    /**
     * Copies all ten fields, and the enum values are shared constants, so later setter calls on
     * either object leave the other unchanged.
     */
    public HomeEvent(HomeEvent e){
        this.afterSplash = e.afterSplash;
        this.homeDataReady = e.homeDataReady;
        this.hiddenWebViewReady = e.hiddenWebViewReady;
        this.loginResultReady = e.loginResultReady;
        this.isLogin = e.isLogin;
        this.isNotiInfoReady = e.isNotiInfoReady;
        this.isNotiTime = e.isNotiTime;
        this.isGatePopupShowed = e.isGatePopupShowed;
        this.isMainPopupShowed = e.isMainPopupShowed;
        this.updateState = e.updateState;
    }

    public boolean isAfterSplash() {
        return afterSplash;
    }

    public HomeDataState homeDataReady() {
        return homeDataReady;
    }

    public boolean isHiddenWebViewReady() {
        return hiddenWebViewReady;
    }

    public boolean isLoginResultReady() {
        return loginResultReady;
    }

    public boolean isLogin(){
        return isLogin;
    }

    public void setAfterSplash(boolean afterSplash) {
        this.afterSplash = afterSplash;
    }

    public void setHomeDataReady(HomeDataState homeDataReady){
        this.homeDataReady = homeDataReady;
    }

    public void setHiddenWebViewReady(boolean choosedPop){
        this.hiddenWebViewReady = choosedPop;
    }

    public void setLoginResultReady(boolean hideShopPop){
        this.loginResultReady = hideShopPop;
    }

    public void setIsLogin(boolean isLogin){
        this.isLogin = isLogin;
    }

    /**
     * Both notification fields are written in one call; neither has a setter of its own.
     */
    public void setNotiInfoReady(boolean isNotiInfoReady, boolean isNotiTime) {
        this.isNotiInfoReady = isNotiInfoReady;
        this.isNotiTime = isNotiTime;
    }

    public boolean isNotiTime() {
        return isNotiTime;
    }

    public boolean isNotiInfoReady() {
        return isNotiInfoReady;
    }

    public boolean isGatePopupShowed() {
        return isGatePopupShowed;
    }

    public boolean isMainPopupShowed() {
        return isMainPopupShowed;
    }

    public void setMainPopupShowed(boolean mainPopupShowed) {
        this.isMainPopupShowed = mainPopupShowed;
    }

    public void setGatePopupShowed(boolean gatePopupShowed) {
        this.isGatePopupShowed = gatePopupShowed;
    }

    public AppUpdateState getUpdateState() {
        return updateState;
    }

    public void setUpdateState(AppUpdateState updateState) {
        this.updateState = updateState;
    }
}
