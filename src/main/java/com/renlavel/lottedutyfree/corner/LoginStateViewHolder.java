/*
 * Rebinds a row only when the app's login state differs from the state at its last bind.
 * LotteApplication is queried on each bind. After binding, the holder remembers either
 * LOADED_LOGIN or LOADED_LOGOUT, so repeated binds in the same state are skipped and bindData runs
 * at most once per change of login state.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

/**
 * 로그인가 로그아웃 상태에서 각각 한 번씩 Layouting을 해야 하는 경우,
 * bindData 메소드 구현에서 초기화를 하지 않는 것이 좋다.
 */
public abstract class LoginStateViewHolder<T> extends CornerItemViewHolder<T> {
    private final String TAG = LoginStateViewHolder.class.getSimpleName();
    private final int HOLDER_STATE_NOT_LOADED = 100;
    private final int HOLDER_STATE_LOADED_LOGOUT = 200;
    private final int HOLDER_STATE_LOADED_LOGIN = 300;
    private int holderState = HOLDER_STATE_NOT_LOADED;

    public LoginStateViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, CornerItem item);

    @Override
    public void bindView(T data, CornerItem item) {
        bindView(data, item, holderState);
    }

    /**
     * Unlike LoadStateViewHolder, this overload decides on its argument. For example, a first bind
     * while logged out runs bindData and stores LOADED_LOGOUT, later binds while logged out return
     * early, and the first bind after login runs bindData again and stores LOADED_LOGIN.
     * NOT_LOADED, or any other value, always binds.
     */
    public void bindView(T data, CornerItem item, int HolderState) {
        if (HolderState == HOLDER_STATE_LOADED_LOGOUT) {
            if (!isLogin()) return;
        } else if (HolderState == HOLDER_STATE_LOADED_LOGIN) {
            if (isLogin()) return;
        }

        // The state is stored before bindData, from a fresh read of the login flag.
        updateHolderState();
        bindData(data, item);
    }

    private void updateHolderState() {
        holderState = isLogin() ? HOLDER_STATE_LOADED_LOGIN : HOLDER_STATE_LOADED_LOGOUT;
    }

    public int getHolderState() {
        return holderState;
    }

    private boolean isLogin() {
        return LotteApplication.getInstance().isLogin();
    }
}
