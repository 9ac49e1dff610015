package com.welvorix.step.parser;

/**
 * An entity class whose package-private hooks the parser reaches through an
 * {@link InternalAccessInterface}.
 */
public interface InternalAccessClassInterface {
}
