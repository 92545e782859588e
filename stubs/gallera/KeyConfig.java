package gallera;

/** Stand-in for gallera's key selection. */
public enum KeyConfig {
    DEFAULT
}
