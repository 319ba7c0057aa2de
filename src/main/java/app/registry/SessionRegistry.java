/*
 * A single shared list of tracking sessions.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Collection;

import app.session.TrackedSession;

/**
 * The tracking sessions in progress.
 */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    private final ArrayList<TrackedSession> sessions = new ArrayList<>();

    /**
     * Hands out the live list, not a copy, so changes callers make land in the registry.
     */
    public Collection<TrackedSession> getSessions() {
        return sessions;
    }
}
