/*
 * Answers isVisible from the provider's ShareGate, returning false whenever the provider has no
 * gate set.
 */
package com.mivorio.dev298605.app345931;

final class ShareVisibilityListener implements ShareActionListener {
    private ShareVisibilityListener( ShareActionProvider provider ) { this.provider = provider; }
    ShareVisibilityListener( ShareActionProvider provider, byte b ) { this( provider ); }
    final ShareActionProvider provider;
    public final boolean isVisible() { return (provider.shareGate != null) ? provider.shareGate.isOpen() : false; }
}
