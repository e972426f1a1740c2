/*
 * Subclass of WatermarkRenderer that only forwards a context and a default class to its
 * constructor.
 */
package app.loader;

import android.content.Context;

import credentials.init.WatermarkRenderer;

public final class ReceiverLoader extends WatermarkRenderer {

    public ReceiverLoader(Context context, Class defaultReceiver) {
        super(context, defaultReceiver);
    }

}
