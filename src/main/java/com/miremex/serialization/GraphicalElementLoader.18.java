/*
 * Builds object-model elements from JDOM XML elements: conveyor spurs and nodes, lifts, elevators,
 * network ports, resources, package and resource references, class path entries, Java classes and
 * frames. Graphical parse methods create a concrete element, apply the shared markup first, then
 * read optional children, mostly setting a property only when its child exists so constructor
 * defaults remain otherwise. Material children are converted with valueOf, and the literal text
 * "null" counts as absent. An optional handler is notified through fireElementLoaded. Jar and
 * version read failures are logged and degrade to a plain Resource or a null reference.
 */
package com.miremex.serialization;

import com.miremex.engine.presentation.FileResourceUtils;
import com.miremex.engine.presentation.ResourceFileLocation;
import com.miremex.objectmodel.elements.ClassPathEntry;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.JavaClass;
import com.miremex.objectmodel.elements.JavaTypeEnum;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.graphical.markup.NetworkPort;
import com.miremex.objectmodel.elements.graphical.markup.OMNetworkPort;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorPointNode;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.CustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.IConveyorNodeWithDiameter;
import com.miremex.objectmodel.elements.graphical.markup.material.Lift;
import com.miremex.objectmodel.elements.graphical.markup.material.LiftPlatformDrawingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorPointNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMLift;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTransferTable;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurnStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurntable;
import com.miremex.objectmodel.elements.graphical.markup.material.TransferTable;
import com.miremex.objectmodel.elements.graphical.markup.material.TurnStation;
import com.miremex.objectmodel.elements.graphical.markup.material.Turntable;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.Elevator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ElevatorDoorsConfiguration;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.references.PackageReference;
import com.miremex.objectmodel.elements.references.ResourceReference;
import com.miremex.objectmodel.elements.resources.LibraryResource;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.resources.Resource;
import com.miremex.objectmodel.elements.util.JavaClassTypeScanner;
import com.miremex.util.Logger;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.ProviderNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import org.jdom2.Element;

/**
 * Holds the optional load handler used by fireElementLoaded; the parse helpers themselves keep no
 * state between calls, so each element is read independently.
 */
class GraphicalElementLoader implements ILoadingResult{

    private Product product = Product.Personal;
    private boolean enabled = true;
    /**
     * May stay null; fireElementLoaded then does nothing, so loading works with or without a
     * registered handler.
     */
    private BiConsumer<OMAbstractModelElement, Element> elementHandler;
    private final Map<String, String> nameMap;
    private static volatile int[] ordinalCache;

    /**
     * Markup is applied before the spur-specific children, so values read here override whatever
     * applyMarkup set for the same properties.
     */
    private OMConveyorSpur parseConveyorSpur(Element elem) {
        OMConveyorSpur element = new ConveyorSpur();
        applyMarkup(element, elem);

        SerializationUtils.parseDouble(elem, "Offset", element::setOffset);
        SerializationUtils.parseBoolean(elem, "OnRightSide", element::setOnRightSide);

        // Colour children are structured elements passed whole to parseColor, while materials and
        // colour codes are plain text children.
        Element child = elem.getChild("FillColor");
        if (child != null) {
            element.setFillColor(parseColor(child));
        }
        // The text "null" is skipped here because MaterialEnum.valueOf would throw on it; any
        // other unknown name still throws IllegalArgumentException and aborts the spur.
        final String fillColor = elem.getChildText("FillMaterial");
        if (fillColor != null && !"null".equals(fillColor)) {
            element.setFillMaterial(MaterialEnum.valueOf(fillColor));
        }
        SerializationUtils.parseString(elem, "FillColorCode", element::setFillColorCode);
        child = elem.getChild("LineColor");
        if (child != null) {
            element.setLineColor(parseColor(child));
        }
        final String lineColor = elem.getChildText("LineMaterial");
        if (lineColor != null && !"null".equals(lineColor)) {
            element.setLineMaterial(MaterialEnum.valueOf(lineColor));
        }
        SerializationUtils.parseString(elem, "LineColorCode", element::setLineColorCode);
        return element;
    }

