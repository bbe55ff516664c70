/*
 * The messages of one bundle, read per locale from the classpath. A bundle name with slashes names
 * a folder, so "a/b" reads a/b.properties.
 */
package com.bea.console.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

public class ConsoleMessageResources {

    private final String bundle;

    ConsoleMessageResources(String bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns the definitions of that one locale, never merged with another's: bundle_fr_FR, else
     * bundle_fr for a locale with a country, bundle_fr for a language alone, and bundle for the
     * root locale. A locale with no file gives an empty Properties.
     */
    public Properties getDefinitions(Locale locale) {
        Properties props = new Properties();
        String language = locale.getLanguage();
        if (language.length() == 0) {
            load(bundle, props);
        }
        else if (locale.getCountry().length() == 0
                || !load(bundle + "_" + language + "_" + locale.getCountry(), props)) {
            load(bundle + "_" + language, props);
        }
        return props;
    }

    private boolean load(String name, Properties props) {
        InputStream in = ConsoleMessageResources.class.getClassLoader().getResourceAsStream(name + ".properties");
        if (in == null) {
            return false;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            props.load(reader);
            return true;
        }
        catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
