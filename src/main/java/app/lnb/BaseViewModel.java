/*
 * Base ViewModel that gathers subclasses' Rx subscriptions in one CompositeDisposable and disposes
 * them all when the ViewModel is cleared.
 */
package app.lnb;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String title = "";

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription but keeps the container usable, unlike dispose.
        disposables.clear();
        super.onCleared();
    }

}
