// Stand-in for gallera's central-mode session events; the central controller here runs no sessions of its own.
package gallera;

public class CentralSessionCallbacks {
}
