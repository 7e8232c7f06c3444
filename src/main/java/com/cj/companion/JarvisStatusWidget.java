/*
 * Status widget: supplies the kind "status" to JarvisWidgetProvider's shared update logic.
 */
package com.cj.companion;

public final class JarvisStatusWidget extends JarvisWidgetProvider {
    public static final int $stable = 0;

    @Override // com.cj.companion.JarvisWidgetProvider
    public String getKind() {
        return this.kind;
    }

    private final String kind = "status";
}
