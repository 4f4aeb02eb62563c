package com.bridatro.data.presenters;

/**
 * Listener attached to presenter views.
 */
public abstract class PresenterListener {

}
