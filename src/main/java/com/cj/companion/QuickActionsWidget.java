/*
 * Declares a widget provider that differs from its base only in returning the kind "quick".
 */
package com.cj.companion;

/**
 * Widget provider for the "quick" kind.
 */
public final class QuickActionsWidget extends JarvisWidgetProvider {
    public static final int $stable = 0;

    @Override // com.cj.companion.JarvisWidgetProvider
    public String getKind() {
        return "quick";
    }
}
