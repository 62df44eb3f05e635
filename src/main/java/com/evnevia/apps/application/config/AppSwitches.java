/*
 * Holds public static flags that one screen sets and another reads and clears, a shared in-memory
 * channel between screens with no persistence or locking.
 */
package com.evnevia.apps.application.config;

/**
 * Process-wide switches, kept in memory only (they start over with each app start).
 */
public final class AppSwitches {
    /** The start ad may still be shown; AdActivity clears it, so the ad shows once per app start. */
    public static boolean startAdPending = true;
    /** The resume editor shows its tips banner until the user closes it. */
    public static boolean showResumeTips = true;
    /** The job intent changed; the job list reloads the resume on its next resume and clears it. */
    public static boolean jobIntentChanged = false;

    /**
     * Private so the class is never instantiated.
     */
    private AppSwitches() {
    }
}
