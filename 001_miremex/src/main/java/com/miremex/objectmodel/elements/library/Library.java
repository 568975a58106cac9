package com.miremex.objectmodel.elements.library;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Library extends AbstractModelElement implements OMLibrary {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private OMResourceReference iconResourceRef;
    private int versionMajor;
    private int versionMinor;
    private int versionBuild;
    private String provider;
    private List<OMLibraryPolicy> libraryPolicies = new ArrayList<>();
    private LibraryPaletteDescriptor paletteDescriptor;

    @Override
    public List<OMAOCEntry> getAocEntries() {
        return getModelElements(OMAOCEntry.class);
    }

    @Override
    public void setIconResourceRef(OMResourceReference iconResourceRef) {
        this.iconResourceRef = iconResourceRef;
    }

    @Override
    public void setVersionMajor(int versionMajor) {
        this.versionMajor = versionMajor;
    }

    @Override
    public void setVersionMinor(int versionMinor) {
        this.versionMinor = versionMinor;
    }

    @Override
    public void setVersionBuild(int versionBuild) {
        this.versionBuild = versionBuild;
    }

    @Override
    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public void setLibraryPolicies(List<OMLibraryPolicy> libraryPolicies) {
        this.libraryPolicies = libraryPolicies;
    }

    @Override
    public void setPaletteDescriptor(LibraryPaletteDescriptor paletteDescriptor) {
        this.paletteDescriptor = paletteDescriptor;
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
