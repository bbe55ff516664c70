/*
 * Entry points to the console's message bundles and property metadata.
 */
package com.bea.console.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

public class ConsoleUtils {

    /** ConsoleBeanInfo of each MBean and bean class, built on the first request for it. */
    private static final Map<Object, ConsoleBeanInfo> BEAN_INFOS = new ConcurrentHashMap<Object, ConsoleBeanInfo>();

    public static ConsoleMessageResources getConsoleMessageResources(HttpServletRequest request, String bundle) {
        return new ConsoleMessageResources(bundle);
    }

    public static ConsoleBeanInfo getConsoleBeanInfo(ObjectName on) {
        return BEAN_INFOS.computeIfAbsent(on, key -> new ConsoleBeanInfo(on));
    }

    public static ConsoleBeanInfo getConsoleBeanInfo(Class clazz) {
        return BEAN_INFOS.computeIfAbsent(clazz, key -> new ConsoleBeanInfo(clazz));
    }
}
