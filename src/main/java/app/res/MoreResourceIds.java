package app.res;

public abstract class MoreResourceIds
{
    public static int a;
    public static int b;

    static {
        // Both are set at class initialization. b is 4 above a, so they are not adjacent.
        MoreResourceIds.a = 2131755009;
        MoreResourceIds.b = 2131755013;
    }

    public MoreResourceIds() {
        super();
    }
}
