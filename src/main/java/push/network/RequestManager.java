package push.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.renlavel.lottedutyfree.LotteApplication;

/**
 * The one Volley request queue of the push receiver (notification images), made on first use with
 * the application context.
 */
public final class RequestManager {
    private static RequestManager instance;
    private RequestQueue queue;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(LotteApplication.getInstance().getApplicationContext());
        }
        return queue;
    }
}
