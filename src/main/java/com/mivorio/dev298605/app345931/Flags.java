/*
 * isEnabled always returns false; two public static counters start at zero.
 */
package com.mivorio.dev298605.app345931;

public final class Flags {
    public static boolean isEnabled() {
        return false;
    }

    public static int loadCount = 0;
    public static int failCount = 0;
}
