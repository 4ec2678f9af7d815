/*
 * Stand-in for WebSphere's asynchronous-bean API, which the server supplies: only what the library calls.
 */
package com.ibm.websphere.asynchbeans;

/**
 * Runs Work on threads that the server manages.
 */
public interface WorkManager {
    /**
     * Starts the given work on a thread of the server's.
     *
     * @param work The work to run.
     */
    void startWork(Work work);
}
