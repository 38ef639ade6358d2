// Stand-in for the ads SDK's shrunk client of an ad web view: its page-load listener and its
// handlers.
package app.ads;

import internal.AdTracker;

public abstract class AdWebViewClient {
    public DispatchingLoadListener loadListener;

    public abstract void configure(AdClickCallback clickCallback, TouchHandler touchHandler, ClickHandler clickHandler,
            AdEventCallback eventCallback, DispatchingHandler handler, boolean captchaOnStart, ClickOptions click,
            AdTracker adTracker, DispatchingAction action, PageLoader pageLoader, ClickTracker clickTracker,
            PageState pageState, ViewState viewState, Object handler14, EventDispatcher eventDispatcher,
            Object handler16, Object handler17, Object handler18, ClickPolicy clickPolicy);
}
