/*
 * Adds a static view-ID table and dirty-flag handling to the three-view base binding. Unlike the
 * other bindings here, its constructor takes the views ready-made. It does not call mapBindings,
 * tag the root or request a rebind, so dirtyFlags stays at its default 0 and hasPendingBindings
 * returns false from the start.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class RelativeFrameBinding extends RelativeFrameBaseBinding {

    /**
     * Maps 35 view IDs to the slots 1 to 35, filled once in the static block.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362921, 1);
        viewIdMap.put(2131362193, 2);
        viewIdMap.put(2131363678, 3);
        viewIdMap.put(2131362201, 4);
        viewIdMap.put(2131363943, 5);
        viewIdMap.put(2131364306, 6);
        viewIdMap.put(2131364152, 7);
        viewIdMap.put(2131363639, 8);
        viewIdMap.put(2131364300, 9);
        viewIdMap.put(2131364302, 10);
        viewIdMap.put(2131362864, 11);
        viewIdMap.put(2131364043, 12);
        viewIdMap.put(2131364047, 13);
        viewIdMap.put(2131362913, 14);
        viewIdMap.put(2131362904, 15);
        viewIdMap.put(2131364857, 16);
        viewIdMap.put(2131362020, 17);
        viewIdMap.put(2131363809, 18);
        viewIdMap.put(2131363810, 19);
        viewIdMap.put(2131364776, 20);
        viewIdMap.put(2131364213, 21);
        viewIdMap.put(2131364329, 22);
        viewIdMap.put(2131362632, 23);
        viewIdMap.put(2131362635, 24);
        viewIdMap.put(2131361847, 25);
        viewIdMap.put(2131362625, 26);
        viewIdMap.put(2131362622, 27);
        viewIdMap.put(2131362624, 28);
        viewIdMap.put(2131362626, 29);
        viewIdMap.put(2131362633, 30);
        viewIdMap.put(2131362628, 31);
        viewIdMap.put(2131362634, 32);
        viewIdMap.put(2131364876, 33);
        viewIdMap.put(2131363444, 34);
        viewIdMap.put(2131362120, 35);
    }

    /**
     * Clears every flag under the instance lock, so hasPendingBindings returns false until a bit is set again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true only while some bit of dirtyFlags is set. The check runs under the same
     * instance lock that executeBindings uses.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Passes the views straight to the base constructor. Callers must supply views already found,
     * since no slot array is built here.
     */
    public RelativeFrameBinding(View view, RelativeLayout relativeLayout, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(view, relativeLayout, leftFrame, rightFrame);
    }
}
