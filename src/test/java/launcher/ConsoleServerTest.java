/*
 * Starts the ConsoleServer launcher once for all tests on a free port and drives it with
 * java.net.http requests. The tests cover the per-locale message script, its fallback, and its 404
 * and 304 answers. They also cover the skeleton JSPs with their session cookie, and a compiled
 * page's staleness check against a source file the test writes and then removes.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.jsp.StaleIndicator;

public class ConsoleServerTest {

    /**
     * Used both as the URL path below /console and as the folder below src/main/webapp where a
     * page's source would sit.
     */
    private static final String PAGES = "/framework/skeletons/default/wlsworkspace/";
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; get reads the actual one back from the first
        // connector.
        server = ConsoleServer.start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static HttpResponse<String> get(String path, String... headers) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/console" + path));
        // HttpRequest.Builder.headers rejects an empty argument list, so it is called only when
        // name-value pairs were given.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void servesBundleForRequestLocale() throws Exception {
        HttpResponse<String> response = get("/i18n/console.js", "Accept-Language", "fr-FR");
        assertEquals(200, response.statusCode());
        assertEquals("text/javascript; charset=UTF-8", response.headers().firstValue("Content-Type").get());
        assertEquals("fr_FR", response.headers().firstValue("Content-Language").get());
        // Vary: Accept-Language tells caches that the script differs by requested language.
        assertEquals("Accept-Language", response.headers().firstValue("Vary").get());
        assertEquals("must-revalidate", response.headers().firstValue("Cache-Control").get());
        assertTrue(response.body().startsWith("mvc.addMessageBundle(\"console\", {\n"));
        // The accented value checks that the French text reaches the client intact under the UTF-8
        // charset.
        assertTrue(response.body().contains("\"settings\":\"Paramètres\""));
        assertTrue(response.body().endsWith("\n});\n"));
    }

    @Test
    public void fallsBackToRootDefinitions() throws Exception {
        // Content-Language still names de while the text is the root definition's, so the fallback
        // keeps the requested language in the header.
        HttpResponse<String> response = get("/i18n/console.js", "Accept-Language", "de");
        assertEquals("de", response.headers().firstValue("Content-Language").get());
        assertTrue(response.body().contains("\"settings\":\"Settings\""));
    }

    @Test
    public void answersNotFoundAndNotModified() throws Exception {
        assertEquals(404, get("/i18n/console.css").statusCode());
        assertEquals(404, get("/i18n/.js").statusCode());
        // RFC 1123 is the HTTP date form; a date one minute ahead is later than any file time, so
        // the script must count as not modified.
        String later = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(1));
        assertEquals(304, get("/i18n/console.js", "If-Modified-Since", later).statusCode());
    }

    @Test
    public void servesSkeletonPages() throws Exception {
        for (String page : new String[] { "page_content.jsp", "page_content_table.jsp", "page_table.jsp" }) {
            HttpResponse<String> response = get(PAGES + page);
            assertEquals(200, response.statusCode());
            assertEquals("text/html; charset=UTF-8", response.headers().firstValue("Content-Type").get());
            // The cookie shows a session was created, which RuntimePageContext does when the page
            // asks for one.
            assertTrue(response.headers().firstValue("Set-Cookie").get().startsWith("JSESSIONID="));
            // The div tags are what the BeginRender and EndRender stubs print; the line breaks are
            // the pages' template text around the tags.
            assertEquals("\r\n\r\n\r\n\r\n<div>\r\n</div>\r\n", response.body());
        }
    }

    @Test
    public void pageIsStaleWhenItsSourceDiffers() throws Exception {
        // The server's handler is the ConsoleServer web app. Jetty wraps the page_table servlet in
        // a ServletHolder.Wrapper, and the compiled page behind it implements StaleIndicator.
        ConsoleServer webapp = (ConsoleServer) server.getHandler();
        Servlet servlet = webapp.getServletHandler().getServlet("page_table").getServlet();
        StaleIndicator page = (StaleIndicator) ((ServletHolder.Wrapper) servlet).getWrapped();
        File root = new File("src/main/webapp/framework");
        File source = new File("src/main/webapp" + PAGES + "page_table.jsp");
        // No source file exists yet under src/main/webapp, and StaleCheckingContext treats a
        // missing source as not stale.
        assertFalse(page._isStale());
        try {
            source.getParentFile().mkdirs();
            // A freshly written file has the current time, which differs from the time compiled
            // into the page, so the page turns stale.
            Files.writeString(source.toPath(), "<%-- page --%>");
            assertTrue(page._isStale());
            // Once the file's time equals the one the page was compiled with,
            // StaleCheckingContext's comparison matches and the page is current again.
            source.setLastModified(1320063193406L);
            assertFalse(page._isStale());
        }
        finally {
            source.delete();
            // Removes the folders that mkdirs made, deepest first, up to src/main/webapp.
            // File.delete leaves a non-empty folder in place, so folders holding other files stay.
            for (File dir = source.getParentFile(); !dir.equals(root.getParentFile()); dir = dir.getParentFile()) {
                dir.delete();
            }
        }
    }
}
