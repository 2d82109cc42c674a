/*
 * Its class initialization creates the single SecondaryTracker on the first getInstance call.
 */
package net.mivorio.dev265111.app247844;

final class SecondaryTrackerHolder {
    public static final SecondaryTracker instance = new SecondaryTracker();
}
