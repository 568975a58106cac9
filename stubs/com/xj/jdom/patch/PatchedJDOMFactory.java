package com.xj.jdom.patch;

import org.jdom.DefaultJDOMFactory;

/**
 * Stand-in for {@code com.xj.jdom.patch.PatchedJDOMFactory}, outside code that no registry serves:
 * the JDOM 1 ({@code org.jdom}) factory the settings and v5 parsers hand to their
 * {@code SAXBuilder}. What the original patches is not known here; this one builds the standard
 * JDOM 1 nodes.
 */
public class PatchedJDOMFactory extends DefaultJDOMFactory {
}
