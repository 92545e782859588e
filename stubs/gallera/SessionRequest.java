// Stand-in for gallera's input of a SEOS session.
package gallera;

public class SessionRequest {
}
