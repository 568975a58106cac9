package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMTextFile extends OMAbstractModelElement {

    void setType(TextFileTypeEnum type);

    void setMode(FileModeEnum mode);

    void setCharsetName(String charsetName);

    void setSeparators(char[] separators);

    void setUrl(String url);

    void setResourceReference(OMResourceReference resourceReference);
}
