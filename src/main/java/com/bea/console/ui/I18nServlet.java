/*
 * Serves a message bundle as a JavaScript file. The request path names the bundle, and its
 * definitions are read for the client's locale. They are emitted as one mvc.addMessageBundle call
 * whose object maps JSON-quoted keys to JSON-quoted values. doGet drives each request in order:
 * parse the name, look up the definitions with a root-locale fallback, build the script, then
 * write headers and body. The only shared state is the init-time timestamp used for cache
 * validation.
 */
package com.bea.console.ui;

import com.bea.console.json.JSONObject;
import com.bea.console.utils.ConsoleMessageResources;
import com.bea.console.utils.ConsoleUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.utils.StackTraceUtils;

/**
 * Servlet to write properly formatted JavaScript for localized bundles.
 * 
 * @see com.bea.console.utils.ConsoleMessageResources
 */
public class I18nServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    private static final Log LOG = LogFactory.getLog(I18nServlet.class);
    private static final String JS_SUFFIX = ".js";
    private static final String JS_CONTENT_TYPE = "text/javascript";
    private static final String UTF8_CHARSET = "; charset=UTF-8";
    
    /**
     * Set once in init and never changed, so every bundle reports the servlet's start time as its
     * modification time.
     */
    private long lastModified;

    public void init() {
        // Last modified has to be some time, use the init time.
        lastModified = System.currentTimeMillis();
    }
    
    /**
     * HttpServlet compares this with If-Modified-Since on GET, so a client that cached a bundle
     * after startup gets 304 until the servlet is reinitialized; nothing here reflects changes to
     * the definitions themselves.
     */
    protected long getLastModified(HttpServletRequest request) {
        return lastModified;
    }
    
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            String bundle = getBundleName(request);
            // A null name means the path did not end in .js or named nothing before the suffix;
            // that is answered with 404 rather than an empty bundle.
            if (bundle == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            
            Properties definitions = getBundleDefinitions(bundle, request);
            String javascript = convertBundleDefinitionsToJavaScript(bundle, definitions);
            
            writeResponse(request, response, javascript);
        }
        catch (Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("Unexpected exception occured:\n" + StackTraceUtils.throwable2StackTrace(e));
            }
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Strips one leading slash and the .js suffix from the path info. For example, "/console.js"
     * gives "console", while "/.js" leaves an empty name and so returns null. A null path or
     * "/console.css" also gives null. Inner slashes are kept, so "/a/b.js" gives "a/b".
     */
    private String getBundleName(HttpServletRequest request) {
        String path = request.getPathInfo();
        if (path != null && path.endsWith(JS_SUFFIX)) {

            // Some containers return the leading slash, others strip it off.
            // Getting rid of the slash for consistency.
            
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            
            String bundle = path.substring(0, path.length() - JS_SUFFIX.length());
            if (bundle.length() < 1) {
                return null;
            }
            return bundle;
        }
        return null;
    }

    /**
     * The fallback is triggered by an empty result, not a null one; a null from getDefinitions
     * would throw on size() and end in the 500 path of doGet.
     */
    private Properties getBundleDefinitions(String bundle, HttpServletRequest request) {
        ConsoleMessageResources cmr = ConsoleUtils.getConsoleMessageResources(request, bundle);
        Properties props = cmr.getDefinitions(request.getLocale());
        if (props.size() == 0) {
            // Fall back to the definitions of the empty (root) locale.
            props = cmr.getDefinitions(Locale.ROOT);
        }
        return props;
    }

    /**
     * Produces the bundle name, a colon-separated key and value per line, and a closing brace and
     * parenthesis. For bundle "b" with a=1 and c=2 the text is mvc.addMessageBundle("b", { then
     * "a":"1", then "c":"2", then }); on separate lines. All strings are quoted as JSON strings.
     */
    private String convertBundleDefinitionsToJavaScript(String bundle, Properties definitions) {
        StringBuilder sb = new StringBuilder();
        sb.append("mvc.addMessageBundle(").append(JSONObject.quote(bundle)).append(", {\n");
        // Puts the comma before every pair except the first, so the object never has a trailing
        // comma; an empty bundle yields an object holding only a blank line.
        boolean first = true;
        
        // Pair order follows the key set's iteration, which for Properties is hash order, not the
        // order of the source file.
        for (Iterator i = definitions.keySet().iterator(); i.hasNext();) {
            String key = (String)i.next();
            String definition = definitions.getProperty(key);
            if (!first) {
                sb.append(",\n");
            }
            else {
                first = false;
            }
            sb.append(JSONObject.quote(key)).append(":").append(JSONObject.quote(definition));
        }
        
        sb.append("\n");
        
        sb.append("});\n");
        return sb.toString();
    }
    
    /**
     * Status and headers are set before getWriter is called, because the content type and charset
     * must be fixed before the writer is obtained for UTF-8 to apply to the body.
     */
    private void writeResponse(HttpServletRequest request, HttpServletResponse response, String javascript) throws IOException {
        // This is the status code.
        response.setStatus(HttpServletResponse.SC_OK);
        
        // Set the HTTP content-language, so that the browser and other clients can get content language.
        // (Same as lang="en-us" in HTML document head, now available in script)
        response.setHeader("Content-Language", request.getLocale().toString());
        
        // Inform user agents and proxies that they should be caching according to Accept-Language header.
        response.setHeader("Vary", "Accept-Language");
        
        // Kindly tell the browser to always re-validate this cached content.
        response.setHeader("Cache-Control", "must-revalidate");
        
        // This is the MIME type, but i also thing the charset is useful here.
        response.setContentType(JS_CONTENT_TYPE + UTF8_CHARSET);
        // The writer is neither flushed nor closed here; the container completes the response when
        // the request ends.
        response.getWriter().print(javascript);
    }
    
}
