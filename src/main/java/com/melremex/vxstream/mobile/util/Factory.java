/*
 * A single-method contract for anything that can produce a new T on demand with no arguments.
 */
package com.melremex.vxstream.mobile.util;

public interface Factory<T> {
    T newInstance();
}
