/*
 * Checks what the factory hands out on a plain JVM where this class never calls
 * WebsphereServer.start(). The factory returns a new WebsphereSystemDependencies on each call, and
 * its simple answers are fixed. The two jobs that need the server fail here.
 */
package com.pelvovio.util;

import static org.junit.Assert.*;

import com.pelvovio.util.websphere.WebsphereSystemDependencies;

import java.security.NoSuchAlgorithmException;

import javax.naming.NamingException;

import org.junit.Test;

/**
 * The jobs on a plain JVM, with no server stand-in.
 */
public class SystemDependencyFactoryTest {
    private final SystemDependencies deps = SystemDependencyFactory.getSystemDependencies();

    @Test
    public void handsOutANewWebsphereImplementationEachCall() {
        assertTrue(this.deps instanceof WebsphereSystemDependencies);
        assertNotSame(this.deps, SystemDependencyFactory.getSystemDependencies());
    }

    @Test
    public void isNotWeblogic() {
        assertFalse(this.deps.isWeblogic());
    }

    @Test
    public void nestedCauseIsTheThrowableItself() {
        // getNestedCause returns its argument itself rather than the wrapped inner exception, and
        // it passes null through as null.
        Exception outer = new Exception(new Exception("inner"));
        assertSame(outer, this.deps.getNestedCause(outer));
        assertNull(this.deps.getNestedCause(null));
    }

    @Test
    public void transactionFactoryIsWebsphere() {
        assertEquals("com.pelvovio.transaction.WebsphereTransactionFactory",
                this.deps.getTransactionFactoryClassName());
    }

    /**
     * Without a registered IBMSecureRandom provider, asking for that algorithm ends in
     * NoSuchAlgorithmException.
     */
    @Test(expected = NoSuchAlgorithmException.class)
    public void secureRandomNeedsIbmAlgorithm() throws Exception {
        this.deps.getSecureRandom();
    }

    /**
     * With no WorkManager bound in JNDI, runThread ends in NamingException.
     */
    @Test(expected = NamingException.class)
    public void runThreadWithoutWorkManagerThrowsNamingException() throws Exception {
        this.deps.runThread(() -> { }, false);
    }
}
