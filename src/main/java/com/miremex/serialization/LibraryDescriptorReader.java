/*
 * Builds a library object from a library descriptor XML element, and fails with
 * SerializationException unless EngineVersion is exactly "6". readLibrary copies the scalar
 * properties first. It then adds dependencies, class path entries, active object class entries,
 * Java classes, policies, the palette descriptor and model resources, using the element builders
 * inherited from ModelElementLoader. The descriptor file's parent directory and the
 * JavaPackageName value are passed on to the class and resource loaders. readAOCEntry wraps one
 * active object class per entry and signals a load failure by leaving that class null, which
 * readLibrary checks before attaching the entry.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.library.Library;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.util.Logger;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jdom2.Element;

/**
 * Reads library descriptor XML elements into the object model.
 */
class LibraryDescriptorReader extends ModelElementLoader {

    OMLibrary readLibrary(Element libraryElement, String path) {
        OMLibrary lib = new Library();
        this.readModelElement(lib, libraryElement);

        // getParent returns null when the path has no directory part; this value is the base
        // directory used to load active object classes.
        String dir = new File(path).getParent();
        String engineVersion = libraryElement.getChildText("EngineVersion");
        String javaPackage = null;
        // The check runs after readModelElement but before any other property is set; a missing
        // EngineVersion (null) or any other text such as "7" throws.
        if (!"6".equals(engineVersion)) {
            throw new SerializationException("Illegal engine version:" + engineVersion);
        }
        lib.setEngineVersion(engineVersion);
        Element icons = libraryElement.getChild("IconResourceReference");
        if (icons != null) {
            lib.setIconResourceRef(buildResourceReference(icons));
        }
        // Each version part is optional; non-numeric text such as "1.2" is logged and that part is
        // left unset, so loading continues.
        String firstValue = libraryElement.getChildText("VersionMajor");
        if (firstValue != null) {
            try {
                lib.setVersionMajor(Integer.parseInt(firstValue));
            } catch (NumberFormatException nfe) {
                Logger.error("ObjectModelSerializerImpl: error when parsing %s property of Library", "VersionMajor");
            }
        }
        String secondValue = libraryElement.getChildText("VersionMinor");
        if (secondValue != null) {
            try {
                lib.setVersionMinor(Integer.parseInt(secondValue));
            } catch (NumberFormatException nfe) {
                Logger.error("ObjectModelSerializerImpl: error when parsing %s property of Library", "VersionMinor");
            }
        }
        String thirdValue = libraryElement.getChildText("VersionBuild");
        if (thirdValue != null) {
            try {
                lib.setVersionBuild(Integer.parseInt(thirdValue));
            } catch (NumberFormatException nfe) {
                Logger.error("ObjectModelSerializerImpl: error when parsing %s property of Library", "VersionBuild");
            }
        }
        String providerEl = libraryElement.getChildText("Provider");
        if (providerEl != null) {
            lib.setProvider(providerEl);
        }
        javaPackage = libraryElement.getChildText("JavaPackageName");
        if (javaPackage != null) {
            lib.setJavaPackageName(javaPackage);
        }
        List<Element> requiredLibraries = libraryElement.getChildren("RequiredLibraryReference");
        if (requiredLibraries != null) {
            for (Element element : requiredLibraries) {
                OMPackageReference ref = buildPackageReference(element);
                // Package references that buildPackageReference returns as null are skipped, not
                // added.
                if (ref != null) {
                    lib.getDependencies().add(ref);
                }
            }
        }
        List<Element> libClassPathEntries = libraryElement.getChildren("ClassPathEntry");
        if (libClassPathEntries != null) {
            for (Element element : libClassPathEntries) {
                OMClassPathEntry libClassPath = buildClassPathEntry(element);
                if (libClassPath != null) {
                    lib.getClassPathEntries().add(libClassPath);
                }
            }
        }
        Element aocEntriesEl = libraryElement.getChild("ActiveObjectClassEntries");
        if (aocEntriesEl != null) {
            List<Element> entries = aocEntriesEl.getChildren("ActiveObjectClassEntry");
            if (entries != null) {
                for (Element element : entries) {
                    // Each entry gets its own empty folder map, so no folder map is shared between
                    // the active object classes of one library.
                    OMAOCEntry aocEntry = this.readAOCEntry(element, new HashMap<>(), dir, javaPackage);
                    // An entry whose class failed to load is logged and dropped; the class is
                    // parented to the library only after its entry is added.
                    if (aocEntry != null && aocEntry.getActiveObjectClass() != null) {
                        lib.addModelElement(aocEntry);
                        aocEntry.getActiveObjectClass().setParent(lib);
                    } else {
                        Logger.error("LibraryDescriptorSerializerImpl.processLibraryElement(): couldnot process ActiveObjectClassEntry");
                    }

                }
            }
        }
        Element javaClassEntries = libraryElement.getChild("JavaClasses");
        if (javaClassEntries != null) {
            List<Element> entries = javaClassEntries.getChildren("JavaClass");
            for (Element e : entries) {
                // As with active object classes, each Java class gets a fresh empty folder map,
                // and null results are skipped silently.
                OMJavaClass omjc = this.loadJavaClass(e, new HashMap<>());
                if (omjc != null) {
                    lib.addModelElement(omjc);
                    omjc.setParent(lib);
                }
            }
        }

        // Policies that parse to null are dropped; the collected list is passed to the setter even
        // when it is empty.
        lib.setLibraryPolicies(
                libraryElement.getChildren("LibraryPolicy")
                        .stream()
                        .map(SerializationUtils::parseLibraryPolicyElement)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList())
        );
        // The Palette child may be absent, and the resulting null element is handed to the parser
        // as is.
        lib.setPaletteDescriptor(SerializationUtils.parseLibraryPaletteDescriptor(lib, libraryElement.getChild("Palette")));
        Element modelResources = libraryElement.getChild("ModelResources");
        if (modelResources != null) {
            // Resources get the full descriptor path, not the directory derived from it.
            loadResources(modelResources, javaPackage, path).forEach(lib::addModelElement);
        }

