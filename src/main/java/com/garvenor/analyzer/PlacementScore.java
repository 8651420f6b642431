package com.garvenor.analyzer;

/**
 * The overlay colors match the invalid, valid and optimal color settings.
 */
public enum PlacementScore {
    INVALID,   // Red overlay
    VALID,     // Green overlay
    OPTIMAL    // Yellow overlay
}
