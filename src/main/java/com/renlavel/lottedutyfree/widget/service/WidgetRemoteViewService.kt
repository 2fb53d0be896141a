/*
 * Supplies a widget's collection views by creating a list factory whenever one is requested.
 */
package com.renlavel.lottedutyfree.widget.service

import android.content.Intent
import android.widget.RemoteViewsService

import widgetfactory.WidgetListFactory

class WidgetRemoteViewService : RemoteViewsService() {
    /**
     * The system calls this when a widget list binds; the intent may be null.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return WidgetListFactory(applicationContext, intent)
    }
}