    /**
     * Reads the common conveyor-node data first, then the Diameter only for node types that
     * implement IConveyorNodeWithDiameter; other controlled nodes ignore a Diameter child.
     */
    private void readControlledConveyorNode(OMAbstractControlledConveyorNode element, Element elem) {
        readConveyorNode(element, elem);
        if (element instanceof IConveyorNodeWithDiameter) {
            // The processed value is cast to UnitValue, and a missing Diameter child leaves the
            // node's existing diameter untouched.
            final UnitValue diameter = (UnitValue) SerializationUtils.processUnitValue(elem.getChild("Diameter"));
            if (diameter != null) {
                ((IConveyorNodeWithDiameter) element).setDiameter(diameter);
            }
        }
    }

    /**
     * Shared by turn stations, turntables and transfer tables. Colour codes are copied verbatim
     * whenever present, even as empty text, unlike materials, where "null" is filtered.
     */
    private void readConveyorNode(OMAbstractConveyorNode element, Element elem) {
        applyMarkup(element, elem);

        Element child = elem.getChild("LineColor");
        if (child != null) {
            element.setLineColor(parseColor(child));
        }
        final String lineMaterial = elem.getChildText("LineMaterial");
        if (lineMaterial != null && !"null".equals(lineMaterial)) {
            element.setLineMaterial(MaterialEnum.valueOf(lineMaterial));
        }
        String lineColorCode = elem.getChildText("LineColorCode");
        if (lineColorCode != null) {
            element.setLineColorCode(lineColorCode);
        }
        child = elem.getChild("FillColor");
        if (child != null) {
            element.setFillColor(parseColor(child));
        }
        final String fillMaterial = elem.getChildText("FillMaterial");
        if (fillMaterial != null && !"null".equals(fillMaterial)) {
            element.setFillMaterial(MaterialEnum.valueOf(fillMaterial));
        }
        String fillColorCode = elem.getChildText("FillColorCode");
        if (fillColorCode != null) {
            element.setFillColorCode(fillColorCode);
        }

    }

    /**
     * The three station parsers differ only in the concrete class; each reads common node data and
     * then IsObstacle.
     */
    private OMTurnStation parseTurnStation(Element elem){
        OMTurnStation element = new TurnStation();
        readConveyorNode(element, elem);

        // Boolean.parseBoolean treats any text other than a case-insensitive "true" as false, so
        // "yes" sets obstacle to false, and a missing child keeps the default.
        final String parseStr = elem.getChildText("IsObstacle");
        if (parseStr != null) {
            element.setObstacle(Boolean.parseBoolean(parseStr));
        }
        return element;
    }

     private OMTurntable parseTurntable(Element elem){
        OMTurntable element = new Turntable();
        readConveyorNode(element, elem);
         final String parseStr = elem.getChildText("IsObstacle");
         if (parseStr != null) {
             element.setObstacle(Boolean.parseBoolean(parseStr));
         }
         return element;
     }

    private OMTransferTable parseTransferTable(Element elem){
        OMTransferTable element = new TransferTable();
        readConveyorNode(element, elem);
        final String parseStr = elem.getChildText("IsObstacle");
        if (parseStr != null) {
            element.setObstacle(Boolean.parseBoolean(parseStr));
        }
        return element;
    }

    /**
     * Reads the point list after markup; no colour or material children are read for custom
     * stations.
     */
    private OMCustomStation parseCustomStation(Element elem){
        CustomStation element = new CustomStation();
        applyMarkup(element, elem);
        applyPointList(elem, element);
        return element;
    }

    /**
     * A point node carries only markup data; any other children of its element are ignored.
     */
    private OMConveyorPointNode parseConveyorPointNode(Element elem){
        ConveyorPointNode element = new ConveyorPointNode();
        applyMarkup(element, elem);
        return element;
    }

