/*
 * Points the library controller of each Crane in every agent class at a JibCraneDescriptor class
 * reference in the controller's existing package. process walks each agent class and its animation
 * layer elements, and hands each qualifying Crane to switchToJibCraneDescriptor.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.material.Crane;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class JibCrane844Converter implements IOldModelConverter {

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> consumer) {
    for(OMActiveObjectClass aoc : model.getActiveObjectClasses())
    {
      for(OMAbstractAnimationLayerElement el : aoc.getAnimationLayerElements())
      {
        // A Crane whose controller has no class reference is skipped. switchToJibCraneDescriptor
        // reads the package from that reference, so it needs one to be present.
        if(el instanceof Crane && ((Crane) el).getLibraryController().getAocReference() != null)
        {
          switchToJibCraneDescriptor((Crane) el);
        }
      }
    }
  }

  private void switchToJibCraneDescriptor(Crane el)
  {
    // Keeps the package taken from the existing controller reference and points the reference at
    // JibCraneDescriptor. Every Crane gets this class whatever its previous one was.
    el.getLibraryController().setAocReference(new ClassReference(
      el.getLibraryController().getAocReference().getPackageReference().getElementName(), "JibCraneDescriptor"));
  }
  
  @Override
  public String getUuidStr() {
    return "b1eb86e4-14b3-405c-8257-56b80f1b485d";
  }
    
}
