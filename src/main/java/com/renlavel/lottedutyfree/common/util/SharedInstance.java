/*
 * Process-wide singleton that forwards timer names to its own TimingRecorder through sendEvent.
 */
package com.renlavel.lottedutyfree.common.util;

public class SharedInstance {
    private TimingRecorder sender = new TimingRecorder();

    public static SharedInstance getInstance(){
        return InstanceHolder.getInstance();
    }

    public void sendEvent(String timer){
        sender.record(timer);
    }

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call, and
     * JVM class initialisation makes that creation thread-safe.
     */
    private static abstract class InstanceHolder{
        private static final SharedInstance instance = new SharedInstance();

        static SharedInstance getInstance(){
            return instance;
        }
    }
}
