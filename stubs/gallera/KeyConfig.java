// Stand-in for gallera's key selection.
package gallera;

public enum KeyConfig {
    DEFAULT
}
