/*
 * Makes a route-table interface work through a JDK dynamic proxy. Each call to an interface method
 * reads that method's annotations and returns a new ServiceRouter with the path, the flags and the
 * arguments keyed by their parameter annotation. Nothing is cached.
 */
package com.melritec.core.router;

import com.melritec.core.router.annotation.ARFlags;
import com.melritec.core.router.annotation.ARParam;
import com.melritec.core.router.annotation.ARPath;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes route tables: each method of the interface, marked with its {@link ARPath} (and
 * {@link ARFlags}), returns a {@link ServiceRouter} for that path with its arguments as the
 * extras named by their {@link ARParam}.
 */
public final class RouteManager {

    private static final RouteManager INSTANCE = new RouteManager();

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> table) {
        return (T) Proxy.newProxyInstance(table.getClassLoader(), new Class<?>[]{table}, (proxy, method, args) -> {
            // Object's methods are answered by identity: equals is true only for the same proxy,
            // and hashCode and toString use its identity hash.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return table.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    default:
                        return method.invoke(this, args);
                }
            }
            return route(method, args);
        });
    }

    private static ServiceRouter<Object> route(Method method, Object[] args) {
        ARPath path = method.getAnnotation(ARPath.class);
        // A method without @ARPath fails when it is called, not when the proxy is made.
        if (path == null) {
            throw new IllegalArgumentException(method.getName() + " has no @ARPath");
        }
        ARFlags flags = method.getAnnotation(ARFlags.class);
        Map<String, Object> params = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        // Arguments are taken in parameter order, and LinkedHashMap keeps that order. A parameter
        // without @ARParam is left out, and two with the same key keep the later argument.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof ARParam) {
                    params.put(((ARParam) annotation).value(), args[i]);
                }
            }
        }
        // A missing @ARFlags gives 0, which ServiceRouter treats as no flags.
        return new ServiceRouter<>(path.value(), flags == null ? 0 : flags.value(), params);
    }
}
