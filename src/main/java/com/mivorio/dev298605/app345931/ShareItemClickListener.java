/*
 * Menu click listener that uses the clicked item's id as an index into the share intents built
 * from the provider's context and history file, starting the resulting intent when one exists. It
 * returns true on every click, even when no intent is found.
 */
package com.mivorio.dev298605.app345931;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    private ShareItemClickListener( ShareActionProvider provider ) { this.provider = provider; }
    ShareItemClickListener( ShareActionProvider provider, byte b ) { this( provider ); }
    final ShareActionProvider provider;
    public final boolean onMenuItemClick( MenuItem it ) {
        Intent intent = ShareIntents.get( provider.context, provider.historyFile ).intentForIndex( it.getItemId() );
        if( intent != null ) provider.context.startActivity( intent );
        return true;
    }
}
