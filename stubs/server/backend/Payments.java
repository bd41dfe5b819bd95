package backend;

/**
 * The backend stand-in's contact unlocking, payments, balance, score and share rewards.
 */
final class Payments {

    static void register(BackendServer server) {
    }
}
