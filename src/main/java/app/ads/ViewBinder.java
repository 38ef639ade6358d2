/*
 * Holds the collaborators an ad web view needs and wires them into a view when bindView is called.
 * It configures the view's client with callbacks built on this binder, installs touch and click
 * listeners, and optionally starts visibility tracking. It then registers the view with the web
 * view bridge, adds a message handler and records a weak reference to the view. loadUrlWithResult
 * is a separate static helper that loads a page and returns a PendingValue handed to the client's
 * load listener.
 */
package app.ads;

import client.ClientFlags;
import internal.AdTracker;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ViewBinder {

    public final BinderConfig config;
    public final RequestSender requestSender;
    public final TouchHandler touchHandler;
    public final ClickHandler clickHandler;
    public final TaskScheduler scheduler;
    public final Executor executor;
    public final WebViewBridge webViewBridge;
    public final WebViewReference webViewRef;
    public final AdTracker adTracker;
    public final PageLoader pageLoader;
    public final VisibilityModule visibilityTracker;
    public final GestureTracker gestureDetector;
    public final ClickTracker clickTracker;
    public final PageState pageState;
    public final ViewState viewState;
    public final EventDispatcher eventDispatcher;
    public final ClickPolicy clickPolicy;
    public final ViewLogger viewLogger;

    public ViewBinder(
            BinderConfig config,
            RequestSender requestSender,
            TouchHandler touchHandler,
            ClickHandler clickHandler,
            TaskScheduler scheduler,
            Executor executor,
            WebViewBridge webViewBridge,
            WebViewReference webViewRef,
            AdTracker adTracker,
            PageLoader pageLoader,
            VisibilityModule visibilityTracker,
            GestureTracker gestureDetector,
            ClickTracker clickTracker,
            PageState pageState,
            ViewState viewState,
            EventDispatcher eventDispatcher,
            ClickPolicy clickPolicy,
            ViewLogger viewLogger) {
        this.config = config;
        this.requestSender = requestSender;
        this.touchHandler = touchHandler;
        this.clickHandler = clickHandler;
        this.scheduler = scheduler;
        this.executor = executor;
        this.webViewBridge = webViewBridge;
        this.webViewRef = webViewRef;
        this.adTracker = adTracker;
        this.pageLoader = pageLoader;
        this.visibilityTracker = visibilityTracker;
        this.gestureDetector = gestureDetector;
        this.clickTracker = clickTracker;
        this.pageState = pageState;
        this.viewState = viewState;
        this.eventDispatcher = eventDispatcher;
        this.clickPolicy = clickPolicy;
        this.viewLogger = viewLogger;
    }

    public static final PendingValue loadUrlWithResult(AdWebView adView, String url, String baseUrl) {
        PendingValue result = new PendingValue();
        // The listener is installed before loadPage is called, so it is already on the client when
        // loading begins; this assignment replaces any earlier loadListener.
        adView.getClient().loadListener = new DispatchingLoadListener(17, result);
        adView.loadPage(url, baseUrl);
        return result;
    }

    public final void bindView(AdWebView adView, boolean captchaOnStart, ClickOptions click) {
        AdWebViewClient webViewClient = adView.getClient();
        AdClickCallback clickCallback = new AdClickCallback(this);
        AdEventCallback eventCallback = new AdEventCallback(this);
        DispatchingHandler handler = new DispatchingHandler(2, this);
        DispatchingAction action = new DispatchingAction(16, this);
        // Several client slots are passed as null, and captchaOnStart and click are forwarded
        // unchanged.
        webViewClient.configure(
                clickCallback,
                touchHandler,
                clickHandler,
                eventCallback,
                handler,
                captchaOnStart,
                click,
                adTracker,
                action,
                pageLoader,
                clickTracker,
                pageState,
                viewState,
                null,
                eventDispatcher,
                null,
                null,
                null,
                clickPolicy);
        adView.setOnTouchListener(new TouchForwarder(this));
        adView.setOnClickListener(new DispatchingClickListener(1, this));
        // Tracking needs both the trackVisibility flag and a non-null tracker inside the
        // visibility module; if either is missing, tracking is skipped without error.
        if ((Boolean) ClientFlags.instance.flagStore.get(Flags.trackVisibility)) {
            VisibilityTracker tracker = visibilityTracker.tracker;
            if (tracker != null) {
                tracker.track(adView);
            }
        }
        WebViewBridge bridge = webViewBridge;
        Executor exec = executor;
        // Both the view and a callback wrapping it are registered with the bridge on the same
        // executor before attach is called.
        bridge.addListener(adView, exec);
        DispatchingViewCallback viewCallback = new DispatchingViewCallback(adView, 2);
        bridge.addListener(viewCallback, exec);
        bridge.attach(adView);
        DispatchingMessageHandler messageHandler = new DispatchingMessageHandler(this, 4, adView);
        // Messages sent to the /trackActiveViewUnit path go to a handler that holds this binder
        // and the view.
        adView.registerHandler("/trackActiveViewUnit", messageHandler);
        WebViewReference ref = webViewRef;
        // getClass throws NullPointerException if webViewRef is null, before the field is written.
        ref.getClass();
        // A WeakReference lets the view be garbage collected even while webViewRef still points at
        // it.
        ref.webView = new WeakReference(adView);
    }
}
