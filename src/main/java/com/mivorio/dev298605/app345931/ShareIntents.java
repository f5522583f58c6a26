/*
 * One instance per history file name lives in a static map, so all callers with that name share
 * the intent and the target list. setShareIntent must run before the targets are read. Until then
 * getTargets is null, isOpen is false and intentForIndex gives null.
 */
package com.mivorio.dev298605.app345931;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share intent of one history file and the activities that take it. Open while there is at
 * least one target.
 */
final class ShareIntents implements ShareGate {
    /**
     * Only the synchronized get touches it, and no entry is ever removed.
     */
    private static final Map<String, ShareIntents> byHistoryFile = new HashMap<String, ShareIntents>();

    private final Context context;
    private Intent shareIntent;
    private List<ResolveInfo> targets;

    private ShareIntents(Context context) {
        this.context = context;
    }

    static synchronized ShareIntents get(Context context, String historyFile) {
        ShareIntents intents = byHistoryFile.get(historyFile);
        if (intents == null) {
            // The application context is stored, so an entry that outlives an activity does not
            // keep that activity.
            intents = new ShareIntents(context.getApplicationContext());
            byHistoryFile.put(historyFile, intents);
        }
        return intents;
    }

    /** Sets the intent to share and looks up the activities that take it. */
    void setShareIntent(Intent intent) {
        shareIntent = intent;
        // The targets are a snapshot; apps installed later show up only after the next
        // setShareIntent.
        targets = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    List<ResolveInfo> getTargets() {
        return targets;
    }

    /** The share intent aimed at the target at that index, or null when there is none. */
    Intent intentForIndex(int index) {
        if (targets == null || index < 0 || index >= targets.size()) {
            return null;
        }
        ActivityInfo target = targets.get(index).activityInfo;
        return new Intent(shareIntent).setComponent(new ComponentName(target.packageName, target.name));
    }

    public boolean isOpen() {
        return targets != null && !targets.isEmpty();
    }
}
