package com.miremex.serialization.converter;

import com.miremex.serialization.IOMSerializerContext;

/**
 * Implement this interface if your converter needs access to the OM serializer context.
 */
public interface IOMSerializerContextAwareConverter {

  /**
   * Will be called specifically before {@link IOldModelConverter#process(OMModel, Consumer)} and initialize the
   * state of the converter.
   */
  void setOMSerializerContext(IOMSerializerContext context);
}
