package com.pelrador.vhjwf.uvzkbw.player;

import com.pelrador.vhjwf.uvzkbw.reflect.Reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Forwards proxied calls to the target method mapped to the called method's name.
 */
class MethodDispatchHandler implements InvocationHandler {
    private Object target;
    private Map<String, String> methodMap;

    public MethodDispatchHandler(Object target, Map<String, String> methodMap) {
        this.target = target;
        this.methodMap = methodMap;
    }

    @Override
    public Object invoke(Object object, Method method, Object[] args) {
        final String name = method.getName();
        if (methodMap.keySet().contains(name)) {
            Reflect.wrap(target).invokeOrDefault(methodMap.get(name), null, args);
        }
        return null;
    }
}