    /**
     * Returns null for a missing element or when either name is absent, so callers must accept a
     * null reference.
     */
    public OMResourceReference readResourceReference(Element elem) {
        if (elem == null) {
            return null;
        }
        String packageName = elem.getChildText("PackageName");
        String className = elem.getChildText("ClassName");
        return packageName != null && className != null ? new ResourceReference(packageName, className) : null;
    }

    /**
     * Passes the freshly built model element together with its source XML to the handler, letting
     * it read extra data the loader itself does not.
     */
    public void fireElementLoaded(OMAbstractModelElement resource, Element elem) {
        if (elementHandler != null) {
            elementHandler.accept(resource, elem);
        }
    }

    /**
     * Reads all resources from an element and constructs a list of {@link OMResource}.
     * @param resourcesElement An element containing all resources.
     * @return A List of the parsed {@link OMResource}.
     */
    public List<OMResource> readResources(Element resourcesElement, String packageName, String packagePath){
        List<OMResource> resources = new ArrayList<>();

        // Only direct children named Resource are read, in document order; an element without them
        // yields an empty list, never null.
        for (Element e : resourcesElement.getChildren("Resource")) {
            resources.add(readResource(e, packageName, packagePath));
        }

        return resources;
    }

    /**
     * A resource is opened from a library jar only when Location says JAR and both package name
     * and path are given; every other case falls back to a plain Resource with the same path.
     */
    public OMResource readResource(Element resourceElement, String packageName, String packagePath) {
        OMResource resource;
        final String path = resourceElement.getChildText("Path");
        final String locationStr = resourceElement.getChildText("Location");
        // A missing Location means not a jar, but unknown Location text makes valueOf throw
        // IllegalArgumentException.
        final boolean isJar = locationStr != null && ResourceFileLocation.valueOf(locationStr) == ResourceFileLocation.JAR;
        if(isJar && packageName != null && packagePath != null){
            String uri = FileResourceUtils.formatJarPathUri(packagePath, packageName, path);
            // Takes the part before "!/" and strips the "jar:file:/" prefix; for example
            // "jar:file:/C:/lib/a.jar!/img/x.png" gives "jar:file:/C:/lib/a.jar" and then
            // "C:/lib/a.jar".
            String jarPath = uri.toString().split("!/")[0].substring("jar:file:/".length());
            // Passing a null class loader lets the installed providers handle the zip file system;
            // an unusable jar raises IOException or ProviderNotFoundException, caught below.
            try (FileSystem fs = FileSystems.newFileSystem(java.nio.file.Path.of(jarPath), (ClassLoader)null)) {
                resource = new LibraryResource(path, fs.getPath(uri));
            } catch (IOException | ProviderNotFoundException e) {
                // The failure is logged with path, library path and package, and loading continues
                // with a plain Resource instead of propagating the error.
                Logger.log(e, "Error reading resource '%s' from library: %s, package: %s", path, packagePath, packageName);
                resource = new Resource(path);
            }
        }else{
            resource = new Resource(path);
        }
        // Id and the user-code flag are applied after either branch, so library and plain
        // resources receive them alike.
        parseElementId(resource, resourceElement);
        SerializationUtils.parseBoolean(resourceElement, "ReferencedFromUserCode", resource::setReferencedFromUserCode);
        return resource;
    }

