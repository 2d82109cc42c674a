/*
 * Final class with no fields or methods; it carries no state or behaviour.
 */
package net.mivorio.dev265111.app247844;

public final class Placeholder {
}
