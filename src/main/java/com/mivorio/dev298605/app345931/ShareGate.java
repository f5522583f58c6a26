/*
 * Single-method interface whose isOpen answer drives ShareVisibilityListener's visibility result.
 */
package com.mivorio.dev298605.app345931;

public interface ShareGate {
    boolean isOpen();
}
