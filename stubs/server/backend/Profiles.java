package backend;

/**
 * The backend stand-in's the profile tab, settings, feedback, favourites and ratings.
 */
final class Profiles {

    static void register(BackendServer server) {
    }
}
