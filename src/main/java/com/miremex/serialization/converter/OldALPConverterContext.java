/*
 * Builds the ordered converter instances for one model load and drives them through it. The
 * constructor creates an instance from each supplier, drops the removed ones and hands the
 * serializer context to those that accept it. setWorkspaceContext passes the workspace on in the
 * same way. feedXmlElement forwards each deserialized element to the XML-aware subset. convert
 * then runs every converter's process in order and finally resets the XML-aware ones, so state
 * they collected does not outlive the call.
 */
package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.IOMSerializerContext;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.util.Logger;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jdom2.Element;

public class OldALPConverterContext implements IOldALPConverterContext
{
   @SuppressWarnings("ClassNamePrefixedWithPackageName")
   private final IOldModelConverter[] converters;
   private final IOldXMLModelConverter[] xmlConverters;

   @SuppressWarnings("TypeMayBeWeakened")
   public OldALPConverterContext(List<Supplier<IOldModelConverter>> converterSuppliers,
                                 Set<String> uuidStrRemovedConverters, IOMSerializerContext context)
   {

      // Each supplier is invoked even if its converter is then filtered out, because the uuid used
      // for filtering is only known from an instance; the supplier list order is kept in the
      // array.
      this.converters = converterSuppliers.stream()
                                          .map(Supplier::get)
                                          .filter(c -> !uuidStrRemovedConverters.contains(c.getUuidStr()))
                                          .toArray(IOldModelConverter[]::new);
      // These are the same instances as in converters, so state gathered through preprocessElement
      // is exactly what process later sees.
      this.xmlConverters = Stream.of(converters)
                                 .filter(IOldXMLModelConverter.class::isInstance)
                                 .map(IOldXMLModelConverter.class::cast)
                                 .toArray(IOldXMLModelConverter[]::new);
      for (IOldModelConverter converter : converters)
      {
         if (converter instanceof IOMSerializerContextAwareConverter)
         {
            ((IOMSerializerContextAwareConverter) converter).setOMSerializerContext(context);
         }
      }
   }

   @Override
   public void setWorkspaceContext(IWorkspaceContext workspaceContext)
   {
      for (IOldModelConverter converter : converters)
      {
         if (converter instanceof IWorkspaceContextAwareConverter)
         {
            ((IWorkspaceContextAwareConverter) converter).setWorkspaceContext(workspaceContext);
         }
      }
   }

   @Override
   public void feedXmlElement(OMAbstractModelElement el, Element xmlData)
   {
      if (xmlConverters.length == 0) return; // efficiency improvement
      for (IOldXMLModelConverter c : xmlConverters)
      {
         c.preprocessElement(el, xmlData);
      }
   }

   @Override
   public void convert(OMModel omModel, Consumer<ConversionLogEntry> recordChangeToWorkspaceStructureCallback)
   {
      // A null callback is replaced by a no-op, so converters can call it without checking for
      // null.
      if (recordChangeToWorkspaceStructureCallback == null)
      {
         recordChangeToWorkspaceStructureCallback = nothing -> {};
      }

      try
      {
         if (converters.length == 0)
         {
            Logger.info("No converters need to be applied to model");
         }
         else
         {
            Logger.info("Applying old-model-converters to %s: %s",
                    omModel.getName(),
                    Stream.of(converters).map(IOldModelConverterInfo::getUuidStr).collect(Collectors.joining(", ")));
         }

         for (IOldModelConverter c : converters)
         {
            c.process(omModel, recordChangeToWorkspaceStructureCallback);
         }
      }
      finally
      {
         // clear the state collected by the XML converters during deserialization
         for (IOldXMLModelConverter c : xmlConverters)
         {
            // This runs even when a converter throws; an AbstractFixZeroIdConverter, for example,
            // empties its collected element list here.
            c.reset();
         }
      }
   }
}
