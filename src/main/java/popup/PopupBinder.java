package popup;

import android.view.View;

/** Binds a popup's content once the popup has inflated it: finds its views and sets their listeners. */
public interface PopupBinder {
    void onBind(View contentView, PopupBuilder popup);
}
