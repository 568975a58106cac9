/*
 * Base serializer that stores a property as one empty element named after the property, with the
 * value text in a Value attribute. Subclasses supply getObject to rebuild the value from that text
 * and may override getString to produce it. serialize escapes the text before writing it, and
 * deserialize checks the element name before reading the attribute.
 */
package com.miremex.preferences;

import org.jdom.Element;

/**
 * Abstract implementation of ICustomPropertySerializer.
 * <p/>
 * Serializes object to string super form "<CustomPropertyName Value="ObjectsStringForm"/>"
 */
public abstract class ObjectPropertySerializer implements ICustomPropertySerializer {

    private final String customPropertyName;


    public ObjectPropertySerializer(final String customPropertyName) {
        this.customPropertyName = customPropertyName;
    }


    // ------------------------------------------------------------------------------------------------------------------------------------------
    // 	public implementation
    // ------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public final Object deserialize(Element xml) {
        if (!xml.getName().equals(getCustomPropertyName())) {
            // An element whose name is not this serializer's property name is refused with an
            // IllegalArgumentException that carries no message.
            throw new IllegalArgumentException();
        }
        // If the Value attribute is absent, getAttributeValue returns null, so getObject must
        // handle null.
        return getObject(xml.getAttributeValue("Value"));
    }

    protected abstract Object getObject(String data);


    @Override
    public final String getCustomPropertyName() {
        return this.customPropertyName;
    }

    @Override
    public final String serialize(final Object o) {
        final StringBuilder sb = new StringBuilder();
        sb.append("<").append(this.customPropertyName);
        // The result of getString is escaped for use as an XML attribute value.
        sb.append(" Value=\"").append(escapeAttribute(this.getString(o))).append("\"");
        sb.append("/>");
        return sb.toString();
    }

    protected String getString(final Object o) {
        // String.valueOf turns a null object into the text "null".
        return String.valueOf(o);
    }

    private static String escapeAttribute(final String s) {
        if (s == null) {
            return null;
        }
        // The & is replaced first so the entities added by the later replacements are not escaped
        // again; for example a<"b becomes a&lt;&quot;b.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

}
