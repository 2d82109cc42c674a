package net.mivorio.dev265111.app247844;

/**
 * Stand-in for the LeadBolt ad network's SDK banner: a placeholder banner, see StandInAdNetwork.
 */
final class LeadBoltAdNetwork extends StandInAdNetwork {
}
