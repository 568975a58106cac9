/*
 * Sets each Crane's trolley location from its jib length in every agent class. process gathers
 * elements through ObjModelUtils.getAllAnimationLayerElements and passes each Crane to
 * syncTrolleyLocation.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.material.Crane;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class JibCrane850Converter implements IOldModelConverter
{

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> consumer)
  {
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses())
    {
      for (OMAbstractAnimationLayerElement el : ObjModelUtils.getAllAnimationLayerElements(aoc))
      {
        if (el instanceof Crane)
        {
          syncTrolleyLocation(el);
        }
      }
    }
  }

  /**
   * Sets the trolley location equal to the jib length, e.g. a jib length of 20 gives a trolley
   * location of 20. Any stored location is overwritten.
   */
  private void syncTrolleyLocation(OMAbstractAnimationLayerElement el)
  {
    // The cast holds because process calls this only for elements that passed the instanceof Crane
    // check.
    Crane crane = (Crane) el;
    crane.setTrolleyLocation(crane.getJibLength());
  }

  @Override
  public String getUuidStr()
  {
    return "02a16c52-a834-4f30-b6af-a6aee51a294e";
  }

}
