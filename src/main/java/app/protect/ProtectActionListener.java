package app.protect;

/** Told when the user has confirmed the protect dialog (credit spent or ad watched). */
public interface ProtectActionListener {

    void onProtectRequested(boolean confirmed);
}
