package backend;

/**
 * The backend stand-in's the version offer and its download.
 */
final class Updates {

    static void register(BackendServer server) {
    }
}
