/*
 * Single-method callback interface: implementers put the action to run in onTrigger.
 */
package net.mivorio.dev265111.app247844;

public interface Callback {

    void onTrigger();
}
