/*
 * Sends null into a coroutine channel when a dialog button is clicked, so a receiver waiting on
 * the channel sees no value. It differs from EditTextConfirmListener only in that it reads no
 * input field and always sends null, which lets the receiver tell this button from a text answer.
 * The option number does not change what is sent.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

public final class NullConfirmListener implements DialogInterface.OnClickListener {
    public final int option;
    /**
     * Gets one null per click; nothing here closes it, so repeated clicks send repeated nulls.
     */
    public final Channel holder;

    public NullConfirmListener(Channel continuation, int option) {
        this.option = option;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every option, including any value outside 0 to 7, sends null the same way.
        switch (this.option) {
            case 0:
                // trySendBlocking holds the calling thread until the channel accepts or fails. Its
                // result is ignored, so on a closed channel the null is lost without error.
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
