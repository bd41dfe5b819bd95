package backend;

/**
 * The backend stand-in's buyers' purchase requests.
 */
final class Purchases {

    static void register(BackendServer server) {
    }
}
