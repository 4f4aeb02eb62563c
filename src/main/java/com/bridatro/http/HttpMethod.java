/*
 * HTTP verbs that HttpRequest maps onto the matching Apache request classes.
 */
package com.bridatro.http;

public enum HttpMethod {
	GET,
	POST,
	PUT,
	DELETE,
	HEAD;
}
