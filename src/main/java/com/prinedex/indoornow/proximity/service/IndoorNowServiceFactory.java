/*
 * Creates the service manager for an app package, logging the SDK version first. The package name
 * is stored in preferences under "packagename" before the app-profile request starts. The new
 * manager is not returned; it is passed to AppProfileCallback together with the caller's callback.
 */
package com.prinedex.indoornow.proximity.service;

import android.content.Context;
import android.util.Log;

import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.service.callback.IServiceManagerCallback;

public class IndoorNowServiceFactory
{
  public static void create(Context context, String packageName, IServiceManagerCallback callback)
  {
    Log.i("IndoorNow_IndoorNowServiceFactory", "SmartIndoor SDK version " + Config.SDK_VERSION);
    Log.d("IndoorNow_IndoorNowServiceFactory", ">>> create()");
    
    final IndoorNowServiceManager serviceManager = new IndoorNowServiceManager(context);
    

    PreferenceManager.addData(context, "packagename", packageName);
    
    serviceManager.getAppProfile(packageName, new AppProfileCallback(callback, serviceManager));
  }
}
