// Stand-in for the UPNS push client library (not served by Maven Central): a push server request whose answer
// comes to onResult as a result map. No push server is reachable here, so start answers RESULT_CODE
// "NOT_AVAILABLE".
package service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class ResultCallback {

    public abstract void onResult(Map resultCode);

    public void start(Context context) {
        Map<String, String> result = new HashMap<>();
        result.put("RESULT_CODE", "NOT_AVAILABLE");
        result.put("RESULT_MSG", "push server not available");
        onResult(result);
    }
}
