package com.bridatro.http;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Parses an address of the form socket://host:port
 */
public final class SocketUrl {
    private int port;
    private InetAddress address;

    public SocketUrl(String value) throws SocketUrlException, UnknownHostException {
        if(!value.startsWith("socket://")) {
            throw new SocketUrlException("SocketUrl should start with socket://");
        }
        String part = value.substring(9);
        if(value.endsWith("/")) {
            part = part.substring(0, part.length() - 1);
        }
        if(TextUtils.isEmpty(part)) {
            throw new SocketUrlException("Address and port are empty");
        }
        // Exactly one colon is allowed, so a bare host or an IPv6 literal is rejected.
        String[] hostAndPort = part.split(":");
        if(hostAndPort.length != 2) {
            throw new SocketUrlException("Both address and port should be specified");
        }
        // The host resolves before the port is parsed, so an unknown host wins over a bad port.
        address = InetAddress.getByName(hostAndPort[0]);
        try {
            port = Integer.parseInt(hostAndPort[1]);
        } catch(NumberFormatException e) {
            throw new SocketUrlException("Port part should be an integer");
        }


    }

    public final InetAddress getAddress() {
        return address;
    }

    public final int getPort() {
        return port;
    }
}