    /**
     * PairedPortCode is copied verbatim when present; without it the port keeps its default
     * pairing.
     */
    private OMNetworkPort parseNetworkPort(Element elem) {
        OMNetworkPort element = new NetworkPort();
        applyMarkup(element, elem);
        final String pairedPortCode = elem.getChildText("PairedPortCode");
        if(pairedPortCode != null) {
            element.setPairedPortCode(pairedPortCode);
        }
        return element;
    }
    private OMLift parseLift(Element elem) {
        OMLift element = new Lift();
        applyMarkup(element, elem);

        // Width and depth are kept as IUnitValue here, without the UnitValue cast the elevator
        // parser uses.
        final IUnitValue width = SerializationUtils.processUnitValue(elem.getChild("Width"));
        if (width != null) {
            element.setWidth(width);
        }
        IUnitValue depth = SerializationUtils.processUnitValue(elem.getChild("Depth"));
        if (depth != null) {
            element.setDepth(depth);
        }
        // Float.parseFloat throws NumberFormatException on malformed rotation text, aborting the
        // lift.
        String rotation = elem.getChildText("Rotation");
        if(rotation != null) {
            element.setRotation(Float.parseFloat(rotation));
        }

        // The colour and material helpers need the concrete Lift type, hence the casts on an
        // element always created as Lift.
        applyLineColor(elem, (Lift)element);
        applyLineMaterial(elem, (Lift)element);
        applyFill(elem, (Lift)element);
        applyFillMaterial(elem, (Lift)element);

        // PlatformType must match a LiftPlatformDrawingTypeEnum constant name exactly, or valueOf
        // throws.
        String platformType = elem.getChildText("PlatformType");
        if(platformType != null){
            element.setPlatformType(LiftPlatformDrawingTypeEnum.valueOf(platformType));
        }

        String isObstacle = elem.getChildText("IsObstacle");
        if(isObstacle != null){
            element.setObstacle(Boolean.parseBoolean(isObstacle));
        }
        return element;
    }

    /**
     * Reads size, line width, rotation, shaft and door settings, then wall and platform colour,
     * colour code and material, each optional.
     */
    private Elevator parseElevator(Element elem) {
       Elevator element = new Elevator();
        applyMarkup(element, elem);

        // Each unit value is cast to UnitValue; a missing child yields null and leaves the default
        // size.
        UnitValue width = (UnitValue) SerializationUtils.processUnitValue(elem.getChild("Width"));
        if (width != null) {
            element.setWidth(width);
        }
        UnitValue depth = (UnitValue) SerializationUtils.processUnitValue(elem.getChild("Depth"));
        if (depth != null) {
            element.setDepth(depth);
        }
        UnitValue height = (UnitValue) SerializationUtils.processUnitValue(elem.getChild("CabinHeight"));
        if (height != null) {
            element.setCabinHeight(height);
        }
        String lineWidth = elem.getChildText("LineWidth");
        if(lineWidth != null) {
            element.setLineWidth(Double.parseDouble(lineWidth));
        }
        String rotation = elem.getChildText("Rotation");
        if(rotation != null) {
            element.setRotation(Float.parseFloat(rotation));
        }

        String drawShaft = elem.getChildText("DrawShaft");
        if(drawShaft != null) {
            element.setDrawShaft(Boolean.parseBoolean(drawShaft));
        }

        // DoorsConfiguration must equal an ElevatorDoorsConfiguration constant name, or valueOf
        // throws.
        String doorsConfiguration = elem.getChildText("DoorsConfiguration");
        if(doorsConfiguration != null){
            element.setDoorsConfiguration(ElevatorDoorsConfiguration.valueOf(doorsConfiguration));
        }

        Element child = elem.getChild("WallColor");
        if (child != null) {
            element.setWallColor(parseColor(child));
        }
        String wallColorCode = elem.getChildText("WallColorCode");
        if(wallColorCode != null){
            element.setWallColorCode(wallColorCode);
        }
        // As elsewhere, the text "null" means no material rather than an enum name.
        String wallMaterial = elem.getChildText("WallMaterial");
        if (wallMaterial != null && !"null".equals(wallMaterial)) {
            element.setWallMaterial(MaterialEnum.valueOf(wallMaterial));
        }

        child = elem.getChild("PlatformColor");
        if (child != null) {
            element.setPlatformColor(parseColor(child));
        }
        String platformColorCode = elem.getChildText("PlatformColorCode");
        if(platformColorCode != null){
            element.setPlatformColorCode(platformColorCode);
        }
        String platformMaterial = elem.getChildText("PlatformMaterial");
        if (platformMaterial != null && !"null".equals(platformMaterial)) {
            element.setPlatformMaterial(MaterialEnum.valueOf(platformMaterial));
        }

        return element;
    }

