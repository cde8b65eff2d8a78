/*
 * The constructor reads the theme's listDivider drawable once. getItemOffsets reserves the
 * divider's thickness after every item, and onDraw paints the divider into that space. Both switch
 * on the orientation. If the theme defines no divider, both reserve and draw nothing.
 */
package utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that draws the theme's list divider after
 * every item, below it for a VERTICAL list and to its right for a HORIZONTAL one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    /**
     * Zero unless given through the three-argument constructor.
     */
    private int inset;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray must be returned once read; the drawable taken from it stays usable.
        a.recycle();
        this.orientation = orientation;
    }

    /** inset: pixels the divider keeps clear of both ends of the line. */
    public DividerItemDecoration(Context context, int orientation, int inset) {
        this(context, orientation);
        this.inset = inset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Null when the theme defines no listDivider.
        if (divider == null)
            return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Drawn in the gap getItemOffsets reserved below the child's margin. Example:
                // child bottom 100, margin 8 and a 2 px divider give 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset, left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - inset);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets match what onDraw paints: the divider's height below each row when vertical, its
        // width to the right when horizontal, and nothing without a divider.
        if (divider == null)
            outRect.set(0, 0, 0, 0);
        else if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}
