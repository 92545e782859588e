// Stand-in for gallera's NFC events; the central controller here runs no NFC of its own.
package gallera;

public class NfcCallbacks {
}
