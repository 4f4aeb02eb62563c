/*
 * Holds a form and its listener, both fixed at construction, so a PresenterActivity can reach them
 * through getState().
 */
package com.bridatro.data.presenters;

/**
 * Class managing transient state, form and listener
 */
public final class PresenterState {

    private PresenterListener listener;
    private PresenterForm form;

    public PresenterState(PresenterForm form, PresenterListener listener) {
        this.form = form;
        this.listener = listener;
    }
    
    public final PresenterForm getForm() {
        return this.form;
    }
    public final PresenterListener getListener() {
        return this.listener;
    }
    
}
