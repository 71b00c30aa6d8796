/*
 * Carries one Source whose finished flag turns true on finish and is never reset.
 */
package task;

/**
 * Work whose source is finished when its result arrives.
 */
public final class PendingWork {
    public final Source source = new Source();

    public static final class Source {
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
