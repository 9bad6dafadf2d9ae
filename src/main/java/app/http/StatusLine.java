/*
 * Holds an HTTP response status line's protocol, numeric code and reason message, and formats them
 * as one line such as "HTTP/1.1 200 OK".
 */
package app.http;

import net.HttpProtocol;

public final class StatusLine {
    public final HttpProtocol protocol;
    public final int code;
    public final String message;
    
    public StatusLine(HttpProtocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Any protocol other than HTTP_1_0, including null, is written as HTTP/1.1.
        builder.append(protocol == HttpProtocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1")
                .append(' ').append(code)
                .append(' ').append(message);
        return builder.toString();
    }
}
