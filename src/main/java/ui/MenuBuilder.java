/*
 * Keeps a flat, ordered list of menu items behind a Menu-style contract and does not support
 * submenus or checkable groups. Items enter through insertItem, which places each one by a sort
 * key. The key's upper 16 bits are the order's category mapped through CATEGORY_ORDER, and its
 * lower 16 bits are the order's own low bits. Structural and visibility changes set dirty.
 * Shortcut lookups go through findShortcutItem, which reuses the shortcutMatches list.
 */
package ui;

import app.menu.MenuContract;
import app.menu.MenuItemImpl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

public final class MenuBuilder implements MenuContract {
    /**
     * Indexed by category (order >> 16), giving that category's rank in the sort key: category 5
     * has rank 0 and sorts first, and category 2 has rank 5 and sorts last.
     */
    public static final int[] CATEGORY_ORDER = {1, 4, 5, 3, 2, 0};
    public final Context context;
    /**
     * Starts true and is set again by additions, removals, clear and visibility changes that
     * actually flip an item.
     */
    public boolean dirty;
    public final ArrayList items;
    public final ArrayList itemsCopy;
    public boolean qwertyMode;
    public final Resources resources;
    /**
     * Scratch list for findShortcutItem, cleared at the start of each lookup, so its contents hold
     * only until the next call.
     */
    public final ArrayList shortcutMatches = new ArrayList();

    public MenuBuilder(Context context2) {
        this.context = context2;
        Resources resources2 = context2.getResources();
        this.resources = resources2;
        this.items = new ArrayList();
        this.itemsCopy = new ArrayList();
        this.dirty = true;
        int keyboard = resources2.getConfiguration().keyboard;
    }

    /**
     * Adds one item per activity that matches the intents. Unless flag bit 1 (append) is set, the
     * group is removed first, even when the query finds nothing. Returns the number of matches.
     */
    @Override
    public final int addIntentOptions(int i, int i2, int i3, ComponentName componentName, Intent[] intentArr, Intent intent, int i4, MenuItem[] menuItemArr) {
        PackageManager packageManager = this.context.getPackageManager();
        int i5 = 0;
        List<ResolveInfo> queryIntentActivityOptions = packageManager.queryIntentActivityOptions(componentName, intentArr, intent, 0);
        int size;
        if (queryIntentActivityOptions != null) {
            size = queryIntentActivityOptions.size();
        } else {
            size = 0;
        }
        if ((i4 & 1) == 0) {
            removeGroup(i);
        }
        for (; i5 < size; i5++) {
            ResolveInfo resolveInfo = queryIntentActivityOptions.get(i5);
            int specificIndex = resolveInfo.specificIndex;
            // A non-negative specificIndex means the activity matched that entry of the specifics
            // array, so that intent is copied; otherwise the general intent is copied.
            Intent baseIntent = specificIndex < 0 ? intent : intentArr[specificIndex];
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            Intent itemIntent = new Intent(baseIntent).setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            MenuItemImpl menuItemImpl = insertItem(i, i2, i3, resolveInfo.loadLabel(packageManager));
            menuItemImpl.setIntent(itemIntent);
            menuItemImpl.icon = resolveInfo.loadIcon(packageManager);
            // The output array gets only items tied to a specific intent, at that intent's index.
            if (menuItemArr != null) {
                int specificIndex2 = resolveInfo.specificIndex;
                if (specificIndex2 >= 0) {
                    menuItemArr[specificIndex2] = menuItemImpl;
                }
            }
        }
        return size;
    }

    /**
     * Every addSubMenu form ends in the four-argument overload, which throws, so no submenu is
     * ever returned.
     */
    @Override
    public final SubMenu addSubMenu(int i) {
        addSubMenu(0, 0, 0, this.resources.getString(i));
        throw null;
    }

    @Override
    public final void clear() {
        this.items.clear();
        this.dirty = true;
    }

    @Override
    public final void close() {
    }

