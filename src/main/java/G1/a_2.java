package G1;

/**
 * The task that hands an event to ML Kit's Firelog logger, under its shortened name. The Firelog
 * transport is not part of this build, so the event goes no further than this task.
 */
public final class a_2 implements Runnable {
    public final e2.L4 logger;
    public final b.q_2 payload;
    public final String version;

    public a_2(e2.L4 logger, b.q_2 payload, String version) {
        this.logger = logger;
        this.payload = payload;
        this.version = version;
    }

    @Override
    public void run() {
    }
}
