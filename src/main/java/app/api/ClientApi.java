package app.api;

/**
 * The parts of a client API: its options, its client and the builder of its client.
 */
public final class ClientApi {
    public interface ClientOptions {
    }

    public interface ApiClient {
    }

    /**
     * C is the client that is built, and O the options it is built from.
     */
    public abstract static class ClientBuilder<C extends ApiClient, O extends ClientOptions> {
    }
}
