package app.lorvotor.origo.env;

/**
 * The mobile-keys backend the SDK talks to.
 */
public enum ServerEnvironment {
    PRODUCTION
}
