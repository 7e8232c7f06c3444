package app.util;

/**
 * kotlinx.coroutines' job helpers (internal there) under one shortened name: the field j is
 * EMPTY_ACTIVE, the state of an active job without nodes; j(value) is hexAddress.
 */
public final class A_2 {
    public static final S_2 j = new S_2() {
        @Override
        public boolean b() {
            return true;
        }

        @Override
        public f0_2 d() {
            return null;
        }

        @Override
        public String toString() {
            return "Empty{Active}";
        }
    };

    private A_2() {}

    public static String j(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
