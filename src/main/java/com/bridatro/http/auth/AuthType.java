/*
 * Lists authentication schemes; HTTP digest is the only value.
 */
package com.bridatro.http.auth;

public enum AuthType {
    HTTP_DIGEST
}
