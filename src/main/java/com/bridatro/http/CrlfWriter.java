package com.bridatro.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Writer that terminates every written line with CRLF and flushes it immediately.
 */
public final class CrlfWriter extends OutputStreamWriter {
    public CrlfWriter(OutputStream out) {
        super(out);
    }

    /**
     * Sends the text followed by CR LF, then flushes so the line leaves at once and does not wait
     * in the buffer.
     */
    public final void writeLine(String line) throws IOException {
        write(line.toCharArray());
        write("\r\n".toCharArray());
        flush();
    }
}
