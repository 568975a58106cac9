/*
 * Turns org.jdom2 XML elements into object-model values, mainly code values and database table
 * queries. loadCodeValue reads the element's "Class" attribute, parses it into a ClassTag and
 * hands the element to one private loader per tag. Every query loader starts with loadTableQuery,
 * which sets the element id, the table reference and the Condition children, and then adds its own
 * optional column references read through SerializationUtils. Conditions call back into
 * loadCodeValue for their Value child, so code values and queries can nest. The loader also keeps
 * an edition and a consistency flag reported through ILoadingResult, plus fixed lookup maps built
 * once.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.EntityCodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMEntityCodeValue;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.database.DatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.DatabaseQueryConditionOperator;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.OMDatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseTableQuery;
import com.miremex.objectmodel.elements.database.QueryType;
import com.miremex.objectmodel.elements.graphical.EntityEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.schedule.OMDatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.variables.CollectionVariable;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.util.Logger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import org.jdom2.Element;

/**
 * XML to model element loader.
 */
class GraphicalElementLoader implements ILoadingResult {

    /**
     * Edition reported by getEdition; stays Personal until setEdition is called, which stores the
     * argument without checking it.
     */
    private Product product = Product.Personal;
    /**
     * Starts true and changes only through markConsistentWithEdition and
     * markInconsistentWithEdition; isConsistentWithEdition returns it as is.
     */
    private boolean enabled = true;
    private BiConsumer<OMAbstractModelElement, Element> elementHandler;

    /**
     * Shared by all instances and filled once in the static block; the unmodifiable wrapper makes
     * any later put throw UnsupportedOperationException.
     */
    private static final Map<String, String> agentTypeAliases;
    private static final String SINGLE_TYPE = "single";
    private static final String COLLECTION_UNIDIRECTIONAL = "collectionUnidirectional";
    private static final String BIDIRECTIONAL_COLLECTION_TYPE = "collectionBiderectional";

    /**
     * Keys are date pattern strings exactly as they appear in the XML; a pattern that is not
     * listed, or differs in case or spacing, gets null from a lookup.
     */
    private final Map<String, LabelFormatEnum> labelFormats;
    private final Map<String, String> nameMap;

    static {
        // Runs once when the class is initialised, so every loader instance reads the same alias
        // table.
        Map<String, String> m = new HashMap<>();
        m.put("ActiveObject", "Agent");
        m.put("Environment", "Agent");
        agentTypeAliases = Collections.unmodifiableMap(m);
    }

    /**
     * Builds per-instance lookup maps; both are wrapped unmodifiable after filling, so they cannot
     * change once the constructor returns.
     */
    GraphicalElementLoader() {
        Map<String, LabelFormatEnum> lm = new HashMap<>();
        lm.put("yyyy", LabelFormatEnum.yyyy);
        lm.put("dd.MM", LabelFormatEnum.dd_MM);
        lm.put("HH:mm", LabelFormatEnum.HH_mm);
        lm.put("MM", LabelFormatEnum.MM);
        lm.put("dd.MMM", LabelFormatEnum.dd_MMM);
        lm.put("MM.dd", LabelFormatEnum.MM_dd);
        lm.put("dd.MM.yyyy", LabelFormatEnum.dd_MM_yyyy);
        lm.put("dd.MM HH:mm", LabelFormatEnum.dd_MM_HH_mm);
        lm.put("dd.MM.yy", LabelFormatEnum.dd_MM_yy);
        lm.put("dd.MM.yyyy HH:mm", LabelFormatEnum.dd_MM_yyyy_HH_mm);
        lm.put("dd.MM HH", LabelFormatEnum.dd_MM_HH);
        lm.put("MM.yyyy", LabelFormatEnum.MM_yyyy);
        lm.put("w", LabelFormatEnum.w);
        lm.put("HH:mm dd.MM.yyyy", LabelFormatEnum.HH_mm_dd_MM_yyyy);
        lm.put("HH:mm:ss", LabelFormatEnum.HH_mm_ss);

        labelFormats = Collections.unmodifiableMap(lm);

        // maps fully qualified java.util collection names to their simple names
        Map<String, String> nm = new HashMap<>();
        // Only names in this list get an entry, so a fully qualified name outside java.util or
        // outside the list has no mapping.
        for (String name : CollectionVariable.BASE_JAVA_COLLECTIONS_SIMPLE) {
            nm.put("java.util." + name, name);
        }
        nameMap = Collections.unmodifiableMap(nm);
    }

    public Product getEdition() {
        return product;
    }

