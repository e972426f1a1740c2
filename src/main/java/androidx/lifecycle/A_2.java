/*
 * Classifies an observer class and caches the answer: 2 when a list of adapter constructors could
 * be built for it, 1 otherwise. b first looks for a class named after the observer with a
 * _LifecycleAdapter suffix. Failing that, it scans for K_2-annotated methods through d_2, then
 * merges constructor lists from v_2 supertypes, calling b on each of them. Results live in the two
 * static maps, a for the type and b for the constructor lists, and a class enters b only when its
 * type is 2. a invokes one such constructor with an observer.
 */
package androidx.lifecycle;

import app.collections.FileParents;
import app.lang.ArrayUtils;
import app.lang.Intrinsics;
import app.tasks.ArrayIterator;
import app.text.StringEscape;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class A_2
{
    /**
     * Type per class, checked first, so once a class has been resolved, later calls return at
     * once, including the recursive calls made for supertypes.
     */
    public static final HashMap<Class<?>, Integer> a = new HashMap<>();

    /**
     * Constructor lists for classes of type 2, read back when a subclass merges its supertypes'
     * lists.
     */
    public static final HashMap<Class<?>, List<Constructor<? extends v_2>>> b = new HashMap<>();

    /**
     * Reflective failures are rethrown unchecked with the original cause, so callers need not
     * handle checked exceptions.
     */
    public static void a(final Constructor<? extends v_2> constructor, final v_2 o) {
        try {
            Intrinsics.c(constructor.newInstance(o));
            // The created instance is never usable as an adapter here.
            throw new ClassCastException();
        } catch (final IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (final InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (final InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    // Returns 2 when adapter constructors were collected for the class, 1 otherwise.
    public static int b(final Class<?> clazz) {
        final HashMap<Class<?>, Integer> callbackTypes = A_2.a;
        final Integer type = callbackTypes.get(clazz);
        if (type != null) {
            return type;
        }
        // Anonymous and local classes have no canonical name, so they skip every lookup and are
        // cached as 1.
        final String canonicalName = clazz.getCanonicalName();
        int i = 1;
        if (canonicalName != null) {
            List<Constructor<? extends v_2>> list = null;
            Constructor<? extends v_2> value;
            try {
                final Package package1 = clazz.getPackage();
                String s = clazz.getCanonicalName();
                String string;
                if (package1 != null) {
                    string = package1.getName();
                } else {
                    string = "";
                }
                Intrinsics.c(string);
                if (string.length() != 0) {
                    Intrinsics.c(s);
                    // Strips the package prefix and its dot: for package p and class p.Outer.Inner
                    // this leaves Outer.Inner, which then becomes Outer_Inner_LifecycleAdapter and
                    // is loaded as p.Outer_Inner_LifecycleAdapter.
                    s = s.substring(string.length() + 1);
                    Intrinsics.e(s, "substring(...)");
                }
                Intrinsics.c(s);
                final String concat = StringEscape.replace(s, ".", "_").concat("_LifecycleAdapter");
                Class<?> forName;
                // Classes in the unnamed package are looked up without a prefix.
                if (string.length() == 0) {
                    forName = Class.forName(concat);
                } else {
                    forName = Class.forName(string + "." + concat);
                }
                // The adapter must declare a constructor taking exactly the observer class, and
                // setAccessible lets a non-public one be called.
                final Constructor<? extends v_2> constructor = (Constructor<? extends v_2>) forName.getDeclaredConstructor(clazz);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
                value = constructor;
            } catch (final ClassNotFoundException ex) {
                value = null;
            } catch (final NoSuchMethodException cause) {
                throw new RuntimeException(cause);
            }
            final HashMap<Class<?>, List<Constructor<? extends v_2>>> handlerCache = A_2.b;
            if (value != null) {
                handlerCache.put(clazz, FileParents.listOf(value));
                i = 2;
            } else {
                final d_2 instance = d_2.c;
                final HashMap methodCache = instance.b;
                // A cached FALSE spares the reflective scan on later lookups.
                final Boolean cached = (Boolean) methodCache.get(clazz);
                boolean annotated;
                if (cached == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = clazz.getDeclaredMethods();
                    } catch (final NoClassDefFoundError cause2) {
                        // getDeclaredMethods fails as a whole when any method signature names a
                        // class that is not available, so the error is rethrown with guidance.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", cause2);
                    }
                    annotated = false;
                    for (int length = declaredMethods.length, j = 0; j < length; ++j) {
                        if (declaredMethods[j].getAnnotation(K_2.class) != null) {
                            instance.a(clazz, declaredMethods);
                            annotated = true;
                            // One annotated method is enough: the whole array is passed on and the
                            // scan stops.
                            break;
                        }
                    }
                    if (!annotated) {
                        methodCache.put(clazz, Boolean.FALSE);
                    }
                } else {
                    annotated = cached;
                }
                // Annotated classes keep type 1, and only unannotated ones try to build a list
                // from their supertypes.
                if (!annotated) {
                    final Class<?> superclass = clazz.getSuperclass();
                    if (superclass != null && v_2.class.isAssignableFrom(superclass)) {
                        Intrinsics.c(superclass);
                        // Any v_2 supertype of type 1 makes this class type 1 too, cached before
                        // returning.
                        if (b(superclass) == 1) {
                            callbackTypes.put(clazz, i);
                            return i;
                        }
                        final Object value2 = handlerCache.get(superclass);
                        Intrinsics.c(value2);
                        // Copied so that appending interface constructors leaves the superclass's
                        // cached list unchanged.
                        list = new ArrayList<>((Collection<? extends Constructor<? extends v_2>>) value2);
                    }
                    final ArrayIterator iterator = ArrayUtils.iterator(clazz.getInterfaces());
                    while (iterator.hasNext()) {
                        final Class<?> clazz2 = (Class<?>) iterator.next();
                        if (clazz2 == null || !v_2.class.isAssignableFrom(clazz2)) {
                            continue;
                        }
                        Intrinsics.c(clazz2);
                        if (b(clazz2) == 1) {
                            callbackTypes.put(clazz, i);
                            return i;
                        }
                        if (list == null) {
                            list = new ArrayList<Constructor<? extends v_2>>();
                        }
                        final Object value3 = handlerCache.get(clazz2);
                        Intrinsics.c(value3);
                        list.addAll((Collection<? extends Constructor<? extends v_2>>) value3);
                    }
                    // list stays null when no supertype is a v_2, leaving type 1. For example, a
                    // superclass of type 2 with two constructors plus one such interface with one
                    // constructor gives a list of three.
                    if (list != null) {
                        handlerCache.put(clazz, list);
                        i = 2;
                    }
                }
            }
        }
        callbackTypes.put(clazz, i);
        return i;
    }
}
