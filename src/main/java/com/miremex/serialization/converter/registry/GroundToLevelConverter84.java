/*
 * Converts models that lay out agents on grounds into models that use levels. In the XML pass,
 * each Ground child of an agent's Shapes elements is renamed to Level. The model pass first
 * resolves each agent's extends reference that points into the model's own package. It then
 * consolidates every agent's animation elements into one current level, ordering agents by
 * hierarchy path name so that a superclass sorts before its subclasses. After that it rewrites
 * code fields, method argument types and parameter hide conditions with shared regex rules, and
 * retargets PedChangeGround connectors and blocks to PedChangeLevel while renaming ground-related
 * parameters of pedestrian library blocks.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.IMethodArgument;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.connections.EmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.markup.LevelVisibilityEnum;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.util.JointCollection;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.MessageSeverity;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.javatuples.Pair;
import org.jdom2.Element;

public class GroundToLevelConverter84 implements IOldModelConverter, IOldXMLModelConverter
{
  private static final String LEVEL_TYPE = "Level";
  private static final String GROUND_TYPE = "Ground";
  private static final String PED_SOURCE_TYPE = "PedSource";
  private static final String PED_ENDER_TYPE = "PedEnder";
  private static final String PED_CHANGE_GROUND_TYPE = "PedChangeGround";
  /**
   * Each pair maps a pattern to its replacement, and $1 keeps the captured empty-parentheses
   * group. For example, "getGrounds ()" becomes "getLevels ()", and a bare word "Ground" becomes
   * "Level".
   */
  private static List<Pair<Pattern,String>> GROUND_TO_LEVEL_RULES =
      Collections.unmodifiableList(Arrays.asList(new Pair<>(Pattern.compile("\\bGround\\b"),LEVEL_TYPE),
          new Pair<>(Pattern.compile("\\bGround(\\s*\\(\\s*\\))"),LEVEL_TYPE+"$1"),
          new Pair<>(Pattern.compile("\\bgetGround(\\s*\\(\\s*\\))"),"getLevel$1"),
          new Pair<>(Pattern.compile("\\bgetGrounds(\\s*\\(\\s*\\))"),"getLevels$1"),
          new Pair<>(Pattern.compile("\\bgetUpperGround(\\s*\\(\\s*\\))"),"getUpperLevel$1"),
          new Pair<>(Pattern.compile("\\bgetLowerGround(\\s*\\(\\s*\\))"),"getLowerLevel$1"),
          new Pair<>(Pattern.compile("\\bgetOptimization_xjal(\\s*\\(\\s*\\))"),"getOptimization$1")));

  @Override
  public void preprocessElement(OMAbstractModelElement element, Element xElement)
  {
    // Only agent classes are handled; every Ground child of any Shapes child is renamed to Level
    // in place.
    if(element instanceof OMActiveObjectClass)
    {
      xElement.getChildren("Shapes").stream()
          .flatMap(g -> g.getChildren("Ground").stream())
          .forEach(g -> g.setName("Level"));
    }
  }

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> consumer)
  {
    // True when any dependency is named exactly as the pedestrian library package; it only
    // controls whether hidden levels are reported in consolidateLevels.
    boolean hasPedLibrary = model.getDependencies().stream().map(d -> d.getElementName())
        .anyMatch(p->p.equals("com.miremex.libraries.pedestrian"));

    //AOC.extends may refer to AOC that is not yet resolved.
    model.getActiveObjectClasses().forEach(this::resolveExtendsReference);

    //Process agents according to hierarchy
    model.getActiveObjectClasses().stream()
        .sorted(Comparator.comparing(this::getHierarchyName))
        .forEach(a -> consolidateLevels(a, hasPedLibrary, consumer));

    // Applies the same rules to the code fields of the whole model; method argument types and hide
    // conditions are handled separately below.
    CodeProcessingUtils.changeCodeFieldsDeep(model,GROUND_TO_LEVEL_RULES);

    //Replace "Ground" type with "Level" in method interface
    model.getActiveObjectClasses()
        .stream().flatMap(oma->new JointCollection<>(oma.getDynamicEvents(),oma.getFunctions(),oma.getVariables()).stream())
        .filter(IMethodArgument.class::isInstance).map(IMethodArgument.class::cast)
        .flatMap(methodInterface -> methodInterface.getArguments().stream())
        .filter(v->v.getType().equals("Ground"))
        .forEach(v->v.setType("Level") );

    //Find hide conditions of parameters and process their code in the same way
    model.getActiveObjectClasses().stream().map(OMAbstractContainerElement.class::cast)
        .flatMap(oma->oma.getVariables().stream())
        .filter(OMParameter.class::isInstance).map(OMParameter.class::cast)
        .map(v->v.getParamEditor().getHideConditionsTree())
        .forEach(root-> ModelUtilities.forEachHideCondition(root, hc->{
          // A hide condition with no value would throw here, because getCode is called without a
          // null check.
          String code = hc.getValue().getCode();
          String newCode = CodeProcessingUtils.changeCodeField(code, GROUND_TO_LEVEL_RULES);
          // The value is replaced only when a rule changed the text, so unchanged conditions keep
          // their original value object.
          if(!newCode.equals(code))
          {
            hc.setValue(new CodeValue(newCode));
          }
        }));

    //Connectors to PedChangeGround blocks must reference PedChangeLevel
    model.getActiveObjectClasses().stream()
        .flatMap(c-> c.getConnectors().stream())
        .forEach(this::updateConnectorItemReferences);

    //  Rename 'Ground' parameter of Ped library agents
    model.getActiveObjectClasses().stream().flatMap(oma -> oma.getEmbeddedObjects().stream())
        .filter(embeddedObject -> embeddedObject.getAocReference() != null && embeddedObject.getAocReference()
            .getPackageName().equals("com.miremex.libraries.pedestrian"))
        .forEach(embeddedObject -> {
          OMClassReference ref = embeddedObject.getAocReference();
          // Other pedestrian blocks are left untouched because no case matches them.
          switch (ref.getElementName())
          {
            case PED_SOURCE_TYPE:
            case PED_ENDER_TYPE:
              renameGroundParameter(embeddedObject);
              break;
            case PED_CHANGE_GROUND_TYPE:
              renameEnterExitParameters(embeddedObject);
              // The class reference is swapped after the parameters are renamed, and it keeps the
              // original package name.
              embeddedObject.setAocReference(new ClassReference(ref.getPackageName(), "PedChangeLevel"));
              break;
          }
        });
  }

  /**
   * Builds a slash-joined path from the root superclass down; for example, C extends B extends A
   * gives "A/B/C". Sorting these strings places a prefix, and therefore a superclass, before its
   * subclasses. It relies on the extends references resolved earlier in process.
   */
  private String getHierarchyName(OMActiveObjectClass omaoc)
  {
    return (ModelUtilities.isAOCExtendsAOC(omaoc) ?
        getHierarchyName((OMActiveObjectClass) omaoc.getExtendsReference().getElement()) + "/"
        : "")
        + omaoc.getName();
  }

  /**
   * Moves an agent's level elements into a single shown level, keeps its other animation elements
   * outside levels, and makes that level current. It gives up with a warning when free-space
   * fleets use more than one ground.
   */
  private void consolidateLevels(OMActiveObjectClass agent, boolean hasPedestrianLibrary, Consumer<ConversionLogEntry> log)
  {
    // Collect grounds of TransporterFleets with free space navigation
    Set<String> groundsToShow = agent.getEmbeddedObjects().stream()
        .filter(emb -> emb.getAocReference() != null && emb.getAocReference().getElementName().equals("TransporterFleet"))
        .filter(emb -> {
          // Keeps a fleet only when its navigationType code is exactly
          // "self.FREE_SPACE_NAVIGATION"; a missing parameter or value excludes it.
          OMParamNameValue pnv = ModelUtilities.findParamNameValueByName(emb, "navigationType");
          if(pnv == null || pnv.getValue() == null)
            return false;
          if(pnv.getValue().getCode().equals("self." + "FREE_SPACE_NAVIGATION"))
            return true;
          return false;
        })
        .map(emb -> ModelUtilities.findParamNameValueByName(emb, "ground"))
        .filter(pnv -> pnv != null && pnv.getValue()!=null)
        .map(pnv -> pnv.getValue().getCode())
        .collect(Collectors.toSet());

    // The set removes duplicates, so two fleets on "g1" count once, while fleets on "g1" and "g2"
    // log a warning and leave the agent unchanged.
    if(groundsToShow.size() > 1)
    {
      log.accept(new ConversionLogEntry(agent.getModel(), MessageSeverity.WARNING, agent, ConverterMessages.dbFileNameMessage));
      return;
    }

    //  Remember the list of existing Levels, which is used for reinsertion
    List<OMLevel> existingLevels = agent.getAnimationLayerElements().stream()
        .filter(OMLevel.class::isInstance)
        .map(OMLevel.class::cast).collect(Collectors.toCollection(ArrayList::new));

    if(hasPedestrianLibrary) // Levels hidden at runtime are reported only with Ped library
    {
      // Logs a warning for each level that is not shown at runtime.
      existingLevels.stream().filter(l -> !l.isShowAtRuntime()).forEach(l -> log.accept(new ConversionLogEntry(agent.getModel(),
          MessageSeverity.WARNING, l, String.format(ConverterMessages.fileNameMessage,
          l.getName()))));
    }

    //  find level that should be shown default
    OMLevel showLevel = null;
    // With exactly one ground, the existing level whose name equals that code text becomes the
    // shown level; otherwise showLevel stays null.
    if(groundsToShow.size() == 1)
    {
      String single = groundsToShow.iterator().next();
      showLevel = existingLevels.stream()
          .filter(l -> l.getName()
              .equals(
                  single))
          .findAny().orElse(null);
    }

    //  create the new level if needed
    if(showLevel == null)
    {
      // A fresh level is used when no fleet ground exists or no level name matches. It is put at
      // index 0 so that it is re-added before the older levels.
      showLevel = OM8.newAME(OMLevel.class, agent);
      existingLevels.add(0, showLevel); //the new level goes first
    }

    //move level elements into the shown level, keep the other elements aside
    List<OMAbstractAnimationLayerElement> loose = new ArrayList<>();

    // Existing levels are skipped because they are re-added whole later. Level elements go into
    // showLevel, and all other elements are kept aside to be re-added after the levels.
    for(OMAbstractAnimationLayerElement e : agent.getAnimationLayerElements())
    {
      if(e instanceof OMLevel)
        continue; //assume that no further processing is needed for Level
      if(ModelUtilities.isLevelElement(e))
        showLevel.addModelElement(e);
      else
        loose.add(e);
    }

    //  Remove all AnimationLayerElements from agent
    new ArrayList<>(agent.getAnimationLayerElements()).forEach(agent::removeModelElement);

    // Re-add levels into design area
    existingLevels.forEach(agent::addModelElement);

    //Set current level
    agent.setCurrentLevel(showLevel);

    // Re-add the remaining elements
    loose.forEach(agent::addModelElement);

     // After re-insertion, every level is set to ALWAYS_SHOW.
     agent.getLevels().forEach(l-> l.setVisibility(LevelVisibilityEnum.ALWAYS_SHOW));
  }

  /**
   * Binds an unresolved extends reference to the agent object it names, but only inside the
   * model's own package. Null, already resolved or foreign references are left as they are.
   */
  private void resolveExtendsReference(OMActiveObjectClass activeObjectClass)
  {

    OMClassReference reference = activeObjectClass.getExtendsReference();
    if(reference == null || reference.isResolved())
    {
      return;
    }

    OMModel model = activeObjectClass.getModel();
    if(!reference.getPackageName().equals(model.getJavaPackageName()))
    {
      return;
    }

    // Resolves the superclass first, so a whole chain such as C→B→A is bound from the top down.
    model.getActiveObjectClasses().stream()
        .filter(aoc->reference.referencesTo(aoc))
        .findFirst()
        .ifPresent(otherAgent-> {
          resolveExtendsReference(otherAgent);
          activeObjectClass.setExtendsReference(OM8.newClassReference(otherAgent));
        });
  }

  private void renameGroundParameter(OMEmbeddedObject agent)
  {
    // Renames the "ground" parameter to "level" and leaves its value unchanged; a block without
    // that parameter is skipped.
    OMParamNameValue pnvG = ModelUtilities.findParamNameValueByName(agent, GROUND_TYPE.toLowerCase());
    if(pnvG == null)
      return;
    pnvG.setName(LEVEL_TYPE.toLowerCase());
  }

  /**
   * Matches the standalone lowercase word ground when it is not preceded by a dot (allowing up to
   * 10 whitespace characters) and not followed by "(". For example, "ground.getName()" becomes
   * "level.getName()", while "agent.ground" and "ground()" stay as they are.
   */
  private static final Pattern GROUND_WORD_PATTERN = Pattern.compile("(?<!\\.\\s{0,10})\\bground\\b(?!\\s*\\()");

  private void renameEnterExitParameters(OMEmbeddedObject agent){
    // Each callback parameter is renamed even when it has no value; its code is rewritten only
    // when a value is present.
    OMParamNameValue onEnterGround = ModelUtilities.findParamNameValueByName(agent, "onEnterGround");
    if(onEnterGround != null)
    {
      onEnterGround.setName("onEnterLevel");
      if(onEnterGround.getValue()!= null)
      {

        String newCode = GROUND_WORD_PATTERN.matcher(onEnterGround.getValue().getCode()).replaceAll("level");
        onEnterGround.setValue(new CodeValue(newCode));
      }
    }

    OMParamNameValue onExitGround = ModelUtilities.findParamNameValueByName(agent, "onExitGround");
    if(onExitGround != null)
    {
      onExitGround.setName("onExitLevel");
      if(onExitGround.getValue()!= null)
      {
        String newCode = GROUND_WORD_PATTERN.matcher(onExitGround.getValue().getCode()).replaceAll("level");
        onExitGround.setValue(new CodeValue(newCode));
      }
    }
  }

  /**
   * Each end is checked on its own. Only embedded references whose class name is PedChangeGround
   * are replaced, keeping their package and element name.
   */
  private void updateConnectorItemReferences(OMConnector c)
  {
    IConnectable source = c.getSource();
    if(source != null && source instanceof EmbeddedConnectableReference)
    {
      OMItemReference ir = ((EmbeddedConnectableReference)source).getItemReference();
      if(ir.getClassName().equals(PED_CHANGE_GROUND_TYPE))
      {
        ((EmbeddedConnectableReference)source).setItemReference(
          new ItemReference(ir.getPackageName(), "PedChangeLevel",ir.getElementName()));
      }
    }

    IConnectable target = c.getTarget();
    if(target != null && target instanceof EmbeddedConnectableReference)
    {
      OMItemReference ir = ((EmbeddedConnectableReference)target).getItemReference();
      if(ir.getClassName().equals(PED_CHANGE_GROUND_TYPE))
      {
        ((EmbeddedConnectableReference)target).setItemReference(
            new ItemReference(ir.getPackageName(), "PedChangeLevel",ir.getElementName()));
      }
    }
  }

  @Override
  public void reset()
  {
  }

  @Override
  public String getUuidStr()
  {
    return "5c23f62f-06dc-46ad-8ead-688ec434e3e5";
  }
}
