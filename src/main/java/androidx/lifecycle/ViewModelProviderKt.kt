/*
 * Declares a main-thread, reified-type get extension on ViewModelProvider.
 */
package androidx.lifecycle

import androidx.annotation.MainThread

@MainThread
public inline fun <reified VM : ViewModel?> ViewModelProvider.get(): VM {
	throw NullPointerException();
}
