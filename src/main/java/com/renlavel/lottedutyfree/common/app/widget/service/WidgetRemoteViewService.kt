/*
 * Exposes a RemoteViewsService whose factory is built per request from the application context and
 * the incoming intent.
 */
package com.renlavel.lottedutyfree.common.app.widget.service

import android.content.Intent
import android.widget.RemoteViewsService
import widget.RemoteWidgetFactory

class WidgetRemoteViewService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return RemoteWidgetFactory(applicationContext, intent)
    }
}
