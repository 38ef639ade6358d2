// Stand-in for the ads SDK's shrunk listener that hands the loaded adapter statuses to their
// collector.
package client;

import app.ads.ItemCollector;
import java.util.List;

public final class CollectorListener {
    public final ItemCollector collector;

    public CollectorListener(ItemCollector collector) {
        this.collector = collector;
    }

    public void onStatuses(List statuses) {
        collector.populate(statuses);
    }
}
