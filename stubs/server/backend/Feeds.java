package backend;

/**
 * The backend stand-in's the home feeds, categories, search and recommendations.
 */
final class Feeds {

    static void register(BackendServer server) {
    }
}
