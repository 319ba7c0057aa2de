package app.session;

import android.view.View;

/**
 * A tracking session of one view.
 */
public final class TrackedSession {
    /**
     * Fixed at construction, so a session always tracks the same view.
     */
    private final View view;

    public TrackedSession(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
