package backend;

/**
 * The backend stand-in's sellers' pages, products, project cases and business ranges.
 */
final class Sellers {

    static void register(BackendServer server) {
    }
}
