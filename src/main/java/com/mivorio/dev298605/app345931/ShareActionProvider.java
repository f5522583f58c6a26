/*
 * The constructor registers a plain-text intent carrying the app name with the ShareIntents entry
 * for share_history.xml. onPrepareSubMenu then lists that entry's targets by label each time the
 * sub-menu opens. Because item ids are target indices, an item id can go straight to
 * ShareIntents.intentForIndex.
 */
package com.mivorio.dev298605.app345931;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The Share item's provider, made by the menu inflater: a sub-menu with one item per app that
 * takes the share intent, the item id being the target's index.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * The constructor and onPrepareSubMenu both look up ShareIntents by this key, so they see the
     * same targets.
     */
    final String historyFile = "share_history.xml";
    ShareGate shareGate;
    private final ShareActionListener visibilityListener = new ShareVisibilityListener(this, (byte) 0);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
        ShareIntents intents = ShareIntents.get(context, historyFile);
        intents.setShareIntent(shareIntent);
        shareGate = intents;
    }

    @Override
    public View onCreateActionView() {
        // There is no action view, so the item works only through its sub-menu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return visibilityListener.isVisible();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first stops items from piling up when the sub-menu is prepared again.
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> targets = ShareIntents.get(context, historyFile).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            CharSequence label = targets.get(i).loadLabel(packageManager);
            subMenu.add(0, i, i, label).setOnMenuItemClickListener(new ShareItemClickListener(this, (byte) 0));
        }
    }
}
