// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not on Maven Central). There is no speech engine
// here: "asr.start" answers "asr.ready", then "asr.finish" with an error (nothing recognized), then "asr.exit";
// "asr.stop" and "asr.cancel" answer "asr.exit". Events are delivered on the main thread.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventManagerFactory {
    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new LocalEventManager();
    }

    private static final class LocalEventManager implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                post("asr.ready", "{}");
                post("asr.finish", "{\"error\":2,\"sub_error\":0,\"desc\":\"no speech engine\"}");
                post("asr.exit", "{}");
            } else if ("asr.stop".equals(name) || "asr.cancel".equals(name)) {
                post("asr.exit", "{}");
            }
        }

        private void post(final String event, final String params) {
            main.post(() -> {
                for (EventListener listener : listeners) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            });
        }
    }
}
