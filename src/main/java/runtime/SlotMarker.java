package runtime;

/**
 * Named where the code declares Compose's empty-slot marker (Composer.Empty). That marker is a
 * plain Object, so it is read from {@link EmptyComposerSlot} as an Object.
 */
public final class SlotMarker {
    private SlotMarker() {}
}
