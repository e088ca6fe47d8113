/*
 * Copies touch position, progress and swipe edge out of a platform BackEvent at construction, so
 * later reads never touch the event.
 */
package activity.compat;

import android.window.BackEvent;

import backevent.BackEventHelper;

/**
 * {@link BackEvent} compatibility class.
 */
public final class BackEventCompat {
    public final float mTouchX;
    public final float mTouchY;
    public final float mProgress;
    public final int mSwipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        mTouchX = BackEventHelper.getTouchX(backEvent);
        mTouchY = BackEventHelper.getTouchY(backEvent);
        mProgress = BackEventHelper.getProgress(backEvent);
        mSwipeEdge = BackEventHelper.getSwipeEdge(backEvent);
    }

    @Override
    public String toString() {
        return "BackEventCompat{"
                + "touchX=" + mTouchX
                + ", touchY=" + mTouchY
                + ", progress=" + mProgress
                + ", swipeEdge=" + mSwipeEdge
                + '}';
    }
}
