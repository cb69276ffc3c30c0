/*
 * Wraps one object so that a method can be called on it by name and argument count alone, without
 * knowing its declared type. wrap builds the wrapper, and invokeOrDefault finds the method, calls
 * it and turns every failure into the caller's default.
 */
package com.pelrador.vhjwf.uvzkbw.reflect;

import java.lang.reflect.Method;

public final class Reflect {
    /**
     * Must not be null, because invokeOrDefault calls getClass on it before searching.
     */
    private final Object target;

    private Reflect(Object target) {
        this.target = target;
    }

    public static Reflect wrap(Object target) {
        return new Reflect(target);
    }

    /**
     * Calls the target's method of that name and argument count (any visibility, up the class chain);
     * its result, or defaultValue when there is none or it throws.
     */
    public Object invokeOrDefault(String name, Object defaultValue, Object... args) {
        // A null varargs array counts as zero arguments, so a call with no trailing arguments
        // matches a method with no parameters.
        int count = args == null ? 0 : args.length;
        // The target's own class is searched before its superclasses, so an override is found
        // before the method it overrides.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Parameter types are not compared, so when overloads share a count, the first one
                // getDeclaredMethods returns wins, and that order is not fixed.
                if (method.getName().equals(name) && method.getParameterTypes().length == count) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        // Any failure returns the default at once instead of trying the next
                        // candidate, including a wrong argument type or an exception thrown by the
                        // called method.
                        return defaultValue;
                    }
                }
            }
        }
        return defaultValue;
    }
}
