/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from them on request. getLoader builds every entry whose classes accept the
 * requested pair and wraps several matches in a CompositeModelLoader. getModelLoaders matches on
 * the model class only, and getDataClasses lists the distinct data classes in registration order.
 * activeEntries marks the entries whose factories are being built, so a factory that asks this
 * registry for loaders during its build does not get itself again. All four methods are
 * synchronized on the instance.
 */
package app.loader;

import java.util.ArrayList;
import java.util.HashSet;

import pools.ObjectPool;

public final class ModelLoaderRegistry {
    public static final ColorSettings defaultFactory = new ColorSettings(10);

    public static final DialogDismissListener emptyLoader = new DialogDismissListener(2);

    public final ArrayList entries = new ArrayList();
    /**
     * Entries whose factory build is in progress; it is emptied on any exception, so a failed
     * build does not block later lookups.
     */
    public final HashSet activeEntries = new HashSet();
    public final ColorSettings factory;
    public final ObjectPool pool;

    public ModelLoaderRegistry(ObjectPool pool) {
        this.pool = pool;
        this.factory = defaultFactory;
    }

    public final synchronized ModelLoader getLoader(Class modelClass, Class dataClass) {
        boolean hasIgnoredLoader = false;
        try {
            ArrayList factories = new ArrayList();

            int sz = this.entries.size();

            for (int i = 0; i < sz; i++) {
                MarkerToolListener entry = (MarkerToolListener) this.entries.get(i);
                // Avoid stack overflow recursively creating model loaders by only creating loaders in recursive requests if
                // they haven't been created earlier in the chain.
                if (activeEntries.contains(entry)) {
                    hasIgnoredLoader = true;
                    continue;
                }
                // isAssignableFrom also accepts subclasses, so an entry registered for Object
                // matches any model class.
                if (entry.modelClass.isAssignableFrom(modelClass)
                        && entry.dataClass.isAssignableFrom(dataClass)) {
                    activeEntries.add(entry);
                    ModelLoader loader = entry.factory.build(ModelLoaderRegistry.this);
                    activeEntries.remove(entry);
                    factories.add(loader);
                }
            }

            // Several matches are wrapped together with the pool; a single match is returned as it
            // is.
            if (factories.size() > 1) {
                return new CompositeModelLoader(2, factories, this.pool);
            } else if (factories.size() == 1) {
                return (ModelLoader) factories.get(0);
            } else if (hasIgnoredLoader) {
                // When every match was skipped because it was already being built, a loader is
                // returned instead of an exception, so recursive lookups do not fail.
                return emptyLoader;
            } else {
                throw new com.bumptech.glide.g_2("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable t) {
            activeEntries.clear();
            throw t;
        }
    }
    public final synchronized ArrayList getModelLoaders(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();

            int sz = this.entries.size();

            for (int i = 0; i < sz; i++) {
                MarkerToolListener entry = (MarkerToolListener) this.entries.get(i);
                if (!activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    activeEntries.add(entry);
                    ModelLoader loader = entry.factory.build(ModelLoaderRegistry.this);
                    activeEntries.remove(entry);
                    loaders.add(loader);
                }
            }

            return loaders;
        } catch (Throwable t) {
            activeEntries.clear();
            throw t;
        }
    }
    public final synchronized void register(Class modelClass, Class dataClass, ItemViewHolder factory) {
        MarkerToolListener entry = new MarkerToolListener(modelClass, dataClass, factory);
        // Appending at the end means earlier registrations come first in every lookup and in any
        // composite.
        this.entries.add(this.entries.size(), entry);
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList result = new ArrayList();
        int sz = this.entries.size();

        for (int i = 0; i < sz; i++) {
            MarkerToolListener entry = (MarkerToolListener) this.entries.get(i);
            // The first entry for each data class wins, and repeats are dropped; each contains
            // check scans the list built so far.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }

        return result;
    }
}
