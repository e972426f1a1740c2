/*
 * Forwards ViewPager page events to one of three screens, chosen by pageListenerType, and casts
 * target and payload to the types that screen expects.
 */
package app.scanner;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;

import java.util.ArrayList;

public final class PageChangeForwarder implements OnPageChangeListener {
    /**
     * 0: target is a PolygonViewScreen and payload a list whose size goes along with the position;
     * 1: target is an ActivityGallery and payload its ViewPager; any other value, such as the 2
     * set by the second constructor, swaps roles so payload is the NotificationsFragment and
     * target the ViewPager. A host or data of the wrong type fails with ClassCastException at the
     * first event.
     */
    public final int pageListenerType;
    public final Object payload;
    public final KeyEvent.Callback target;

    public PageChangeForwarder(AppCompatActivity host, Object data, int type) {
        pageListenerType = type;
        target = host;

        payload = data;
    }

    public PageChangeForwarder(NotificationsFragment notificationsFragment, ViewPager viewPager) {
        payload = notificationsFragment;
        target = viewPager;
        pageListenerType = 2;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (pageListenerType) {
            case 1:
                ((ActivityGallery) target).updateCurrentPage((ViewPager) payload, position);
                return;
            case 0:
                ((PolygonViewScreen) target).showPage(position, ((ArrayList) payload).size());
                return;
            default:
                ((NotificationsFragment) payload).updatePageSelection((ViewPager) target, position);
                return;
        }
    }

    /**
     * For type 1 and the default type, a scroll reports its position just as a selection does;
     * type 0 reacts only to onPageSelected.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (pageListenerType) {
            case 0:
                return;
            case 1:
                ((ActivityGallery) this.target).updateCurrentPage((ViewPager) this.payload, position);
                return;
            default:
                ((NotificationsFragment) this.payload).updatePageSelection((ViewPager) this.target, position);
                return;
        }
    }

    /**
     * Scroll state changes are ignored for every type.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (pageListenerType) {
            default:
                return;
        }
    }
}
