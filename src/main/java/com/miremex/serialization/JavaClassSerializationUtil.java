/*
 * Builds a JavaClass from its JDOM element. The common attributes are parsed by
 * ActiveObjectClassSerializationUtil. The source in the Text child is then stored after a package
 * prefix is renamed, and the class type is detected from that rewritten text.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.JavaClass;
import com.miremex.objectmodel.elements.JavaTypeEnum;
import com.miremex.objectmodel.elements.util.JavaClassTypeScanner;

import java.util.regex.Pattern;

import org.jdom.Element;

public class JavaClassSerializationUtil {

    /**
     * Pattern.quote makes the dots match literally instead of matching any character.
     */
    private static final Pattern railyardPackagePattern = Pattern.compile(Pattern.quote("com.miremex.libraries.railyard."));



    private JavaClassSerializationUtil() {
    }


    public static JavaClass processJavaClassElement(Element element) {
        if (element == null) {
            throw new IllegalArgumentException("Arguments must be not null");
        }
        JavaClass obj = new JavaClass();
        ActiveObjectClassSerializationUtil.parseAMEAttributes(obj, element);

        String text = element.getChildText("Text");
        if (text != null) {
            // Every occurrence is rewritten, so "com.miremex.libraries.railyard.Track" becomes
            // "com.miremex.libraries.rail.Track", and type detection below sees the rewritten
            // text.
            text = railyardPackagePattern.matcher(text).replaceAll("com.miremex.libraries.rail.");
            obj.setText(text);
            JavaTypeEnum type = JavaClassTypeScanner.getType(text);
            if (type != null) {
                obj.setType(type);
            } else {
                // If no type is detected, the type is left as the constructor set it and the
                // failure is only logged; a missing Text child leaves both text and type unset.
                System.err.println("JavaClassSerializationUtil.processJavaClassElement(): couldnot parse java class type");
            }

        }

        return obj;
    }

}