        return lib;
    }


    private OMAOCEntry readAOCEntry(Element aocEntryElement, Map<Long, OMFolder> allFolders, String dir, String javaPackage) {
        OMActiveObjectClass aoc = null;
        Element e = aocEntryElement.getChild("ActiveObjectClass");
        if (e != null) {
            try {

                // Both extra lookup maps are passed empty here.
                aoc = this.loadActiveObjectClass(e, dir, allFolders, Collections.emptyMap(), Collections.emptyMap(), javaPackage);

            } catch (SerializationException e1) {
                // The exception is logged, not rethrown, and leaves aoc null; the entry is still
                // built and returned, and readLibrary then rejects it.
                Logger.log(e1);
            }
        }
        OMAOCEntry entry = OM8.newAME(OMAOCEntry.class);
        entry.setActiveObjectClass(aoc);
        this.notifyElementLoaded(entry, aocEntryElement);

        // Falls back to the generic icon reference when no 16px icon is given
        Element iconElement = aocEntryElement.getChild("Icon16ResourceReference");
        if (iconElement != null) {
            entry.setIcon16ResourceRef(buildResourceReference(iconElement));
        } else {
            iconElement = aocEntryElement.getChild("IconResourceReference");
            if (iconElement != null) {
                entry.setIcon16ResourceRef(buildResourceReference(iconElement));
            }
        }

        // The 32px icon has no fallback and stays unset when its element is missing.
        iconElement = aocEntryElement.getChild("Icon32ResourceReference");
        if (iconElement != null) {
            entry.setIcon32ResourceRef(buildResourceReference(iconElement));
        }
        return entry;
    }

}
