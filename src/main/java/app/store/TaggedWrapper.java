/*
 * Adapts one wrapped object to many callback, factory and loader interfaces. Each constructor
 * fixes a type code and a value, and most methods cast value to the one type they need and forward
 * to it. Calling a method that doesn't match the value held therefore throws ClassCastException.
 * build, toString, onMenuItemSelected and onMenuModeChange also branch on type. TaggedWrapper(int)
 * derives value from the code, while the other constructors take it from their arguments.
 */
package app.store;

import app.accessibility.LegacyNodeProvider;
import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderWrapper;
import app.accessibility.ViewCommand;

import app.actions.AppContext;
import app.actions.ToolbarBarController;

import app.ads.AdFlags;
import app.ads.AdResult;
import app.ads.ResultHandler;
import app.ads.ResultListener;

import androidx.collection.ArrayMap;

import app.compat.BoundaryProxies;

import app.config.ConfigQueryLoader;

import app.db.SchemaMigration;

import app.delegate.WrapperDelegate;

import app.factory.ObjectFactory;

import app.fetch.AssetFetcher;
import app.fetch.ResourceFetcher;
import app.fetch.UriFetcher;

import app.fonts.FontResultCallback;

import app.handle.RegistryHandle;

import androidx.core.util.Pair;

import app.loader.AssetFetcherFactory;
import app.loader.AssetLoader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResourceLoader;
import app.loader.SimpleLoader;
import app.loader.TypedLoader;
import app.loader.UriFetcherFactory;

import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.Logger;
import app.measurement.MeasurementState;
import app.measurement.ResponseCallback;
import app.measurement.ResponseHandler;

import androidx.appcompat.view.menu.MenuBuilder;

import app.options.Options;

import app.registry.Registry;

import app.signal.StatusCallback;

import app.status.StatusListener;

import app.ui.DialogLayoutHelper;

import support.NullChecks;

import app.view.ContentPayload;
import androidx.core.view.ViewCompat;
import app.view.ViewState;

import app.widget.PrivateFields;
import app.widget.ToolbarCallback;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

// Multi-purpose adapter: {@code type} selects the role that the wrapped {@code value} plays.
public class TaggedWrapper implements ToolbarCallback, MenuBuilder.Callback, ContentPayload, ObjectFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ResultListener, StatusCallback, ResponseCallback, ViewCommand {
    /**
     * Set once by a constructor. The dedicated constructors fix codes 5, 6, 10, 11, 16, 18, 26 and
     * 27, while TaggedWrapper(int) and TaggedWrapper(int, Object) accept any code.
     */
    public final int type;
    /**
     * Not final; TaggedWrapper(int) leaves it null for code 19.
     */
    public Object value;

    @Override
    public final void onStatus(int status) {
        ((StatusListener) this.value).onStatus(status);
    }

