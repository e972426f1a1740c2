package app.sticker;

import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.Activities.sticker.StickerView;

// Interface that defines three methods 'onTouchDown', 'onTouchMove', and 'onTouchUp'
// Used to listen to touch events on a sticker
public interface StickerListener {

    // Called when a touch event is initiated on the sticker
    // @param view - Reference to the StickerView
    // @param motionEvent - The MotionEvent object representing the touch event
    void onTouchDown(StickerView view, MotionEvent motionEvent);
    /**
     * Takes the same arguments as onTouchDown; onTouchUp below takes them too.
     */
    void onTouchMove(StickerView view, MotionEvent motionEvent);
    void onTouchUp(StickerView view, MotionEvent motionEvent);

}
