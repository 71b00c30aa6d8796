package services;

import support.IntentLauncher;

/**
 * App-wide services, made when the class loads.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final IntentLauncher launcher = new IntentLauncher();
}
