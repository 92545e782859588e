// Stand-in for gallera's mode listener; the controllers' listener holder asks it for the known readers.
package gallera;

public interface ModeListener extends ReaderSessionCoordinator.SessionListener {
}
