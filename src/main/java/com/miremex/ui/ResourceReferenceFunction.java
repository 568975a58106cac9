/*
 * Saxon extension function that turns an X3D url field into a relative path for COLLADA. findFile
 * does the search and is shared with TextureProcessingFunction, while call only encodes the result
 * as a URI string. The tracker is read on each call, so its value must name the current folder
 * before the transform runs.
 */
package com.miremex.ui;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

/**
 * XPath extension function com.miremex:resourceReference(url). The url of an X3D texture lists
 * the places of one file ('"wood.png" "http://host/wood.png"'); the function returns the first
 * that is a file in or under the folder of the X3D file, as a URI relative to that folder, for the
 * init_from of a COLLADA image; "" when there is none. The COLLADA file is written where the
 * importer also copies the textures, so the relative URI still holds there.
 */
class ResourceReferenceFunction implements ExtensionFunction {
    /**
     * Captures the text between each pair of double quotes, empty places included.
     */
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

    /**
     * Its value is the folder of the file being converted.
     */
    private final TextBuffer resourceTracker;

    ResourceReferenceFunction(TextBuffer resourceTracker) {
        this.resourceTracker = resourceTracker;
    }

    @Override
    public XdmValue call(XdmValue[] arguments) throws SaxonApiException {
        String path = findFile(resourceTracker, ((XdmAtomicValue) arguments[0]).getStringValue());
        try {
            // A URI built from a path alone percent-encodes characters such as spaces, so "a
            // b.png" gives "a%20b.png".
            return new XdmAtomicValue(path == null ? "" : new URI(null, null, path, null).toASCIIString());
        } catch (URISyntaxException e) {
            throw new SaxonApiException(e.getMessage());
        }
    }

    /**
     * The first place of the url that is a file under the folder the tracker holds, relative to
     * it with forward slashes, or null.
     */
    static String findFile(TextBuffer resourceTracker, String url) {
        List<String> places = new ArrayList<>();
        Matcher quoted = QUOTED.matcher(url);
        while (quoted.find()) {
            places.add(quoted.group(1));
        }
        // An url without quotes is taken, trimmed, as a single place.
        if (places.isEmpty()) {
            places.add(url.trim());
        }
        File folder = new File(resourceTracker.getValue());
        for (String place : places) {
            // Places that contain a colon, such as scheme URLs or drive paths, are skipped, as are
            // empty ones.
            if (place.isEmpty() || place.contains(":")) {
                continue;
            }
            // The place is resolved against the folder and normalized, so "tex/../wood.png" gives
            // "wood.png". A result starting with ".." lies outside the folder and is refused
            // below.
            String path = folder.toPath().relativize(new File(folder, place).toPath().normalize()).toString().replace(File.separatorChar, '/');
            // The place must also be an existing regular file, and the first place that passes
            // wins.
            if (new File(folder, place).isFile() && !path.startsWith("..")) {
                return path;
            }
        }
        return null;
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return new SequenceType[] {SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public QName getName() {
        return new QName("com.miremex", "resourceReference");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }
}
