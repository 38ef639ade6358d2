// Stand-in for the ads SDK's shrunk provider of its core configuration.
package app.ads;

import core.CoreConfig;

public interface CoreConfigProvider {
    CoreConfig create();
}
