// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not on Maven Central): sends commands to the engine.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
