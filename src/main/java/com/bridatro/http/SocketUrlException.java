package com.bridatro.http;

import java.io.IOException;

/**
 * Thrown when a socket URL cannot be parsed.
 */
public final class SocketUrlException extends IOException {
    /**
     * Being an IOException, it is also caught by any IOException handler.
     */
    public SocketUrlException() {
        super();
    }

    public SocketUrlException(String detailMessage) {
        super(detailMessage);
    }
}
