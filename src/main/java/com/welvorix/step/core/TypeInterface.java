package com.welvorix.step.core;

/**
 * A defined type or an enumeration of a schema.
 */
public interface TypeInterface extends RootInterface, CloneableObject {
}
