package app.model2;

import android.os.Handler;

/**
 * One contacts-tab search: the executor the filter runs on, the main-thread handler the result is
 * posted to, the contacts being filtered (the filtered ones after the run) and the adapter shown.
 */
public final class SearchController {
    public Object executor;
    public Handler handler;
    public Object contacts;
    public Object adapter;
}
