package app.settings;

/**
 * Settings that AppState carries beside its context.
 */
public class AppSettings {
}
