package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.common.define.ServerEnv;

/**
 * The server mode stored on a first launch (an ordinal of {@link ServerEnv}).
 */
public final class ServerDefaults {
    public static final int DEFAULT_MODE = ServerEnv.RELEASE.ordinal();

    private ServerDefaults() {
    }
}
