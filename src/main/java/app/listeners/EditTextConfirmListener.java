/*
 * Sends the current text of an input field into a coroutine channel when a dialog button is
 * clicked, so a receiver waiting on that channel gets the typed value. NullConfirmListener and
 * NullCancelListener send null on the same kind of channel. A receiver can therefore tell a typed
 * answer, even an empty one, from a declined or cancelled prompt.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import android.widget.EditText;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
    public final int option;
    public final EditText editText;
    /**
     * Gets one String per click; nothing here closes it, so a second click sends a second value.
     */
    public final Channel holder;

    public EditTextConfirmListener(EditText editText, Channel continuation, int option) {
        this.option = option;
        this.editText = editText;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every option, including any value outside 0 to 7, sends the field's text in the same
        // way.
        switch (this.option) {
            case 0:
                // trySendBlocking holds the calling thread until the channel takes the value or
                // fails, and its result is not checked, so a closed channel drops the text without
                // error. An empty field sends "" rather than null.
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 1:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 2:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 3:
                int cropOrganizeMode = CropOrganizePDFActivity.defaultMode;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 4:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 5:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 6:
                int compressValue = CompressPDFActivity.defaultValue;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 7:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            default:
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
        }
    }
}
