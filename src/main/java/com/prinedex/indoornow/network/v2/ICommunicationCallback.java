/*
 * Network callback that adds a JSON response handler to the inherited error callback.
 */
package com.prinedex.indoornow.network.v2;

import com.prinedex.indoornow.common.error.OnErrorListener;

import org.json.JSONObject;

public interface ICommunicationCallback extends OnErrorListener {
    void onResponse(JSONObject response);
}
