/*
 * Stand-in for the application server's JSP runtime: the factory that JspFactory.getDefaultFactory
 * returns, a page context that hands on to the servlet API, and a page writer that writes to the
 * response. The launcher installs it at start. These pages use no expression language, so the EL
 * members answer null.
 */
package launcher;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;

import weblogic.servlet.jsp.ByteWriter;

/**
 * Installed as the default JspFactory by ConsoleServer.start, it gives each page request a
 * RuntimePageContext. Its scopes map onto the request, session and servlet context, and its out is
 * a ResponseWriter that passes every write straight to the response's writer.
 */
public class JspRuntime extends JspFactory {

    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
            String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
        RuntimePageContext pageContext = new RuntimePageContext();
        pageContext.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
        return pageContext;
    }

    public void releasePageContext(PageContext pageContext) {
        pageContext.release();
    }

    /**
     * A JSP container returns its engine's version information here; this stub gives null.
     */
    public JspEngineInfo getEngineInfo() {
        return null;
    }

    public JspApplicationContext getJspApplicationContext(ServletContext context) {
        return null;
    }

    /** Page scope is a map of its own; the other scopes are the request's, session's and context's. */
    static class RuntimePageContext extends PageContext {
        private static final int[] SCOPES = { PAGE_SCOPE, REQUEST_SCOPE, SESSION_SCOPE, APPLICATION_SCOPE };

        private final Map<String, Object> attributes = new HashMap<String, Object>();
        private Servlet servlet;
        private ServletRequest request;
        private ServletResponse response;
        private JspWriter out;

        /**
         * The error page URL, buffer size and autoflush flag are ignored here, and output is
         * always unbuffered, unlike a JSP container, which buffers as the page asks.
         */
        public void initialize(Servlet servlet, ServletRequest request, ServletResponse response,
                String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
            this.servlet = servlet;
            this.request = request;
            this.response = response;
            this.out = new ResponseWriter(response);
            if (needsSession) {
                ((HttpServletRequest) request).getSession(true);
            }
        }

        public void release() {
            attributes.clear();
        }

        public HttpSession getSession() {
            return ((HttpServletRequest) request).getSession(false);
        }

        public Object getPage() {
            return servlet;
        }

        public ServletRequest getRequest() {
            return request;
        }

        public ServletResponse getResponse() {
            return response;
        }

        /**
         * Always null in this stub, even on an error page, where a JSP container returns the
         * exception that led there.
         */
        public Exception getException() {
            return null;
        }

        public ServletConfig getServletConfig() {
            return servlet.getServletConfig();
        }

        public ServletContext getServletContext() {
            return getServletConfig().getServletContext();
        }

        public void forward(String relativeUrlPath) throws ServletException, IOException {
            request.getRequestDispatcher(relativeUrlPath).forward(request, response);
        }

        public void include(String relativeUrlPath) throws ServletException, IOException {
            include(relativeUrlPath, true);
        }

        public void include(String relativeUrlPath, boolean flush) throws ServletException, IOException {
            if (flush) {
                out.flush();
            }
            request.getRequestDispatcher(relativeUrlPath).include(request, response);
        }

        public void handlePageException(Exception e) throws ServletException, IOException {
            handlePageException((Throwable) e);
        }

        /**
         * The JSP API sends an unhandled page exception to the page's error page; this stub never
         * does, and rethrows it instead, wrapped in a ServletException unless it already is one.
         */
        public void handlePageException(Throwable t) throws ServletException, IOException {
            if (t instanceof ServletException) {
                throw (ServletException) t;
            }
            throw new ServletException(t);
        }

        public void setAttribute(String name, Object value) {
            setAttribute(name, value, PAGE_SCOPE);
        }

        /** A null value removes the attribute, as the servlet API does. */
        public void setAttribute(String name, Object value, int scope) {
            switch (scope) {
                case PAGE_SCOPE:
                    if (value == null) {
                        attributes.remove(name);
                    }
                    else {
                        attributes.put(name, value);
                    }
                    break;
                case REQUEST_SCOPE:
                    request.setAttribute(name, value);
                    break;
                case SESSION_SCOPE:
                    if (getSession() != null) {
                        getSession().setAttribute(name, value);
                    }
                    break;
                case APPLICATION_SCOPE:
                    getServletContext().setAttribute(name, value);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid scope " + scope);
            }
        }

        public Object getAttribute(String name) {
            return getAttribute(name, PAGE_SCOPE);
        }

        public Object getAttribute(String name, int scope) {
            switch (scope) {
                case PAGE_SCOPE:
                    return attributes.get(name);
                case REQUEST_SCOPE:
                    return request.getAttribute(name);
                case SESSION_SCOPE:
                    return getSession() == null ? null : getSession().getAttribute(name);
                case APPLICATION_SCOPE:
                    return getServletContext().getAttribute(name);
                default:
                    throw new IllegalArgumentException("Invalid scope " + scope);
            }
        }

        public Object findAttribute(String name) {
            int scope = getAttributesScope(name);
            return scope == 0 ? null : getAttribute(name, scope);
        }

        public void removeAttribute(String name) {
            for (int scope : SCOPES) {
                removeAttribute(name, scope);
            }
        }

        public void removeAttribute(String name, int scope) {
            setAttribute(name, null, scope);
        }

        public int getAttributesScope(String name) {
            for (int scope : SCOPES) {
                if (getAttribute(name, scope) != null) {
                    return scope;
                }
            }
            return 0;
        }

        public Enumeration<String> getAttributeNamesInScope(int scope) {
            switch (scope) {
                case PAGE_SCOPE:
                    return Collections.enumeration(attributes.keySet());
                case REQUEST_SCOPE:
                    return request.getAttributeNames();
                case SESSION_SCOPE:
                    return getSession() == null ? Collections.<String>emptyEnumeration() : getSession().getAttributeNames();
                case APPLICATION_SCOPE:
                    return getServletContext().getAttributeNames();
                default:
                    throw new IllegalArgumentException("Invalid scope " + scope);
            }
        }

        public JspWriter getOut() {
            return out;
        }

        public ExpressionEvaluator getExpressionEvaluator() {
            return null;
        }

        public VariableResolver getVariableResolver() {
            return null;
        }

        public ELContext getELContext() {
            return null;
        }
    }

    /**
     * Unbuffered: every write goes to the response's writer, which is asked for at the first write,
     * after the page has set its content type, so that the charset applies.
     */
    static class ResponseWriter extends JspWriter implements ByteWriter {
        private final ServletResponse response;

        ResponseWriter(ServletResponse response) {
            super(NO_BUFFER, true);
            this.response = response;
        }

        /** The page's Content-Type header names the charset, and the response's writer encodes with it. */
        public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
        }

        /** The response's writer encodes the block itself, so the pre-encoded bytes are not needed. */
        public void write(byte[] bytes, String block) throws IOException {
            write(block);
        }

        public void write(char[] cbuf, int off, int len) throws IOException {
            response.getWriter().write(cbuf, off, len);
        }

        public void newLine() throws IOException {
            write(System.lineSeparator());
        }

        public void print(boolean b) throws IOException {
            write(String.valueOf(b));
        }

        public void print(char c) throws IOException {
            write(c);
        }

        public void print(int i) throws IOException {
            write(String.valueOf(i));
        }

        public void print(long l) throws IOException {
            write(String.valueOf(l));
        }

        public void print(float f) throws IOException {
            write(String.valueOf(f));
        }

        public void print(double d) throws IOException {
            write(String.valueOf(d));
        }

        public void print(char[] s) throws IOException {
            write(s);
        }

        public void print(String s) throws IOException {
            write(String.valueOf(s));
        }

        public void print(Object obj) throws IOException {
            write(String.valueOf(obj));
        }

        public void println() throws IOException {
            newLine();
        }

        public void println(boolean x) throws IOException {
            print(x);
            newLine();
        }

        public void println(char x) throws IOException {
            print(x);
            newLine();
        }

        public void println(int x) throws IOException {
            print(x);
            newLine();
        }

        public void println(long x) throws IOException {
            print(x);
            newLine();
        }

        public void println(float x) throws IOException {
            print(x);
            newLine();
        }

        public void println(double x) throws IOException {
            print(x);
            newLine();
        }

        public void println(char[] x) throws IOException {
            print(x);
            newLine();
        }

        public void println(String x) throws IOException {
            print(x);
            newLine();
        }

        public void println(Object x) throws IOException {
            print(x);
            newLine();
        }

        /** Nothing is buffered, so there is nothing to clear. */
        public void clear() {
        }

        public void clearBuffer() {
        }

        public void flush() throws IOException {
            response.getWriter().flush();
        }

        public void close() throws IOException {
            response.getWriter().close();
        }

        public int getRemaining() {
            return 0;
        }
    }
}
