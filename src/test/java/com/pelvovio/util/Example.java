/*
 * Calls each SystemDependencies method once and prints what it returns. WebsphereServer.start()
 * has to come first: it binds the JNDI WorkManager that the runThread forms need and registers the
 * IBMSecureRandom provider that getSecureRandom asks for. main then waits on a latch until all
 * three runThread forms have printed.
 */
package com.pelvovio.util;

import com.pelvovio.stubs.WebsphereServer;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/**
 * Goes through every job of the library, with the server stand-in in stubs/ doing the server's part.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        WebsphereServer.start();
        SystemDependencies deps = SystemDependencyFactory.getSystemDependencies();
        System.out.println("isWeblogic: " + deps.isWeblogic());
        System.out.println("transaction factory: " + deps.getTransactionFactoryClassName());
        System.out.println("nested cause: " + deps.getNestedCause(new Exception("outer", new Exception())));
        SecureRandom random = deps.getSecureRandom();
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        System.out.println("secure random: " + random.getAlgorithm() + " " + Arrays.toString(bytes));

        // The count of three is one per runThread form, and the await below blocks main until all
        // three have run.
        CountDownLatch done = new CountDownLatch(3);
        deps.runThread(null, () -> print("runThread(group, target, name, isDaemon)", done), "a", false);
        deps.runThread(() -> print("runThread(target, name, isDaemon)", done), "b", false);
        deps.runThread(() -> print("runThread(target, isDaemon)", done), false);
        done.await();
    }

    /**
     * Counts down only after printing, so main's await returns once each form's line is out.
     */
    private static void print(String form, CountDownLatch done) {
        System.out.println(form + " ran on " + Thread.currentThread().getName());
        done.countDown();
    }
}
