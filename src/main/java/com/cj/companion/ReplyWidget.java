/*
 * Redraws reply widgets by handing each widget id to CompanionUi.updateReplyWidget, which does all
 * of the drawing.
 */
package com.cj.companion;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import app.companion.ui.CompanionUi;

/**
 * The reply widget: the cached approval with its options, drawn by CompanionUi.updateReplyWidget
 * on every update and size change.
 */
public final class ReplyWidget extends AppWidgetProvider {
    public static final int $stable = 0;

    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize changes the widget's options, so only this one widget is redrawn to fit its new
        // size.
        CompanionUi.updateReplyWidget(context, appWidgetManager, appWidgetId);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id in the update is drawn on its own; an empty array draws nothing.
        for (int i : appWidgetIds) {
            CompanionUi.updateReplyWidget(context, appWidgetManager, i);
        }
    }
}
