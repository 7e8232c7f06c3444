/*
 * Base widget provider that redraws each widget through CompanionUi's summary-widget update. It
 * passes the subclass's kind, so one routine renders several widget types. Both the update and the
 * options-changed callbacks delegate to it.
 */
package com.cj.companion;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import app.companion.ui.CompanionUi;

public abstract class JarvisWidgetProvider extends AppWidgetProvider {
    public static final int $stable = 0;

    public abstract String getKind();

    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        CompanionUi.widgets.updateSummaryWidget(context, appWidgetManager, appWidgetId, getKind());
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is updated separately; an empty id array updates nothing.
        for (int i : appWidgetIds) {
            CompanionUi.widgets.updateSummaryWidget(context, appWidgetManager, i, getKind());
        }
    }
}
