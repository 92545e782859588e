// Stand-in for gallera's maker of reader openers.
package gallera;

public interface OpenerFactory {
    ReaderOpener createOpener();
}