    public void setEdition(Product product) {
        this.product = product;
    }

    /**
     * Restores the default state that a new loader starts in.
     */
    protected void markConsistentWithEdition() {
        enabled = true;
    }

    /**
     * After this, isConsistentWithEdition returns false until markConsistentWithEdition is called.
     */
    protected void markInconsistentWithEdition() {
        enabled = false;
    }

    @Override
    public boolean isConsistentWithEdition() {
        return enabled;
    }

    /**
     * For example "Environment" becomes "Agent", while "Agent" or any unlisted name comes back
     * unchanged; a null type also comes back as null, because HashMap.get(null) finds no alias.
     */
    private String toAgentType(String type) {
        String alias = agentTypeAliases.get(type);
        return (alias != null) ? alias : type;
    }

    /**
     * Public entry point that passes its arguments to parseActiveObjectClass unchanged, with null
     * supplied in the sixth argument position.
     */
    public OMActiveObjectClass loadActiveObjectClass(Element eActiveObjectClass,
                                                     String aopPath,
                                                     Map<Long, OMFolder> folderRegistry,
                                                     Map<Long, OMOptionsList> optionsListRegistry,
                                                     Map<Long, OMOption> optionsRegistry,
                                                     String aopName) {
        return parseActiveObjectClass(eActiveObjectClass, aopPath, folderRegistry,
                optionsListRegistry, optionsRegistry, null, aopName);
    }

    <T extends ICodeValue> T loadCodeValue(Element element) {
        // A missing element yields null, so callers can pass the result of getChild straight in
        // without checking it first. The casts to T are unchecked, so a caller expecting the wrong
        // type gets a ClassCastException only where it uses the result.
        if (element == null) {
            return null;
        }
        String classTypeTagName = element.getAttributeValue("Class");
        // Any ClassTag constant not listed below falls to the default branch, which logs the raw
        // attribute text and returns null instead of throwing.
        ClassTag classTag = ClassTag.parse(classTypeTagName);
        switch (classTag) {
            case CODE_VALUE: {
                // getChildText gives null when there is no Code child, so the CodeValue is then
                // built with a null code.
                String code = element.getChildText("Code");
                return (T) new CodeValue(code);
            }
            case CODE_UNIT_VALUE: {
                String code = element.getChildText("Code");
                // The unit comes from a sibling Unit element next to Code, not from inside Code.
                IUnitEnum unit = SerializationUtils.processUnit(element.getChild("Unit"));
                return (T) new CodeUnitValue(code, unit);
            }
            case DATABASE_QUERY_CODE_VALUE:
                return (T) loadDatabaseQueryCodeValue(element);
            case DATABASE_QUERY_CODE_UNIT_VALUE:
                return (T) loadQueryCodeUnitValue(element);
            case DATABASE_CONTEXT_TABLE_CODE_VALUE:
                return (T) loadContextTableCodeValue(element);
            case DATABASE_CONTEXT_TABLE_COLUMN_CODE_VALUE:
                return (T) loadContextTableColumnCodeValue(element);
            case DATABASE_CONTEXT_TABLE_COLUMN_CODE_UNIT_VALUE:
                return (T) loadContextTableColumnCodeUnitValue(element);
            case ENTITY_CODE_VALUE:
                return (T) loadEntityCodeValue(element);
            default:
                Logger.error("Unsupported code value type tag: %s", classTypeTagName);
                return null;
        }
    }

    /**
     * The shared table-query parts are read first, then the optional Type and ColumnReference.
     * Type text must match a QueryType constant name exactly, because valueOf throws
     * IllegalArgumentException otherwise; when Type is absent, the setter is never called.
     */
    private OMDatabaseQueryCodeValue loadDatabaseQueryCodeValue(Element element) {
        OMDatabaseQueryCodeValue value = new DatabaseQueryCodeValue();
        loadTableQuery(element, value);

        String typeStr = element.getChildText("Type");
        if (typeStr != null) {
            value.setType(QueryType.valueOf(typeStr));
        }

        OMItemReference colRef =
                SerializationUtils.processItemReference(element.getChild("ColumnReference"));
        if (colRef != null) {
            value.setColumnReference(colRef);
        }
        return value;
    }

    /**
     * Shared base for every query loader. Conditions are added in document order, and each one is
     * loaded as a full model element with its own id.
     */
    private void loadTableQuery(Element element, OMDatabaseTableQuery query) {
        parseElementId(query, element);

        OMClassReference tableRef = SerializationUtils.processClassReference(
                element.getChild("TableReference"));
        if (tableRef != null) {
            query.setTableReference(tableRef);
        }

        // getChildren returns an empty list when there are no Condition children, so a query
        // without conditions is allowed.
        for (Element e : element.getChildren("Condition")) {
            query.addModelElement(loadQueryCondition(e));
        }
    }

