/*
 * Moves the resolveCollisions and avoidCollisions settings out of a material-handling MHLSettings
 * block into a newly created TransporterControl block, and removes the settings block. process
 * scans every embedded object in every class and collects what it finds into one MhlSettingsState.
 * It then removes the block and, only if at least one setting held a non-empty value, builds the
 * new block in the same class at the old position. The new block's class is looked up through the
 * workspace context, so setWorkspaceContext must be called before process reaches that step. Each
 * action is reported to the log receiver as an INFO entry.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IWorkspaceContextAwareConverter;
import com.miremex.ui.MessageSeverity;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.util.IdGenerator;

import java.util.function.Consumer;

/**
 * The two collision-related parameters of the MHL Settings block are migrated into a new Transporter Control block.
 * Only parameters that are filled in are copied; the others keep the default values of the new block.
 * The MHL Settings block itself is removed.
 */
public class TransporterControl84Converter implements IOldModelConverter, IWorkspaceContextAwareConverter {

    /**
     * Supplied by setWorkspaceContext and read only by findActiveObjectClass.
     */
    private IWorkspaceContext workspaceContext;

    private static final String MHL_SETTINGS_NAME = "MHLSettings";
    private static final String RESOLVE_COLLISIONS_PARAM = "resolveCollisions";
    private static final String AVOID_COLLISIONS_PARAM = "avoidCollisions";

    @Override
    public void setWorkspaceContext(IWorkspaceContext workspaceContext) {
        this.workspaceContext = workspaceContext;
    }

    /**
     * Holds the scan results for the whole model. If several MHLSettings blocks exist, the last
     * one found becomes ownerClass and settingsBlock, while each code keeps the last non-empty
     * value seen, which may come from an earlier block.
     */
    private class MhlSettingsState {
        private OMActiveObjectClass ownerClass;
        private String resolveCollisionsCode;
        private String avoidCollisionsCode;
        private OMEmbeddedObject settingsBlock;

        /**
         * True only when a settings block was found and at least one collision parameter held a
         * non-empty value; an empty settings block is removed without a replacement.
         */
        private boolean hasAnySetting() {
            if (ownerClass == null) {
                return false;
            }
            if (resolveCollisionsCode == null && avoidCollisionsCode == null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        var blockState = new MhlSettingsState();

        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMEmbeddedObject embeddedObject : aoc.getEmbeddedObjects()) {
                var aocReference = embeddedObject.getAocReference();
                // Only classes from the material-handling package are considered; the element name
                // is checked next.
                if (aocReference == null || !"com.miremex.libraries.material_handling".equals(aocReference.getPackageName())) {
                    continue;
                }
                if (MHL_SETTINGS_NAME.equals(aocReference.getElementName())) {
                    readCollisionParams(embeddedObject, blockState);
                    blockState.ownerClass = aoc;
                    blockState.settingsBlock = embeddedObject;
                }
            }
        }
        // Removal happens before the new block is built; createTransporterControl still reads the
        // removed block's coordinates through the kept reference.
        if (blockState.settingsBlock != null) {
            blockState.ownerClass.removeModelElement(blockState.settingsBlock);
            conversionIssueReceiver.accept(new ConversionLogEntry(model,
                    MessageSeverity.INFO,
                    blockState.ownerClass,
                    "Removed MHL Settings block: " + blockState.settingsBlock.getName()));
        }
        if (blockState.hasAnySetting()) {
            OMEmbeddedObject transporterControl = createTransporterControl(blockState);
            conversionIssueReceiver.accept(new ConversionLogEntry(model,
                    MessageSeverity.INFO,
                    transporterControl,
                    "Some parameters from Transporter Fleet and MHL Settings blocks are migrating to the new Transporter Control block."));
        }
    }

