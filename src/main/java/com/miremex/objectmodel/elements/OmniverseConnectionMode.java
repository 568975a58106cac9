/*
 * A connection mode enum whose only constant is LIVE_SESSION.
 */
package com.miremex.objectmodel.elements;

public enum OmniverseConnectionMode {
    LIVE_SESSION
}
