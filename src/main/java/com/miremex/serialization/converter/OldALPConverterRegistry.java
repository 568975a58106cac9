/*
 * Holds the fixed, ordered catalogue of converter suppliers for old models and turns it into a
 * per-load context. getAllConverters exposes the single immutable list. newContext passes that
 * list, together with a set of converter uuid strings to exclude, to OldALPConverterContext. That
 * context instantiates every supplier, drops the excluded converters and applies the rest in list
 * order. Because the list holds suppliers rather than instances, every context gets its own
 * converter objects, so state a converter collects during deserialization belongs to one context
 * only. The class itself keeps no mutable state.
 */
package com.miremex.serialization.converter;

import com.miremex.serialization.ALPVersion;
import com.miremex.serialization.IOMSerializerContext;
import com.miremex.serialization.converter.registry.AgentLinksConverter;
import com.miremex.serialization.converter.registry.AgentNotInSpaceWarningConverter;
import com.miremex.serialization.converter.registry.AgentPresentation892Converter;
import com.miremex.serialization.converter.registry.AgentSetSpace892Converter;
import com.miremex.serialization.converter.registry.ApachePoi5Converter;
import com.miremex.serialization.converter.registry.AreaNode853Converter;
import com.miremex.serialization.converter.registry.AttractorsCoordinates892Converter;
import com.miremex.serialization.converter.registry.BidirectionalConveyor87Converter;
import com.miremex.serialization.converter.registry.CausalLoopTypeConverter;
import com.miremex.serialization.converter.registry.ColorMappingConverter;
import com.miremex.serialization.converter.registry.CompactDatabaseConverter853;
import com.miremex.serialization.converter.registry.ConveyorNodesDiameterConverter;
import com.miremex.serialization.converter.registry.ConveyorPath848Converter;
import com.miremex.serialization.converter.registry.ConveyorSimpleStationCapacityConverter;
import com.miremex.serialization.converter.registry.CustomDistribution883Converter;
import com.miremex.serialization.converter.registry.CustomStationAgentLocationConverter84;
import com.miremex.serialization.converter.registry.CustomTileAndRouteProviderRemoveNotificationConverter;
import com.miremex.serialization.converter.registry.DefaultElementColorsConverter;
import com.miremex.serialization.converter.registry.DefaultStateColorConverter;
import com.miremex.serialization.converter.registry.DefaultStateColorFixConverter;
import com.miremex.serialization.converter.registry.ElevatorStayTimeConverter;
import com.miremex.serialization.converter.registry.EmbeddedObjectPresentationOutsideLevelConverter;
import com.miremex.serialization.converter.registry.FallibleMarkupNotifier;
import com.miremex.serialization.converter.registry.FileChooserAndEOSpeed83Converter;
import com.miremex.serialization.converter.registry.FileChooserType83Converter;
import com.miremex.serialization.converter.registry.FixShapeFileZeroIdAndOthers;
import com.miremex.serialization.converter.registry.FixZeroIdInRecurringEventPropertiesAndOthers;
import com.miremex.serialization.converter.registry.FluidLibDelayTimeParameterNotifier;
import com.miremex.serialization.converter.registry.GisMapEmbeddedObjectPresentationConverter;
import com.miremex.serialization.converter.registry.GroundToLevelConverter84;
import com.miremex.serialization.converter.registry.InsertLevel86Converter;
import com.miremex.serialization.converter.registry.JibCrane844Converter;
import com.miremex.serialization.converter.registry.JibCrane847Converter;
import com.miremex.serialization.converter.registry.JibCrane850Converter;
import com.miremex.serialization.converter.registry.LanePolicySelectionConverter;
import com.miremex.serialization.converter.registry.Lift845Converter;
import com.miremex.serialization.converter.registry.LinkPolarityConverter;
import com.miremex.serialization.converter.registry.MHL840Converter;
import com.miremex.serialization.converter.registry.MarkupDescriptorConverter;
import com.miremex.serialization.converter.registry.MaterialHandling84Converter;
import com.miremex.serialization.converter.registry.MoveByCraneCallbackWasRemovedNotifier;
import com.miremex.serialization.converter.registry.OptimizationExperimentConverter;
import com.miremex.serialization.converter.registry.OverheadCrane862Converter;
import com.miremex.serialization.converter.registry.PackageMysemaConverter846;
import com.miremex.serialization.converter.registry.PathInNetwork84Converter;
import com.miremex.serialization.converter.registry.PedestrianAreaToNodeParameterRenamingConverter;
import com.miremex.serialization.converter.registry.QueryInsertUpdateKeyValueTableConverter;
import com.miremex.serialization.converter.registry.QueueAreaGeneric870Converter;
import com.miremex.serialization.converter.registry.RackShelfConverter;
import com.miremex.serialization.converter.registry.RailStoplineCallbackConverter;
import com.miremex.serialization.converter.registry.RailStoplineWildcardConverter;
import com.miremex.serialization.converter.registry.RectangleAndPolygonNodes852Converter;
import com.miremex.serialization.converter.registry.RemoveSimultaneousEventsSelectionModeConverter;
import com.miremex.serialization.converter.registry.ResourceConverter84;
import com.miremex.serialization.converter.registry.ResourceTask852Converter;
import com.miremex.serialization.converter.registry.RoadStoplineCallbackConverter;
import com.miremex.serialization.converter.registry.RoadStoplineWildcardConverter;
import com.miremex.serialization.converter.registry.Robot895Converter;
import com.miremex.serialization.converter.registry.RoutingGraphResourceConverter85;
import com.miremex.serialization.converter.registry.ScheduleConverter;
import com.miremex.serialization.converter.registry.SelectOutputChoiceIsVolatileConverter;
import com.miremex.serialization.converter.registry.SimulationBypassInitializationScreenConverter;
import com.miremex.serialization.converter.registry.StatisticsItem886Converter;
import com.miremex.serialization.converter.registry.TransporterControl84Converter;
import com.miremex.serialization.converter.registry.TransporterFleetControlFindPathToRouteConverter;
import com.miremex.serialization.converter.registry.TransporterFleetResumeTimeConverter;
import com.miremex.serialization.converter.registry.TransporterHomeLocation853Converter;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * A class that knows about all available {@link IOldModelConverter}s
 */
