package com.bridatro.data.session;

/**
 * abstract session object
 */
public abstract class Session{
}
