// Stand-in for the ads SDK's shrunk registry of its services.
package internal;

import platform.PlatformHelper;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final PlatformHelper platformHelper = new PlatformHelper();
}
