package gallera;

/** Stand-in for gallera's NFC events; the central controller here runs no NFC of its own. */
public class NfcCallbacks {
}
