package com.kk.taurus.playerbase.assist;

/**
 * Stand-in for playerbase (not served): the project only uses this class as a lock object
 * ({@code RelationAssist.class}).
 */
public class RelationAssist {
}
