/*
 * Keeps the home-screen start-up state in one shared HomeEvent and notifies registered listeners
 * whenever any part of it changes. Every public setter writes into that event, then calls
 * dispatchHomeReady, which invokes each listener synchronously with the same event object. A
 * change made while a dispatch is running, for example from inside a listener, is deferred to a
 * single Runnable posted to the Handler. That Runnable later re-dispatches the then-current state,
 * so several nested changes produce one extra notification.
 */
package com.renlavel.lottedutyfree.home;

import android.os.Handler;

import java.util.ArrayList;

public class HomeEventManager {
    interface HomeEventListener{
        void onHomeReady(HomeEvent homeEvent);
    }

    private final static String TAG = "HomeEventManager";

    private HomeEvent homeEvent;
    private ArrayList<HomeEventListener> listeners;
    private boolean isDispatching;
    private boolean isPost;
    private Handler handler;

    public HomeEventManager(){
        this.homeEvent = new HomeEvent();
        this.isDispatching = false;
        this.isPost = false;
        this.listeners = new ArrayList<>(20);
        this.handler = new Handler();
    }

    /**
     * True for both None and NeedToUpdate, so it is already true right after construction.
     */
    public boolean isNeedUpdateOrRequesting(){
        return HomeEvent.AppUpdateState.NoNeedToUpdate != homeEvent.getUpdateState();
    }

    /**
     * Null is ignored and a listener already present is not added again, so each one gets one call
     * per dispatch.
     */
    public void addListener(HomeEventListener homeEventListener){
        if(homeEventListener != null){
            if(listeners.contains(homeEventListener)){
                return;
            }
            listeners.add(homeEventListener);
        }
    }

    public void removeListener(HomeEventListener homeEventListener){
        listeners.remove(homeEventListener);
    }

    public void removeAllListener(){
        if(listeners != null) {
            listeners.clear();
        }
    }

    public void setAfterSplash(boolean afterSplash){
        homeEvent.setAfterSplash(afterSplash);
        dispatchHomeReady();
    }

    public void setHomeDataReady(HomeEvent.HomeDataState homeDataReady){
        homeEvent.setHomeDataReady(homeDataReady);
        dispatchHomeReady();
    }

    public void setHiddenWebViewReady(boolean hiddenWebViewReady){
        homeEvent.setHiddenWebViewReady(hiddenWebViewReady);
        dispatchHomeReady();
    }

    public void setLoginResult(boolean loginResultReady, boolean isLogin){
        homeEvent.setLoginResultReady(loginResultReady);
        homeEvent.setIsLogin(isLogin);
        dispatchHomeReady();
    }

    public void setNotiInfoReady(boolean isNotiInfoReady, boolean isNotiTime) {
        homeEvent.setNotiInfoReady(isNotiInfoReady, isNotiTime);
        dispatchHomeReady();
    }

    public void setMainPopupShowed(boolean isMainPopupShowed) {
        homeEvent.setMainPopupShowed(isMainPopupShowed);
        dispatchHomeReady();
    }

    public void setGatePopupShowed(boolean isGatePopupShowed) {
        homeEvent.setGatePopupShowed(isGatePopupShowed);
        dispatchHomeReady();
    }

    public void setUpdateState(HomeEvent.AppUpdateState updateState){
        homeEvent.setUpdateState(updateState);
        dispatchHomeReady();
    }

    private void onHomeReady(HomeEvent homeEvent){
        synchronized (this){
            isDispatching = true;
            // Looping over a copy lets listeners add or remove listeners inside their callback
            // without disturbing this loop; such changes take effect from the next dispatch.
            ArrayList<HomeEventListener> listenersCopy = new ArrayList<>(listeners);
            for (HomeEventListener listener: listenersCopy) {
                listener.onHomeReady(homeEvent);
            }
            isDispatching = false;
        }
    }

    private void dispatchHomeReady(){
        // isDispatching is true only while onHomeReady runs, so this branch catches changes made
        // from within a listener callback.
        if(isDispatching){
            postDispatch();

        }else{
            onHomeReady(homeEvent);
        }
    }

    private void postDispatch(){
        // isPost stays true until the posted Runnable runs, so further changes before then share
        // that one post. The Runnable clears the flag before dispatching, so a change during that
        // dispatch can post again.
        if (!isPost) {
            isPost = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isPost = false;
                    onHomeReady(homeEvent);
                }
            });
        }
    }
}
