/*
 * Gathers static helpers that walk the model tree through parent links and container children.
 * They find elements by id, name or path, locate the enclosing model or agent class, visit nested
 * elements and prepare text for generated code. isGisSpace relies on getParentAOC and getGISMap,
 * and moveEOPsUnderGISMap builds on all three. updateResourceExistsProperty uses getModel to
 * resolve relative paths and then writes the result back to the resource.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.GISMap;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMLogicalTreeNode;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.IOrderableContainer;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperiment;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.cloud.RunConfiguration;
import com.miremex.objectmodel.elements.geometry.GPrecisionPoint;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.action.OMActionChart;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.shapes.Object3D;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.units.TimeUnits;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.draw2d.geometry.Point;

/**
 * Lookups and checks over the elements of a model.
 */
public final class ModelUtilities {

    /**
     * The type text compared by isAction and the isActionOnly overloads; the match is exact and
     * case-sensitive.
     */
    private static final String VOID = "void";

    private ModelUtilities() {
    }

    /**
     * The first element with the given id, or null.
     */
    public static <T extends OMAbstractModelElement> T findById(Collection<T> elements, long id) {
        // A linear scan in iteration order, so with duplicate ids the earliest wins; an empty
        // collection gives null.
        for (T element : elements) {
            if (element.getId() == id) {
                return element;
            }
        }
        return null;
    }

    public static boolean isReplicated(OMEmbeddedObject embeddedObject) {
        return embeddedObject.isReplicatedFlag();
    }

    /**
     * A parameter of type void is an action.
     */
    public static boolean isAction(OMParameter parameter) {
        // A type written in another case or with spaces does not count, and a null type gives
        // false.
        return VOID.equals(parameter.getType());
    }

    /**
     * An action chart whose return type is void returns nothing.
     */
    public static boolean isActionOnly(OMActionChart actionChart) {
        // A null return type counts as returning a value, since VOID.equals(null) is false.
        return VOID.equals(actionChart.getReturnType());
    }

    /**
     * A function whose return type is void returns nothing.
     */
    public static boolean isActionOnly(OMFunction function) {
        return VOID.equals(function.getReturnType());
    }

    /**
     * A code value is empty when there is none or it is empty itself.
     */
    public static boolean isEmpty(ICodeValue value) {
        return value == null || value.isEmpty();
    }

    /**
     * The first mapping found for type or its ancestors, nearest first: the type itself, then its
     * superclass and interfaces, then theirs. Null when no ancestor is mapped.
     */
    public static <V> V findFirstMappingFromHierarchy(Class<?> type, Function<Class<?>, V> mapping) {
        // Breadth-first, so ancestors at one distance are tried before farther ones. For example,
        // for ArrayList the mapping sees ArrayList, then AbstractList, List, RandomAccess,
        // Cloneable and Serializable, then AbstractCollection and so on.
        Deque<Class<?>> queue = new ArrayDeque<>();
        queue.add(type);
        while (!queue.isEmpty()) {
            Class<?> c = queue.poll();
            V value = mapping.apply(c);
            if (value != null) {
                return value;
            }
            if (c.getSuperclass() != null) {
                queue.add(c.getSuperclass());
            }
            // There is no visited set, so the mapping may be applied to the same interface more
            // than once, as happens with List for ArrayList.
            for (Class<?> i : c.getInterfaces()) {
                queue.add(i);
            }
        }
        return null;
    }

    /**
     * The polarity sign of a causal link, or null when the link has none.
     */
    public static Character getPolarityCharacter(OMLink link) {
        // The char 0 is treated as no polarity; any other value is boxed unchanged.
        char polarity = link.getPolarity();
        return polarity == 0 ? null : polarity;
    }

    /**
     * The type text of a causal loop.
     */
    public static String getLoopTypeText(OMCausalLoop loop) {
        return loop.getType();
    }

    /**
     * A resource path with forward slashes, as it is saved on every platform.
     */
    public static String toPlatformIndependentString(String path) {
        // Only backslashes change, so "img\\cat.png" becomes "img/cat.png". Null passes through,
        // which lets callers normalize optional paths.
        return path == null ? null : path.replace('\\', '/');
    }

    /**
     * The elements that are not excluded from the build, in their order.
     */
    public static <T extends OMAbstractModelElement> List<T> filterIgnored(Collection<T> elements) {
        return elements.stream().filter(e -> !e.isExcludeFromBuild()).collect(Collectors.toList());
    }

