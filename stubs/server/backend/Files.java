package backend;

/**
 * The backend stand-in's uploads (Public/upload) and the files they are served under.
 */
final class Files {

    static void register(BackendServer server) {
    }
}
