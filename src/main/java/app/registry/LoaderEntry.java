package app.registry;

import a3.k_2;

/**
 * Associates a data class and a resource class with a {@link k_2}.
 */
public final class LoaderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final k_2 transcoder;

    /**
     * References are stored as given, with no null checks.
     */
    public LoaderEntry(Class dataClass, Class resourceClass, k_2 transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
