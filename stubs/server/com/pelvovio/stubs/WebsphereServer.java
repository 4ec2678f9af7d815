/*
 * Stand-in for the WebSphere server, for the tests and the example only: the server is not rebuilt.
 * Not packaged in the library's jar.
 */
package com.pelvovio.stubs;

import com.ibm.websphere.asynchbeans.WorkManager;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

import javax.naming.NamingException;

import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public final class WebsphereServer {
    /**
     * Binds at java:comp/env/wm/default a WorkManager that runs each Work on a new thread, and registers
     * a provider of the IBM JDK's IBMSecureRandom; both hold for the whole JVM.
     *
     * @throws NamingException If the naming service can't be set up.
     */
    public static void start() throws NamingException {
        WorkManager workManager = work -> new Thread(work).start();
        SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("java:comp/env/wm/default", workManager);
        Provider provider = new Provider("IBMSecureRandomStandIn", 1.0, "IBMSecureRandom stand-in") {
        };
        provider.put("SecureRandom.IBMSecureRandom", Spi.class.getName());
        Security.addProvider(provider);
    }

    /**
     * IBMSecureRandom, handing every call on to the JVM's own SecureRandom.
     */
    public static final class Spi extends SecureRandomSpi {
        private final SecureRandom random = new SecureRandom();

        protected void engineSetSeed(byte[] seed) {
            this.random.setSeed(seed);
        }

        protected void engineNextBytes(byte[] bytes) {
            this.random.nextBytes(bytes);
        }

        protected byte[] engineGenerateSeed(int numBytes) {
            return this.random.generateSeed(numBytes);
        }
    }
}