    /**
     * Takes a position in sorted order, not an item id; an out-of-range index throws from
     * ArrayList.
     */
    @Override
    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    /**
     * Finds the first item of the group, then keeps removing at that index while the item there
     * still belongs to the group. Only the consecutive run starting at that item goes, and dirty
     * is set only when one was found.
     */
    @Override
    public final void removeGroup(int i) {
        int size = this.items.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (((MenuItemImpl) this.items.get(i2)).group == i) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            int size2 = this.items.size() - i2;
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                if (i3 >= size2 || ((MenuItemImpl) this.items.get(i2)).group != i) {
                    break;
                }
                if (i2 >= 0 && i2 < this.items.size()) {
                    this.items.remove(i2);
                }
                i3 = i4;
            }
            this.dirty = true;
        }
    }

    @Override
    public final void setGroupCheckable(int i, boolean z, boolean z2) {
        throw new RuntimeException("not supported");
    }

    @Override
    public final void setGroupDividerEnabled(boolean z) {
    }

    /**
     * Unlike setGroupVisible, this does not set dirty.
     */
    @Override
    public final void setGroupEnabled(int i, boolean z) {
        int size = this.items.size();
        for (int i2 = 0; i2 < size; i2++) {
            MenuItemImpl menuItemImpl = (MenuItemImpl) this.items.get(i2);
            if (menuItemImpl.group == i) {
                menuItemImpl.enabled = z;
            }
        }
    }

    /**
     * dirty is set only if at least one item's visibility actually changed.
     */
    @Override
    public final void setGroupVisible(int i, boolean z) {
        int size = this.items.size();
        boolean z2 = false;
        for (int i2 = 0; i2 < size; i2++) {
            MenuItemImpl menuItemImpl = (MenuItemImpl) this.items.get(i2);
            if (menuItemImpl.group == i && menuItemImpl.visible != z) {
                menuItemImpl.visible = z;
                z2 = true;
            }
        }
        if (z2) {
            this.dirty = true;
        }
    }

    @Override
    public final void setQwertyMode(boolean z) {
        this.qwertyMode = z;
    }

    @Override
    public final MenuItem add(CharSequence charSequence) {
        return insertItem(0, 0, 0, charSequence);
    }

    /**
     * Linear search by id that returns the first match or null; nothing here keeps ids unique.
     */
    @Override
    public final MenuItem findItem(int i) {
        int size = this.items.size();
        for (int i2 = 0; i2 < size; i2++) {
            MenuItemImpl menuItemImpl = (MenuItemImpl) this.items.get(i2);
            if (menuItemImpl.id == i) {
                return menuItemImpl;
            }
        }
        return null;
    }

    @Override
    public final boolean hasVisibleItems() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            if (((MenuItemImpl) this.items.get(i)).visible) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first item with the id; an unknown id leaves both the list and dirty
     * untouched.
     */
    @Override
    public final void removeItem(int i) {
        int size = this.items.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (((MenuItemImpl) this.items.get(i2)).id == i) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0 && i2 < this.items.size()) {
            this.items.remove(i2);
            this.dirty = true;
        }
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final SubMenu addSubMenu(CharSequence charSequence) {
        addSubMenu(0, 0, 0, charSequence);
        throw null;
    }

    @Override
    public final boolean isShortcutKey(int i, KeyEvent keyEvent) {
        return findShortcutItem(i, keyEvent) != null;
    }

    /**
     * Runs no action: it returns true only when an item with that id exists and is enabled, and it
     * ignores the flags.
     */
    @Override
    public final boolean performIdentifierAction(int i, int i2) {
        MenuItemImpl menuItemImpl = (MenuItemImpl) findItem(i);
        return menuItemImpl != null && menuItemImpl.enabled;
    }

    @Override
    public final MenuItem add(int i) {
        return insertItem(0, 0, 0, this.resources.getString(i));
    }

    @Override
    public final MenuItem add(int i, int i2, int i3, CharSequence charSequence) {
        return insertItem(i, i2, i3, charSequence);
    }

    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        throw new RuntimeException("not supported");
    }

    // Inserts the item sorted by its category-adjusted order
    public final MenuItemImpl insertItem(int i, int i2, int i3, CharSequence charSequence) {
        int i4 = i3;
        // The category is the upper 16 bits: order 0x00020007 has category 2, ranked 5, so its key
        // is 0x00050007.
        int i5 = (-65536 & i4) >> 16;
        // Categories outside 0..5, including those of any negative order, reach the
        // IllegalArgumentException.
        if (i5 >= 0) {
            int[] iArr = CATEGORY_ORDER;
            if (i5 < iArr.length) {
                int i6 = (iArr[i5] << 16) | (65535 & i4);
                MenuItemImpl menuItemImpl = new MenuItemImpl();
                menuItemImpl.id = i2;
                menuItemImpl.group = i;
                // The raw order is stored, and categoryKey rebuilds the sort key from it when
                // later items are placed.
                menuItemImpl.order = i4;
                menuItemImpl.title = charSequence;
                ArrayList arrayList = this.items;
                int size = arrayList.size() - 1;
                // Scanning back for the last item whose key is not greater places the new item
                // after all equal keys, so ties keep insertion order. An empty list, or one where
                // every key is greater, gives index 0.
                while (true) {
                    if (size < 0) {
                        i4 = 0;
                        break;
                    } else if (categoryKey(((MenuItemImpl) arrayList.get(size)).order) <= i6) {
                        i4 = size + 1;
                        break;
                    } else {
                        size--;
                    }
                }
                arrayList.add(i4, menuItemImpl);
                this.dirty = true;
                return menuItemImpl;
            }
        }
        throw new IllegalArgumentException("order does not contain a valid category.");
    }

    /**
     * Builds the same key as insertItem; stored orders have already passed its category range
     * check.
     */
    private static int categoryKey(int order) {
        return (CATEGORY_ORDER[(-65536 & order) >> 16] << 16) | (65535 & order);
    }

    /**
     * Reports only whether the matching item is enabled; the item is not invoked and flags are
     * ignored.
     */
    @Override
    public final boolean performShortcut(int i, KeyEvent keyEvent, int i2) {
        MenuItemImpl findShortcutItem = findShortcutItem(i, keyEvent);
        if (findShortcutItem != null) {
            return findShortcutItem.enabled;
        }
        return false;
    }

    public final MenuItemImpl findShortcutItem(int i, KeyEvent keyEvent) {
        ArrayList arrayList = this.shortcutMatches;
        arrayList.clear();
        keyEvent.getMetaState();
        // 67 is KEYCODE_DEL, accepted even when getKeyData reports no character data for the
        // event.
        if (keyEvent.getKeyData(new KeyCharacterMap.KeyData()) || i == 67) {
            ArrayList arrayList2 = this.items;
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                ((MenuItemImpl) arrayList2.get(i2)).getClass();
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        int metaState = keyEvent.getMetaState();
        KeyCharacterMap.KeyData keyData2 = new KeyCharacterMap.KeyData();
        keyEvent.getKeyData(keyData2);
        int size2 = arrayList.size();
        // A single match is returned without checking meta state.
        if (size2 == 1) {
            return (MenuItemImpl) arrayList.get(0);
        }
        boolean z = this.qwertyMode;
        for (int i3 = 0; i3 < size2; i3++) {
            MenuItemImpl menuItemImpl2 = (MenuItemImpl) arrayList.get(i3);
            menuItemImpl2.getClass();
            char[] cArr2 = keyData2.meta;
            // meta[0] is the key's plain character and meta[2] its Alt character; bit 2 is
            // META_ALT_ON, so which slot is tested depends on whether Alt is held, and the first
            // candidate whose slot is 0 wins.
            if ((cArr2[0] == 0 && (metaState & 2) == 0) || (cArr2[2] == 0 && (metaState & 2) != 0)) {
                return menuItemImpl2;
            }
        }
        return null;
    }

    @Override
    public final MenuItem add(int i, int i2, int i3, int i4) {
        return insertItem(i, i2, i3, this.resources.getString(i4));
    }

    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, int i4) {
        addSubMenu(i, i2, i3, this.resources.getString(i4));
        throw null;
    }
}
