/*
 * Immutable value holder for one timeline entry, with equals, hashCode and toString built over all
 * five string fields in declaration order, so two items are equal only when id, source, title,
 * detail and at all match.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineItem {
    public final String id;
    public final String source;
    public final String title;
    public final String detail;
    /**
     * Kept as the string given; nothing in this class parses it as a time.
     */
    public final String at;

    public TimelineItem(String id, String source, String title, String detail, String at) {
        this.id = id;
        this.source = source;
        this.title = title;
        this.detail = detail;
        this.at = at;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineItem)) {
            return false;
        }
        TimelineItem timelineItem = (TimelineItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.id, timelineItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, timelineItem.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, timelineItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, timelineItem.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.at, timelineItem.at)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in order id, source, title, detail, at; with
        // field hashes a to e, the result is (((a*31+b)*31+c)*31+d)*31+e, wrapping on int
        // overflow.
        int hash = (((id.hashCode() * 31 + source.hashCode()) * 31 + title.hashCode()) * 31 + detail.hashCode()) * 31;
        return at.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form TimelineItem(id=..., source=..., title=..., detail=...,
        // at=...), printing each field with StringBuilder.append.
        return new StringBuilder("TimelineItem(id=").append(id).append(", source=").append(source)
                .append(", title=").append(title).append(", detail=").append(detail).append(", at=").append(at).append(")").toString();
    }
}
