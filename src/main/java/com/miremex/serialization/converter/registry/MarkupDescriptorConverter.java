/*
 * Ensures the model's dependency list contains the markup_descriptors library package reference.
 * The reference is added only when contains reports it absent, so running the converter again does
 * not add a second copy.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.references.PackageReference;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Adds a dependency to the package com.miremex.libraries.modules.markup_descriptors
 * to every model that doesn't have it yet.
 */
public class MarkupDescriptorConverter implements IOldModelConverter{
  /**
   * One shared reference instance is added to every model that lacks it; the contains check relies
   * on how PackageReference defines equality.
   */
  private static OMPackageReference<?> markupDescriptorsPackage = new PackageReference("com.miremex.libraries.modules.markup_descriptors");

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer){
    if (model.getDependencies().contains(markupDescriptorsPackage)) {return;}
    model.getDependencies().add(markupDescriptorsPackage);
    return;
  }

  @Override
  public String getUuidStr() {
    return "1c9d9cfe-ea2b-43f9-8f62-dc31d8ed3ae1";
  }
}
