package app.lorvotor.origo;

import com.assaabloy.mobilekeys.api.EventParameters;

/**
 * Event parameters shared by every SDK initialisation.
 */
public final class EventConfig {
    public static EventParameters parameters = new EventParameters();
}