    /**
     * ContentInfo role, code 6: getClip, getFlags, getSource and getWrapped all read the same
     * platform ContentInfo.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final void onComplete() {
        ((StatusListener) this.value).onComplete();
    }

    @Override
    public final void onResult(AdResult result) {
        ((ResultHandler) this.value).handle(result);
    }

    /**
     * Returns false and leaves the view alone when the behaviour refuses it. Otherwise it shifts
     * the view by its full width, makes it fully transparent and returns true.
     */
    @Override
    public final boolean perform(View view) {
        if (!((SwipeDismissBehavior) this.value).canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap views = ViewState.VIEWS;
        boolean dismissToLeft = true;
        boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
        int direction = PrivateFields.swipeDirection((SwipeDismissBehavior) this.value);
        // The leftward direction holds only for direction 0 in right-to-left layouts or direction
        // 1 in left-to-right ones. Every other pairing moves right; for example, direction 0 in a
        // left-to-right layout, or direction 2, clears the flag.
        if (!(direction == 0 && rtl) && (direction != 1 || rtl)) {
            dismissToLeft = false;
        }
        int width = view.getWidth();
        // Negating sends the view left; for example, a 300-pixel-wide view is offset by -300.
        if (dismissToLeft) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        ((SwipeDismissBehavior) this.value).getClass();
        return true;
    }

    @Override
    public final void onResponse(String source, int status, Throwable error, byte[] data, Map headers) {
        ((ResponseHandler) this.value).handleResponse(source, status, error, data, headers);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public final ResourceFetcher fetcherFor(Uri uri) {
        return new UriFetcher((ContentResolver) this.value, uri, 1);
    }

    /**
     * Reads neither type nor value; the AssetManager and path come straight from the arguments.
     */
    @Override
    public final AssetFetcher assetFetcher(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 0);
    }

    /**
     * Code 14 gives an AssetLoader over the held AssetManager, with this instance as its fetcher
     * factory. Code 15 gives a TypedLoader over the held AppContext, and every other code gives a
     * SimpleLoader around this instance. The registry argument isn't read.
     */
    @Override
    public final ResourceLoader build(LoaderRegistry registry) {
        switch (this.type) {
            case 14:
                return new AssetLoader((AssetManager) this.value, this);
            case 15:
                return new TypedLoader(1, (AppContext) this.value);
            default:
                return new SimpleLoader(this);
        }
    }

    /**
     * value must be a Pair holding the Registry first and the Options second; each call builds a
     * new handle.
     */
    @Override
    public final Object create() {
        Pair holder = (Pair) this.value;
        return new RegistryHandle((Registry) holder.first, (Options) holder.second);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * value maps each start version to a TreeMap from end version to migration, so one migration
     * is kept per version pair. Adding the same pair again, for example 1 to 2 twice, logs a
     * warning and keeps the later one.
     */
    public final void addMigrations(SchemaMigration... migrations) {
        NullChecks.requireParam("migrations", migrations);
        for (SchemaMigration migration : migrations) {
            int startVersion = migration.startVersion;
            Map map = (Map) this.value;
            Object obj = map.get(Integer.valueOf(startVersion));
            // The inner TreeMap is created on the first migration from that start version and
            // keeps its end versions sorted ascending.
            if (obj == null) {
                obj = new TreeMap();
                map.put(Integer.valueOf(startVersion), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.endVersion;
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    /**
     * These lookups return null for every id, and performCommand returns false; all three are
     * non-final, so subclasses can override them.
     */
    public NodeInfo findFeature(int id) {
        return null;
    }

    public NodeInfo findDescriptor(int id) {
        return null;
    }

    /**
     * value is the base URL string, which code 23 loads from AdFlags.SERVICE_URL. Entries are
     * appended after any query already in the base, in the map's iteration order, and keys and
     * values must be Strings.
     */
    public final String buildUrl(Map params) {
        Uri.Builder builder = Uri.parse((String) this.value).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Reads a big-endian short at an absolute index without moving the buffer. remaining() equals
     * the limit because the position stays 0, so with limit 10, pos 8 reads bytes 8 and 9 while
     * pos 9 returns -1.
     */
    public final short getShortAt(int pos) {
        return ((ByteBuffer) this.value).remaining() - pos >= 2 ? ((ByteBuffer) this.value).getShort(pos) : (short) -1;
    }

    public boolean performCommand(int action, int arg1, Bundle parameters) {
        return false;
    }

    /**
     * Loads key-value rows from the ConfigQueryLoader's URI, with column 0 as the key and column 1
     * as the value. No client, a null cursor, a RemoteException or an incomplete read each logs a
     * warning and yields an empty map. Zero rows also yields an empty map, with no warning.
     */
    public final Object loadConfiguration() {
        ConfigQueryLoader configQueryLoader = (ConfigQueryLoader) this.value;
        ContentProviderClient client = configQueryLoader.resolver.acquireUnstableContentProviderClient(configQueryLoader.uri);
        if (client == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            return Collections.emptyMap();
        }
        try {
            Cursor cursor = client.query(configQueryLoader.uri, ConfigQueryLoader.PROJECTION, null, null, null);
            try {
                if (cursor == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    return Collections.emptyMap();
                }
                int count = cursor.getCount();
                if (count == 0) {
                    Map empty = Collections.emptyMap();
                    cursor.close();
                    return empty;
                }
                // Up to 256 rows use an ArrayMap. Above that, a HashMap with load factor 1.0 never
                // resizes; for example, 300 rows give 512 buckets with a threshold of 512.
                Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                while (cursor.moveToNext()) {
                    // A key repeated in a later row overwrites the earlier value.
                    map.put(cursor.getString(0), cursor.getString(1));
                }
                // A fully read cursor ends after its last row; if the loop stopped short, the
                // partial map is dropped.
                if (!cursor.isAfterLast()) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                    Map incomplete = Collections.emptyMap();
                    cursor.close();
                    return incomplete;
                }
                cursor.close();
                return map;
            } catch (Throwable error) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (RemoteException e) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
            return Collections.emptyMap();
        } finally {
            // Runs on every exit once a client was acquired, including the returns inside the
            // inner try.
            client.release();
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 26:
                // Code 26 writes "1" followed by one source code per ConsentType, in declaration
                // order; an absent entry is written as UNSET's code.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.value).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Maps a numeric source code to its consent source; unknown codes stay UNSET.
    public final void setConsentStatus(ConsentType type, int code) {
        // -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION, while any
        // other code, for example 10, maps to UNSET. The entry is always written, so an unknown
        // code overwrites an earlier source.
        ConsentSource source = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.value).put(type, source);
    }

    /**
     * Stores the source as given; EnumMap accepts a null value, which toString then writes as
     * UNSET.
     */
    public final void setStatus(ConsentType type, ConsentSource source) {
        ((EnumMap) this.value).put(type, source);
    }

    /**
     * True only when the state's id is null or empty and its logger is loggable at level 3. A
     * non-empty id returns false without touching the logger.
     */
    public final boolean isInitializationPending() {
        if (TextUtils.isEmpty(((MeasurementState) this.value).id)) {
            Logger logger = ((MeasurementState) this.value).logger;
            MeasurementState.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public TaggedWrapper() {
        this.type = 16;
        this.value = new WrapperDelegate(this);
    }

    /**
     * Stores both fields unchecked, so the caller must pass a value of the type that code's
     * methods cast to.
     */
    public TaggedWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Code 9 gets an empty LinkedHashMap, 15 an AppContext built with 12 and this wrapper, 19 no
     * value, 23 the service URL string and 26 an empty ConsentType EnumMap. Every other code, for
     * example 14, gets a node provider.
     */
    public TaggedWrapper(int type) {
        this.type = type;
        if (type == 9) {
            this.value = new LinkedHashMap();
            return;
        }
        if (type == 15) {
            this.value = new AppContext(12, this);
            return;
        }
        if (type == 19) {
            return;
        }
        if (type == 23) {
            this.value = (String) AdFlags.SERVICE_URL.value();
            return;
        }
        if (type != 26) {
            // NodeProviderWrapper is used from API level 26 and LegacyNodeProvider below it; this
            // 26 is the SDK level, not the type code.
            this.value = Build.VERSION.SDK_INT >= 26 ? new NodeProviderWrapper(this) : new LegacyNodeProvider(this);
        } else {
            this.value = new EnumMap(ConsentType.class);
        }
    }

    /**
     * Code 18 wraps the array without copying, in big-endian order, limited to the first limit
     * bytes. For example, 16 bytes with limit 10 expose indices 0 to 9, and a limit beyond the
     * array length throws IllegalArgumentException.
     */
    public TaggedWrapper(int limit, byte[] bytes) {
        this.type = 18;
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    public TaggedWrapper(FontResultCallback fontResultCallback) {
        this.type = 5;
        this.value = fontResultCallback;
    }

    public TaggedWrapper(InvocationHandler invocationHandler) {
        this.type = 10;
        this.value = (WebMessagePortBoundaryInterface) BoundaryProxies.create(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    public TaggedWrapper(WorkDatabase workDatabase) {
        this.type = 11;
        NullChecks.requireParam("workDatabase", workDatabase);
        this.value = workDatabase;
    }

    /**
     * getClass() dereferences the argument, so null throws NullPointerException before value is
     * set.
     */
    public TaggedWrapper(ContentInfo contentInfo) {
        this.type = 6;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TaggedWrapper(MeasurementState measurementState) {
        this.type = 27;
        this.value = measurementState;
    }

    /**
     * Entries are copied into a fresh EnumMap, so later changes to the argument don't reach this
     * wrapper, nor the reverse.
     */
    public TaggedWrapper(EnumMap enumMap) {
        this.type = 26;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.value = copy;
        copy.putAll(enumMap);
    }

    /**
     * Code 2 always returns false. Other codes pass the selection to the Toolbar's menu callback,
     * read through PrivateFields, and return false when no callback is set.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.type) {
            case 2:
                return false;
            default:
                MenuBuilder.Callback callback = PrivateFields.menuCallback((Toolbar) this.value);
                return callback != null && callback.onMenuItemSelected(menu, menuItem);
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (this.type) {
            case 2:
                // Code 2 tells the window callback the panel closed if the toolbar menu is
                // showing. Otherwise, if onPreparePanel accepts the menu, it reports the menu
                // opened; both calls use feature id 108.
                if (((ToolbarBarController) this.value).decorToolbar.toolbar.isMenuShowing()) {
                    ((ToolbarBarController) this.value).windowCallback.onPanelClosed(108, menu);
                    break;
                } else if (((ToolbarBarController) this.value).windowCallback.onPreparePanel(0, null, menu)) {
                    ((ToolbarBarController) this.value).windowCallback.onMenuOpened(108, menu);
                    break;
                }
                break;
            default:
                boolean overflowShowing = ((Toolbar) this.value).isOverflowMenuShowing();
                if (!overflowShowing) {
                    Iterator iterator = Collections.emptyIterator();
                    if (iterator.hasNext()) {
                        DialogLayoutHelper.checkCast(iterator.next());
                        throw null;
                    }
                }
                // Other codes forward the change to the Toolbar's menu callback only when one is
                // set.
                MenuBuilder.Callback callback = PrivateFields.menuCallback((Toolbar) this.value);
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    break;
                }
                break;
        }
    }
}
