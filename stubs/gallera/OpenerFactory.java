package gallera;

/** Stand-in for gallera's maker of reader openers. */
public interface OpenerFactory {
    ReaderOpener createOpener();
}
