/*
 * Animates the radius of a white circle centred on a start point, given in screen coordinates and
 * converted to this view's own coordinates, and redraws on each animation frame. A state field
 * decides what onDraw paints: nothing before a start, the circle while filling, and a full white
 * rectangle when finished. Each real change of state is reported once to the optional listener.
 */
package ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Profile background: a white circle grows from a start point until it
 * fills the view, then the listener hears state 2 (finished).
 */
public class RevealBackgroundView extends View {

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    /**
     * The field starts at 0, a state without a name in which onDraw paints nothing.
     */
    private static final int STATE_FILL_STARTED = 1;
    private static final int STATE_FINISHED = 2;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStateChangeListener onStateChangeListener;
    private int state;
    private int startX, startY;
    private float radius;

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /** xy is a point on the screen; without one the background is shown at once. */
    public void startFromLocation(int[] xy) {
        if (xy == null) {
            setToFinishedFrame();
            return;
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        // Subtracting the view's own screen position gives local drawing coordinates; a point at
        // (500, 800) on a view placed at (0, 200), for example, starts the circle at (500, 600).
        startX = xy[0] - own[0];
        startY = xy[1] - own[1];
        changeState(STATE_FILL_STARTED);
        // The end radius is twice the view's diagonal, so the circle reaches every corner from any
        // start point inside the view; a 300x400 view, for example, animates up to 1000.
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()) * 2);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        animator.start();
    }

    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_FINISHED)
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        else if (state == STATE_FILL_STARTED)
            canvas.drawCircle(startX, startY, radius, fillPaint);
    }

    private void changeState(int state) {
        // A repeated state is ignored, so the listener never hears the same state twice in a row.
        if (this.state == state)
            return;
        this.state = state;
        if (onStateChangeListener != null)
            onStateChangeListener.onStateChange(state);
    }
}
