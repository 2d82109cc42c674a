package net.mivorio.dev265111.app247844;

/**
 * Stand-in for the fallback ad network's SDK banner: a placeholder banner, see StandInAdNetwork.
 */
final class FallbackAdNetwork extends StandInAdNetwork {
}
