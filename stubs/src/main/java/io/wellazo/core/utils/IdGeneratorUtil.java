package io.wellazo.core.utils;

import java.util.UUID;

/**
 * Stand-in for the maker's framework id generator.
 */
public class IdGeneratorUtil {

    /**
     * A random UUID without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
