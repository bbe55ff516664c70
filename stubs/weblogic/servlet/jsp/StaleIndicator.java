/*
 * Stand-in for the application server's interface of a page that can tell whether its JSP source
 * has changed since it was compiled.
 */
package weblogic.servlet.jsp;

public interface StaleIndicator {

    boolean _isStale();
}