    /**
     * Same pattern as the other specialised loaders: the base query first, then each column
     * reference set only if its child element exists.
     */
    private void loadTableFunctionQuery(Element element, OMDatabaseTableFunctionQuery query) {
        loadTableQuery(element, query);

        OMItemReference argColRef = SerializationUtils.processItemReference(
                element.getChild("ArgumentColumnReference"));
        if (argColRef != null) {
            query.setArgumentColumn(argColRef);
        }

        OMItemReference valColRef = SerializationUtils.processItemReference(
                element.getChild("ValueColumnReference"));
        if (valColRef != null) {
            query.setValueColumn(valColRef);
        }
    }

    /**
     * A missing column element leaves that column unset instead of clearing it, so the query keeps
     * whatever its constructor gave it.
     */
    private void loadCustomDistributionRangesQuery(Element element, OMDatabaseCustomDistributionRangesQuery query) {
        loadTableQuery(element, query);

        OMItemReference startColRef = SerializationUtils.processItemReference(
                element.getChild("StartColumnReference"));
        if (startColRef != null) {
            query.setStartColumn(startColRef);
        }

        OMItemReference endColRef = SerializationUtils.processItemReference(
                element.getChild("EndColumnReference"));
        if (endColRef != null) {
            query.setEndColumn(endColRef);
        }

        OMItemReference weightColRef = SerializationUtils.processItemReference(
                element.getChild("WeightColumnReference"));
        if (weightColRef != null) {
            query.setWeightColumn(weightColRef);
        }
    }

    /**
     * Reads only the value and weight columns on top of the shared table-query parts.
     */
    private void loadCustomDistributionFrequencyQuery(Element element, OMDatabaseCustomDistributionFrequencyQuery query) {
        loadTableQuery(element, query);

        OMItemReference valueColRef = SerializationUtils.processItemReference(
                element.getChild("ValueColumnReference"));
        if (valueColRef != null) {
            query.setValueColumn(valueColRef);
        }

        OMItemReference weightColRef = SerializationUtils.processItemReference(
                element.getChild("WeightColumnReference"));
        if (weightColRef != null) {
            query.setWeightColumn(weightColRef);
        }
    }

    /**
     * Needs only the value column beyond the shared table-query parts.
     */
    private void loadCustomDistributionSampleQuery(Element element, OMDatabaseCustomDistributionSampleQuery query) {
        loadTableQuery(element, query);

        OMItemReference valueColRef = SerializationUtils.processItemReference(
                element.getChild("ValueColumnReference"));
        if (valueColRef != null) {
            query.setValueColumn(valueColRef);
        }
    }

    /**
     * The option column is read from OptionColumnReference, not ValueColumnReference, unlike the
     * frequency and sample loaders.
     */
    private void loadCustomDistributionOptionsQuery(Element element, OMDatabaseCustomDistributionOptionsQuery query) {
        loadTableQuery(element, query);

        OMItemReference valueColRef = SerializationUtils.processItemReference(
                element.getChild("OptionColumnReference"));
        if (valueColRef != null) {
            query.setOptionColumn(valueColRef);
        }

        OMItemReference weightColRef = SerializationUtils.processItemReference(
                element.getChild("WeightColumnReference"));
        if (weightColRef != null) {
            query.setWeightColumn(weightColRef);
        }
    }

    /**
     * Reads the start, end and value columns on top of the shared table-query parts.
     */
    private void loadScheduleIntervalQuery(Element element, OMDatabaseScheduleIntervalQuery query) {
        loadTableQuery(element, query);

        OMItemReference startColRef = SerializationUtils.processItemReference(
                element.getChild("StartColumnReference"));
        if (startColRef != null) {
            query.setStartColumn(startColRef);
        }

        OMItemReference endColRef = SerializationUtils.processItemReference(
                element.getChild("EndColumnReference"));
        if (endColRef != null) {
            query.setEndColumn(endColRef);
        }

        OMItemReference valueColRef = SerializationUtils.processItemReference(
                element.getChild("ValueColumnReference"));
        if (valueColRef != null) {
            query.setValueColumn(valueColRef);
        }
    }

