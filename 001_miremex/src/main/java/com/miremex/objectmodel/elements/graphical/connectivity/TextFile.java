package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public class TextFile extends AbstractModelElement implements OMTextFile {

    private TextFileTypeEnum type;
    private FileModeEnum mode;
    private String charsetName;
    private char[] separators;
    private String url;
    private OMResourceReference resourceReference;

    @Override
    public void setType(TextFileTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setMode(FileModeEnum mode) {
        this.mode = mode;
    }

    @Override
    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    public void setSeparators(char[] separators) {
        this.separators = separators;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setResourceReference(OMResourceReference resourceReference) {
        this.resourceReference = resourceReference;
    }
}
