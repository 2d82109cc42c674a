package net.mivorio.dev265111.app247844;

/**
 * Stand-in for the eighth ad network's SDK banner: a placeholder banner, see StandInAdNetwork.
 */
final class EighthAdNetwork extends StandInAdNetwork {
}
