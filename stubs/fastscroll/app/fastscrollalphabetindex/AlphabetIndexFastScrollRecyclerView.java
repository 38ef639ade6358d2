// Stand-in for the alphabet fast-scroll RecyclerView library: a RecyclerView that draws an index
// bar of section letters down its right edge (from the adapter's SectionIndexer, else A-Z) and,
// when a letter is touched, scrolls the list to that section and shows the letter as a preview.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float indexTextSize;
    public int indexBarTextColor = Color.WHITE;
    public int indexBarColor = Color.BLACK;
    public int highlightTextColor = Color.BLUE;
    public boolean highlightVisible;
    public float indexBarAlpha = 0.6f;
    public Typeface typeface;
    public boolean previewVisible = true;
    public int currentSection = -1;
    public boolean touching;

    public AlphabetIndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndexTextSize(12);
    }

    public void setIndexTextSize(int sp) {
        indexTextSize = sp * getResources().getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        indexBarTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarColor(String color) {
        indexBarColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    public void setIndexBarTransparentValue(float alpha) {
        indexBarAlpha = alpha;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        previewVisible = visible;
    }

    /** The section letters: the adapter's sections when it is a SectionIndexer, else A to Z. */
    public Object[] sections() {
        Adapter adapter = getAdapter();
        // Without a SectionIndexer adapter this stub draws A to Z, though touching a letter
        // scrolls nowhere; the library shows no index bar then.
        return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : LETTERS;
    }

    /** The index bar's area: a strip along the right edge, one text line per section. */
    public RectF barRect(int count) {
        // The bar is twice the text size wide, flush with the right edge and square; the library
        // takes its width, margin and corner radius from its own settings.
        float width = indexTextSize * 2;
        float height = Math.min(getHeight(), indexTextSize * 1.5f * count);
        float top = (getHeight() - height) / 2;
        return new RectF(getWidth() - width, top, getWidth(), top + height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        RectF bar = barRect(sections.length);
        paint.setTypeface(typeface);
        paint.setColor(indexBarColor);
        paint.setAlpha((int) (255 * indexBarAlpha));
        canvas.drawRect(bar, paint);
        paint.setTextSize(indexTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(highlightVisible && i == currentSection ? highlightTextColor : indexBarTextColor);
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * i + (step + indexTextSize) / 2 - paint.descent() / 2, paint);
        }
        if (previewVisible && touching && currentSection >= 0 && currentSection < sections.length) {
            float size = indexTextSize * 5;
            RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            paint.setColor(Color.BLACK);
            paint.setAlpha(150);
            canvas.drawRoundRect(box, size / 8, size / 8, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2);
            canvas.drawText(String.valueOf(sections[currentSection]), box.centerX(), box.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        if (sections.length > 0 && event.getAction() == MotionEvent.ACTION_DOWN
                && barRect(sections.length).contains(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        RectF bar = barRect(sections.length);
        if (sections.length == 0 || (!touching && !bar.contains(event.getX(), event.getY()))) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                int section = (int) ((event.getY() - bar.top) / (bar.height() / sections.length));
                scrollToSection(Math.max(0, Math.min(sections.length - 1, section)));
                break;
            default:
                touching = false;
                invalidate();
                break;
        }
        return true;
    }

    /** Scrolls the list so that the section's first row is at the top. */
    public void scrollToSection(int section) {
        currentSection = section;
        Adapter adapter = getAdapter();
        int position = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getPositionForSection(section) : -1;
        if (position >= 0) {
            LayoutManager manager = getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        invalidate();
    }
}
