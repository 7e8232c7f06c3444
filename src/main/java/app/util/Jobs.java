package app.util;

/**
 * kotlinx.coroutines' job helpers (internal there): EMPTY_ACTIVE, the state of an active job
 * without nodes, and hexAddress.
 */
public final class Jobs {
    /**
     * One shared instance. Unlike NodeList, which is its own list, it returns null from getList.
     */
    public static final Incomplete EMPTY_ACTIVE = new Incomplete() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public NodeList getList() {
            return null;
        }

        @Override
        public String toString() {
            return "Empty{Active}";
        }
    };

    /**
     * No instances; only static members.
     */
    private Jobs() {}

    public static String hexAddress(Object value) {
        // The identity hash in hexadecimal, e.g. 255 gives "ff". Distinct objects can share a
        // value.
        return Integer.toHexString(System.identityHashCode(value));
    }
}