    /**
     * Needs LibraryName plus three integer version parts; the reference is built only when all
     * four parse.
     */
    protected OMPackageReference<?> readPackageReference(Element elem) {

        final OMPackageReference<?> libReference;

        String packageName = elem.getChildText("LibraryName");
        if (packageName != null) {
            try {
                // A missing version child passes null to parseInt, which throws
                // NumberFormatException; that and malformed numbers are caught, so the method
                // falls through to the log and null result.
                int major = Integer.parseInt(elem.getChildText("VersionMajor"));
                int minor = Integer.parseInt(elem.getChildText("VersionMinor"));
                int build = Integer.parseInt(elem.getChildText("VersionBuild"));

                libReference = new PackageReference(packageName, major, minor, build);

                return libReference;
            } catch (NumberFormatException | NullPointerException ex) {
                //Do nothing
            }
        }

        // Reached both when LibraryName is absent and when any version part fails to parse.
        Logger.info("ObjectModelSerializerImpl: error when parsing LibraryReference");
        return null;
    }

    /**
     * Imported and Folder are both required; without either the entry is not created and null is
     * returned.
     */
    protected OMClassPathEntry readClassPathEntry(Element elem) {
        final String importedStr = elem.getChildText("Imported");
        final String folderStr = elem.getChildText("Folder");

        if (importedStr == null || folderStr == null) {
            return null;
        }

        final boolean imported = Boolean.parseBoolean(importedStr);
        final boolean folder = Boolean.parseBoolean(folderStr);

        // The handler is notified before the resource reference is attached, so it sees an entry
        // whose reference is not yet set.
        OMClassPathEntry omCpEntry = new ClassPathEntry(null, folder, imported);

        // let the registered handler process the loaded element
        fireElementLoaded(omCpEntry, elem);

        // A ResourceReference child missing a package or class name sets a null reference on the
        // entry.
        Element resourceRefElem = elem.getChild("ResourceReference");
        if (resourceRefElem != null) {
            OMResourceReference resourceRef = readResourceReference(resourceRefElem);
            omCpEntry.setResourceRef(resourceRef);
        }
        return omCpEntry;
    }

    /**
     * Only elem is checked for null; the base data and the parent folder lookup through parentByID
     * are applied before the source text is read.
     */
    public OMJavaClass readJavaClass(Element elem, Map<Long, OMFolder> parentByID) {
        if (elem == null) {
            throw new IllegalArgumentException("Arguments must be not null");
        }

        final OMJavaClass result = new JavaClass();
        parseModelElementBase(result, elem);
        parseFolder(result, parentByID, elem);

        String text = elem.getChildText("Text");

        if (text != null) {
            result.setText(text);

            // The Java type is derived by scanning the source text; when no type is recognised, an
            // error is logged and the type stays unset, while the text is still kept.
            final JavaTypeEnum type = JavaClassTypeScanner.getType(text);
            if (type != null) {
                result.setType(type);
            } else {
                Logger.error("JavaClassSerializationUtil.processJavaClassElement(): couldnot parse java class type for %s", result.getName());
            }
        }

        return result;
    }

    /**
     * Reads id, width and height into an existing frame instead of creating one, so the caller
     * decides the frame's concrete type.
     */
    void readFrame(OMFrame frame, Element elem) {
        parseElementId(frame, elem);
        SerializationUtils.parseDouble(elem, "Width", frame::setWidth);
        SerializationUtils.parseDouble(elem, "Height", frame::setHeight);
    }
}
