/*
 * Next-action widget: passes the kind "next" to JarvisWidgetProvider's shared update.
 */
package com.cj.companion;

public final class NextActionWidget extends JarvisWidgetProvider {
    public static final int $stable = 0;

    @Override // com.cj.companion.JarvisWidgetProvider
    public String getKind() {
        return this.kind;
    }

    private final String kind = "next";
}
