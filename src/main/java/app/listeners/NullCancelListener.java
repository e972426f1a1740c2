/*
 * Sends null into a coroutine channel when a dialog is cancelled, as by back press or a tap
 * outside, so a receiver waiting on the channel resumes with no value. EditTextConfirmListener
 * sends text on the same kind of channel, and null is how the receiver learns no answer was given.
 * The option number does not change what is sent.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

public final class NullCancelListener implements DialogInterface.OnCancelListener {
    public final int option;
    /**
     * Gets one null per cancel; nothing here closes it.
     */
    public final Channel holder;

    public NullCancelListener(Channel continuation, int option) {
        this.option = option;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Every option, including any value outside 0 to 7, sends null in the same way.
        switch (this.option) {
            case 0:
                // trySendBlocking holds the calling thread until the channel accepts or fails. The
                // result is not checked, so with a closed channel the null is dropped and the
                // receiver does not get it from here.
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 1:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 2:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 3:
                int cropOrganizeMode = CropOrganizePDFActivity.defaultMode;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 4:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 5:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 6:
                int compressValue = CompressPDFActivity.defaultValue;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 7:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            default:
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
        }
    }
}
