/*
 * Holds two package-visible static int counters, both starting at zero.
 */
package com.mivorio.dev298605.app345931;

public final class Counters {
    static int shownCount;
    static int clickCount;
}
