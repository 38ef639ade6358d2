/*
 * Packs many unrelated roles into one mutable object: an int kind plus two untyped slots, primary
 * and secondary, whose contents each constructor chooses. Every method casts the slots back to the
 * types its role needs, so a method works only when the slots hold those types. Roles include a
 * circular grouped map of pooled values keyed by PoolKey, SharedPreferences reads and writes
 * through a cached editor, SQL lookups over a dependency table, ordered rule evaluation over two
 * TreeMaps, EditText helper wiring, job state publishing to LiveData and a ResultFuture, and
 * lifecycle forwarding for a PageManager. Only toString branches on kind; every other method
 * trusts the slot types.
 */
package app.model2;

import ads.LoadError;
import ads.LoadListener;

import fragment.Page;
import fragment.PageManager;

import rules.ContextValue;
import rules.ControlValue;
import rules.ResultCodes;
import rules.Rule;
import rules.RuleState;
import rules.Value;
import rules.ValueBinder;

import rollout.RolloutAssignment;

import database.Database;
import database.SqlQuery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import operation.FailedState;
import operation.Job;
import operation.SucceededState;

import status.JobState;

import future.ResultFuture;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import pool.GroupEntry;
import pool.PoolKey;

import res.Styleable;

import sqlite.DbUtils;
import sqlite.StateHolder;

import strings.StringHelpers;

import emoji.EditTextHelper;

import input.HelperImpl;

import dialog.DialogController;

import reply.ReplyComponent;

import tree.Node;

import callback.Completer;

import logging.Logger;

import inject.ContextBinding;
import inject.ContextModule;
import inject.Settings;

import provide.ValueProvider;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import graph.Graph;

import sentinel.Markers;

import loading.LoadCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holder whose two slots are interpreted according to {@code kind}.
 */
