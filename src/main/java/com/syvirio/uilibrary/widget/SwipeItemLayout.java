/*
 * Swipe-to-reveal list item. The first visible child is the content and sets the item's width; the
 * following children are laid out to its right, beyond that width, as hidden actions. A leftward
 * drag scrolls the whole view by up to their summed width. On release, settleOnRelease chooses
 * open or close from fling speed, travel and scroll position, and open and close animate scrollX.
 * Two static fields are shared by every instance: the single open item, which is closed when
 * another item is touched, and a flag that lets only one item start tracking a touch down at a
 * time.
 */
package com.syvirio.uilibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class SwipeItemLayout extends ViewGroup
{
    // The item currently swiped open; opening another one closes it
    private static SwipeItemLayout openedItem = null;
    // Set while one item handles a touch sequence, so others ignore its down event
    private static boolean touchIntercepted = false;

    /**
     * First child, recorded during measure; open and close toggle its long-click.
     */
    private View contentView;

    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;

    /**
     * Sum of the measured widths of the visible children after the first; scrollX never goes past
     * it when dragging, and open animates to it.
     */
    private int contentWidth;
    private int maxChildHeight;

    /**
     * Pointer id whose x drives the drag; -1 means no pointer is tracked.
     */
    private int activePointerId = -1;

    /**
     * Reference x for the next drag step; dragTo scrolls by the difference from it.
     */
    private float lastX;

    private boolean isDragging;

    private float lastY;

    /**
     * Position of the initial down. Release uses it for the total travel, and intercept uses it
     * for the vertical test.
     */
    private float downX;
    private float downY;

    private int touchSlop;

    /**
     * Forty percent of contentWidth. A slow release opens the item only when scrollX is beyond
     * this value.
     */
    private int settleThreshold;

    private VelocityTracker velocityTracker;
    /**
     * Fling speeds in pixels per second: at least 400 dp/s to count as a fling, and the platform
     * maximum as the cap when velocity is computed.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Minimum horizontal travel from the down point, 25 dp, for a release to count as a fling.
     */
    private int minDragDistance;


    public SwipeItemLayout(Context context)
    {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Children take focus first; the item takes focus only when no descendant wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);

        Context ctx = getContext();
        ViewConfiguration vc = ViewConfiguration.get(ctx);
        float density = ctx.getResources().getDisplayMetrics().density;

        // The platform's paging slop sets how far the finger must move sideways before a drag can
        // start.
        touchSlop = vc.getScaledPagingTouchSlop();
        minFlingVelocity = (int) (400 * density);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        minDragDistance = (int) (25 * density);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The default measurement from super is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setClickable(true);

        contentWidth = 0;
        maxChildHeight = 0;
        int count = getChildCount();

        // Match-parent children can only be given the item's full height once that height is
        // known, so a second pass is needed when the height spec is not exact.
        boolean measureMatchParentChildren = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;

        boolean hasMatchParentChildren = false;
        int width = 0;

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            // Clickable children consume the down event themselves, so this layout follows the
            // gesture through onInterceptTouchEvent and takes it over only once a drag is
            // recognised.
            child.setClickable(true);

            if (child.getVisibility() != View.GONE)
            {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT)
                {
                    hasMatchParentChildren = true;
                }

                // Only index 0 sets the item's width and contentView; every later child adds to
                // contentWidth. If the first child is GONE, the width comes out as padding alone.
                if (i > 0)
                {
                    contentWidth += child.getMeasuredWidth();
                }
                else
                {
                    width = child.getMeasuredWidth();
                    contentView = child;
                }
            }
        }

        // The width covers only the content child plus padding, and the action children are
        // reached by scrolling. Example: content 1080 px wide, two actions of 200 px each and no
        // padding give a 1080 px item with contentWidth 400.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + width, maxChildHeight + getPaddingTop() + getPaddingBottom());

        // With contentWidth 400 the threshold is 160 px; integer division rounds down.
        settleThreshold = (contentWidth * 4) / 10;
        if (hasMatchParentChildren)
        {
            measureMatchParentChildren(count, widthMeasureSpec);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Re-measures match-parent children against the item's measured height, which includes
     * padding. measureChildWithMargins subtracts padding and margins from it. lp.width is set to
     * the measured width for the call, so the width from the first pass is kept as an exact size,
     * and is then restored, leaving the layout params as they were.
     */
    private void measureMatchParentChildren(int count, int widthMeasureSpec)
    {
        int childMeasureHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE)
            {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT)
                {
                    int oldWidth = lp.width;
                    lp.width = child.getMeasuredWidth();

                    measureChildWithMargins(child, widthMeasureSpec, 0, childMeasureHeightSpec, 0);
                    lp.width = oldWidth;
                }
            }
        }
    }

    /**
     * Places visible children in one row at the top padding, starting at the left padding, each at
     * its measured size. Children after the first start at or past the item's right edge and
     * appear only when the view is scrolled.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int childCount = getChildCount();
        int offset = 0;
        int width = 0;
        offset += getPaddingLeft();

        width = getPaddingLeft() + 0;

        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
            {
                continue;
            }

            if (i == 0)
            {

                child.layout(offset, getPaddingTop(), offset + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                offset = offset + child.getMeasuredWidth();
            }
            else
            {
                child.layout(offset, getPaddingTop(), offset + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                offset = offset + child.getMeasuredWidth();
            }
        }
    }

    /**
     * Returns true once a horizontal drag is recognised, taking the gesture from the children; the
     * move that starts the drag already scrolls the item here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean intercepted = false;

        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // An up or cancel that reaches this method comes before any drag was taken, so nothing is
        // settled. Only the tracker and the shared flag are cleared, leaving any item free to
        // start on the next down.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
        {
            resetTouch();
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isDragging)
        {
            return true;
        }

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                // While another item is tracking a sequence, this one does not start its own.
                if (touchIntercepted)
                    return false;
                touchIntercepted = true;
                lastX = downX = ev.getX();
                lastY = downY = ev.getY();
                activePointerId = ev.getPointerId(0);
                isDragging = false;

                // Touching a different item closes the open one and asks the parent not to
                // intercept the rest of this gesture.
                if (openedItem != null && openedItem != this)
                {
                    openedItem.close();
                    openedItem = null;
                    requestDisallowParent(true);

                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex;
                if (activePointerId == -1)
                    break;
                pointerIndex = ev.findPointerIndex(activePointerId);


                if (pointerIndex == -1)
                    break;

                float x = ev.getX(pointerIndex);
                float dx = x - lastX;
                float xDiff = Math.abs(dx);
                float y = ev.getY(pointerIndex);
                float yDiff = Math.abs(y - downY);

                // A drag starts when sideways movement passes the slop and is more than twice the
                // vertical movement from the down point. lastX is then set one slop away from
                // downX, toward the motion, so the first step scrolls only by the distance past
                // the slop. Example: slop 16, a down at 300 and the finger at 270 give lastX 284,
                // and dragTo scrolls by 14 px.
                if (xDiff > touchSlop && 0.5f * xDiff > yDiff)
                {
                    isDragging = true;
                    lastX = dx > 0 ? downX + touchSlop : downX - touchSlop;
                    lastY = y;
                }

                // A mostly horizontal move of half the slop already stops the parent from
                // intercepting, even before a drag starts.
                if (xDiff >= touchSlop / 2 && yDiff < touchSlop)
                {
                    requestDisallowParent(true);
                }

                if (isDragging)
                {
                    dragTo(x);
                }
                break;
        }

        // The tracker is also fed here, so the velocity includes moves made before this view took
        // the gesture.
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        intercepted = isDragging;

        return intercepted;
    }

    /**
     * Handles the gesture after intercept returns true, or when no child consumed the down. It
     * returns true, so later events of the sequence keep coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean needsInvalidate = false;

        // A down with edge flags set is declined, so the rest of that sequence is not delivered
        // here.
        boolean isEdgeTouched = event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0;
        if (isEdgeTouched)
        {
            return false;
        }

        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_UP:
                if (isDragging)
                {
                    VelocityTracker vt = velocityTracker;
                    // Velocity is in pixels per second, capped at maxFlingVelocity; a positive
                    // value means the finger moved right. totalDelta is the signed distance from
                    // the down point.
                    vt.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) vt.getXVelocity(activePointerId);

                    int totalDelta = (int) (event.getX(event.findPointerIndex(activePointerId)) - downX);
                    settleOnRelease(initialVelocity, totalDelta);
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging)
                {
                    // A cancel is settled like a slow, short release, so only settleThreshold
                    // decides between open and close.
                    settleOnRelease(1, 1);
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The new pointer takes over the drag from its own x, so the scroll does not jump
                // to another finger's position.
                int indexDown = event.getActionIndex();
                lastX = event.getX(indexDown);
                activePointerId = event.getPointerId(indexDown);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                // lastX is reread from whichever pointer is active after onPointerUp.
                lastX = event.getX(event.findPointerIndex(activePointerId));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging)
                {
                    final int index = event.findPointerIndex(activePointerId);
                    if (index == -1)
                    {
                        resetTouch();
                        break;
                    }

                    final float x = event.getX(index);
                    final float xDiff = Math.abs(x - lastX);
                    final float y = event.getY(index);
                    final float yDiff = Math.abs(y - lastY);

                    // Unlike intercept, this test measures from the last x and y and needs the
                    // horizontal movement only to exceed the vertical.
                    if (xDiff > touchSlop && xDiff > yDiff)
                    {
                        isDragging = true;
                        requestDisallowParent(true);
                        lastX = (x - downX > 0) ? downX + touchSlop : downX - touchSlop;
                        lastY = y;

                        ViewParent parent = getParent();
                        if (parent != null)
                        {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (isDragging)
                {
                    final int activePointerIndex = event.findPointerIndex(activePointerId);
                    final float x = event.getX(activePointerIndex);
                    needsInvalidate |= dragTo(x);
                }
                break;
        }

        if (needsInvalidate)
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        return true;
    }

    /**
     * When the tracked pointer lifts, the other of the first two pointers becomes active and its x
     * becomes the new reference. Velocity history is cleared because it came from the lifted
     * pointer.
     */
    private void onPointerUp(MotionEvent ev)
    {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == activePointerId)
        {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);

            if (velocityTracker != null)
            {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Ends a gesture: stops dragging, returns the tracker to the platform pool, and frees the
     * shared flag for the next down on any item.
     */
    private void resetTouch()
    {
        isDragging = false;
        if (velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }

        touchIntercepted = false;
    }

    /**
     * Scrolls by the finger's movement since lastX, so moving left raises scrollX, clamped to
     * 0..contentWidth. Example: contentWidth 400, scrollX 390 and a 25 px move left give 400.
     */
    private boolean dragTo(float x)
    {
        float offset = 0;

        float delta = lastX - x;
        lastX = x;
        float oldScrollX = getScrollX();
        float scrollX = oldScrollX + delta;

        if (scrollX < 0)
        {
            scrollX = 0;
        }
        else if (scrollX > contentWidth)
        {
            scrollX = contentWidth;
        }

        // Carry the fractional part lost by the integer scroll into the next move
        offset += scrollX - (int) scrollX;
        lastX += offset;
        // Example: a computed scrollX of 14.6 scrolls to 14 and raises lastX by 0.6, so the next
        // delta is 0.6 px larger.
        scrollTo((int) scrollX, getScrollY());


        return false;
    }

    private int getClientWidth()
    {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void requestDisallowParent(boolean disallowIntercept)
    {
        ViewParent p = getParent();
        if (p != null)
        {
            p.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * An item detached while it is the shared open item is closed and cleared from the static
     * field, which would otherwise keep referring to it.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        if (this == openedItem)
        {
            openedItem.close();
            openedItem = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Long click is refused while the item is scrolled more than the slop away from its closed
     * position.
     */
    @Override
    public boolean performLongClick()
    {
        if (Math.abs(getScrollX()) > touchSlop)
        {
            return false;
        }
        return super.performLongClick();
    }

    /**
     * A fast release, with more than 25 dp of travel and more than 400 dp/s, follows its
     * direction: rightward closes and leftward opens. Otherwise the scroll position decides.
     * Example: with contentWidth 400 the threshold is 160, so a slow release at scroll 200 opens
     * and one at 100 closes.
     */
    private int settleOnRelease(int velocity, int totalDelta)
    {
        if (Math.abs(totalDelta) > minDragDistance && Math.abs(velocity) > minFlingVelocity)
        {
            if (velocity > 0)
            {
                close();
            }
            else
            {
                open();
            }
        }
        else
        {
            if (Math.abs(getScrollX()) > settleThreshold)
            {
                open();
            }
            else
            {
                close();
            }
        }
        return 0;
    }

    /**
     * Stops whichever animation is running, so a new one starts from the current scrollX without
     * the old one still moving the view.
     */
    private void cancelAnimations()
    {
        if (closeAnimator != null && closeAnimator.isRunning())
        {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning())
        {
            openAnimator.cancel();
        }
    }

    /**
     * Marks this item as the shared open item, disables long click on the content, and animates
     * scrollX from its current value to contentWidth over 300 ms. The overshoot interpolator
     * scrolls briefly past contentWidth before settling.
     */
    public void open()
    {
        openedItem = this;
        if (contentView != null)
        {
            contentView.setLongClickable(false);
        }

        cancelAnimations();
        openAnimator = ValueAnimator.ofInt(getScrollX(), contentWidth);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Each animated value scrolls the view directly, keeping y at 0.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {

            }
        });
        openAnimator.setDuration(300).start();
    }

    /**
     * Animates scrollX back to 0 over 300 ms, starting slowly and speeding up, and re-enables long
     * click on the content. openedItem is left as it is here.
     */
    public void close()
    {
        if (contentView != null)
        {
            contentView.setLongClickable(true);
        }

        cancelAnimations();
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {

            }
        });
        closeAnimator.setDuration(300).start();
    }
}
