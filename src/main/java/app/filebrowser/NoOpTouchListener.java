/*
 * Registers with a RecyclerView without taking part in touch handling: it never intercepts, so
 * every event goes on to the list and its children as usual.
 */
package app.filebrowser;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
