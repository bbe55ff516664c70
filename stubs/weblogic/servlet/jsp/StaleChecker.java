/*
 * Stand-in for the application server's interface that tells whether a resource of the web app
 * differs from the one a page was compiled from.
 */
package weblogic.servlet.jsp;

public interface StaleChecker {

    boolean isResourceStale(String resource, long timestamp, String release, String timeZone);
}
