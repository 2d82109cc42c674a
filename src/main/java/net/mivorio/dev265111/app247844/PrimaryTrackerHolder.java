/*
 * Its class initialization creates the single PrimaryTracker on the first getInstance call.
 */
package net.mivorio.dev265111.app247844;

final class PrimaryTrackerHolder {
    public static final PrimaryTracker instance = new PrimaryTracker();
}
