package backend;

/**
 * The backend stand-in's company authentication, company info, invitations and shared purchase leads.
 */
final class Companies {

    static void register(BackendServer server) {
    }
}
