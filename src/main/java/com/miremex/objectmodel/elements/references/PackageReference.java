/*
 * Holds a package or library reference as a plain name plus version numbers. It never resolves to
 * an element, so callers work only from getElementName and the versions.
 */
package com.miremex.objectmodel.elements.references;

public class PackageReference<T extends IReferencable> implements OMPackageReference<T> {

    private final String packageName;
    private int versionMajor;
    private int versionMinor;
    private int versionBuild;

    /**
     * The versions stay 0, which marks a model's own package rather than a library.
     */
    public PackageReference(String packageName) {
        this.packageName = packageName;
    }

    /**
     * A reference to a library of the given version.
     */
    public PackageReference(String libraryName, int versionMajor, int versionMinor, int versionBuild) {
        this(libraryName);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.versionBuild = versionBuild;
    }

    /**
     * Package-private. Callers outside the package get the same name through getElementName.
     */
    String getPackageName() {
        return packageName;
    }

    @Override
    public int getVersionMajor() {
        return versionMajor;
    }

    @Override
    public int getVersionMinor() {
        return versionMinor;
    }

    @Override
    public int getVersionBuild() {
        return versionBuild;
    }

    @Override
    public String getElementName() {
        return packageName;
    }

    /**
     * A package reference is read by name only.
     */
    @Override
    public T getElement() {
        return null;
    }
}
