package config;

import java.util.Locale;

/**
 * Receives a locale found for some text; null when it could not be told.
 */
public interface LocaleConsumer {
    void accept(Locale locale);
}
