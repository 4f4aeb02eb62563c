package com.bridatro.data.core;

/**
 * What a parser returns and a loader delivers: a {@link Model} or a {@link Store} of models.
 */
public interface Container {
}
