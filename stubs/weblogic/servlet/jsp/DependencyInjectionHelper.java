/*
 * Stand-in for the application server's resource injection into tags. The tags of these pages
 * declare nothing to inject, so both calls do nothing.
 */
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;

public class DependencyInjectionHelper {

    public static void inject(PageContext pageContext, Object tag) {
    }

    public static void preDestroy(PageContext pageContext, Object tag) {
    }
}
