package gallera;

/** Stand-in for gallera's input of a SEOS session. */
public class SessionRequest {
}
