// Stand-in for AndroidX webkit's BoundaryInterfaceReflectionUtil: a proxy of a boundary interface.
package app.compat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    public static Object create(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
