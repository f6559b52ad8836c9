/*
 * Security Provider named HarmonyJSSE, version 1.0, whose constructor runs a JsseProviderSetup
 * action on itself with privileges.
 */
package app.migration;

import java.security.AccessController;
import java.security.Provider;

public final class HarmonyJsseProvider extends Provider {
    public HarmonyJsseProvider() {
        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        AccessController.doPrivileged(new JsseProviderSetup(this));
    }
}
