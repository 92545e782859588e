package gallera;

import kotlin.jvm.internal.Intrinsics;

public class AuthDataImpl implements AuthDataSource {

    private final byte[] data;
    private final AuthDataSource.Kind kind;

    public AuthDataImpl(byte[] data, AuthDataSource.Kind kind) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode("", '\u0011', '\u0003'));
        Intrinsics.checkParameterIsNotNull(kind, StringDecoder.decodeKeyed("", '\u00f9', '\u00d3', '\u0003'));
        
        this.data=data;
        this.kind=kind;
    }

    @Override
    public byte[] getBytes() {
        return data;
    }

    @Override
    public AuthDataSource.Kind getKind() {
        return kind;
    }
}
