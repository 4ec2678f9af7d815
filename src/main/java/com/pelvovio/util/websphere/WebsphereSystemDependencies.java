/*
 * Supplies the WebSphere answers to the system-dependency questions: fixed values for the server
 * kind and the transaction factory class, a SecureRandom for a named algorithm, and background
 * work. Every runThread form ends in the two-argument one, which wraps the runnable as asynchbeans
 * Work and hands it to a WorkManager looked up by name through JNDI.
 */
package com.pelvovio.util.websphere;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.pelvovio.util.SystemDependencies;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.naming.InitialContext;

public class WebsphereSystemDependencies implements SystemDependencies {
    private final static String RANDOM_ALGORITHM = "IBMSecureRandom";

    private final static String WS_TRANSACTION_FACTORY_CLASS_NAME
            = "com.pelvovio.transaction.WebsphereTransactionFactory";

    private final static String WORK_MANAGER_NAME = "java:comp/env/wm/default";

    /**
     * Wrap a runnable for running with the WorkManager
     */
    public class WorkRunner implements Work {
        private Runnable runner;

        public WorkRunner(Runnable runner) {
            this.runner = runner;
        }

        /**
         * Left empty: a Runnable offers only run(), so there is nothing to signal and a release
         * request has no effect.
         */
        public void release() {

        }

        public void run() {
            this.runner.run();
        }
    }

    public WebsphereSystemDependencies() {

    }

    public boolean isWeblogic() {
        return false;
    }

    /**
     * Gives back the same throwable with no unwrapping, so a null argument returns null.
     */
    public Throwable getNestedCause(Throwable t) {
        return t;
    }

    public String getTransactionFactoryClassName() {
        return WS_TRANSACTION_FACTORY_CLASS_NAME;
    }

    /**
     * Throws NoSuchAlgorithmException when no installed provider offers this algorithm.
     */
    public SecureRandom getSecureRandom() throws NoSuchAlgorithmException {
        return SecureRandom.getInstance(RANDOM_ALGORITHM);
    }

    /**
     * The group and the name are not passed on; both three- and four-argument forms land in the
     * two-argument form below.
     */
    public void runThread(ThreadGroup group, Runnable target, String name, boolean isDaemon) throws Exception {
        runThread(target, isDaemon);
    }
    
    public void runThread(Runnable target, String name, boolean isDaemon) throws Exception {
        runThread(target, isDaemon);
    }

    public void runThread(Runnable target, boolean isDaemon) throws Exception {
        // The context is closed in the finally block, so it is released even when the lookup, the
        // cast or startWork throws.
        InitialContext ctx = new InitialContext();
        try {
            // Get a work manager that points to the default threadgroup
            WorkManager wm = (WorkManager) ctx.lookup(WORK_MANAGER_NAME);

            Work work = new WorkRunner(target);
            wm.startWork(work);
        } finally {
            ctx.close();
        }
    }
}