    /**
     * The 3D objects that name a file, on the agent classes and experiments of the model and in
     * their groups and levels; those whose file is COLLADA (.dae) already only withCollada.
     */
    public static Collection<Object3D> get3DObjects(OMModel model, boolean withCollada) {
        // Copied into a fresh list so the experiments can be appended without touching the model's
        // own list.
        List<OMAbstractContainerElement> containers = new ArrayList<>(model.getActiveObjectClasses());
        containers.addAll(model.getExperiments());
        List<Object3D> result = new ArrayList<>();
        for (OMAbstractContainerElement container : containers) {
            // Only each container's top-level elements are passed; collect3DObjects descends into
            // nested containers.
            collect3DObjects(container.getAnimationLayerElements(), withCollada, result);
        }
        return result;
    }

    private static void collect3DObjects(List<? extends OMAbstractAnimationLayerElement> elements, boolean withCollada, List<Object3D> result) {
        for (OMAbstractAnimationLayerElement e : elements) {
            if (e instanceof IOrderableContainer) {
                collect3DObjects(((IOrderableContainer) e).getAnimationLayerElements(), withCollada, result);
            } else if (e instanceof Object3D && ((Object3D) e).getFileName() != null
                    && (withCollada || !StringUtilities.endsWithIgnoreCase(((Object3D) e).getFileName(), ".dae"))) {
                // The extension test ignores case, so .DAE is held back too when withCollada is
                // false. Objects with no file name are never included.
                result.add((Object3D) e);
            }
        }
    }

    /**
     * The parameter value of the embedded object with the given parameter name, or null.
     */
    public static OMParamNameValue findParamNameValueByName(OMEmbeddedObject embeddedObject, String name) {
        // name must be non-null, as equals is called on it; the first match wins.
        for (OMParamNameValue value : embeddedObject.getParamNameValues()) {
            if (name.equals(value.getName())) {
                return value;
            }
        }
        return null;
    }

