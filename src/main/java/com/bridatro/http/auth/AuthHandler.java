/*
 * Abstract authentication step; one public static instance, initially null, holds the handler.
 */
package com.bridatro.http.auth;

public abstract class AuthHandler {
    public static AuthHandler instance = null;

    public abstract void authenticate();
}
