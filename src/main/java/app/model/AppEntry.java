package app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import extras.IntentExtra;

import java.util.Collections;

/**
 * A translator app of the editor's options popup: an app that accepts plain-text sends, or this
 * app's own "Translator" entry, with the language pair to send it. Entries sort by name.
 */
public final class AppEntry implements Comparable<AppEntry> {
    public final Context context;
    public final IntentExtra languages;
    public final String name;
    public final String packageName;
    public final Drawable icon;

    public AppEntry(Context context, IntentExtra languages, String name, String packageName, Drawable icon) {
        this.context = context;
        this.languages = languages;
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    /** Reports the use of this entry's launcher shortcut, so the launcher ranks it. */
    public void onSelected() {
        ShortcutManagerCompat.reportShortcutUsed(context, packageName);
    }

    /**
     * Adds this entry as a launcher shortcut, whose id is the package name. Like picking this
     * app's own row, it searches the store for the entry's name.
     */
    public void addShortcut() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + name));
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, packageName)
                .setShortLabel(name)
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.addDynamicShortcuts(context, Collections.singletonList(shortcut));
    }

    @Override
    public int compareTo(AppEntry other) {
        return this.name.compareToIgnoreCase(other.name);
    }
}
