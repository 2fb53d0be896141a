package app.flags;

import java.util.HashMap;
import java.util.Map;

/**
 * Local drawables for wallet logos by lower-cased logo name; the payment sheet loads a wallet's
 * logo from its URL and shows one of these while it can't. None is known here.
 */
public abstract class FlagResources {
    public static final Map ICONS = new HashMap();
}
