/*
 * Shared list of share-target apps, filled by LoadAppsTask and read by the options popup.
 */
package app.dialogs;

import app.model.AppEntry;

import java.util.ArrayList;

public final class AppList {
    public static final ArrayList<AppEntry> translatorApps = new ArrayList<>();
}
