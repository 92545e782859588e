package gallera;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.security.auth.x500.X500Principal;

import outline.Outlines;

public class PublicKeyGenerator {
    public static final String PROVIDER_NAME = StringDecoder.decode("", '\u00e0', '\u0001');

    private PublicKeyGenerator() {
    }

    public static byte[] generatePublicKey(Context context, String certAlias) throws NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeKeyed("", '\u009a', '?', '\u0003'));
        keyStore.load(null);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(certAlias)
                .setSubject(new X500Principal(Outlines.concat(StringDecoder.decode("", '\u0017', '\u0004'), certAlias)))
                .build();

        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringDecoder.decode("", '\u0092', '\u0004'), StringDecoder.decode("", '\u00d1', '\u0000'));
        keyPairGenerator.initialize(spec);

        byte[] encoded = keyPairGenerator
                .generateKeyPair()
                .getPublic()
                .getEncoded();
        return encoded;
    }
}
