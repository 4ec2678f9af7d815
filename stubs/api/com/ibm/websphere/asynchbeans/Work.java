/*
 * Stand-in for WebSphere's asynchronous-bean API, which the server supplies: only what the library calls.
 */
package com.ibm.websphere.asynchbeans;

/**
 * A unit of work that a WorkManager runs.
 */
public interface Work extends Runnable {
    /**
     * Asks the work to stop early.
     */
    void release();
}
