/*
 * Stand-in for the application server that hosts the console: an embedded Jetty web app at
 * /console whose resource base is src/main/webapp (so it reads WEB-INF/web.xml there), taking its
 * classes from this program's classpath. Its servlet context answers the pages' staleness checks,
 * and the JSP runtime is installed at start. The port is the setting console.port, 7001 by default.
 */
package launcher;

import java.io.File;

import javax.servlet.jsp.JspFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

import weblogic.servlet.jsp.StaleChecker;

public class ConsoleServer extends WebAppContext {

    public ConsoleServer() {
        super("src/main/webapp", "/console");
        _scontext = new StaleCheckingContext();
        setParentLoaderPriority(true);
    }

    public static Server start(int port) throws Exception {
        // Sends the Content-Type that a page sets as it was written, not Jetty's normalised form.
        System.setProperty("org.eclipse.jetty.http.HttpGenerator.STRICT", "true");
        JspFactory.setDefaultFactory(new JspRuntime());
        Server server = new Server(port);
        server.setHandler(new ConsoleServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("console.port", 7001)).join();
    }

    /**
     * A resource is stale when it is in the web app and its file's modification time differs from
     * the one compiled into the page; a page whose source is absent is not stale.
     */
    class StaleCheckingContext extends WebAppContext.Context implements StaleChecker {

        public boolean isResourceStale(String resource, long timestamp, String release, String timeZone) {
            String path = getRealPath(resource);
            if (path == null) {
                return false;
            }
            File source = new File(path);
            return source.exists() && source.lastModified() != timestamp;
        }
    }
}
