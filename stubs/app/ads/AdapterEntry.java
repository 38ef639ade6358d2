// Stand-in for the ads SDK's shrunk status entry of one mediation adapter, written as JSON.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterEntry {
    public final String name;
    public final String sdkVersion;
    public final String version;
    public final int state;
    public final String description;
    public final int latency;
    public final boolean initialized;

    public AdapterEntry(String name, String sdkVersion, String version, int state, String description, int latency, boolean initialized) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.version = version;
        this.state = state;
        this.description = description;
        this.latency = latency;
        this.initialized = initialized;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("sdkVersion", sdkVersion).put("version", version)
                .put("state", state).put("description", description).put("latency", latency)
                .put("initialized", initialized);
    }
}
