/*
 * Provides one shared built-ins object for the default platform kind. It is built once, when the
 * class loads, with its own storage manager, and is initialized before it is exposed.
 */
package contextmenu.fallback;

import builtins.BuiltInsBase;

import platform.PlatformKind;
import platform.PlatformKinds;

import storage.StorageManager;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final FallbackBuiltIns INSTANCE;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new StorageManager("FallbackBuiltIns"));
        builtIns.initialize(true);
        INSTANCE = builtIns;
    }

    @Override
    public final PlatformKind getPlatformKind() {
        return PlatformKinds.DEFAULT;
    }

    public FallbackBuiltIns(StorageManager storageManager) {
        super(storageManager);
    }
}
