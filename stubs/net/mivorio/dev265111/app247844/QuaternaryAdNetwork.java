package net.mivorio.dev265111.app247844;

/**
 * Stand-in for the quaternary ad network's SDK banner: a placeholder banner, see StandInAdNetwork.
 */
final class QuaternaryAdNetwork extends StandInAdNetwork {
}
