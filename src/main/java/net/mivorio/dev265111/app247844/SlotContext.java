/*
 * Passed to PrimaryAdNetwork.show: UP by the dashboard, DOWN by the feed screen.
 */
package net.mivorio.dev265111.app247844;

/**
 * The edge of the screen that a banner sits at, and slides out of when auto-hide is on.
 */
public enum SlotContext {
    UP, DOWN;
}
