/*
 * Getter-only contract listing the models and libraries of a workspace; implementations decide
 * where both lists come from.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.library.OMLibrary;

import java.util.List;

/**
 * The workspace a model is opened in, as the converters see it: the models open in it and the
 * libraries loaded in it. The IDE hands it in.
 */
public interface IWorkspaceContext {

    List<OMModel> getModels();

    List<OMLibrary> getLibraries();
}