    private OMEmbeddedObject createTransporterControl(MhlSettingsState blockState) {
        // Throws a RuntimeException if the class cannot be resolved, which ends process after the
        // settings block has already been removed.
        OMActiveObjectClass transporterControlAoC = findActiveObjectClass("com.miremex.libraries.material_handling", "TransporterControl");
        var transporterControl = new EmbeddedObject("TransporterControl", transporterControlAoC);
        transporterControl.setId(IdGenerator.getId());
        transporterControl.setLabel(OM8.newLabel(transporterControl, 0, -15));
        // The 100 fallback applies only when there is no settings block, which cannot happen once
        // hasAnySetting passes, since ownerClass and settingsBlock are always set together.
        transporterControl.setX(blockState.settingsBlock != null ? blockState.settingsBlock.getX() : 100);
        transporterControl.setY(blockState.settingsBlock != null ? blockState.settingsBlock.getY() : 100);
        transporterControl.setShowLabel(true);
        transporterControl.setInEnvironment(true);
        // Parameters with no recorded code keep whatever value the new block starts with.
        if (blockState.avoidCollisionsCode != null) {
            setParamValue(transporterControl, AVOID_COLLISIONS_PARAM, blockState.avoidCollisionsCode);
        }
        if (blockState.resolveCollisionsCode != null) {
            setParamValue(transporterControl, RESOLVE_COLLISIONS_PARAM, blockState.resolveCollisionsCode);
        }
        blockState.ownerClass.addModelElement(transporterControl);
        return transporterControl;
    }

    /**
     * Searches the workspace libraries by Java package first, then falls back to a workspace model
     * with that package and takes its first library. Within the chosen library, the first entry
     * whose class name matches is returned. A missing library and a missing class both end in the
     * same exception.
     */
    private OMActiveObjectClass findActiveObjectClass(String libraryJavaPackage, String aocName) {
        OMLibrary library = null;
        for (OMLibrary l : ModelUtilities.getLibraries(workspaceContext)) {
            if (l.getJavaPackageName().equals(libraryJavaPackage)) {
                library = l;
                break;
            }
        }
        if (library == null) {
            for (OMModel m : ModelUtilities.getModels(workspaceContext)) {
                if (m.getJavaPackageName().equals(libraryJavaPackage)) {
                    // A matching model with no libraries makes next() throw
                    // NoSuchElementException.
                    library = m.getLibraries().iterator().next();
                    break;
                }
            }
        }
        if (library != null) {
            for (OMAOCEntry e : library.getAocEntries()) {
                if (e.getActiveObjectClass().getName().equals(aocName)) {
                    return e.getActiveObjectClass();
                }
            }
        }
        throw new RuntimeException("Library not found: " + libraryJavaPackage);
    }

    /**
     * Only non-empty values are copied, so a code already recorded is not overwritten by a blank
     * one.
     */
    private void readCollisionParams(OMEmbeddedObject embeddedObject, MhlSettingsState blockState) {
        var resolveParam = ModelUtilities.findParamNameValueByName(embeddedObject, RESOLVE_COLLISIONS_PARAM);
        if (resolveParam != null && !ModelUtilities.isEmpty(resolveParam.getValue())) {
            blockState.resolveCollisionsCode = resolveParam.getValue().getCode();
        }
        var avoidParam = ModelUtilities.findParamNameValueByName(embeddedObject, AVOID_COLLISIONS_PARAM);
        if (avoidParam != null && !ModelUtilities.isEmpty(avoidParam.getValue())) {
            blockState.avoidCollisionsCode = avoidParam.getValue().getCode();
        }
    }

    /**
     * Requires the new block to already have a parameter with this name; a null lookup result
     * throws NullPointerException here.
     */
    private void setParamValue(OMEmbeddedObject transporterControl, String name, String code) {
        ModelUtilities.findParamNameValueByName(transporterControl, name).setValue(new CodeValue(code));
    }

    @Override
    public String getUuidStr() {
        return "7c7e471c-004e-495e-a4ad-d840620ab38e";
    }
}
