package backend;

/**
 * The backend stand-in's chat users' details and system notices.
 */
final class Messages {

    static void register(BackendServer server) {
    }
}
