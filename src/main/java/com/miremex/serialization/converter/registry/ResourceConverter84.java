/*
 * Turns file paths stored as plain text in old model XML into resource references on the loaded
 * object model. preprocessElement runs first and keeps the XML node of each element of the listed
 * kinds. process then walks active object classes, experiments, the database, libraries and class
 * path entries, and reads each element's path text from its recorded node. It points the element
 * at a model resource for that path, and findOrCreateResource shares one resource per path across
 * all elements. reset empties the recorded nodes and the model between conversions.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.ClassPathEntry;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.database.MireMexDatabase;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.database.OMImportSettings;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.connectivity.TextFileTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.GISMap;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.shapes.Image;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.Object3D;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.references.ResourceReference;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jdom2.Element;

public class ResourceConverter84 implements IOldModelConverter, IOldXMLModelConverter {

    /**
     * Filled only by preprocessElement and read by every load method. Each load method except
     * loadMireMexDatabase expects its element's node to be present here.
     */
    private final Map<OMAbstractModelElement, Element> elements = new HashMap<>();
    /**
     * Assigned at the start of process. findOrCreateResource and the route graph probes resolve
     * paths against it, so no load method can run before process sets it.
     */
    private OMModel model;

    public ResourceConverter84() {
    }

    @Override
    public void preprocessElement(OMAbstractModelElement element, Element node) {
        // Only these kinds are recorded, and elements of any other kind are ignored. A kind
        // missing from this list has no node for its load method to read.
        if (element instanceof OMExcelFile
                || element instanceof OMDatabase
                || element instanceof OMTextFile
                || element instanceof OMExperiment
                || element instanceof OMCADDrawing
                || element instanceof Object3D
                || element instanceof MireMexDatabase
                || element instanceof GISMap
                || element instanceof OMRouteProvider
                || element instanceof OMLibrary
                || element instanceof OMAOCEntry
                || element instanceof OMGISShapeFile
                || element instanceof Image
                || element instanceof ClassPathEntry
        ) {
            elements.put(element, node);
        }
    }

    @Override
    public void reset() {
        // Clears the recorded nodes and the model, so the next conversion starts with an empty map
        // and no model.
        elements.clear();
        model = null;
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
        // Stored before any loading, because every load method below resolves paths against this
        // model.
        this.model = model;

        // Input data files
        model.getActiveObjectClasses().forEach(this::loadActiveObjectClass);
        // Experiments that are not OMExperiment instances are filtered out before loading.
        model.getExperiments().stream()
                .filter(iExperiment -> iExperiment instanceof OMExperiment)
                .map(iExperiment -> iExperiment)
                .forEach(this::loadExperiment);
        // The database may have no recorded node; loadMireMexDatabase then does nothing.
        loadMireMexDatabase(model.getDatabase());

        // icons
        model.getLibraries().forEach(this::loadLibrary);

        // Class path entries come last. Their node reading differs from the other loaders:
        // Location is neither trimmed nor checked for blank text.
        model.getClassPathEntries().forEach(this::loadClassPathEntry);
    }

    private void loadClassPathEntry(OMClassPathEntry entry) {
        Element node = elements.get(entry);
        String location = node.getChildText("Location");
        String isImported = node.getChildText("Imported");
        String isFolder = node.getChildText("Folder");

        // Both Imported and Folder must be present for anything to change. Folder is only tested
        // for presence and never parsed. Example: Imported=true, Folder=false and no Location sets
        // imported to true and attaches no resource.
        if ((isImported != null) && (isFolder != null)) {
            entry.setImported(Boolean.parseBoolean(isImported));
            if (location != null) {
                entry.setResourceRef(toResourceReference(location));
            }
        }
    }

    private void loadLibrary(OMLibrary lib) {
        Element element = elements.get(lib);
        String iconFile = element.getChildText("IconFile");
        // Like the other path fields, whitespace-only text is skipped, and the trimmed text is the
        // path that is looked up or created.
        if ((iconFile != null) && !iconFile.trim().isEmpty()) {
            lib.setIconResourceRef(toResourceReference(iconFile.trim()));
        }
        // AOC entries are loaded even when the library has no icon.
        lib.getAocEntries().forEach(this::loadAocEntry);
    }

    private void loadAocEntry(OMAOCEntry aocEntry) {
        Element node = elements.get(aocEntry);
        String iconFile16 = node.getChildText("IconFile16");
        if ((iconFile16 != null) && !iconFile16.trim().isEmpty()) {
            // The 16 and 32 pixel icon fields are independent, so an entry may end up with either
            // one, both or neither.
            aocEntry.setIcon16ResourceRef(toResourceReference(iconFile16.trim()));
        }

        String iconFile32 = node.getChildText("IconFile32");
        if ((iconFile32 != null) && !iconFile32.trim().isEmpty()) {
            aocEntry.setIcon32ResourceRef(toResourceReference(iconFile32.trim()));
        }
    }

    private void loadActiveObjectClass(OMActiveObjectClass aoc) {
        // Route providers exist only on active object classes. Experiments share the container
        // loading but have no route providers.
        loadContainerElements(aoc);
        aoc.getRouteProviders().forEach(this::loadRouteProvider);
    }

    private void loadContainerElements(OMAbstractContainerElement aoc) {
        aoc.getExcelFiles().forEach(this::loadExcelFile);
        aoc.getDatabases().forEach(this::loadDatabase);
        aoc.getTextFiles().forEach(this::loadTextFile);

        // Animation layer elements go through loadAnimationLayerElement, which descends into
        // groups and levels.
        aoc.getAnimationLayerElements().forEach(this::loadAnimationLayerElement);
    }

    private void loadRouteProvider(OMRouteProvider routeProvider) {
        Element node = elements.get(routeProvider);
        String routeSourceLocation = node.getChildText("RouteSourceLocation");
        // The route source reference is set without any existence check, unlike the route graph
        // below.
        if ((routeSourceLocation != null) && !routeSourceLocation.trim().isEmpty()) {
            routeProvider.getRouteProviderProperties().setRouteSourceResourceRef(
                    toResourceReference(routeSourceLocation.trim())
            );
        }
        String routeGraphLocation = node.getChildText("RouteGraphLocation");
        if ((routeGraphLocation != null) && !routeGraphLocation.trim().isEmpty()) {
            // The probe resource is parented to the model but never added to it. Its only job is
            // to answer isExists before toResourceReference finds or creates the real resource.
            final OMResource omResource = OM8.newAME(OMResource.class);
            omResource.setPath(Paths.get(routeGraphLocation.trim()));
            omResource.setParent(model);
            // When the probe reports that the path does not exist, the route graph reference stays
            // unset.
            if (omResource.isExists()) {
                routeProvider.getRouteProviderProperties().setRouteGraphResourceRef(
                        toResourceReference(routeGraphLocation.trim())
                );
            }
        }
    }

    private void loadExcelFile(final OMExcelFile excelFile) {
        Element node = elements.get(excelFile);
        String fileName = node.getChildText("FileName");
        if ((fileName != null) && !fileName.trim().isEmpty()) {
            excelFile.setResourceReference(toResourceReference(fileName.trim()));
        }
    }

    private void loadDatabase(final OMDatabase database) {
        Element node = elements.get(database);
        String dbFileName = node.getChildText("DbFileName");
        if ((dbFileName != null) && !dbFileName.trim().isEmpty()) {
            database.setResourceReference(toResourceReference(dbFileName.trim()));
        }
    }

    private void loadTextFile(final OMTextFile textFile) {
        Element node = elements.get(textFile);
        String fileName = node.getChildText("FileName");
        if ((fileName != null) && !fileName.trim().isEmpty()) {
            // Only the FILE type becomes a resource reference. Any other type keeps the trimmed
            // text as a URL and bypasses the resource lookup.
            if (textFile.getType() == TextFileTypeEnum.FILE) {
                textFile.setResourceReference(toResourceReference(fileName.trim()));
            } else {
                textFile.setUrl(fileName.trim());
            }
        }
    }

    private void loadExperiment(OMExperiment experiment) {
        Element element = elements.get(experiment);

        String snapshotFile = element.getChildText("SnapshotFile");
        if ((snapshotFile != null) && !snapshotFile.trim().isEmpty()) {
            experiment.setSnapshotFileReference(toResourceReference(snapshotFile.trim()));
        }
        // The snapshot file is set first, then the experiment's own Excel files, databases, text
        // files and animation layers.
        loadContainerElements(experiment);
    }

    private void loadAnimationLayerElement(final OMAbstractAnimationLayerElement ale) {
        // Groups and levels recurse into their children, so nested groups at any depth are
        // reached. Kinds not matched here are left unchanged.
        if (ale instanceof OMCADDrawing) {
            loadCadDrawing((OMCADDrawing) ale);
        } else if (ale instanceof Object3D) {
            loadObject3D((Object3D) ale);
        } else if (ale instanceof GISMap) {
            loadGisMap((GISMap) ale);
        } else if (ale instanceof Image) {
            loadImage((Image) ale);
        } else if (ale instanceof Group) {
            Group group = (Group) ale;
            group.getAnimationLayerElements().forEach(this::loadAnimationLayerElement);
        } else if (ale instanceof OMLevel) {
            OMLevel level = (OMLevel) ale;
            level.getAnimationLayerElements().forEach(this::loadAnimationLayerElement);
        }
    }

    private void loadImage(Image image) {
        Element imageFilesNode = elements.get(image).getChild("ImageFiles");
        // A missing ImageFiles child leaves the image unchanged. Otherwise each ImageFile child
        // adds one reference in document order, using its text without trimming.
        if (imageFilesNode != null) {
            List<Element> imageFiles = imageFilesNode.getChildren("ImageFile");
            if (imageFiles == null) {
                return;
            }
            for (Element imageFile : imageFiles) {
                image.addImageResourceRef(toResourceReference(imageFile.getText()));
            }
        }
    }

    private void loadGisMap(GISMap map) {
        Element node = elements.get(map);
        String routeSourceLocation = node.getChildText("RouteSourceLocation");
        if ((routeSourceLocation != null) && !routeSourceLocation.trim().isEmpty()) {
            map.getRouteProviderProperties().setRouteSourceResourceRef(
                    toResourceReference(routeSourceLocation.trim())
            );
        }
        String routeGraphLocation = node.getChildText("RouteGraphLocation");
        // Same existence-checked route graph handling as loadRouteProvider.
        if ((routeGraphLocation != null) && !routeGraphLocation.trim().isEmpty()) {
            final OMResource omResource = OM8.newAME(OMResource.class);
            omResource.setPath(Paths.get(routeGraphLocation.trim()));
            omResource.setParent(model);
            if (omResource.isExists()) {
                map.getRouteProviderProperties().setRouteGraphResourceRef(
                        toResourceReference(routeGraphLocation.trim())
                );
            }
        }

        // Shape files are loaded after the map's own route settings.
        map.getShapeFiles().forEach(this::loadShapeFile);
    }

    private void loadShapeFile(OMGISShapeFile shapeFile) {
        Element element = elements.get(shapeFile);
        String shapeFileName = element.getChildText("ShapeFileName");
        if ((shapeFileName != null) && !shapeFileName.trim().isEmpty()) {
            shapeFile.setShapeResourceRef(toResourceReference(shapeFileName.trim()));
        }

        String dbfFileName = element.getChildText("DbfFileName");
        if ((dbfFileName != null) && !dbfFileName.trim().isEmpty()) {
            shapeFile.setDbfResourceRef(toResourceReference(dbfFileName.trim()));
        }
    }

    private void loadCadDrawing(OMCADDrawing cad) {
        Element node = elements.get(cad);
        String fileName = node.getChildText("FileName");
        if ((fileName != null) && !fileName.trim().isEmpty()) {
            cad.setResourceReference(toResourceReference(fileName.trim()));
        }
    }

    private void loadObject3D(Object3D o3d) {
        Element node = elements.get(o3d);
        String fileName = node.getChildText("FileName");
        if ((fileName != null) && !fileName.trim().isEmpty()) {
            o3d.setResourceReference(toResourceReference(fileName.trim()));
        }
    }

    private void loadMireMexDatabase(OMMireMexDatabase database) {
        Element node = elements.get(database);
        // No recorded node means nothing is converted. Without an ExportSettings child, only the
        // import settings are converted.
        if (node == null) {
            return;
        }
        Element exportSettings = node.getChild("ExportSettings");
        if (exportSettings != null) {
            String path = exportSettings.getChildText("ExportExcelFilePath");
            if ((path != null) && !path.trim().isEmpty()) {
                database.setExportExcelResourceRef(toResourceReference(path.trim()));
            }
        }
        // Each import setting is loaded whether or not ExportSettings was present.
        database.getImportSettings().forEach(this::loadImportSettings);
    }

    private void loadImportSettings(OMImportSettings importSettings) {
        // The connection properties are loaded as an OMDatabase, so their recorded node supplies
        // the DbFileName child.
        loadDatabase(importSettings.getConnectionProperties());
    }

    private OMResourceReference toResourceReference(String filePath) {
        // Each call wraps a new ResourceReference around a possibly shared resource. Two elements
        // naming the same path therefore get separate references to one resource.
        return new ResourceReference(findOrCreateResource(filePath));
    }

    private OMResource findOrCreateResource(String path) {
        // Example: an Excel file and a CAD drawing both name data/plant.xlsx. The first call
        // creates and adds the resource, and the second finds it here and adds nothing. A path
        // string that Paths.get rejects throws and ends process.
        OMResource omResource = ModelUtilities.findInModelResources(model, Paths.get(path));
        if (omResource != null) {
            return omResource;
        }
        // The new resource is created with the model and also added to it, so later lookups for
        // the same path return it.
        omResource = OM8.newAME(OMResource.class, model);
        omResource.setPath(Paths.get(path));
        model.addModelElement(omResource);
        return omResource;
    }

    @Override
    public String getUuidStr() {
        // A constant, so every instance reports the same identifier.
        return "6fd6cd57-6dfe-4fc6-be0b-c74065351957";
    }


}
