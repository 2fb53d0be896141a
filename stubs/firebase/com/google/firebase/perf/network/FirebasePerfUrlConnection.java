// Stand-in for com.google.firebase:firebase-perf's FirebasePerfUrlConnection (not on Maven Central): the connection is returned as is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
