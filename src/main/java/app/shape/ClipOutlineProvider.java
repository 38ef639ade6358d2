/*
 * Fills a view's Outline, which Android uses for shadows and clipping, for twelve widget classes
 * chosen by mode. Each branch casts the captured owner to one class, so mode must match the
 * owner's real type or getOutline throws ClassCastException. Modes 0 to 9 share one pattern: an
 * empty shape gives a rectangle covering the view, and otherwise a drawable is sized to the view
 * and supplies the outline. Mode 10 and the default branch read their widget's own fields. Only
 * the default branch reads the view argument.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.FlowLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ShapeUtils;

public final class ClipOutlineProvider extends ViewOutlineProvider {

    /**
     * Outline source for modes 0 to 10, whatever view Android passes to getOutline.
     */
    public final View owner;
    /**
     * Not final, so it can be changed after construction; any value above 10 reaches the
     * CircleImageView branch.
     */
    public int mode;

    public ClipOutlineProvider(View view, int mode) {
        this.mode = mode;
        this.owner = view;
    }

    public ClipOutlineProvider(CircleImageView view) {
        // 11 is not a case in getOutline, so this constructor always lands in the default
        // CircleImageView branch.
        this(view, 11);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        switch (mode) {
            case 0:
                ShapeView sview = (ShapeView) owner;
                // ShapeUtils.isEmpty decides between a plain full-size rectangle and the shape's
                // own outline.
                if (ShapeUtils.isEmpty(sview.shapeModel))
                    outline.setRect(0, 0, sview.getWidth(), sview.getHeight());
                else {
                    // Bounds are reset on every call because the view may have been resized since
                    // the last outline, and getOutline reads the drawable's current bounds.
                    sview.shapeDrawable.setBounds(0, 0, sview.getWidth(), sview.getHeight());
                    sview.shapeDrawable.getOutline(outline);
                }
                break;
            case 1:
                Button bview = (Button) owner;
                // Modes 1 to 9 repeat mode 0's pattern: when ShapeUtils.isEmpty is true for the
                // first field checked, the outline is a full rectangle; otherwise the second field
                // is sized to the view and fills the outline.
                if (ShapeUtils.isEmpty(bview.g))
                    outline.setRect(0, 0, bview.getWidth(), bview.getHeight());
                else {
                    bview.h.setBounds(0, 0, bview.getWidth(), bview.getHeight());
                    bview.h.getOutline(outline);
                }
                break;
            case 2:
                EditText eview = (EditText) owner;
                if (ShapeUtils.isEmpty(eview.z))
                    outline.setRect(0, 0, eview.getWidth(), eview.getHeight());
                else {
                    eview.A.setBounds(0, 0, eview.getWidth(), eview.getHeight());
                    eview.A.getOutline(outline);
                }
                break;
            case 3:
                FlowLayout fview = (FlowLayout) owner;
                if (ShapeUtils.isEmpty(fview.k))
                    outline.setRect(0, 0, fview.getWidth(), fview.getHeight());
                else {
                    fview.l.setBounds(0, 0, fview.getWidth(), fview.getHeight());
                    fview.l.getOutline(outline);
                }
                break;
            case 4:
                FrameLayout frmview = (FrameLayout) owner;
                if (ShapeUtils.isEmpty(frmview.j))
                    outline.setRect(0, 0, frmview.getWidth(), frmview.getHeight());
                else {
                    frmview.k.setBounds(0, 0, frmview.getWidth(), frmview.getHeight());
                    frmview.k.getOutline(outline);
                }
                break;
            case 5:
                ImageView imgview = (ImageView) owner;
                if (ShapeUtils.isEmpty(imgview.g))
                    outline.setRect(0, 0, imgview.getWidth(), imgview.getHeight());
                else {
                    imgview.h.setBounds(0, 0, imgview.getWidth(), imgview.getHeight());
                    imgview.h.getOutline(outline);
                }
                break;
            case 6:
                LinearLayout linerview = (LinearLayout) owner;
                if (ShapeUtils.isEmpty(linerview.j))
                    outline.setRect(0, 0, linerview.getWidth(), linerview.getHeight());
                else {
                    linerview.k.setBounds(0, 0, linerview.getWidth(), linerview.getHeight());
                    linerview.k.getOutline(outline);
                }
                break;
            case 7:
                RecyclerView reciclerview = (RecyclerView) owner;
                if (ShapeUtils.isEmpty(reciclerview.w1))
                    outline.setRect(0, 0, reciclerview.getWidth(), reciclerview.getHeight());
                else {
                    reciclerview.x1_3.setBounds(0, 0, reciclerview.getWidth(), reciclerview.getHeight());
                    reciclerview.x1_3.getOutline(outline);
                }
                break;
            case 8:
                RelativeLayout rlview = (RelativeLayout) owner;
                if (ShapeUtils.isEmpty(rlview.j))
                    outline.setRect(0, 0, rlview.getWidth(), rlview.getHeight());
                else {
                    rlview.k.setBounds(0, 0, rlview.getWidth(), rlview.getHeight());
                    rlview.k.getOutline(outline);
                }
                break;
            case 9:
                TextView tview = (TextView) owner;
                if (ShapeUtils.isEmpty(tview.h))
                    outline.setRect(0, 0, tview.getWidth(), tview.getHeight());
                else {
                    tview.i.setBounds(0, 0, tview.getWidth(), tview.getHeight());
                    tview.i.getOutline(outline);
                }
                break;
            case 10:
                Chip cview = (Chip) owner;
                // When e is null, alpha 0 makes the outline fully transparent, so no shadow is
                // cast.
                if (cview.e != null) {
                    cview.e.getOutline(outline);
                } else {
                    outline.setAlpha(0f);
                }
                break;
            default:
                CircleImageView cimage = (CircleImageView) owner;
                // When t is true, the background drawable's outline is used as it is.
                if (cimage.t) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                } else {
                    // roundOut rounds b's edges outward into whole pixels in rect. The corner
                    // radius is half rect's width, so a square rect gives a circle: a 100 by 100
                    // rect gets radius 50.
                    Rect rect = new Rect();
                    cimage.b.roundOut(rect);
                    outline.setRoundRect(rect, rect.width() / 2.0f);
                }
                break;
        }
    }
}
