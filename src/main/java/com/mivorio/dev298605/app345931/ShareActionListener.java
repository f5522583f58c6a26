/*
 * ShareActionProvider.hasSubMenu returns this answer, deciding whether the share sub-menu shows.
 */
package com.mivorio.dev298605.app345931;

/**
 * Tells whether the share action offers its targets.
 */
interface ShareActionListener {
    boolean isVisible();
}
