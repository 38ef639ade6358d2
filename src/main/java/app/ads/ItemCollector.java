/*
 * Turns adapter status records from an AdapterLoader into AdapterEntry objects and serializes them
 * as a JSONArray. toJsonArray and populate guard the items list and the loaded flag with one lock,
 * and loaded makes filling happen at most once per collector. When the loader is not ready,
 * toJsonArray returns an empty array and leaves a listener on the loader's init result instead of
 * waiting.
 */
package app.ads;

import client.ClientFlags;
import client.CollectorListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemCollector {

    public boolean loaded;
    public final AdapterLoader source;
    public final AdapterRegistry resolver;
    public final Object lock = new Object();
    public final ArrayList items;

    public ItemCollector(AdapterLoader source, AdapterRegistry resolver) {
        this.source = source;
        this.resolver = resolver;
        this.items = new ArrayList();
    }

    public final JSONArray toJsonArray() throws JSONException {
        JSONArray arr = new JSONArray();
        Object syncObj;
        syncObj = lock;
        // populate takes this same lock again; Java monitors are reentrant, so calling it inside
        // this block does not deadlock.
        synchronized (syncObj) {
            if (!loaded) {
                AdapterLoader src = source;
                if (!src.ready) {
                    // Not ready yet: collect once the loader finishes and return an empty array for now
                    CollectorListener hook = new CollectorListener(this);
                    AdapterLoader target = source;
                    target.getClass();
                    DispatchingRunnable task = new DispatchingRunnable(target, 28, hook);
                    // Each call made while the loader is not ready adds another listener.
                    target.initResult.addListener(task, target.executor);
                    return arr;
                }
                List assets = src.getStatuses();
                populate(assets);
            }
            Iterator iter = items.iterator();
            while (iter.hasNext()) {
                AdapterEntry item = (AdapterEntry) iter.next();
                JSONObject json = item.toJson();
                arr.put(json);
            }
        }
        return arr;
    }

    public final void populate(List fonts) {
        synchronized (lock) {
            // Once loaded is set, later calls return at once, so one collector's list is never
            // appended to twice.
            if (!loaded) {
                Iterator it = ((List) fonts).iterator();
                while (it.hasNext()) {
                    AdapterStatus font = (AdapterStatus) it.next();
                    AdapterInfo info;
                    String code;
                    ClientFlags holder = ClientFlags.instance;
                    Flag flag = Flags.reportSdkVersion;
                    // The SDK version is reported only when the reportSdkVersion flag is true and
                    // the resolver finds the adapter; otherwise, or when sdkVersion is null, code
                    // is empty.
                    if (!((Boolean) holder.flagStore.get(flag)) || (info = resolver.find(font.name)) == null) {
                        code = "";
                    } else {
                        Version text = info.sdkVersion;
                        code = text == null ? "" : text.toString();
                    }
                    boolean flag2 = false;
                    Flag flag3 = Flags.reportInitState;
                    // Init state stays false unless the reportInitState flag is on and the adapter
                    // is found and initialized.
                    if (((Boolean) holder.flagStore.get(flag3))) {
                        AdapterInfo info2 = resolver.find(font.name);
                        boolean ok = info2 != null && info2.initialized;
                        flag2 = ok;
                    }
                    String name = font.name;
                    // Example: ready true, latency 120, both flags off and no adapter found gives
                    // code and label empty, use 1, style 120 and flag2 false.
                    int use = font.ready ? 1 : 0;
                    int style = font.latency;
                    String extra = font.description;
                    AdapterInfo info3 = resolver.find(name);
                    Version text2 = info3 == null ? null : info3.version;
                    String label = text2 == null ? "" : text2.toString();
                    AdapterEntry entry = new AdapterEntry(name, code, label, use, extra, style, flag2);
                    items.add(entry);
                }
                loaded = true;
            }
        }
    }

}
