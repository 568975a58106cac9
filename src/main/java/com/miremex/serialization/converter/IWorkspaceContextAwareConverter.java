package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.IWorkspaceContext;

/**
 * Implement this interface if your converter needs access to the workspace context of the converted model.
 */
public interface IWorkspaceContextAwareConverter {

  /**
   * Will be called before {@link IOldModelConverter#process} and initialize the state of the converter.
   */
  void setWorkspaceContext(IWorkspaceContext context);
}
