/*
 * Checks that StatusLine renders as its protocol, status code and message, joined by single
 * spaces.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import net.HttpProtocol;
import org.junit.Test;

public class StatusLineTest {

    @Test
    public void writesProtocolCodeAndMessage() {
        assertEquals("HTTP/1.0 404 Not Found", new StatusLine(HttpProtocol.HTTP_1_0, 404, "Not Found").toString());
        // With no protocol the expected text uses HTTP/1.1, and a null message prints as the
        // literal word null.
        assertEquals("HTTP/1.1 500 null", new StatusLine(null, 500, null).toString());
    }
}
