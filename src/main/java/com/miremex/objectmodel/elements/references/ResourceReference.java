/*
 * Refers to a resource file as a class reference whose element name is the file path. When it is
 * built from a resource, the stored package is null, and on every call the package comes from the
 * model the resource currently sits in. When there is no such model, the superclass's package is
 * used.
 */
package com.miremex.objectmodel.elements.references;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.util.ModelUtilities;

public class ResourceReference extends ClassReference<IClassReferencable> implements OMResourceReference {

    private final OMResource resource;

    /**
     * With no resource, getModel(null) yields null, so getPackageReference always falls back to
     * the package given here.
     */
    public ResourceReference(String packageName, String fileName) {
        super(packageName, fileName);
        this.resource = null;
    }

    /**
     * A reference to a resource of a model: its path, in the Java package of the model that holds
     * the resource, looked up when asked, as the resource may be added to the model later.
     */
    public ResourceReference(OMResource resource) {
        super(null, ModelUtilities.toPlatformIndependentString(resource.getPath()));
        this.resource = resource;
    }

    @Override
    public String getFileName() {
        return getElementName();
    }

    @Override
    public String getPackageName() {
        return getPackageReference().getElementName();
    }

    @Override
    public OMPackageReference<?> getPackageReference() {
        OMModel model = ModelUtilities.getModel(resource);
        // A new PackageReference is made on each call, carrying only the model's Java package
        // name.
        return model != null ? new PackageReference<>(model.getJavaPackageName()) : super.getPackageReference();
    }
}
