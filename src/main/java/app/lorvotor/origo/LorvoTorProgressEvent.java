package app.lorvotor.origo;

/**
 * A step of a mobile-keys transaction, reported before it completes; only its text is read.
 */
public class LorvoTorProgressEvent {
    public final String stage;

    public LorvoTorProgressEvent(String stage) {
        this.stage = stage;
    }

    @Override
    public String toString() {
        return stage;
    }
}
