/*
 * Passed with each banner show call; the pages here pass NONE.
 */
package com.mivorio.dev298605.app345931;

/**
 * Which way a shown ad slides out when it hides itself; NONE keeps it in place.
 */
public enum AdDirection {
	UP, DOWN, NONE
}
