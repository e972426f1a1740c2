package app.registry;

import a3.l_2;

/**
 * Associates a data class with an {@link l_2}.
 */
public final class EncoderEntry {
    public final Class type;
    public final l_2 encoder;

    /**
     * Both references are stored as given, without null checks.
     */
    public EncoderEntry(Class type, l_2 encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
