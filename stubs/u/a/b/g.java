// Stand-in for an unidentified obfuscated library type (gallera EncodedWrapper): an encoded APDU.
package u.a.b;

public interface g {
}
