package session;

import android.content.SharedPreferences;

/**
 * The app's settings over the "session" SharedPreferences, built once by BaseApp (kind 20, no
 * branches). Keys: language.code, first.open, has.ask.rate.at, cache.premium, rate.feedback.
 */
public final class SessionPrefs {

    public static SessionPrefs instance;

    public SharedPreferences preferences;

    /**
     * kind is ignored. preferences is set after construction, and every method below needs it.
     */
    public SessionPrefs(int kind) {
    }

    public static SessionPrefs get() {
        return instance;
    }

    public static SessionPrefs getInstance() {
        return instance;
    }

    /** The user sent feedback from the rate screen, so the rate prompt is not offered again. */
    public void recordFeedback() {
        // apply writes to disk later, but the in-memory value changes at once, so canRate sees it
        // straight away.
        preferences.edit().putBoolean("rate.feedback", true).apply();
    }

    public boolean canRate() {
        // A missing key reads as false, so rating stays allowed until feedback is recorded.
        return !preferences.getBoolean("rate.feedback", false);
    }
}
