// Stand-in for the ZBar Android bindings (net.sourceforge.zbar, native, not on Maven Central): scanner settings.
package net.sourceforge.zbar;

public final class Config {
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;

    private Config() {
    }
}
