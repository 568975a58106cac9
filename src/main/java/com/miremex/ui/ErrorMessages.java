/*
 * Holds the message strings of one resource bundle. The static initializer fills the public static
 * fields when the class loads.
 */
package com.miremex.ui;

import com.miremex.util.NLS;

public class ErrorMessages extends NLS {
    private static final String BUNDLE_NAME = "com.miremex.internal.serialization.resources.error_messages";
    public static String ALP_VERSION_TOO_OLD;

    static {
        initializeMessages(BUNDLE_NAME, ErrorMessages.class);
    }

    private ErrorMessages() {
        // cannot create new instance
    }
}
