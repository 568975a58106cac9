/*
 * Resolves class references for the object model against the workspace's models and libraries.
 * getReferenceSupport hands out one shared ReferenceSupport. Its doResolve gathers the agent
 * classes of every model and library whose Java package matches the reference, then takes the
 * first with the reference's element name.
 */
package com.miremex.objectmodel.support;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * What the object model takes from the workspace it is used in: how references are resolved.
 */
public final class OMBasicWorkPreferences {

    /**
     * ReferenceSupport holds no fields, so one instance serves every caller.
     */
    private static final ReferenceSupport REFERENCE_SUPPORT = new ReferenceSupport();

    private OMBasicWorkPreferences() {
    }

    public static ReferenceSupport getReferenceSupport() {
        return REFERENCE_SUPPORT;
    }

    /**
     * Resolves class references against the models and libraries of a workspace.
     */
    public static class ReferenceSupport {

        /**
         * The reference itself when it holds its element already; else a reference holding the
         * agent class of that name in the model or library of that Java package in the workspace,
         * when there is one; else the reference itself, unresolved.
         */
        public IReference<?> doResolve(OMClassReference<?> reference, IWorkspaceContext workspace) {
            // Resolved references and calls without a workspace return at once.
            if (reference.isResolved() || workspace == null) {
                return reference;
            }
            // Models are scanned before libraries, so when both hold a class with the same package
            // and name, the model's class wins. Package names are compared with Objects.equals, so
            // a null package matches a null package.
            List<OMActiveObjectClass> candidates = new ArrayList<>();
            for (OMModel model : workspace.getModels()) {
                if (Objects.equals(model.getJavaPackageName(), reference.getPackageName())) {
                    candidates.addAll(model.getActiveObjectClasses());
                }
            }
            for (OMLibrary library : workspace.getLibraries()) {
                if (Objects.equals(library.getJavaPackageName(), reference.getPackageName())) {
                    // Library entries without an agent class are left out.
                    library.getAocEntries().stream().map(OMAOCEntry::getActiveObjectClass).filter(Objects::nonNull).forEach(candidates::add);
                }
            }
            for (OMActiveObjectClass agentClass : candidates) {
                if (Objects.equals(agentClass.getName(), reference.getElementName())) {
                    // A new reference is built; the given one is left as it was.
                    return new ClassReference<>(reference.getPackageName(), reference.getElementName(), agentClass);
                }
            }
            return reference;
        }
    }
}
