package com.pelvovio.util;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

/**
 * SystemDependencies is the interface that collects all the system dependent information to make code compatible between
 * Weblogic and Websphere.
 */
public interface SystemDependencies {
    /**
     * Return whether we are running in weblogic
     * 
     * @return True if we are running under weblogic false otherwise
     */
    public boolean isWeblogic();

    /**
     * Return any nested cause for this exception.
     * 
     * @param t
     *            The throwable we want to get the nested cause.
     * @return The throwable for the nested exception.
     */
    public Throwable getNestedCause(Throwable t);

    /**
     * Return back the correct secure random class for the current app server.
     * 
     * @return The SecureRandom to use under the current app server implementation.
     * @throws NoSuchAlgorithmException If the requested algorithm is not available.
     * @throws NoSuchProviderException If the requested provider is not available.
     */
    public SecureRandom getSecureRandom() throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * Get the correct TransactionFactory class name. Weblogic creates a different class than Websphere and
     * we would rather not create weblogic classes in a Websphere environment.
     *
     * @return The class name of the TransactionFactory to use under the current app server implementation. 
     */
    public String getTransactionFactoryClassName();
    
    /**
     * Run a runnable always as a separate thread. Regardless of which app server we are running in.
     * 
     * @param group The thread group for this thread runner.
     * @param target The target runnable object to run.
     * @param name A name for this new thread.
     * @param isDaemon Whether the thread is a daemon or not. 
     * @throws Exception Any exception that is caused by running the thread.
     */
    public void runThread(ThreadGroup group, Runnable target, String name, boolean isDaemon) throws Exception;

    /**
     * Run a runnable always as a separate thread. Regardless of which app server we are running in.
     *
     * @param target The target runnable object to run.
     * @param name A name for this new thread.
     * @param isDaemon Whether the thread is a daemon or not.
     * @throws Exception Any exception that is caused by running the thread.
     */
    public void runThread(Runnable target, String name, boolean isDaemon) throws Exception;

    /**
     * Run a runnable.
     *
     * @param target The target runnable object to run.
     * @param isDaemon Whether the thread is a daemon or not.
     * @throws Exception Any exception that is caused by running the thread.
     */
    public void runThread(Runnable target, boolean isDaemon) throws Exception;

}
