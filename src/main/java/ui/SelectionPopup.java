/*
 * A PopupWindow that shows a list of items in a RecyclerView at an anchor view. update sizes and
 * places the window from resource dimensions, the anchor's location and the visible display frame,
 * using one of two layouts chosen by placement. getSelectedText joins the texts at the selected
 * positions. dismiss animates the content away, while dismissImmediately and
 * dismissWithoutAnimation close the window at once.
 */
package ui;


import ui.adapter.ItemAdapter;
import ui.animation.DismissListener;
import ui.popup.PopupConfig;
import ui.popup.PopupHelper;
import ui.popup.PopupPlacement;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import carbon.widget.FrameLayout;
import carbon.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class SelectionPopup extends PopupWindow {
    public static final int defaultOffset = 0;
    public RecyclerView recyclerView;
    public View anchorView;
    public PopupPlacement placement;
    public ItemAdapter adapter;
    public PopupConfig config;
    /**
     * Positions into the adapter's items; getSelectedText sorts this list in place.
     */
    public ArrayList selectedPositions;
    public PopupHelper helper;
    public Object data;

    public static void dismissWithoutAnimation(SelectionPopup selectionPopup) {
        selectionPopup.dismissImmediately();
    }

    /**
     * Calls PopupWindow.dismiss directly, bypassing the animated override.
     */
    public final void dismissImmediately() {
        super.dismiss();
    }

    /**
     * Reads the adapter back from the RecyclerView instead of the adapter field.
     */
    public final ItemAdapter getAdapter() {
        return (ItemAdapter) this.recyclerView.getAdapter();
    }

    /**
     * Joins the texts in ascending position order with ", " and cuts the final separator:
     * positions [2, 0] over items A, B, C give "A, C".
     */
    public final String getSelectedText() {
        if (this.selectedPositions.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Collections.sort(this.selectedPositions);
        Iterator it2 = this.selectedPositions.iterator();
        while (it2.hasNext()) {
            sb.append(getAdapter().items.get(((Integer) it2.next()).intValue()).toString());
            sb.append(", ");
        }
        return sb.substring(0, sb.length() - 2);
    }

    @Override
    public final void dismiss() {
        // Hide the content with an animation, then close the window
        ((FrameLayout) getContentView().findViewById(2131296519)).animateVisibility(4).addListener(new DismissListener(4, this));
    }

    @Override
    public final void update() {
        // With no anchor there is nothing to measure against, so the window keeps its current
        // bounds.
        if (this.anchorView == null) {
            return;
        }
        // Clipping to the screen is on only for Fit; other placements may extend past the screen
        // edge.
        setClippingEnabled(this.placement == PopupPlacement.Fit);
        Resources resources = getContentView().getContext().getResources();
        int margin = (int) resources.getDimension(2131100451);
        int itemHeight = (int) resources.getDimension(2131100450);
        int padding = (int) resources.getDimension(2131100457);
        ItemAdapter itemAdapter = getAdapter();
        View anchor = this.anchorView;
        int selectedIndex;
        // Position of the item whose text matches the anchor's text, or 0
        found: {
            // Non-TextView anchors and text that matches no item both fall back to index 0.
            if (anchor instanceof TextView) {
                String text = ((TextView) anchor).getText().toString();
                for (selectedIndex = 0; selectedIndex < itemAdapter.items.size(); selectedIndex++) {
                    if (itemAdapter.items.get(selectedIndex).toString().equals(text)) {
                        break found;
                    }
                }
            }
            selectedIndex = 0;
        }
        Rect frame = new Rect();
        this.anchorView.getWindowVisibleDisplayFrame(frame);
        int frameHeight = frame.bottom - frame.top;
        int frameWidth = frame.right - frame.left;
        int[] location = new int[2];
        this.anchorView.getLocationInWindow(location);
        PopupPlacement currentPlacement = this.placement;
        PopupPlacement over = PopupPlacement.Over;
        androidx.recyclerview.widget.RecyclerView recycler = this.recyclerView;
        // Over lays the list across the anchor so the selected row sits on it, with up to
        // countAbove rows above and countBelow rows below.
        if (currentPlacement == over) {
            int anchorY = location[1];
            int spaceAbove = anchorY - frame.top;
            int doublePadding = padding * 2;
            // Example: itemHeight 48, padding 8, frame.top 0, anchor y 200, frameHeight 800, 10
            // items, selectedIndex 3 give rowsAbove (200-16)/48 = 3, rowsBelow 12, countAbove 3,
            // countBelow 7 and height 10*48 + 32 = 512.
            int rowsAbove = (spaceAbove - doublePadding) / itemHeight;
            int rowsBelow = Math.max(1, (frameHeight - anchorY - doublePadding) / itemHeight);
            int countBelow = Math.min(itemAdapter.items.size() - selectedIndex, rowsBelow);
            int countAbove = Math.min(selectedIndex, rowsAbove);
            int x = location[0] - margin - padding;
            // Subtracting half the gap between a row and the anchor's content height centres the
            // anchor's text within its row.
            int top = location[1] - doublePadding - countAbove * itemHeight
                    - (itemHeight - (this.anchorView.getHeight() - this.anchorView.getPaddingTop() - this.anchorView.getPaddingBottom())) / 2;
            int y = this.anchorView.getPaddingTop() + top;
            int width = margin * 2 + this.anchorView.getWidth() + doublePadding - this.anchorView.getPaddingLeft() - this.anchorView.getPaddingRight();
            int height = Math.max(1, countBelow + countAbove) * itemHeight + padding * 4;
            int popupWidth = Math.min(width, frameWidth - doublePadding);
            // Past the left edge the width gives up at most one margin and x becomes 0; the right
            // edge is handled the same way below.
            if (x < 0) {
                popupWidth -= Math.min(-x, margin);
                x = 0;
            }
            int right = x + popupWidth;
            if (right > frameWidth) {
                popupWidth -= Math.min(margin, right - frameWidth);
                x = frameWidth - popupWidth;
            }
            // When the window fits, its y stays between 0 and frameHeight - height.
            int popupY = frameHeight - height;
            int zero = RandomHolder.ZERO;
            if (y < 0) {
                popupY = 0;
            } else if (y <= popupY) {
                popupY = y;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
            // Starting the list countAbove rows before the selection puts the selected row level
            // with the anchor.
            layoutManager.scrollToPositionWithOffset(selectedIndex - countAbove, 0);
            layoutManager.requestLayout();
            update(x, popupY, popupWidth, height);
        } else {
            // Other placements start the window at the anchor with no horizontal clamping, cap the
            // height to what fits in the frame and scroll the selection into view.
            int doublePadding = padding * 2;
            int doubleMargin = margin * 2;
            int maxRows = (frameHeight - doublePadding - doubleMargin) / itemHeight;
            int x = location[0] - margin - padding;
            int top = location[1] - doublePadding - (itemHeight - (this.anchorView.getHeight() - this.anchorView.getPaddingTop() - this.anchorView.getPaddingBottom())) / 2;
            int y = this.anchorView.getPaddingTop() + top;
            int width = this.anchorView.getWidth() + doubleMargin + doublePadding - this.anchorView.getPaddingLeft() - this.anchorView.getPaddingRight();
            // 20 items with maxRows 8 give 8 rows plus four paddings.
            int height = Math.min(recycler.getAdapter().getItemCount(), maxRows) * itemHeight + padding * 4;
            ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPosition(selectedIndex);
            update(x, y, width, height);
        }
        // PopupWindow.update() then applies the clipping flag set earlier.
        super.update();
    }

    /**
     * Uses the given view as content; anchorView starts null, so update does nothing until an
     * anchor is set.
     */
    public SelectionPopup(View view) {
        super(view);
    }

    private void superDismiss() {
        super.dismiss();
    }
}
