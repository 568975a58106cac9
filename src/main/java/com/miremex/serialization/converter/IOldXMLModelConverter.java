package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

import org.jdom2.Element;

/**
 * Implement this interface if your converter needs access to the raw XML-element inside the old ALP model.
 */
public interface IOldXMLModelConverter {

  /**
   * Will be called before {@link IOldModelConverter#process(OMModel, Consumer)} for every new object model element,
   * along with the old XML-element.
   */
  void preprocessElement(OMAbstractModelElement element, Element xmlElement);

  /**
   * Will be guaranteed to be called after {@link IOldModelConverter#process(OMModel, Consumer)}
   * regardless of success or failure, so that the registered converter can free resources if needed.
   */
  void reset();
}
