package backend;

/**
 * The backend stand-in's user locations and the matching lists.
 */
final class Locations {

    static void register(BackendServer server) {
    }
}
