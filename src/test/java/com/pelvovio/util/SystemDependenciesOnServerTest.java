/*
 * Checks the two SystemDependencies jobs that need the server: the three runThread forms and
 * getSecureRandom. startServer runs once before any test and binds the WorkManager and registers
 * IBMSecureRandom for the whole JVM.
 */
package com.pelvovio.util;

import static org.junit.Assert.*;

import com.pelvovio.stubs.WebsphereServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs that need the server, with the stand-in in stubs/ started.
 */
public class SystemDependenciesOnServerTest {
    private final SystemDependencies deps = SystemDependencyFactory.getSystemDependencies();

    @BeforeClass
    public static void startServer() throws Exception {
        WebsphereServer.start();
    }

    @Test
    public void everyRunThreadFormRunsOnAnotherThread() throws Exception {
        // Slot i holds the thread that ran form i, so the loop can check that no form ran inline
        // on the test thread.
        Thread[] ran = new Thread[3];
        CountDownLatch done = new CountDownLatch(3);
        this.deps.runThread(null, () -> record(ran, 0, done), "group", false);
        this.deps.runThread(() -> record(ran, 1, done), "named", true);
        this.deps.runThread(() -> record(ran, 2, done), false);
        // Waits up to ten seconds, and false means some form never counted down, which fails the
        // test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        for (Thread thread : ran) {
            assertNotSame(Thread.currentThread(), thread);
        }
    }

    @Test
    public void secureRandomIsIbmSecureRandom() throws Exception {
        assertEquals("IBMSecureRandom", this.deps.getSecureRandom().getAlgorithm());
    }

    private static void record(Thread[] ran, int form, CountDownLatch done) {
        ran[form] = Thread.currentThread();
        done.countDown();
    }
}
