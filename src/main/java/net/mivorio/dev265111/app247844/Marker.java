/*
 * Interface with no members; implementing it only tags a type.
 */
package net.mivorio.dev265111.app247844;

public interface Marker {

}
