package com.miremex.objectmodel.elements.library;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.List;

public interface OMLibrary extends OMAbstractModelElement, IContainer {

    List<OMAOCEntry> getAocEntries();

    void setIconResourceRef(OMResourceReference iconResourceRef);

    void setVersionMajor(int versionMajor);

    void setVersionMinor(int versionMinor);

    void setVersionBuild(int versionBuild);

    void setProvider(String provider);

    void setLibraryPolicies(List<OMLibraryPolicy> libraryPolicies);

    void setPaletteDescriptor(LibraryPaletteDescriptor paletteDescriptor);
}
