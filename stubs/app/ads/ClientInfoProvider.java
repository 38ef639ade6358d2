// Stand-in for the ads SDK's shrunk provider of client information.
package app.ads;

import info.ClientInfo;

public interface ClientInfoProvider {
    ClientInfo getClientInfo();
}
