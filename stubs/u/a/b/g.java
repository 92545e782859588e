package u.a.b;

/** Stand-in for an unidentified obfuscated library type (gallera EncodedWrapper): an encoded APDU. */
public interface g {
}
