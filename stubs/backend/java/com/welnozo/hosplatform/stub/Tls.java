// Stand-in for the hospital backend (tests only): the TLS the backend's file host speaks, with a certificate for 127.0.0.1.
package com.welnozo.hosplatform.stub;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** One self-signed key per test run, made by the JDK's keytool; the context both serves with it and trusts it. */
public final class Tls {
    private static final char[] PASS = "stand-in".toCharArray();
    private static SSLContext context;

    private Tls() { }

    public static synchronized SSLContext context() {
        if (context != null) return context;
        try {
            File store = File.createTempFile("backend-stub", ".p12");
            store.delete();
            store.deleteOnExit();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "backend",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASS)).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) { keys.load(in, PASS); }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, PASS);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return context = c;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
