/*
 * Stand-in for the application server's mapping of stack traces to JSP lines. These classes carry
 * no source map, so a trace comes back as it was.
 */
package weblogic.jsp.internal.jsp.utils;

public class SMAPUtils {

    public static SMAPUtils loadSMAP(Class clazz) {
        return new SMAPUtils();
    }

    public StackTraceElement[] processStackTrace(StackTraceElement[] trace) {
        return trace;
    }
}
