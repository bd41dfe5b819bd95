/*
 * Runs each test class with Robolectric, and starts the backend server when the runner is
 * constructed, which is before Robolectric creates the app for any test. Classes in the backend
 * package are left to the ordinary class loader, so the tests and the runner use the same
 * BackendServer class and share its state.
 */
package com.syvirio.mmzx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Starts the backend stand-in before Robolectric creates the app, and shares that one server with
 * the tests: its classes stay outside Robolectric's class loader.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend").build();
    }
}
