/*
 * Declares a widget provider that differs from its base only in returning the kind "tasks".
 */
package com.cj.companion;

/**
 * Widget provider for the "tasks" kind.
 */
public final class TodayTasksWidget extends JarvisWidgetProvider {
    public static final int $stable = 0;

    @Override // com.cj.companion.JarvisWidgetProvider
    public String getKind() {
        return "tasks";
    }
}
