/*
 * Saxon extension function that derives an image id from the same file search
 * ResourceReferenceFunction uses. Both functions therefore agree on which file a url means, as
 * long as they share one tracker.
 */
package com.miremex.ui;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

/**
 * XPath extension function com.miremex:textureProcessing(url). It names the COLLADA image of an
 * X3D texture after the file that resourceReference finds for the url: "image-" and its path, with
 * what an XML id may not hold replaced by '_' ("tex/wood.png" gives "image-tex_wood.png"), so the
 * shapes of one texture file share one image; "" when no file is found, and the shape is then
 * written without a texture.
 */
class TextureProcessingFunction implements ExtensionFunction {

    /**
     * Its value is the folder of the file being converted.
     */
    private final TextBuffer resourceTracker;

    TextureProcessingFunction(TextBuffer resourceTracker) {
        this.resourceTracker = resourceTracker;
    }

    @Override
    public XdmValue call(XdmValue[] arguments) {
        // findFile runs again on each call instead of reusing an earlier result, so every call
        // reads the file system anew.
        String path = ResourceReferenceFunction.findFile(resourceTracker, ((XdmAtomicValue) arguments[0]).getStringValue());
        // Every character other than letters, digits, '_', '.' and '-' becomes one '_', so "a
        // b/c.png" gives "image-a_b_c.png".
        return new XdmAtomicValue(path == null ? "" : "image-" + path.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return new SequenceType[] {SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public QName getName() {
        return new QName("com.miremex", "textureProcessing");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }
}