public final class TypedHolder implements
        Job,
        LoadListener,
        LoadCallback,
        ValueBinder,
        ValueProvider,
        ObjectConstructor {
    /**
     * Selects how the slots are read, but only toString checks it (value 8 prints the grouped
     * map); other methods depend on the constructor having stored the right types.
     */
    public int kind;
    /**
     * First slot; the constructor decides its type, for example the ring head, a
     * SharedPreferences, a Database or an EditText.
     */
    public Object primary;
    /**
     * Second slot, paired with primary per role, for example the key-to-group HashMap, the cached
     * SharedPreferences.Editor, a helper or a callback.
     */
    public Object secondary;

    @Override
    public String toString() {
        // Kind 8 lists each group in ring order from the one after the head as {key:valueCount};
        // groups A with three values and B with none give "GroupedLinkedMap( {A:3}, {B:0} )", and
        // an empty ring gives "GroupedLinkedMap(  )".
        switch (kind) {
            case 8:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) primary;
                GroupEntry current = head.next;
                boolean hadKeys = false;
                // The ring is circular with the head as sentinel, so following next pointers ends
                // when the walk comes back to the head.
                while (!current.equals(head)) {
                    hadKeys = true;
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    ArrayList values = current.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    current = current.next;
                }
                if (hadKeys) {
                    // Strips the ", " left after the last group; skipped when no group was
                    // printed, since then nothing needs stripping.
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            default: return super.toString();
        }
    }

    /**
     * Kind 11: primary starts as an empty node list and secondary as a list seeded with the given
     * node, so peekLast returns that node until secondary changes.
     */
    public TypedHolder(Node attack) {
        kind = 11;
        primary = new ArrayList<Node>();
        List<Node> l = new ArrayList<Node>();
        l.add(attack);
        secondary = l;
    }

    /**
     * Reads the tail of the secondary list, returning null for an empty list instead of throwing.
     */
    public Node peekLast() {
        List<Node> list = (List<Node>) secondary;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Kind 14: primary is the id that onLoadFailed prints as the URL, and secondary is the
     * Completer it completes.
     */
    public TypedHolder(String id, Completer callback) {
        kind = 14;
        primary = id;
        secondary = callback;
    }

    /**
     * True when this work spec has no dependency row whose prerequisite is in a state other than
     * 2; needs a Database in primary. The query yields one row holding COUNT(*)=0 as 1 or 0, so
     * the int is nonzero exactly when that count is zero.
     */
    public boolean isPrerequisitesComplete(String id) {
        SqlQuery acquire = SqlQuery.acquire(
                1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=?"
                        + " AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            // A null id is bound as SQL NULL; work_spec_id=NULL matches no row, so the count is 0
            // and the result is true.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        Database roomDatabase = (Database) primary;
        roomDatabase.checkNotSuspended();
        boolean z = false;
        Cursor query = DbUtils.query(roomDatabase, acquire, false);
        try {
            // Example: two prerequisites, one in state 2 and one in state 0, give COUNT(*)=1, the
            // expression 0, and so false; a cursor with no row also yields false.
            if (query.moveToFirst()) {
                int i = query.getInt(0);
                if (i != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Kind 27 opens a private SharedPreferences file named by a string resource, keeping it in
     * primary and one Editor in secondary that the setters share; any other kind stores the
     * context with secondary null.
     */
    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        if (kind != 27) {
            primary = context;
            secondary = null;
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getString(2131820589), Context.MODE_PRIVATE);
        primary = prefs;
        secondary = prefs.edit();
    }

    /**
     * Reads the SharedPreferences in primary, so it works only on a holder whose primary is
     * SharedPreferences, such as kind 27.
     */
    public boolean getBoolean2(String id, boolean def) {
        return ((SharedPreferences) primary).getBoolean(id, def);
    }

    /**
     * Kind 8: appends obj to the group for key, creating the group at the tail of the ring (just
     * before the head) and registering it in the map when none exists.
     */
    public void putEntry(PoolKey key, Object obj) {
        GroupEntry entry = (GroupEntry) ((Map) secondary).get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            // The new group is linked to itself first so its pointers are set before splicing.
            entry.next = entry;
            entry.prev = entry;
            GroupEntry head = (GroupEntry) primary;
            // Splice order matters: entry.prev must take the old tail before head.prev is
            // overwritten, and the last step reaches that old tail through entry.prev.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) secondary).put(key, entry);
        } else {
            // The map found an equal key already held by the stored group, so the passed key is
            // not kept and offer() is called on it.
            key.offer();
        }
        // The value list is created lazily, on the first value stored in a group.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    /**
     * Writes through the shared Editor that the kind 27 constructor put in secondary; apply()
     * updates the in-memory preferences at once and queues the write to storage without blocking.
     */
    public void setIntroShown() {
        ((SharedPreferences.Editor) secondary).putBoolean("show_intro1", true);
        ((SharedPreferences.Editor) secondary).apply();
    }

    /**
     * Each setter from here on stores its string under its own fixed key with the same
     * Editor-then-apply pattern.
     */
    public void setType(String id) {
        ((SharedPreferences.Editor) secondary).putString("save_type", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    public void setEmailType(String id) {
        ((SharedPreferences.Editor) secondary).putString("save_emailtype", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    public void setAddressType(String id) {
        ((SharedPreferences.Editor) secondary).putString("save_addresstype", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    public void setRelatedType(String id) {
        ((SharedPreferences.Editor) secondary).putString("save_relatedtype", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    public void setBirthdayType(String id) {
        ((SharedPreferences.Editor) secondary).putString("save_birthdaytype", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    public void setDarkMode(String id) {
        ((SharedPreferences.Editor) secondary).putString("dark_mode", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    /**
     * Uses the same key that getContactClick reads, so once saved this value replaces that
     * method's default.
     */
    public void setContactClick(String id) {
        ((SharedPreferences.Editor) secondary).putString("ContactClick", id);
        ((SharedPreferences.Editor) secondary).apply();
    }

    /**
     * Kind 8: returns and removes the newest value stored for key, or null when the group has
     * none, creating an empty group for an unseen key. The group moves next to the head either
     * way, so pollOldestEntry, which walks from the tail, reaches it last.
     */
    public Object pollEntry(PoolKey key) {
        GroupEntry entry = (GroupEntry) ((Map) secondary).get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            ((Map) secondary).put(key, entry);
        } else {
            // As in putEntry, the stored group already has an equal key, so the passed one goes to
            // offer().
            key.offer();
        }
        // Unlink the entry and move it right after the head.
        GroupEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        GroupEntry head = (GroupEntry) primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        ArrayList<Object> values = entry.values;
        // Values come off the end of the list, so the most recently added is returned first; after
        // putting x then y, the first poll returns y.
        return (values != null && values.size() > 0) ? values.remove(values.size() - 1) : null;
    }

    /**
     * Kind 8: walks backward from the head and returns the newest value of the first group that
     * has one; each empty group passed is unlinked, dropped from the map and its key offered;
     * returns null once the walk reaches the head.
     */
    public Object pollOldestEntry(){
        GroupEntry head = (GroupEntry) primary;
        GroupEntry entry = head;
        do {
            entry = entry.prev;
            // Arriving back at the head means every group was empty and has been removed, so there
            // is nothing to return.
            if (entry.equals(head)) {
                return null;
            }
            ArrayList<Object> values = entry.values;
            Object value = (values != null && values.size() > 0) ? values.remove(values.size() - 1) : null;
            // Example: ring head, A, B with B at the tail, B empty and A holding [x, y]: B is
            // removed, then y is returned and A stays in the ring holding [x].
            if (value != null) {
                return value;
            }
            // Only groups that yielded nothing are removed, keeping ring and map in step; a later
            // put for that key creates a fresh group.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((Map) secondary).remove(entry.key);

            ((PoolKey) entry.key).offer();
        } while(true);
    }

    public String getLanguageId() {
        return ((SharedPreferences) primary).getString("language_id", "");
    }

    public Boolean getLanguage() {
        return ((SharedPreferences) primary).getBoolean("language", false);
    }

    public String getContactClick() {
        return ((SharedPreferences) primary).getString("ContactClick", "View Contact Details");
    }

    public String getFontSize() {
        return ((SharedPreferences) primary).getString("font_size", "Medium");
    }

    /**
     * Lists the work spec ids whose dependency rows name id as prerequisite, in cursor order;
     * needs a Database in primary. A null id binds SQL NULL, which matches no row and gives an
     * empty list.
     */
    public ArrayList findDependentWorkIds(String id) {
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        ((Database) primary).checkNotSuspended();
        Database roomDatabase = (Database) primary;
        Cursor query = DbUtils.query(roomDatabase, acquire, false);
        try {
            // Presized to the row count; a NULL column becomes a null element rather than being
            // skipped.
            ArrayList<Object> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Primary must be a Class; UnsafeAllocator creates the instance without running any
     * constructor, so its fields start at their defaults. Any failure is rethrown unchecked with
     * the class named in the message.
     */
    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class<?>) primary);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Unable to create instance of "
                            + primary
                            + ". Registering an InstanceCreator or a TypeAdapter for this type,"
                            + " or adding a no-args constructor may fix this problem.",
                    e);
        }
    }

    /**
     * Sets up slots for kinds that need no outside object: kind 5 a LiveData and ResultFuture,
     * kind 8 the ring head and key map, kind 13 an empty string and list, kind 17 the two rule
     * TreeMaps, kind 20 two Rects, kind 23 two AtomicIntegers; kinds 12 and 24 leave both slots
     * null, and any other kind gets an AtomicReference holding Markers.EMPTY with a fresh Object.
     */
    public TypedHolder(int kind, HashUtil hashUtil) {
        this.kind = kind;
        switch (kind) {
            default:
                primary = new AtomicReference(Markers.EMPTY);
                secondary = new Object();
                break;
            case 5:
                primary = new MutableLiveData<>();
                secondary = new ResultFuture();
                // Must follow both assignments because dispatchState casts both slots; the holder
                // starts out having posted PENDING.
                dispatchState(Job.PENDING);
                break;
            case 8:
                // The head holds a null key and serves only as the sentinel that the ring walks
                // stop at.
                primary = new GroupEntry(null);
                secondary = new HashMap();
                break;
            case 12: break;
            case 13:
                primary = "";
                secondary = new ArrayList();
                break;
            case 17:
                primary = new TreeMap();
                secondary = new TreeMap();
                break;
            case 20:
                primary = new Rect();
                secondary = new Rect();
                break;
            case 23:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;
            case 24: break;
        }
    }

    /**
     * Kind 1: a null connection is returned as null; any other is wrapped by the EditTextHelper's
     * implementation together with the editor info.
     */
    public InputConnection onCreateInputConnection(InputConnection orig, EditorInfo info) {
        if (orig == null) {
            return null;
        }
        return ((HelperImpl) ((EditTextHelper) secondary).impl).wrapInputConnection(orig, info);
    }

    /**
     * Stores a in primary and obj in secondary as given, leaving their meaning to the chosen kind.
     */
    public TypedHolder(Object a, int kind, Object obj) {
        this.kind = kind;
        primary = a;
        secondary = obj;
    }

    /**
     * The order is reversed here: the first argument goes to secondary and the Serializable to
     * primary.
     */
    public TypedHolder(Object a, Serializable obj, int kind) {
        this.kind = kind;
        secondary = a;
        primary = obj;
    }

    /**
     * Needs kind 17. Runs every rule in primary in ascending key order, since TreeMap iterates
     * sorted, then every rule in secondary; all receive the same ContextValue wrapping
     * evaluationContext.
     */
    public void evaluateRules(Environment environment, EvaluationContext evaluationContext) {
        ContextValue contextValue = new ContextValue(evaluationContext);
        Iterator it = ((TreeMap) primary).keySet().iterator();
        while (it.hasNext()) {
            // Snapshots the state before each rule so that rule's changes can be undone
            // afterwards.
            RuleState saved = (RuleState) ((RuleState) evaluationContext.state).clone();
            Value result = ((Rule) ((TreeMap) primary).get((Integer) it.next())).evaluate(environment, Collections.singletonList(contextValue));
            // A result that is not a ControlValue gets -1, which is handled the same as code 2.
            int code = result instanceof ControlValue ? ResultCodes.codeOf(result.content()) : -1;
            // Restore the state saved before this rule ran.
            if (code == 2 || code == -1) {
                // Example: a rule returning a control value with code 2, or any plain value,
                // leaves the state as it was before it ran; a control code such as 0 keeps its
                // changes.
                evaluationContext.state = saved;
            }
        }
        Iterator it2 = ((TreeMap) secondary).keySet().iterator();
        while (it2.hasNext()) {
            // Rules in secondary run without snapshots, so any state they change stays changed.
            Value result = ((Rule) ((TreeMap) secondary).get((Integer) it2.next())).evaluate(environment, Collections.singletonList(contextValue));
            if (result instanceof ControlValue) {
                ResultCodes.codeOf(result.content());
            }
        }
    }

    /**
     * Kind 1: the EditTextHelper is built over the same view, and filterKeyListener,
     * onCreateInputConnection and loadFromAttributes all reach it through secondary.
     */
    public TypedHolder(EditText textView) {
        kind = 1;
        primary = textView;
        secondary = new EditTextHelper(textView);
    }

    /**
     * Kind 9: the graph goes to primary and a new StateHolder(1) to secondary.
     */
    public TypedHolder(Graph graph) {
        kind = 9;
        secondary = new StateHolder(1);
        primary = graph;
    }

    public TypedHolder(EvaluationContext evaluationContext) {
        this(new Graph(evaluationContext));
    }

    /**
     * NumberKeyListener instances are returned unchanged; anything else, null included, is handed
     * to the helper to wrap.
     */
    public KeyListener filterKeyListener(KeyListener localeKeyListener) {
        if (!(localeKeyListener instanceof NumberKeyListener)) {
            return ((HelperImpl) ((EditTextHelper) secondary).impl).wrapKeyListener(localeKeyListener);
        }
        return localeKeyListener;
    }

    /**
     * The enabled flag defaults to true when the style does not set the attribute.
     */
    public void loadFromAttributes(AttributeSet attrs, int defaultStyle) {
        boolean ee;

        TypedArray a = ((EditText) primary).getContext().obtainStyledAttributes(
                attrs, Styleable.editText, defaultStyle, 0
        );

        try {
            if (a.hasValue(14)) {
                ee = a.getBoolean(14, true);
            } else {
                ee = true;
            }
        } finally {
            // The TypedArray is recycled before the flag is applied; the value has already been
            // copied into a local.
            a.recycle();
        }
        ((HelperImpl) ((EditTextHelper) secondary).impl).setEnabled(ee);
    }

    // Each setOption call forwards to the parent manager's dispatcher, then to the registered listeners.
    public void setOptionE(boolean value){
        // A manager with no parent page forwards nothing upward.
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionE(true);
        }
        // The iterator reads a snapshot of the copy-on-write list, so listeners added or removed
        // meanwhile do not affect it.
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    /**
     * Same pattern as setOptionE, but it first reads fm.host.context, so host must be non-null
     * even when nothing is forwarded.
     */
    public void setOptionF(boolean value){
        PageManager fm = (PageManager) secondary;
        Context context = fm.host.context;
        Page parent = fm.parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionF(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    /**
     * Same parent-then-listeners order as setOptionE; needs the kind 4 layout, with the listener
     * list in primary and the PageManager in secondary.
     */
    public void setOptionG(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionG(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionH(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionH(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionI(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionI(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionJ(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionJ(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    /**
     * Like setOptionF, this dereferences fm.host before forwarding, so host must be set.
     */
    public void setOptionK(boolean value){
        PageManager fm = (PageManager) secondary;
        Context context = fm.host.context;
        Page parent = fm.parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionK(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionL(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionL(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionM(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionM(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionN(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionN(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionO(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionO(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionQ(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionQ(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionR(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionR(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void setOptionS(boolean value){
        Page parent = ((PageManager) secondary).parent;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.setOptionS(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            StringHelpers.discard(iterator.next());
            throw null;
        }
    }

    public void reportUnsupported(){
        ReplyComponent smartReply = (ReplyComponent) ((DialogController) secondary).target;
        throw null;
    }

    /**
     * Kind 14: logs the URL from primary with the error text, then completes the Completer with
     * null so the waiting side still gets a result.
     */
    @Override
    public void onLoadFailed(LoadError errorCode) {
        String errorString = errorCode.toString();
        Logger.log("Failed to load URL: " + ((String) primary) + "\n" + errorString);
        ((Completer) secondary).complete(null);
    }

    /**
     * Kind 5: every state is posted to the LiveData; succeeded states also complete the future
     * with that state, failed states fail it with their error, and others such as PENDING only
     * update the LiveData.
     */
    public final void dispatchState(JobState strategy) {
        MutableLiveData ld = (MutableLiveData) primary;
        // postValue hands the value to the main thread, so observers see it later, and when
        // several are posted before delivery only the last reaches them.
        ld.postValue(strategy);

        if (strategy instanceof SucceededState) {
            ResultFuture backoff = (ResultFuture) secondary;
            SucceededState state = (SucceededState) strategy;
            backoff.complete(state);
        } else if (strategy instanceof FailedState) {
            ResultFuture backoff = (ResultFuture) secondary;
            FailedState state = (FailedState) strategy;
            backoff.fail(state.error);
        }
    }

    /**
     * With no pool in secondary a fresh array of exactly length bytes is made; otherwise the pool
     * supplies one.
     */
    public byte[] newByteArray(int length) {
        ArrayPool ref = (ArrayPool) secondary;
        byte[] bArr = ref == null ? new byte[length] : (byte[]) ref.get(length, byte[].class);
        return bArr;
    }

    /**
     * Primary is a ParcelFileDescriptorRewinder and secondary an ArrayPool backing the stream's
     * buffer; the descriptor is rewound before reading so the parser sees the file from its start.
     */
    public ImageHeaderParser.ImageType getImageType(ImageHeaderParser typeParser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(
                    new FileInputStream((
                            (ParcelFileDescriptorRewinder) primary
                    ).rewindAndGet().getFileDescriptor()),
                    (ArrayPool) secondary
            );

            return typeParser.getType(is);
        } finally {
            if (is != null) {
                // release returns the stream's buffer to the pool, and the rewind after it leaves
                // the descriptor at its start for the next reader, even when parsing threw.
                is.release();
            }
            ((ParcelFileDescriptorRewinder) primary).rewindAndGet();
        }
    }

    /**
     * Needs primary as rolloutId and secondary as variantId, both Strings; if either is null it
     * throws IllegalStateException naming each missing one, rolloutId before variantId.
     */
    public RolloutAssignment build() {
        if (primary != null && secondary != null) {
            return new RolloutAssignment((String) primary, (String) secondary);
        }
        StringBuilder remaining = new StringBuilder();
        if ((String) primary == null) {
            remaining.append(" rolloutId");
        }
        if ((String) secondary == null) {
            remaining.append(" variantId");
        }
        throw new IllegalStateException(StringHelpers.concat("Missing required properties:", remaining));
    }

    public TypedHolder(int a, int b) {
        this.kind = 3;
        // Two values get positions 0 and 1 in secondary, one position per entry of primary.
        primary = new int[] {a, b};
        secondary = new float[] {0f, 1f};
    }

    public TypedHolder(int a, int b, int c) {
        this.kind = 3;
        // Three values get evenly spaced positions 0, 0.5 and 1.
        primary = new int[] {a, b, c};
        secondary = new float[] {0f, 0.5f, 1f};
    }

    /**
     * Copies the two lists into parallel primitive arrays sized by breaks; accs needs at least as
     * many elements, and a null element in either fails when unboxed.
     */
    public TypedHolder(ArrayList<Integer> breaks, ArrayList<Float> accs) {
        this.kind = 3;
        final int length = breaks.size();

        primary = new int[length];
        secondary = new float[length];

        for (int i = 0; i < length; i++) {
            ((int[]) primary)[i] = breaks.get(i);
            ((float[]) secondary)[i] = accs.get(i);
        }
    }

    /**
     * Kind 16: the dialog goes to primary and the controller to secondary.
     */
    public TypedHolder(DialogController controller, AlertDialog alertDialogBuilderNeutral) {
        this.kind = 16;
        secondary = controller;
        primary = alertDialogBuilderNeutral;
    }

    /**
     * Unlike the setters above, this opens a new Editor from primary on each call, so it works on
     * any holder whose primary is SharedPreferences; apply() queues the write.
     */
    public void setBoolean(String key, boolean value){
        SharedPreferences.Editor edits = ((SharedPreferences) primary).edit();
        edits.putBoolean(key, value);
        edits.apply();
    }

    /**
     * Primary must be a ContextModule and secondary a provider of Settings; a null source context
     * throws, otherwise a new ContextBinding is built with whatever Settings the provider returns
     * on this call.
     */
    @Override
    public Object get() {
        ContextModule component = (ContextModule) primary;
        Context context = component.source.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextBinding(context, (Settings) ((ValueProvider) secondary).get());
    }

    /**
     * Stores value in the Environment in primary under the name held in secondary and returns that
     * same Environment.
     */
    @Override
    public Environment bind(Value value) {
        ((Environment) primary).setValue((String) secondary, value);
        return (Environment) primary;
    }

    /**
     * Kind 0: kind and primary are set before InsertAdapter receives this, so the adapter sees
     * them filled in; secondary is assigned only after the adapter is built.
     */
    public TypedHolder(Database db) {
        kind = 0;
        primary = db;
        secondary = new InsertAdapter(this, db, 0);
    }

    /**
     * Kind 4: the listener list is copy-on-write and the PageManager sits in secondary, the layout
     * the setOption methods cast to.
     */
    public TypedHolder(PageManager manager) {
        this.kind = 4;
        primary = new CopyOnWriteArrayList<>();
        secondary = manager;
    }
}
