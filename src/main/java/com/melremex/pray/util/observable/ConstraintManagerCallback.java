/*
 * Declares a single callback, onChanged, through which an implementer receives a boolean state.
 */
package com.melremex.pray.util.observable;

public interface ConstraintManagerCallback {
  void onChanged(boolean state);
}
