/*
 * Stand-in for the application server's base class of compiled JSP pages. Before a page is served
 * it asks the page whether its source is stale and logs it when it is; it recompiles nothing.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

    public void init() throws ServletException {
        jspInit();
    }

    public void destroy() {
        jspDestroy();
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        if (this instanceof StaleIndicator && ((StaleIndicator) this)._isStale()) {
            getServletContext().log(getClass().getName() + " is stale: its JSP source has changed");
        }
        _jspService(request, response);
    }
}
