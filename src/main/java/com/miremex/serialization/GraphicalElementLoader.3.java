/*
 * Converts JDOM XML elements into object-model elements for presentation shapes, agent links,
 * generic parameters, scales, environment and agent settings, and connectivity sources. Almost
 * every loader follows one pattern: a child tag is read with getChildText, and its setter is
 * called only when the tag exists, so an absent tag leaves the value the new element started with.
 * Elements made by OM8.newAME or a concrete constructor first get their common properties from
 * parseModelElementBase, then their own fields. Results go into a list owned by the caller, and
 * the edition check decides whether Database elements load or the result is marked inconsistent
 * with the edition.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IOrderableContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMAgentLinkAnimationProperties;
import com.miremex.objectmodel.elements.OMAgentProperties;
import com.miremex.objectmodel.elements.OMEnvironmentProperties;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;
import com.miremex.objectmodel.elements.graphical.AgentLinkTypeEnum;
import com.miremex.objectmodel.elements.graphical.GenericParameter;
import com.miremex.objectmodel.elements.graphical.LineArrowEnum;
import com.miremex.objectmodel.elements.graphical.LineArrowPositionEnum;
import com.miremex.objectmodel.elements.graphical.LineZOrderEnum;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMBidirectionalLinkToAgents;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.OMUnidirectionalLinkToAgents;
import com.miremex.objectmodel.elements.graphical.connectivity.Database;
import com.miremex.objectmodel.elements.graphical.connectivity.DatabaseTypeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.ExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.FileModeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.connectivity.TextFile;
import com.miremex.objectmodel.elements.graphical.connectivity.TextFileTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.OMControl;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.graphical.markup.RulerScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Scale;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.graphical.shapes.OMViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;
import com.miremex.objectmodel.elements.units.LengthUnits;
import com.miremex.util.Logger;
import com.miremex.util.MultiListIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

class GraphicalElementLoader implements ILoadingResult {

    private Product product = Product.Personal;
    private boolean enabled = true;

    private BiConsumer<OMAbstractModelElement, Element> elementHandler;

    /**
     * Each tag is optional; an absent tag leaves the connector's current expression untouched,
     * while a present but empty tag sets an empty string.
     */
    private void loadOmniverseConnectorCodes(OMOmniverseConnector connector, Element xml) {
        // The tags are independent of each other, so XML holding only DyCode and ScaleZCode
        // changes exactly those two expressions and leaves the other seven as they were.
        String dxCode = xml.getChildText("DxCode");
        if(dxCode != null)
            connector.setDX(dxCode);
        String dyCode = xml.getChildText("DyCode");
        if(dyCode != null)
            connector.setDY(dyCode);
        String dzCode = xml.getChildText("DzCode");
        if(dzCode != null)
            connector.setDZ(dzCode);
        String rotationXCode = xml.getChildText("RotationXCode");
        if(rotationXCode != null)
            connector.setRotationX(rotationXCode);
        String rotationYCode = xml.getChildText("RotationYCode");
        if(rotationYCode != null)
            connector.setRotationY(rotationYCode);
        String rotationZCode = xml.getChildText("RotationZCode");
        if(rotationZCode != null)
            connector.setRotationZ(rotationZCode);
        String scaleXCode = xml.getChildText("ScaleXCode");
        if(scaleXCode != null)
            connector.setScaleX(scaleXCode);
        String scaleYCode = xml.getChildText("ScaleYCode");
        if(scaleYCode != null)
            connector.setScaleY(scaleYCode);
        String scaleZCode = xml.getChildText("ScaleZCode");
        if(scaleZCode != null)
            connector.setScaleZ(scaleZCode);
    }

    /**
     * The root argument is not read here; only the element's own XML is used.
     */
    private OMRouteProvider loadRouteProvider(Element xml, OMActiveObjectClass root) {
        // The provider is created through the OM8 factory, and the common base properties are
        // parsed before the route-provider-specific ones.
        OMRouteProvider ams = (OMRouteProvider) OM8.newAME(OMRouteProvider.class);
        parseModelElementBase(ams, xml);
        // The route settings are written into the properties object the provider returns from its
        // getter, so the loader creates no separate properties object.
        parseRouteProviderProperties(xml, ams.getRouteProviderProperties());
        return ams;
    }

    /**
     * Replaces the class's whole generic parameter list, so a class with no GenericParameter
     * children ends up with an empty list rather than keeping old entries.
     */
    private void loadGenericParameters(Element xml, OMActiveObjectClass root) {
        // A fresh list is filled here and installed only after every child has been processed, so
        // if a child throws, the class keeps its previous parameters.
        final List<OMGenericParameter> list = new ArrayList<>();
        for (final Element child : xml.getChildren("GenericParameter")) {
            // Each GenericParameter child gets its own new parameter, and the common base
            // properties are read from that child rather than from the class element.
            OMGenericParameter param = new GenericParameter();
            parseModelElementBase(param, child);
            // Value and label are only set when present, so a parameter without them keeps the
            // defaults it was created with.
            CodeValue value = (CodeValue) loadCodeValue(child.getChild("GenericParameterValue"));
            if (value != null) {
                param.setValue(value);
            }
            String label = child.getChildText("GenericParameterLabel");
            if (label != null) {
                param.setLabel(label);
            }

            // TypeIn is set on every parameter, even when the tag is absent, to whatever
            // processItemReference returns for the possibly null child.
            param.setTypeInReference(SerializationUtils.processItemReference(child.getChild("GenericParameterTypeIn")));

            // TypeOut references keep document order, one entry per GenericParameterTypeOut child.
            final List parameterTypes = new ArrayList<>();
            for (final Element typeXml : child.getChildren("GenericParameterTypeOut")) {
                parameterTypes.add(SerializationUtils.processItemReference(typeXml));
            }
            // A parameter with no GenericParameterTypeOut children gets an empty list, not null.
            param.setTypeOutReferences(parameterTypes);
            list.add(param);
        }
        root.setGenericParameters(list);
    }

    /**
     * The link must be created before the base properties are parsed, because its concrete class
     * depends on the bidirectional flag read from the XML.
     */
    private OMAgentLink loadAgentLink(Element xml, OMActiveObjectClass root, String sourceClassName) {
        // Neither root nor sourceClassName is read here; only xml affects the result.
        OMAgentLink link = readAgentLink(xml);
        parseModelElementBase(link, xml);
        // The animation tags are read from the same element as the link itself, not from a nested
        // child.
        loadAgentLinkAnimationProperties(link.getAnimationProperties(), xml);
        return link;
    }

    /**
     * Unlike loadScale, parse failures here are not caught: a bad number throws
     * NumberFormatException and an unknown enum name throws IllegalArgumentException out of the
     * load.
     */
    private void loadAgentLinkAnimationProperties(OMAgentLinkAnimationProperties ap, Element xml) {
        // One variable is reused for every tag, and each setter runs only when its tag is present;
        // for example, LineWidth "2.5" sets 2.5, while LineWidth "wide" throws and the later tags
        // are never read.
        String f;
        f = xml.getChildText("DrawLine");
        if (f != null) {
            ap.setDrawLine(Boolean.parseBoolean(f));
        }
        f = xml.getChildText("LineWidth");
        if (f != null) {
            ap.setLineWidth(Double.parseDouble(f));
        }
        f = xml.getChildText("LineColor");
        if (f != null) {
            // Parsed as a signed decimal int, so negative values are accepted.
            ap.setLineColor(Integer.parseInt(f));
        }
        f = xml.getChildText("LineStyle");
        if (f != null) {
            // valueOf is case-sensitive, so this text and the enum texts below must match a
            // constant name exactly.
            ap.setLineStyle(EnumLineStyle.valueOf(f));
        }
        f = xml.getChildText("LineZOrder");
        if (f != null) {
            ap.setLineZOrder(LineZOrderEnum.valueOf(f));
        }
        f = xml.getChildText("LineArrow");
        if (f != null) {
            ap.setLineArrow(LineArrowEnum.valueOf(f));
        }
        f = xml.getChildText("LineArrowPosition");
        if (f != null) {
            ap.setLineArrowPosition(LineArrowPositionEnum.valueOf(f));
        }
    }

    /**
     * This factory choice is the only place where the bidirectional flag takes effect: it picks
     * which concrete class is created through OM8.newAME, so the flag can't change after creation.
     */
    private OMAgentLink createAgentLink(boolean bidirectional) {
        return bidirectional
                ? (OMAgentLink) OM8.newAME(OMBidirectionalLinkToAgents.class)
                : (OMAgentLink) OM8.newAME(OMUnidirectionalLinkToAgents.class);
    }

    /**
     * Type stays null when AgentLinkType is absent; the bidirectional flag defaults to false.
     */
    private OMAgentLink readAgentLink(Element xml) {
        // Worked cases: "single" gives SINGLE_LINK and a unidirectional link.
        // "collectionBiderectional" gives COLLECTION_OF_LINKS and a bidirectional link. The same
        // name plus AgentLinkBidirectional "false" gives COLLECTION_OF_LINKS and a unidirectional
        // link.
        boolean bidirectional = false;
        AgentLinkTypeEnum type = null;
        final String typeXml = xml.getChildText("AgentLinkType");
        if (typeXml != null) {
            // legacy type names are mapped to the current enum values
            switch (typeXml) {
                case "single":
                    type = AgentLinkTypeEnum.SINGLE_LINK;
                    break;
                case "collectionUnidirectional":
                    type = AgentLinkTypeEnum.COLLECTION_OF_LINKS;
                    bidirectional = false;
                    break;
                // The case labels compare whole strings exactly as spelled, so any other spelling
                // falls through to valueOf.
                case "collectionBiderectional":
                    type = AgentLinkTypeEnum.COLLECTION_OF_LINKS;
                    bidirectional = true;
                    break;
                default:
                    // Any other name must match an AgentLinkTypeEnum constant exactly or valueOf
                    // throws.
                    type = AgentLinkTypeEnum.valueOf(typeXml);
                    break;
            }
        }
        // An explicit AgentLinkBidirectional tag overrides whatever the type name implied; any
        // text other than "true" (ignoring case) gives false.
        final String bidirXml = xml.getChildText("AgentLinkBidirectional");
        if (bidirXml != null) {
            bidirectional = Boolean.valueOf(bidirXml);
        }
        OMAgentLink link = createAgentLink(bidirectional);
        // The type is applied after creation and may be null when no AgentLinkType tag exists.
        link.setType(type);
        return link;
    }

    /**
     * Enum-valued tags must hold exact constant names; an unknown name throws. Code tags are
     * stored as raw text without checking.
     */
    private void loadEnvironmentProperties(OMModel root, OMEnvironmentProperties env, Element xml) {
        // The root argument is not read in this method.
        String str;
        str = xml.getChildText("EnableSteps");
        if (str != null) {
            env.setEnableSteps(Boolean.parseBoolean(str));
        }
        // StepDurationCode is read through loadCodeValueTag with a setter reference, unlike the
        // other code tags in this method, which are stored as plain strings.
        loadCodeValueTag(xml, "StepDurationCode", env::setStepDurationCode);

        str = xml.getChildText("BeforeStepCode");
        if (str != null) {
            env.setBeforeStepCode(str);
        }
        str = xml.getChildText("AfterStepCode");
        if (str != null) {
            env.setAfterStepCode(str);
        }
        str = xml.getChildText("SpaceType");
        if (str != null) {
            // An unknown SpaceType name throws here, and the tags after it are then not applied.
            env.setSpaceType(SpaceTypeEnum.valueOf(str));
        }
        str = xml.getChildText("WidthCode");
        if (str != null) {
            env.setWidthCode(str);
        }
        str = xml.getChildText("HeightCode");
        if (str != null) {
            env.setHeightCode(str);
        }
        str = xml.getChildText("ZHeightCode");
        if (str != null) {
            env.setZHeightCode(str);
        }
        str = xml.getChildText("ColumnsCountCode");
        if (str != null) {
            env.setColumnsCountCode(str);
        }
        str = xml.getChildText("RowsCountCode");
        if (str != null) {
            env.setRowsCountCode(str);
        }
        str = xml.getChildText("NeigborhoodType");
        if (str != null) {
            env.setNeigborhoodType(NeigborhoodTypeEnum.valueOf(str));
        }
        str = xml.getChildText("LayoutType");
        if (str != null) {
            env.setLayoutType(LayoutTypeEnum.valueOf(str));
        }
        str = xml.getChildText("NetworkType");
        if (str != null) {
            env.setNetworkType(NetworkTypeEnum.valueOf(str));
        }
        str = xml.getChildText("ConnectionsPerAgentCode");
        if (str != null) {
            env.setConnectionsPerAgentCode(str);
        }
        str = xml.getChildText("ConnectionsRangeCode");
        if (str != null) {
            env.setConnectionsRangeCode(str);
        }
        str = xml.getChildText("NeighborLinkFractionCode");
        if (str != null) {
            env.setNeighborLinkFractionCode(str);
        }
        str = xml.getChildText("MCode");
        if (str != null) {
            env.setMCode(str);
        }
    }

    /**
     * Numeric fields that fail to parse are logged and left at their defaults, so one bad value
     * does not stop the scale from loading. Enum fields are not guarded and throw on unknown
     * names.
     */
    private OMScale loadScale(Element xml) {
        // Base properties are parsed before the scale-specific tags. For example, Length "abc" is
        // logged and left at its default, and Rotation and the later tags are still read.
        OMScale sc = new Scale();
        parseModelElementBase(sc, xml);
        String f;
        f = xml.getChildText("Length");
        if (f != null) {
            try {
                sc.setLength(Double.parseDouble(f));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        f = xml.getChildText("Rotation");
        if (f != null) {
            try {
                // Rotation is parsed as a float, while Length, ModelLength and Scale are parsed as
                // doubles.
                sc.setRotation(Float.parseFloat(f));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        f = xml.getChildText("ScaleType");
        if (f != null) {
            sc.setScaleType(RulerScaleTypeEnum.valueOf(f));
        }
        f = xml.getChildText("ModelLength");
        if (f != null) {
            try {
                sc.setModelLength(Double.parseDouble(f));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        f = xml.getChildText("LengthUnits");
        if (f != null) {
            sc.setLengthUnits(LengthUnits.valueOf(f));
        }
        f = xml.getChildText("Scale");
        if (f != null) {
            try {
                sc.setScale(Double.parseDouble(f));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        f = xml.getChildText("InheritedFromParentAgentType");
        if (f != null) {
            // Any text other than "true", ignoring case, gives false.
            sc.setInheritedFromParentAgentType(Boolean.parseBoolean(f));
        }
        return sc;
    }

    /**
     * Walks groups and levels depth-first and appends, in visiting order, only those presentations
     * that are also in the given set; other element types are ignored.
     */
    private void collectEmbeddedPresentations(List<? extends OMAbstractAnimationLayerElement> elements, Set<OMEmbeddedObjectPresentation> embeddedPresentations, List<OMAbstractModelElement> result) {
        // Presentations are appended in the order this depth-first walk meets them, so a
        // presentation inside a group comes before any that follow the group in the outer list.
        for (OMAbstractAnimationLayerElement el: elements) {
            // A group or level is only descended into; the container itself is never added to the
            // result.
            if (el instanceof OMGroup || el instanceof OMLevel) {
                // Both OMGroup and OMLevel are handled through IOrderableContainer here.
                collectEmbeddedPresentations(((IOrderableContainer) el).getAnimationLayerElements(), embeddedPresentations, result);
            } else if (el instanceof OMEmbeddedObjectPresentation) {
                // Set membership uses the set's own equality, so only the same presentation
                // objects the caller collected are picked up.
                if (embeddedPresentations.contains(el)) {
                    result.add((OMEmbeddedObjectPresentation) el);
                }
            }
        }
    }

    /**
     * Does nothing when there is no Connectivity child. Text and Excel files always load, whatever
     * the edition.
     */
    public void loadConnectivity(OMModel root, Element xml, List<OMAbstractModelElement> result) {
        final Element connXml = xml.getChild("Connectivity");
        if (connXml == null) {
            return;
        }

        List<Element> databaseXmls = connXml.getChildren("Database");
        // The edition is read once, before the loop, and compared with Product.Personal.
        final boolean isPersonalStudent = getEdition().equals(Product.Personal);
        // In the Personal edition no database is loaded: the first Database element marks the
        // result as inconsistent with the edition and stops the loop, so the mark is set once and
        // only if at least one database is present.
        for (Element dbXml : databaseXmls) {
            if (isPersonalStudent) {
                markInconsistentWithEdition();
                break;
            }
            // The result order is fixed: all databases, then all text files, then all Excel files,
            // each in document order.
            result.add(loadDatabase(dbXml));
        }

        for (Element textFileXml : connXml.getChildren("TextFile")) {
            result.add(loadTextFile(textFileXml));
        }

        for (Element xlsXml : connXml.getChildren("ExcelFile")) {
            result.add(loadExcelFile(root, xlsXml));
        }
    }

    /**
     * The Url is set even when the tag is absent, which passes null to the setter.
     */
    private OMAbstractModelElement loadTextFile(Element xml) {
        // Base properties are parsed first, then the file-specific tags.
        OMTextFile tf = new TextFile();
        parseModelElementBase(tf, xml);
        String f;
        f = xml.getChildText("FileType");
        if (f != null) {
            // FileType and FileMode must hold exact constant names, or valueOf throws.
            tf.setType(TextFileTypeEnum.valueOf(f));
        }
        f = xml.getChildText("FileMode");
        if (f != null) {
            tf.setMode(FileModeEnum.valueOf(f));
        }
        f = xml.getChildText("CharsetName");
        // Only the literal text "null" is skipped; a missing CharsetName tag gives null, which is
        // still passed to the setter.
        if (!"null".equals(f)) {
            tf.setCharsetName(f);
        }
        f = xml.getChildText("Separators");
        // Each character of the text becomes one separator, in order.
        if (f != null)
            tf.setSeparators(f.toCharArray());
        f = xml.getChildText("Url");
        tf.setUrl(f);
        // The resource reference is read only when its child element exists; otherwise the text
        // file keeps whatever reference it was created with.
        Element resXml = xml.getChild("ResourceReference");
        if (resXml != null) {
            tf.setResourceReference(readResourceReference(resXml));
        }
        return tf;
    }

    private OMAbstractModelElement loadExcelFile(OMModel root, Element xml) {
        // The root argument is not read. Each of the three flags keeps its initial value when its
        // tag is absent, and any text other than "true", ignoring case, gives false.
        OMExcelFile tf = new ExcelFile();

        parseModelElementBase(tf, xml);

        String f;
        Element resXml = xml.getChild("ResourceReference");
        if (resXml != null) {
            tf.setResourceReference(readResourceReference(resXml));
        }
        f = xml.getChildText("SaveInSnapshot");
        if (f != null) {
            tf.setSaveInSnapshot(Boolean.parseBoolean(f));
        }

        f = xml.getChildText("LoadOnStartup");
        if (f != null) {
            tf.setLoadOnStartup(Boolean.parseBoolean(f));
        }

        f = xml.getChildText("SaveOnDispose");
        if (f != null) {
            tf.setSaveOnDispose(Boolean.parseBoolean(f));
        }
        return tf;
    }

    /**
     * DatabaseType is required: a missing tag makes valueOf throw NullPointerException, and an
     * unknown name throws IllegalArgumentException. A missing ConnectOnStartup parses as false.
     */
    public OMDatabase loadDatabase(Element xml) {
        // ConnectionURL, DatabaseName, Host, Login and Password are set unconditionally, so an
        // absent tag passes null to its setter instead of leaving the value untouched.
        OMDatabase db = new Database();
        parseModelElementBase(db, xml);
        db.setDatabaseType(DatabaseTypeEnum.valueOf(xml.getChildText("DatabaseType")));
        db.setConnectionURL(xml.getChildText("ConnectionURL"));
        db.setConnectOnStartup(Boolean.parseBoolean(xml.getChildText("ConnectOnStartup")));
        db.setDatabaseName(xml.getChildText("DatabaseName"));
        Element resXml = xml.getChild("ResourceReference");
        if (resXml != null) {
            db.setResourceReference(readResourceReference(resXml));
        }
        db.setHost(xml.getChildText("Host"));
        String jdbc = xml.getChildText("JdbcDriverClassName");
        // The JDBC-ODBC bridge driver name is never copied, so such a database keeps the driver
        // class it was created with.
        if (jdbc != null && !jdbc.equals("sun.jdbc.odbc.JdbcOdbcDriver")) {
            db.setJdbcDriverClassName(jdbc);
        }
        db.setLogin(xml.getChildText("Login"));
        db.setPassword(xml.getChildText("Password"));
        // TestDate holds milliseconds since the epoch. TestStatus is only read when a test date is
        // present, so a status without a date is dropped.
        String f = xml.getChildText("TestDate");
        if (f != null) {
            // A TestDate of "0" gives the epoch instant itself, and non-numeric text throws
            // NumberFormatException out of the load.
            db.setTestDate(new Date(Long.parseLong(f)));
            db.setTestStatus(xml.getChildText("TestStatus"));
        }
        return db;
    }

    /**
     * Event-handler tags are stored as raw text, and any tag that is absent keeps its current
     * value.
     */
    private void loadAgentProperties(OMAgentProperties ag, Element xml) {
        String str;
        str = xml.getChildText("RotateAnimationTowardsMovement");
        if (str != null) {
            ag.setRotateAnimationTowardsMovement(Boolean.parseBoolean(str));
        }
        str = xml.getChildText("RotateAnimationVertically");
        if (str != null) {
            ag.setRotateAnimationVertically(Boolean.parseBoolean(str));
        }
        str = xml.getChildText("EnvironmentDefinesInitialLocation");
        if (str != null) {
            ag.setEnvironmentDefinesInitialLocation(Boolean.parseBoolean(str));
        }
        // VelocityCode is the only tag in this method read through loadCodeValueTag; the rest are
        // plain strings or booleans.
        loadCodeValueTag(xml, "VelocityCode", ag::setVelocityCode);
        str = xml.getChildText("OnArrival");
        if (str != null) {
            ag.setOnArrival(str);
        }
        str = xml.getChildText("OnEnterFlowchartBlock");
        if (str != null) {
            ag.setOnEnterFlowchartBlock(str);
        }
        str = xml.getChildText("OnExitFlowchartBlock");
        if (str != null) {
            ag.setOnExitFlowchartBlock(str);
        }
        str = xml.getChildText("OnSeizeResource");
        if (str != null) {
            ag.setOnSeizeResource(str);
        }
        str = xml.getChildText("OnReleaseResource");
        if (str != null) {
            ag.setOnReleaseResource(str);
        }
        // AfterStepCode is stored through setOnStepCode.
        str = xml.getChildText("AfterStepCode");
        if (str != null) {
            ag.setOnStepCode(str);
        }
        str = xml.getChildText("BeforeStepCode");
        if (str != null) {
            ag.setBeforeStepCode(str);
        }
        final Element msgTypeXml = xml.getChild("MessageType");
        if (msgTypeXml != null) {
            // Reading the child element and then its text has the same effect as getChildText, so
            // a present but empty MessageType sets an empty string.
            ag.setMessageType(msgTypeXml.getText());
        }
        str = xml.getChildText("OnReceive");
        if (str != null) {
            ag.setOnReceive(str);
        }
    }

    /**
     * The datasets update time properties are always loaded, even when neither tag here is
     * present.
     */
    private void loadActiveObjectClassSettings(OMModel root, OMActiveObjectClass cls, Element xml) {
        // AutoCreate uses the same boolean parsing as the other flags, so any text other than
        // "true", ignoring case, turns it off.
        String str;
        str = xml.getChildText("AutoCreate");
        if (str != null) {
            cls.setAutocreate(Boolean.parseBoolean(str));
        }
        str = xml.getChildText("SamplesToKeep");
        if (str != null) {
            // SamplesToKeep must be a decimal long; anything else throws NumberFormatException.
            cls.setSamplesToKeep(Long.parseLong(str));
        }
        // root is passed on only to loadRecurringEventProperties; it is the only place this method
        // uses it.
        loadRecurringEventProperties(root, cls.getDatasetsUpdateTimeProperties(), xml);
    }

    /**
     * Same as loadPresentationElements with a null model root.
     */
    private void loadPresentationElementsWithoutModel(Element xml, List<OMAbstractModelElement> result, Map<Long, OMEmbeddedObjectPresentation> embeddedAnimationElementMap, Map<Long, OMInspectionWindow> inspectionWindowMap, Map<OMWindow3D, String> viewerGroupBuilders, String filePath, List<Pair<Element, OMAbstractModelElement>> viewpoints, boolean skipAreas) {
        loadPresentationElements(xml, result, embeddedAnimationElementMap, inspectionWindowMap, viewerGroupBuilders, filePath, viewpoints, null, skipAreas);
    }

    /**
     * Shapes are read from both the older Shapes list and the Presentation list in one loop, with
     * the old list passed first. Controls and charts from their own sections are appended after
     * all shapes.
     */
    public void loadPresentationElements(Element xml, List<OMAbstractModelElement> result, Map<Long, OMEmbeddedObjectPresentation> embeddedAnimationElementMap, Map<Long, OMInspectionWindow> inspectionWindowMap, Map<OMWindow3D, String> viewerGroupBuilders, String filePath, List<Pair<Element, OMAbstractModelElement>> viewpoints, OMModel root, boolean skipAreas) {
        // Both shape sources default to empty lists, so a missing Presentation or Shapes child
        // just contributes no elements.
        List<Element> shapeXmls = Collections.emptyList();
        Element presXml = xml.getChild("Presentation");
        if (presXml != null) {
            // Every child element is taken, whatever its name; the loaders below decide what each
            // one becomes.
            shapeXmls = presXml.getChildren();
        }

        List<Element> oldShapeXmls = Collections.emptyList();
        final Element oldShapesXml = xml.getChild("Shapes");
        if (oldShapesXml != null) {
            oldShapeXmls = oldShapesXml.getChildren();
        }
        final MultiListIterator<Element> shapeAllXmls = new MultiListIterator<>(oldShapeXmls, shapeXmls);

        // The loop walks every Shapes child before any Presentation child, so shapes loaded from
        // the older list come first in the result.
        for (final Iterator<Element> itr = shapeAllXmls; itr.hasNext(); ) {
            final Element el = itr.next();
            // Each element is tried as a shape, then a Control, then a chart, then an
            // InspectionWindow; the first non-null result is kept and the others are not tried.
            Object controlElement = loadShape(el, embeddedAnimationElementMap, viewerGroupBuilders, filePath, root, viewpoints, skipAreas);

            // Control and InspectionWindow are tried only for elements with those exact names, but
            // loadChart is tried for every element that is still unmatched.
            if (controlElement == null && el.getName().equals("Control")) {
                controlElement = createControl(el, viewerGroupBuilders, result);
            }
            if (controlElement == null) {
                controlElement = loadChart(el, root);
            }
            if (controlElement == null && el.getName().equals("InspectionWindow")) {
                controlElement = loadInspectionWindow(el, inspectionWindowMap);
            }

            if (controlElement != null) {
                ((List) result).add(controlElement);
                continue;
            }
            // Elements no loader accepted are either levels, which recurse into their own
            // contents, or are handed to the generic element loader.
            if (el.getName().equals(ClassTag.Level.name())) {
                // Levels recurse without the skipAreas flag, and their contents are added to the
                // same result list at the level's position in the loop.
                loadLevelPresentationElements(el, result, embeddedAnimationElementMap, inspectionWindowMap, viewerGroupBuilders, filePath, viewpoints, root);
            } else {
                // Elements that are neither accepted nor a level go to loadElement together with
                // the viewpoints list.
                loadElement(el, result, viewpoints);
            }
        }

        Element controlsXml = xml.getChild("Controls");
        if (controlsXml != null) {
            // Only children named Control are read from the Controls section; other names under it
            // are ignored.
            List<Element> els = controlsXml.getChildren("Control");
            for (final Element el : els) {
                OMControl el2 = createControl(el, viewerGroupBuilders, result);
                // Unsupported controls are logged and skipped instead of stopping the load.
                if (el2 == null) {
                    // The log text names a method other than this one, so searching for it will
                    // not lead here.
                    Logger.info("ObjectModelSerializerImpl.processChartElements(): unsupported analysis element: " + el.getName());
                    continue;
                }
                // Controls from this section are added after every shape, level and element from
                // the main loop.
                result.add(el2);
            }
        }

        // Charts are loaded last; on the path through loadPresentationElementsWithoutModel, root
        // is null here.
        loadCharts(root, xml, result);
    }

    /**
     * Reads every child of Areas; children for which loadViewArea returns null are skipped. No
     * Areas child means nothing is added.
     */
    public void loadAreas(Element xml, List<OMAbstractModelElement> result) {
        // The default empty list means a model without an Areas child adds nothing and skips the
        // loop.
        List<Element> areasXml = Collections.emptyList();
        Element areasEl = xml.getChild("Areas");
        if (areasEl != null) {
            areasXml = areasEl.getChildren();
        }

        // Each child of Areas is passed to loadViewArea whatever its name, and results keep
        // document order.
        for (Element areaXml : areasXml) {
            OMViewArea area = loadViewArea(areaXml);
            if (area != null) {
                result.add(area);
            }
        }
    }

    /**
     * This map is static, so all loader instances share one alias table.
     */
    private static final Map<String, String> agentTypeAliases;
    private final Map<String, String> nameMap;
}
