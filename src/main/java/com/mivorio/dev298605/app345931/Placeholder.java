/*
 * Declares an empty final class with no members or behavior.
 */
package com.mivorio.dev298605.app345931;

public final class Placeholder {
}
