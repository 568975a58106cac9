package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.database.DatabaseTableQuery;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import org.javatuples.Pair;

import java.util.List;

public interface OMEmbeddedObject extends OMAbstractGraphicalElement, IElementWithInspectionWindow {

    OMClassReference<?> getAocReference();

    void setAocReference(OMClassReference<?> aocReference);

    boolean isSynthetic();

    void setParamNameValues(List<ParamNameValue> paramNameValues);

    ICodeValue getReplicationCode();

    void setReplicationCode(ICodeValue replicationCode);

    boolean isReplicatedFlag();

    void setReplicatedFlag(boolean replicatedFlag);

    void setInitializationType(EmbeddedObjectInitializationType initializationType);

    void setLogging(Boolean logging);

    void setCollectionType(EmbeddedObjectCollectionType collectionType);

    void addStatisticsItem(OMStatisticsItem statisticsItem);

    void setPresentation(OMEmbeddedObjectPresentation presentation);

    void setEnvironmentCode(String environmentCode);

    void setInEnvironment(boolean inEnvironment);

    void setInitialSpeedCode(ICodeValue initialSpeedCode);

    void setXCode(ICodeValue xCode);

    void setYCode(ICodeValue yCode);

    void setZCode(ICodeValue zCode);

    void setInitialLocationType(AgentInitialLocationEnum initialLocationType);

    void setColumnCode(ICodeValue columnCode);

    void setRowCode(ICodeValue rowCode);

    void setLatitudeCode(ICodeValue latitudeCode);

    void setLongitudeCode(ICodeValue longitudeCode);

    void setNodeCode(String nodeCode);

    void setLocationNameCode(ICodeValue locationNameCode);

    void setRouteProviderCode(String routeProviderCode);

    void setAdditionalCode(String additionalCode);

    void setInitializationDatabaseTableQuery(DatabaseTableQuery initializationDatabaseTableQuery);

    void setInitializationDatabaseType(InitializationDatabaseType initializationDatabaseType);

    void setQuantityColumn(OMItemReference<?> quantityColumn);

    void setMappingParameterToDatabaseColumn(List<Pair<IReference<?>, IReference<?>>> mappingParameterToDatabaseColumn);

    OMDimensionProperties getDimensionProperties();

    void setGenericParameterSubstitutes(List<OMGenericParameterSubstitute> genericParameterSubstitutes);
}