public class OldALPConverterRegistry implements IOldALPConverterRegistry
{
   /**
    * Reports the oldest version this registry converts from; it returns the same constant on every
    * call, independent of which converters are listed below.
    */
   @Override public ALPVersion getMinConvertibleVersion() { return MIN_CONVERTIBLE_VERSION_FOR_AL9; }

   //==================================================================================================================
   // All converters, in the order they are applied.
   //==================================================================================================================
   protected static final Supplier<IOldModelConverter> STRANGE_RESOURCE_CONVERTER = ResourceConverter84::new;
   /**
    * The order here is the application order. OldALPConverterContext keeps it when mapping
    * suppliers to its array, and convert calls process on each converter in sequence, so a
    * converter placed later sees the model as already changed by those before it. XML-aware
    * converters also receive elements in this order during deserialization, so moving an entry can
    * change results. List.of makes the list unmodifiable and rejects null entries while the class
    * initializes, so a null supplier makes class loading fail. STRANGE_RESOURCE_CONVERTER is a
    * constructor reference like the others and yields a new instance per call; being protected, it
    * lets subclasses refer to the same supplier.
    */
   private static final List<Supplier<IOldModelConverter>> converterSuppliers = List.of(
           FileChooserType83Converter::new,
           FileChooserAndEOSpeed83Converter::new,
           STRANGE_RESOURCE_CONVERTER,
           MHL840Converter::new,
           PathInNetwork84Converter::new,
           TransporterControl84Converter::new,
           MaterialHandling84Converter::new,
           JibCrane844Converter::new,
           Lift845Converter::new,
           CustomStationAgentLocationConverter84::new,
           PackageMysemaConverter846::new,
           JibCrane847Converter::new,
           ConveyorPath848Converter::new,
           GroundToLevelConverter84::new,
           RoutingGraphResourceConverter85::new,
           JibCrane850Converter::new,
           ResourceTask852Converter::new,
           MarkupDescriptorConverter::new,
           CompactDatabaseConverter853::new,
           RectangleAndPolygonNodes852Converter::new,
           TransporterHomeLocation853Converter::new,
           AreaNode853Converter::new,
           SimulationBypassInitializationScreenConverter::new,
           TransporterFleetResumeTimeConverter::new,
           ConveyorSimpleStationCapacityConverter::new,
           InsertLevel86Converter::new,
           RemoveSimultaneousEventsSelectionModeConverter::new,
           RailStoplineWildcardConverter::new,
           RailStoplineCallbackConverter::new,
           MoveByCraneCallbackWasRemovedNotifier::new,
           OverheadCrane862Converter::new,
           QueueAreaGeneric870Converter::new,
           RoadStoplineWildcardConverter::new,
           RoadStoplineCallbackConverter::new,
           PedestrianAreaToNodeParameterRenamingConverter::new,
           BidirectionalConveyor87Converter::new,
           ConveyorNodesDiameterConverter::new,
           CustomDistribution883Converter::new,
           OptimizationExperimentConverter::new,
           StatisticsItem886Converter::new,
           ApachePoi5Converter::new,
           FallibleMarkupNotifier::new,
           AttractorsCoordinates892Converter::new,
           AgentPresentation892Converter::new,
           AgentSetSpace892Converter::new,
           AgentNotInSpaceWarningConverter::new,
           FixZeroIdInRecurringEventPropertiesAndOthers::new,
           Robot895Converter::new,
           FluidLibDelayTimeParameterNotifier::new,
           QueryInsertUpdateKeyValueTableConverter::new,
           SelectOutputChoiceIsVolatileConverter::new,
           RackShelfConverter::new,
           DefaultElementColorsConverter::new,
           CustomTileAndRouteProviderRemoveNotificationConverter::new,
           ElevatorStayTimeConverter::new,
           LanePolicySelectionConverter::new,
           ColorMappingConverter::new,
           DefaultStateColorConverter::new,
           EmbeddedObjectPresentationOutsideLevelConverter::new,
           LinkPolarityConverter::new,
           CausalLoopTypeConverter::new,
           DefaultStateColorFixConverter::new,
           FixShapeFileZeroIdAndOthers::new,
           TransporterFleetControlFindPathToRouteConverter::new,
           GisMapEmbeddedObjectPresentationConverter::new,
           AgentLinksConverter::new,
           ScheduleConverter::new
   );

   /**
    * Returns the shared list itself, not a copy; because it came from List.of, callers that try to
    * add, remove or reorder entries get UnsupportedOperationException instead of changing the
    * catalogue for everyone else. The method is public and not final, and newContext goes through
    * it, so an override in a subclass changes which suppliers every new context receives.
    */
   public List<Supplier<IOldModelConverter>> getAllConverters() { return converterSuppliers; }

   //==================================================================================================================
   // Creates a context that applies the converters not listed as removed.
   //==================================================================================================================
   public IOldALPConverterContext newContext(Set<String> removedConverters, IOMSerializerContext context)
   {
      // Every call builds a fresh context with new converter instances. removedConverters holds
      // uuid strings as returned by getUuidStr. Converters whose uuid is in the set are created
      // but then left out, and strings matching no converter have no effect. For example, passing
      // the uuid of one listed converter yields a context that applies all remaining entries in
      // their listed order. The serializer context goes to those created converters that implement
      // IOMSerializerContextAwareConverter.
      return new OldALPConverterContext(getAllConverters(), removedConverters, context);
   }
}
