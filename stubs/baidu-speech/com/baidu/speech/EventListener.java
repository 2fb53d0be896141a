// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not on Maven Central): receives the engine's events.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
