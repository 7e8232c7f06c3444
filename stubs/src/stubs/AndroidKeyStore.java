// Stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric does not have. It holds
// only what RelayClient.encryptEvent uses: KeyStore.getInstance("AndroidKeyStore") (load(null),
// containsAlias, getEntry(alias, null) as a PrivateKeyEntry whose certificate carries the public
// key) and KeyPairGenerator.getInstance("EC", "AndroidKeyStore") initialised with a
// KeyGenParameterSpec (alias, ECGenParameterSpec "secp256r1"). Keys are EC P-256 keys of the JDK,
// kept in memory for the life of the process; purposes and digests of the spec are not enforced.
// Register it with AndroidKeyStore.register() (tests, and Relay.start) before the app signs.
package stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.security.keystore.KeyGenParameterSpec;

public final class AndroidKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";
    static final Map<String, KeyStore.PrivateKeyEntry> KEYS = new ConcurrentHashMap<>();

    AndroidKeyStore() {
        super(NAME, "1.0", "in-memory stand-in for Android's AndroidKeyStore (EC P-256 signing keys)");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null));
        putService(new Service(this, "KeyPairGenerator", "EC", Generator.class.getName(), null, null));
    }

    /** Registers the provider, replacing one registered earlier (e.g. by another Robolectric sandbox). */
    public static void register() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStore());
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Both arguments are ignored, whereas Android's AndroidKeyStore throws when given a
         * non-null stream or password.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            return KEYS.get(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getCertificate();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        /**
         * Android returns the entry's creation date here; this stub throws instead.
         */
        @Override
        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException("not used by the app");
        }

        /**
         * Android imports a private key with its chain here; this stub throws, so entries exist
         * only after generateKeyPair.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are only generated here");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are only generated here");
        }

        /**
         * Android stores trusted certificate entries; this stub throws, which is why
         * engineIsCertificateEntry can always return false.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("keys are only generated here");
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("kept in memory only");
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            spec = (KeyGenParameterSpec) params;
        }

        /**
         * Android throws IllegalArgumentException here rather than UnsupportedOperationException.
         */
        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) throw new IllegalStateException("not initialised");
            try {
                KeyPairGenerator jdk = KeyPairGenerator.getInstance("EC"); // the JDK's, registered before this one
                jdk.initialize(spec.getAlgorithmParameterSpec());
                KeyPair pair = jdk.generateKeyPair();
                // The stored private key is the JDK's, so its encoded form can be read, whereas
                // Android keystore private keys give null from getEncoded.
                KEYS.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new PublicKeyCertificate(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("EC key generation failed", e);
            }
        }
    }

    /** Android gives a self-signed certificate; the app only reads its public key. */
    static final class PublicKeyCertificate extends Certificate {
        final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }

        /**
         * A certificate from Android's keystore returns its DER encoding and can be verified; here
         * getEncoded and both verify methods throw.
         */
        @Override
        public byte[] getEncoded() {
            throw new UnsupportedOperationException("no certificate, only its public key");
        }

        @Override
        public void verify(PublicKey key) {
            throw new UnsupportedOperationException("no certificate, only its public key");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException("no certificate, only its public key");
        }

        @Override
        public String toString() {
            return "public key certificate stand-in: " + key;
        }
    }
}
