/*
 * Converts one named custom settings property to an XML string and rebuilds it from a JDOM
 * element.
 */
package com.miremex.preferences;

import org.jdom.Element;

public interface ICustomPropertySerializer {

    String getCustomPropertyName();

    String serialize(Object delegate);

    Object deserialize(Element xml);
}