    /**
     * The first element with the given name, or null.
     */
    public static <T extends OMAbstractModelElement> T findByName(Collection<T> elements, String name) {
        // Objects.equals allows null on both sides, so a null name finds the first unnamed
        // element.
        for (T element : elements) {
            if (Objects.equals(element.getName(), name)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The model the element is in, or null when it is in none.
     */
    public static OMModel getModel(OMAbstractModelElement element) {
        // Starts with the element itself, so a model passed in is returned as is; null in gives
        // null out.
        while (element != null && !(element instanceof OMModel)) {
            element = element.getParent();
        }
        return (OMModel) element;
    }

    /**
     * The agent class the embedded object is in, or null.
     */
    public static OMActiveObjectClass getParentAOC(OMAbstractModelElement element) {
        // Starts at the parent, so an agent class passed in yields its enclosing agent class, if
        // any. The element itself must not be null.
        OMAbstractModelElement parent = element.getParent();
        while (parent != null && !(parent instanceof OMActiveObjectClass)) {
            parent = parent.getParent();
        }
        return (OMActiveObjectClass) parent;
    }

    /**
     * Hands each element and, where enterChildren accepts it, the elements it holds, deep, to
     * visitor, each before the elements it holds. The list of children is taken before the visitor
     * sees them, so the visitor may move them.
     */
    public static void visitChildrenDeep(Collection<? extends OMAbstractModelElement> elements,
            Predicate<OMAbstractModelElement> enterChildren, Consumer<OMAbstractModelElement> visitor) {
        // Iterating over a copy means a visitor that detaches or adds elements to this collection
        // cannot cause a ConcurrentModificationException.
        for (OMAbstractModelElement element : new ArrayList<>(elements)) {
            visitor.accept(element);
            // The visitor runs before enterChildren is tested, so it can change the element and
            // with it the decision; non-containers are never entered.
            if (element instanceof IContainer container && enterChildren.test(element)) {
                // Children are read after the visitor has run on the parent, so children it added
                // are visited as well.
                visitChildrenDeep(container.getChildren(), enterChildren, visitor);
            }
        }
    }

    /**
     * The name, or the name followed by the smallest number (1, 2, ...) that is not in usedNames;
     * the name returned is added to usedNames.
     */
    public static String getUniqueName(String name, Set<String> usedNames) {
        // For example, with usedNames {"a", "a1"} and name "a", both "a" and "a1" are taken, so
        // "a2" is returned and added.
        String result = name;
        // The suffix is appended to the original name, not to the last try, so the candidates run
        // a, a1, a2 rather than a1, a12.
        for (int i = 1; usedNames.contains(result); i++) {
            result = name + i;
        }
        // Recording the result lets repeated calls with the same set hand out distinct names.
        usedNames.add(result);
        return result;
    }

    /**
     * Calls action for each hide condition of the tree, its sub-trees included.
     */
    public static void forEachHideCondition(OMLogicalTreeNode<OMHideCondition> tree, Consumer<OMHideCondition> action) {
        if (tree == null) {
            return;
        }
        // A node's own conditions come before those of its sub-nodes, depth-first.
        tree.getElements().forEach(action);
        for (OMLogicalTreeNode<OMHideCondition> subTree : tree.getSubNodes()) {
            forEachHideCondition(subTree, action);
        }
    }

    /**
     * The space markup elements of the agent class; deep, also those inside levels, networks and
     * other markup elements that hold others.
     */
    public static List<OMAbstractMarkup> getMarkupElements(OMActiveObjectClass agentClass, boolean deep) {
        // Deep takes the flattened list from ObjModelUtils; shallow takes only the class's
        // top-level elements.
        List<? extends OMAbstractAnimationLayerElement> elements = deep
                ? ObjModelUtils.getAllAnimationLayerElements(agentClass) : agentClass.getAnimationLayerElements();
        // Keeps the order, drops every non-markup element and returns a new list.
        return elements.stream().filter(OMAbstractMarkup.class::isInstance).map(OMAbstractMarkup.class::cast)
                .collect(Collectors.toList());
    }

    /**
     * The GIS map of the agent class, also one inside a level or group, or null.
     */
    public static GISMap getGISMap(OMActiveObjectClass agentClass) {
        // The search runs over the flattened tree in its order, so with several maps the first one
        // listed wins.
        for (OMAbstractAnimationLayerElement element : ObjModelUtils.getAllAnimationLayerElements(agentClass)) {
            if (element instanceof GISMap gisMap) {
                return gisMap;
            }
        }
        return null;
    }

    /**
     * Agents of the embedded object live in a GIS space when they are in the environment of an
     * agent class that has a GIS map.
     */
    public static boolean isGisSpace(OMEmbeddedObject embeddedObject) {
        // The search for a GIS map runs only when the object is in the environment and has an
        // enclosing agent class, because the checks short-circuit.
        OMActiveObjectClass agentClass = getParentAOC(embeddedObject);
        return embeddedObject.isInEnvironment() && agentClass != null && getGISMap(agentClass) != null;
    }

    /**
     * Moves the presentations of embedded objects whose agents live in a GIS space from their
     * agent class or level onto its GIS map.
     */
    public static void moveEOPsUnderGISMap(OMModel model) {
        // Presentations anywhere in the class's tree are considered. Only those sitting directly
        // on the class or on a level are moved; ones inside groups or already on the map stay
        // where they are.
        for (OMActiveObjectClass agentClass : model.getActiveObjectClasses()) {
            GISMap gisMap = getGISMap(agentClass);
            if (gisMap == null) {
                continue;
            }
            for (OMAbstractAnimationLayerElement element : ObjModelUtils.getAllAnimationLayerElements(agentClass)) {
                if (element instanceof OMEmbeddedObjectPresentation presentation && presentation.getParent() != gisMap
                        && presentation.getOwner() != null && isGisSpace(presentation.getOwner())
                        && (presentation.getParent() == agentClass || presentation.getParent() instanceof OMLevel)) {
                    ((IContainer) presentation.getParent()).removeModelElement(presentation);
                    // Removed from the old parent before being added, so two containers never hold
                    // it at once. The cast assumes the agent class or level is an IContainer.
                    gisMap.addModelElement(presentation);
                }
            }
        }
    }

    /**
     * An element that is placed on a level: a space markup element other than a level.
     */
    public static boolean isLevelElement(OMAbstractAnimationLayerElement element) {
        return element instanceof OMAbstractMarkup && !(element instanceof OMLevel);
    }

    /**
     * The agent class extends another agent class (not a class of another kind).
     */
    public static boolean isAOCExtendsAOC(OMActiveObjectClass agentClass) {
        // An extends reference whose element is null, such as one not yet resolved, gives false.
        return agentClass.getExtendsReference() != null && agentClass.getExtendsReference().getElement() instanceof OMActiveObjectClass;
    }

    /**
     * The resource of the model with the given path, or null.
     */
    public static OMResource findInModelResources(OMModel model, Path path) {
        // Both sides are normalized so that separators do not matter; for example, Path "a\\b.png"
        // matches a stored "a/b.png". Unlike ResourceManager.find, any OMResource counts, and null
        // paths are skipped explicitly.
        String wanted = toPlatformIndependentString(path.toString());
        for (OMResource resource : model.getResources()) {
            if (resource.getPath() != null && wanted.equals(toPlatformIndependentString(resource.getPath()))) {
                return resource;
            }
        }
        return null;
    }

    /**
     * The models open in the workspace.
     */
    public static List<OMModel> getModels(IWorkspaceContext workspace) {
        return workspace.getModels();
    }

    /**
     * The libraries loaded in the workspace.
     */
    public static List<OMLibrary> getLibraries(IWorkspaceContext workspace) {
        return workspace.getLibraries();
    }

    /**
     * Looks whether the resource's file exists: its path taken as is when absolute, else under
     * the folder of its model.
     */
    public static void updateResourceExistsProperty(OMResource resource) {
        // Starts as false, so a resource without a path is recorded as missing rather than left
        // unchecked.
        boolean exists = false;
        if (resource.getPath() != null) {
            Path path = Path.of(resource.getPath());
            OMModel model = getModel(resource);
            // A relative path with no model, or with a model that has no folder, is checked as is
            // against the working directory.
            if (!path.isAbsolute() && model != null && model.getModelFolder() != null) {
                path = Path.of(model.getModelFolder()).resolve(path);
            }
            exists = Files.exists(path);
        }
        // The result is always written, which is what stops Resource.isExists from checking again.
        resource.setExists(exists);
    }

    /**
     * The Java type the parameter has in the code generated for its agent class.
     */
    public static String getGeneratedType(OMParameter parameter) {
        return parameter.getType();
    }

    /**
     * The start date of the element's model: the initial date of its first simulation experiment
     * that has one, else the given date.
     */
    public static long getModelStartDate(OMAbstractModelElement element, long defaultDate) {
        // Experiments are tried in model order, passing over those without time properties or an
        // initial date. An element that is in no model gets defaultDate.
        OMModel model = getModel(element);
        if (model != null) {
            for (OMSimulationExperiment experiment : model.getSimulationExperiments()) {
                if (experiment.getModelTimeProperties() != null && experiment.getModelTimeProperties().getInitialDate() != null) {
                    return experiment.getModelTimeProperties().getInitialDate().getTime();
                }
            }
        }
        return defaultDate;
    }

    /**
     * The text for the inside of a Java string literal: its line breaks and the quotes no
     * backslash escapes are escaped; escapes already written are kept.
     */
    public static String prepareUserTextForCodegen(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                // Line breaks become two-character escapes so the literal stays on one line; CR
                // and LF are escaped separately, so CRLF gives \r\n.
                result.append("\\n");
            } else if (c == '\r') {
                result.append("\\r");
            } else if (c == '"' && (i == 0 || text.charAt(i - 1) != '\\')) {
                // A quote right after a backslash is taken as already escaped and left alone. For
                // example, say "hi" becomes say \"hi\", while \" stays \".
                result.append("\\\"");
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Places the link at its source and points its direction at its target; handle is scratch
     * space. A link whose ends are not graphical keeps its place.
     */
    public static void setupLinkCoordinates(Point handle, Link link) {
        // Both ends must be graphical elements to have coordinates; otherwise nothing is changed,
        // handle included.
        if (!(link.getSource() instanceof OMAbstractGraphicalElement) || !(link.getTarget() instanceof OMAbstractGraphicalElement)) {
            return;
        }
        OMAbstractGraphicalElement source = (OMAbstractGraphicalElement) link.getSource();
        OMAbstractGraphicalElement target = (OMAbstractGraphicalElement) link.getTarget();
        // The handle gets the target's offset from the source, rounded to whole units. For
        // example, source (10.4, 5) and target (30, 20.6) give (20, 16).
        handle.setLocation((int) Math.round(target.getX() - source.getX()), (int) Math.round(target.getY() - source.getY()));
        link.setX(source.getX());
        link.setY(source.getY());
        // The direction is read from the rounded handle, so it is a whole-unit offset from the
        // link's new origin at the source.
        link.setDirection(new GPrecisionPoint(handle.x, handle.y));
    }

    /**
     * Fills a new run configuration of the model: it runs the top-level class of the model's first
     * simulation, over that simulation's time.
     */
    public static void setupNewRC(Model model, RunConfiguration runConfiguration) {
        // The name is set even when there is no simulation to copy from.
        runConfiguration.setName("RunConfiguration");
        if (model.getSimulationExperiments().isEmpty()) {
            return;
        }
        OMSimulationExperiment simulation = model.getSimulationExperiments().get(0);
        runConfiguration.setActiveObjectClass(simulation.getActiveObjectClass());
        // Copies the stop option and the initial and final times field by field; both time
        // property objects must be non-null.
        runConfiguration.getModelTimeProperties().setStopOption(simulation.getModelTimeProperties().getStopOption());
        runConfiguration.getModelTimeProperties().setInitialTime(simulation.getModelTimeProperties().getInitialTime());
        runConfiguration.getModelTimeProperties().setFinalTime(simulation.getModelTimeProperties().getFinalTime());
    }

    /**
     * The code as a value in the given time unit: the same code, whatever unit it had.
     */
    public static ICodeUnitValue toUnitValue(ICodeValue value, TimeUnits unit) {
        // For example, code "5" with any former unit becomes "5" in the given unit with no
        // conversion. A null value throws NullPointerException.
        return new CodeUnitValue(value.getCode(), unit);
    }

}
