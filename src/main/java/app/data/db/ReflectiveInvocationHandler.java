/*
 * Forwards each call on a proxy to the held DelegatingWrapper. It loads the method's declaring
 * type by name through DelegatingWrapper's class loader, finds the method with the same name and
 * parameter types declared there, and invokes it on the delegate with the same arguments.
 */
package app.data.db;

import app.pdf.bridge.DelegatingWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final DelegatingWrapper delegate;

    public ReflectiveInvocationHandler(DelegatingWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        DelegatingWrapper receiver = this.delegate;
        ClassLoader classLoader = DelegatingWrapper.class.getClassLoader();
        try {
            // Resolving by name lets the proxy interface and the delegate come from different
            // loaders; the delegate must be an instance of the type found here.
            Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method targetMethod = clazz.getDeclaredMethod(method.getName(), parameterTypes);
            return targetMethod.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception unwrapped; other reflection failures become a
            // RuntimeException.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
