/*
 * Takes over http and https handling for the whole JVM with an in-memory server. reset installs a
 * URL stream handler factory once, page registers HTML for an exact URL string, and each
 * Connection looks its URL up the first time a response is asked for. That lookup also records the
 * request's method and whatever was written to its output stream, and tests read these back
 * through requests. reset has to run before a screen fetches anything, because the factory can be
 * set only once per JVM and the maps are static and shared by every test.
 */
package com.bralarel.anmollenglish;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: answers in place of the servers the app names (score upload, dictionary page),
 * through java.net.URL's stream handler, so the app's own URLs and requests stay as written. A URL
 * with no page answers 404. Every request is recorded with its method and body.
 */
final class FakeWeb {

    /**
     * One recorded call: the URL as a string, the method set on the connection, and the body as
     * UTF-8 (empty when nothing was written).
     */
    static final class Request {
        final String url;
        final String method;
        final String body;

        Request(String url, String method, String body) {
            this.url = url;
            this.method = method;
            this.body = body;
        }
    }

    private static final Map<String, String> pages = new HashMap<>();
    private static final List<Request> requests = new ArrayList<>();
    /**
     * Guards the one-time install, because URL.setURLStreamHandlerFactory throws an Error if it is
     * called a second time in the same JVM.
     */
    private static boolean installed;

    private FakeWeb() {
    }

    /** Installs the handler once per JVM and forgets earlier pages and requests. */
    static synchronized void reset() {
        if (!installed) {
            // Returning null for other protocols leaves the JDK's default handlers in place, for
            // example for file or jar URLs.
            URL.setURLStreamHandlerFactory(protocol ->
                    protocol.startsWith("http") ? new Handler() : null);
            installed = true;
        }
        pages.clear();
        requests.clear();
    }

    static synchronized void page(String url, String html) {
        pages.put(url, html);
    }

    static synchronized List<Request> requests() {
        // Returns a copy, so requests made later do not change a list a test is checking.
        return new ArrayList<>(requests);
    }

    private static synchronized String answer(String url, String method, String body) {
        requests.add(new Request(url, method, body));
        // Null when no page is registered for exactly this URL string. The connection turns that
        // null into a 404.
        return pages.get(url);
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected java.net.URLConnection openConnection(URL u) {
            return new Connection(u);
        }
    }

    private static final class Connection extends HttpURLConnection {
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        private String page;
        private boolean answered;

        Connection(URL url) {
            super(url);
        }

        private void answer() {
            // answered makes the lookup happen once per connection. Calling getResponseCode and
            // then getInputStream therefore records one request, not two.
            if (!answered) {
                answered = true;
                // The body is captured at this moment, so anything written to the output stream
                // after the first response call is not recorded.
                page = FakeWeb.answer(url.toString(), method, sent.toString(StandardCharsets.UTF_8));
            }
        }

        @Override
        public void connect() {
            // No socket is opened; connect only marks the connection as connected.
            connected = true;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public OutputStream getOutputStream() {
            return sent;
        }

        @Override
        public int getResponseCode() {
            answer();
            return page == null ? HTTP_NOT_FOUND : HTTP_OK;
        }

        @Override
        public String getHeaderField(String name) {
            // Every response declares UTF-8 HTML, which matches the bytes getInputStream returns.
            return "Content-Type".equalsIgnoreCase(name) ? "text/html; charset=UTF-8" : null;
        }

        @Override
        public InputStream getInputStream() throws FileNotFoundException {
            answer();
            if (page == null) {
                // As with a real HttpURLConnection answering 404, reading the body fails with
                // FileNotFoundException.
                throw new FileNotFoundException(url.toString());
            }
            return new ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8));
        }
    }
}