    /**
     * Builds one query condition. Each part (column, value, operator) is optional and set only
     * when its child is present.
     */
    private OMDatabaseQueryCondition loadQueryCondition(Element element) {
        OMDatabaseQueryCondition cond = new DatabaseQueryCondition();
        parseElementId(cond, element);

        OMItemReference queryColRef = SerializationUtils.processItemReference(
                element.getChild("ColumnReference"));
        if (queryColRef != null) {
            cond.setColumnReference(queryColRef);
        }

        // Goes through the Class-tag dispatch; whatever comes back must be a CodeValue or the cast
        // below throws ClassCastException, and an unsupported tag simply leaves the value unset.
        ICodeValue val = loadCodeValue(element.getChild("Value"));
        if (val != null) {
            cond.setValue((CodeValue) val);
        }

        String opStr = element.getChildText("Operator");
        if (opStr != null) {
            // The operator text must be an exact DatabaseQueryConditionOperator constant name, or
            // valueOf throws IllegalArgumentException.
            cond.setOperator(DatabaseQueryConditionOperator.valueOf(opStr));
        }
        return cond;
    }

    /**
     * The query sits in a nested Value child and is loaded directly, so that child's Class
     * attribute is never consulted. The Value child is required, because the loaders below
     * dereference it without a null check.
     */
    private DatabaseQueryCodeUnitValue<IUnitEnum> loadQueryCodeUnitValue(Element element) {
        OMDatabaseQueryCodeValue val = loadDatabaseQueryCodeValue(element.getChild("Value"));
        IUnitEnum unit = SerializationUtils.processUnit(element.getChild("Unit"));
        return new DatabaseQueryCodeUnitValue<>(val, unit);
    }

    /**
     * Carries only the shared table-query parts; unlike loadDatabaseQueryCodeValue, it reads no
     * Type or ColumnReference.
     */
    private OMDatabaseContextTableCodeValue loadContextTableCodeValue(Element element) {
        DatabaseContextTableCodeValue value = new DatabaseContextTableCodeValue();
        loadTableQuery(element, value);
        return value;
    }

    /**
     * The embedded object is loaded with two fresh empty maps and a false flag, so nothing it
     * registers is seen outside this call. A SerializationException is swallowed, and the object
     * is returned in whatever state loading left it.
     */
    private OMEntityCodeValue loadEntityCodeValue(Element element) {
        EntityEmbeddedObject eeo = new EntityEmbeddedObject();
        try {
            loadEmbeddedObject(element.getChild("EntityEmbeddedObject"),
                    eeo,
                    new HashMap<>(),
                    new HashMap<>(),
                    false);
        } catch (SerializationException e) {
            // ignore
        }
        // IsAgentEntity defaults to true when absent; parseBoolean gives true only for "true" in
        // any case, so a value such as "yes" gives false.
        String isAgentEntityStr = element.getChildText("IsAgentEntity");
        boolean isAgentEntity = true;
        if (isAgentEntityStr != null) {
            isAgentEntity = Boolean.parseBoolean(isAgentEntityStr);
        }
        return new EntityCodeValue(eeo, isAgentEntity);
    }

    /**
     * Reads only the column reference and, unlike the table-query loaders, parses no element id.
     */
    private OMDatabaseContextTableColumnCodeValue loadContextTableColumnCodeValue(Element element) {
        OMDatabaseContextTableColumnCodeValue value = new DatabaseContextTableColumnCodeValue();
        OMItemReference itemRef =
                SerializationUtils.processItemReference(element.getChild("ColumnReference"));
        if (itemRef != null) {
            value.setColumnReference(itemRef);
        }
        return value;
    }

    /**
     * Mirrors loadQueryCodeUnitValue: the column reference sits inside a required Value child, and
     * the unit is read from a sibling Unit element.
     */
    private DatabaseContextTableColumnCodeUnitValue<IUnitEnum> loadContextTableColumnCodeUnitValue(Element element) {
        OMDatabaseContextTableColumnCodeValue value = loadContextTableColumnCodeValue(element.getChild("Value"));
        IUnitEnum unit = SerializationUtils.processUnit(element.getChild("Unit"));
        return new DatabaseContextTableColumnCodeUnitValue<IUnitEnum>(value, unit);
    }

    /**
     * Compares s with each constant's toString, ignoring case, and returns the first match. A null
     * or unmatched string returns defaultAccess, because equalsIgnoreCase(null) is false.
     */
    @Deprecated
    public AccessTypeEnum parseAccessType(String s) {
        for (AccessTypeEnum at : AccessTypeEnum.values()) {
            if (at.toString().equalsIgnoreCase(s)) {
                return at;
            }
        }
        return AccessTypeEnum.defaultAccess;
    }

}
