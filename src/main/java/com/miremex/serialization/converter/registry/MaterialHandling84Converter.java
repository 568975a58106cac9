/*
 * Renames the delay parameter to processTime on each embedded object whose class reference is
 * ConveyorSimpleStationDescriptor in com.miremex.libraries.material_handling. process first checks
 * the objects embedded directly in each AOC, then walks the AOC's animation layer elements.
 * processElement recurses through the children of containers and checks the library controller of
 * each library-controlled element. processStationObject filters by package and class name before
 * renameDelayParam changes the parameter's name.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class MaterialHandling84Converter implements IOldModelConverter {

  private static final String stationDescriptorName = "ConveyorSimpleStationDescriptor";

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    // iterate through AOCs
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {

      // process embedded objects placed directly in AOC
      for (OMEmbeddedObject obj : aoc.getEmbeddedObjects()) {
        processStationObject(obj);
      }

      // process all animation elements
      for (OMAbstractAnimationLayerElement element : aoc.getAnimationLayerElements()) {
        processElement(element);
      }

    }
  }

  // recursively process element, if it contains model elements in some way
  private void processElement(OMAbstractModelElement element) {
    // The two instanceof tests are independent rather than else-if, so an element that is both
    // library-controlled and a container has its controller checked and its children visited.
    if (element instanceof ILibraryControlledElement) {
      ILibraryControlledElement item = (ILibraryControlledElement)element;
      processStationObject(item.getLibraryController());
    }
    if (element instanceof IContainer) {
      IContainer container = (IContainer)element;
      for (OMAbstractModelElement chElement : container.getChildren()) {
        processElement(chElement);
      }
    }
  }

  // take embedded object and transform it if it's a simple station descriptor
  private void processStationObject(OMEmbeddedObject embObj) {
    // Null is accepted here because processElement passes getLibraryController results on without
    // checking them.
    if (embObj == null) {
      return;
    }
    OMClassReference aocRef = embObj.getAocReference();
    if (aocRef == null || !"com.miremex.libraries.material_handling".equals(aocRef.getPackageName())) {
      return;
    }
    if (stationDescriptorName.equals(aocRef.getElementName())) {
      renameDelayParam(embObj);
    }
  }

  private void renameDelayParam(OMEmbeddedObject embObj) {
    OMParamNameValue pnv = ModelUtilities.findParamNameValueByName(embObj, "delay");
    // Objects without a delay parameter are left as they are; for a match only the name changes,
    // and the value stays on the same entry.
    if (pnv != null) {
      pnv.setName("processTime");
    }
  }

  @Override
  public String getUuidStr() {
    return "3e38ff63-1f70-4ec0-b42c-e879b146785d";
  }
}
