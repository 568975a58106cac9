/*
 * Turns JDOM2 XML nodes from a saved model into object-model graphical elements: action chart
 * elements built from their "Class" attribute, physical dimensions, generic parameter substitutes,
 * and the links between action chart and state chart elements. createActionElement builds an
 * element from its own node only, with no references to other elements. The link methods look up
 * ids in the owning class's action chart or state chart element collections. Linking can therefore
 * only find elements already held in those collections, so every element of a class should be
 * created and registered before any of them is linked.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.GenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.action.ActionChart;
import com.miremex.objectmodel.elements.graphical.action.Break;
import com.miremex.objectmodel.elements.graphical.action.Code;
import com.miremex.objectmodel.elements.graphical.action.Decision;
import com.miremex.objectmodel.elements.graphical.action.DoWhileLoop;
import com.miremex.objectmodel.elements.graphical.action.ForLoop;
import com.miremex.objectmodel.elements.graphical.action.LocalVariable;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractLoop;
import com.miremex.objectmodel.elements.graphical.action.OMActionChart;
import com.miremex.objectmodel.elements.graphical.action.OMBreak;
import com.miremex.objectmodel.elements.graphical.action.OMCode;
import com.miremex.objectmodel.elements.graphical.action.OMDecision;
import com.miremex.objectmodel.elements.graphical.action.OMDoWhileLoop;
import com.miremex.objectmodel.elements.graphical.action.OMForLoop;
import com.miremex.objectmodel.elements.graphical.action.OMLocalVariable;
import com.miremex.objectmodel.elements.graphical.action.OMReturn;
import com.miremex.objectmodel.elements.graphical.action.OMWhileLoop;
import com.miremex.objectmodel.elements.graphical.action.Return;
import com.miremex.objectmodel.elements.graphical.action.WhileLoop;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.graphical.statechart.State;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.jdom2.Element;

/**
 * Every loading method shown is private, so the loader is driven from inside this class; the
 * fields at the end hold per-loader settings.
 */
class GraphicalElementLoader implements ILoadingResult
{
  /**
   * Each of the three dimension children is handled on its own. A setter runs only when
   * loadCodeValue yields a non-null value, so a dimension that yields nothing keeps whatever value
   * dimensionProperties already held.
   */
  private void loadDimensions(OMDimensionProperties dimensionProperties, Element propertiesElement)
  {
    ICodeUnitValue length = loadCodeValue(propertiesElement.getChild("PhysicalLength"));
    if (length != null) {
      dimensionProperties.setLength(length);
    }
    ICodeUnitValue width = loadCodeValue(propertiesElement.getChild("PhysicalWidth"));
    if (width != null) {
      dimensionProperties.setWidth(width);
    }
    ICodeUnitValue height = loadCodeValue(propertiesElement.getChild("PhysicalHeight"));
    if (height != null) {
      dimensionProperties.setHeight(height);
    }
  }

  /**
   * Builds a fresh list with one substitute per GenericParameterSubstitute child, in document
   * order, and replaces the embedded object's list with it. With no such children the object gets
   * an empty list rather than keeping its old one.
   */
  private void loadGenericParameterSubstitutes(Element propertiesElement, OMEmbeddedObject embeddedObject)
  {
    List<Element> children = propertiesElement.getChildren("GenericParameterSubstitute");
    List<OMGenericParameterSubstitute> substitutes = new ArrayList<>();
    for (Element child : children) {
      OMGenericParameterSubstitute substitute = new GenericParameterSubstitute();
      CodeValue value = loadCodeValue(child.getChild("GenericParameterSubstituteValue"));
      // The value is optional. The reference below is always set from whatever
      // processItemReference returns for the reference child.
      if (value != null) {
        substitute.setValue(value);
      }
      substitute.setGenericParameterReference(SerializationUtils.processItemReference(child
          .getChild("GenericParameterSubstituteReference")));
      substitutes.add(substitute);
    }
    embeddedObject.setGenericParameterSubstitutes(substitutes);
  }

  // Resolves the ids of linked action chart elements into references.
  private void linkActionElements(Element element, OMAbstractActionElement actionElement,
      OMActiveObjectClass entityClass)
  {
    // A Properties child is required here, because its attributes are read without a null check.
    Element propertiesElement = element.getChild("Properties");

    // Every link attribute is optional, and an absent one leaves that link unset. Ids are parsed
    // as long; non-numeric text is caught, its stack trace printed and that one link skipped, and
    // the remaining attributes are still processed.
    String previous = propertiesElement.getAttributeValue("Previous");
    if (previous != null) {
      try {
        long previousElementId = Long.parseLong(previous);
        // The lookup searches only the class's action chart elements, so the target must already
        // be in that collection when this runs.
        OMAbstractActionElement abstractActionElement = ModelUtilities.findById(entityClass.getActionChartElements(),
            previousElementId);
        actionElement.setPrevious(abstractActionElement);
      } catch (NumberFormatException nfe) {
        nfe.printStackTrace();
      }
    }
    String next = propertiesElement.getAttributeValue("Next");
    if (next != null) {
      try {
        long nextElementId = Long.parseLong(next);
        OMAbstractActionElement abstractActionElement = ModelUtilities.findById(entityClass.getActionChartElements(),
            nextElementId);
        actionElement.setNext(abstractActionElement);
      } catch (NumberFormatException nfe) {
        nfe.printStackTrace();
      }
    }
    // TrueAction and FalseAction are read only for decisions, and BodyAction only for loops. On
    // any other element type these attributes are ignored.
    if (actionElement instanceof OMDecision) {
      String tAction = propertiesElement.getAttributeValue("TrueAction");
      if (tAction != null) {
        try {
          long id = Long.parseLong(tAction);
          OMAbstractActionElement abstAction = ModelUtilities.findById(entityClass.getActionChartElements(), id);
          ((OMDecision) actionElement).setTrueAction(abstAction);
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
      String fAction = propertiesElement.getAttributeValue("FalseAction");
      if (fAction != null) {
        try {
          long id = Long.parseLong(fAction);
          OMAbstractActionElement abstAction = ModelUtilities.findById(entityClass.getActionChartElements(), id);
          ((OMDecision) actionElement).setFalseAction(abstAction);
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
    } else if (actionElement instanceof OMAbstractLoop) {
      String bodyAction = propertiesElement.getAttributeValue("BodyAction");
      if (bodyAction != null) {
        try {
          long id = Long.parseLong(bodyAction);
          OMAbstractActionElement abstAction = ModelUtilities.findById(entityClass.getActionChartElements(), id);
          ((OMAbstractLoop) actionElement).setBodyAction(abstAction);
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
    }
  }

  /**
   * Attaches a state chart element to its parent state and, for connections, to its source and
   * target. All lookups use the class's state chart element collection.
   */
  private void linkStateChartElement(Element element, OMAbstractStateChartElement stateChartElement,
      OMActiveObjectClass clazz)
  {
    // ParentStateId sits on the element node itself, while Target and Source come from its
    // Properties child.
    String parentStateId = element.getAttributeValue("ParentStateId");
    OMAbstractStateChartElement parentElement = null;
    if (parentStateId != null) {
      // Unlike the other ids in this class, this parse is not inside a try block, so non-numeric
      // text ends the call with a NumberFormatException. Only positive ids are looked up, so "0"
      // or a negative value means the element has no parent.
      long stateId = Long.parseLong(parentStateId);
      if (stateId > 0) {
        parentElement = ModelUtilities.findById(clazz.getStateChartElements(), stateId);
      }
    }
    // The parent must be a state. Both directions are set, the child in the parent's list and the
    // back-reference on the child. The cast to State means the parent object must be that concrete
    // class.
    if (parentElement != null && parentElement instanceof OMState) {
      ((State) parentElement).addChildElement(stateChartElement);
      stateChartElement.setParentState((OMState)parentElement);
    }
    // Only connections have endpoints. Each endpoint is linked on both sides: the connection
    // records its target or source, and the endpoint adds the connection to its incoming or
    // outgoing list.
    if (stateChartElement instanceof IConnection) {
      Element propertiesElement = element.getChild("Properties");
      String target = propertiesElement.getAttributeValue("Target");
      if (target != null) {
        try {
          long targetId = Long.parseLong(target);
          OMAbstractStateChartElement targetElement = ModelUtilities.findById(clazz.getStateChartElements(), targetId);
          // A missing lookup result fails instanceof just like a non-connectable element does, so
          // in both cases the endpoint is skipped without any message.
          if (targetElement instanceof IConnectable) {
            ((IConnection) stateChartElement).setTarget((IConnectable) targetElement);
            ((IConnectable) targetElement).addIncomingConnection((IConnection) stateChartElement);
          }
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
      String source = propertiesElement.getAttributeValue("Source");
      if (source != null) {
        try {
          long sourceId = Long.parseLong(source);
          OMAbstractStateChartElement sourceElement = ModelUtilities.findById(clazz.getStateChartElements(), sourceId);
          if (sourceElement instanceof IConnectable) {
            ((IConnection) stateChartElement).setSource((IConnectable) sourceElement);
            ((IConnectable) sourceElement).addOutgoingConnection((IConnection) stateChartElement);
          }
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
    }
  }

  /**
   * Chooses the concrete element from the "Class" attribute, sets the type-specific properties,
   * then the shared graphical properties and the comment. Optional children are applied only when
   * present. Required attributes are parsed directly, so a missing or malformed one throws out of
   * this method.
   */
  private OMAbstractActionElement createActionElement(Element actionElementNode)
  {
    String className = actionElementNode.getAttributeValue("Class");
    // The switch needs a ClassTag. Any tag without a case below reaches the default branch and
    // fails with the raw class name in the message.
    ClassTag classTag = ClassTag.parse(className);
    OMAbstractActionElement actionElement;
    Element propertiesElement = actionElementNode.getChild("Properties");
    switch (classTag) {
      case OMActionChart: {
        OMActionChart actionChart = new ActionChart();
        actionElement = actionChart;

        // Width and Height are required in every case. Double.parseDouble throws a
        // NullPointerException for an absent attribute and a NumberFormatException for bad text.
        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        actionChart.setWidth(width);
        actionChart.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          actionChart.setFillColor(parseColor(fillColor));
        }
        // Access type and static flag are optional, so a missing attribute keeps the chart's
        // existing setting.
        String access = propertiesElement.getAttributeValue("AccessType");
        if (access != null) {
          actionChart.setAccess(parseAccessType(access));
        }
        String staticFunction = propertiesElement.getAttributeValue("StaticFunction");
        if (staticFunction != null) {
          actionChart.setStaticFunction(Boolean.parseBoolean(staticFunction));
        }
        // ReturnType is set even when the child is absent, in which case getChildText yields null
        // and null is stored.
        String returnType = propertiesElement.getChildText("ReturnType");
        actionChart.setReturnType(returnType);

        String returnModificator = propertiesElement.getChildText("ReturnModificator");
        if (returnModificator != null) {
          // valueOf needs the exact name of an enum constant; any other text throws
          // IllegalArgumentException.
          ReturnModificatorEnum value = ReturnModificatorEnum.valueOf(returnModificator);
          actionChart.setReturnModificator(value);
        }

        // One argument per Parameter child, in document order. The list is presized to the child
        // count, e.g. 3 children give capacity 3.
        List<Element> children = propertiesElement.getChildren("Parameter");
        List arguments = new ArrayList<>(children.size());
        for (Element child : children) {
          arguments.add(createArgument(child));
        }
        actionChart.setArguments(arguments);
        break;
      }
      case OMCode: {
        OMCode code = new Code();
        actionElement = code;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        code.setWidth(width);
        code.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          code.setFillColor(parseColor(fillColor));
        }

        Element actionCode = propertiesElement.getChild("Code");
        if (actionCode != null) {
          code.setActionCode(actionCode.getText());
        }
        break;
      }
      case OMBreak: {
        OMBreak breakElement = new Break();
        actionElement = breakElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        // parseBoolean returns true only for "true" in any letter case. A missing attribute or
        // text like "yes" gives false, which means an ordinary break.
        boolean continueStatement = Boolean.parseBoolean(propertiesElement.getAttributeValue("Continue"));

        breakElement.setWidth(width);
        breakElement.setHeight(height);

        breakElement.setContinue(continueStatement);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          breakElement.setFillColor(parseColor(fillColor));
        }
        break;
      }
      case OMDecision: {
        OMDecision decisionElement = new Decision();
        actionElement = decisionElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        // Appearance is a required integer, and Integer.parseInt throws NumberFormatException when
        // it is missing or not a number.
        int appearance = Integer.parseInt(propertiesElement.getAttributeValue("Appearance"));

        decisionElement.setWidth(width);
        decisionElement.setHeight(height);

        decisionElement.setAppearance(appearance);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          decisionElement.setFillColor(parseColor(fillColor));
        }
        Element condition = propertiesElement.getChild("Condition");
        if (condition != null) {
          decisionElement.setConditionCode(condition.getText());
        }
        break;
      }
      case OMDoWhileLoop: {
        OMDoWhileLoop doWhileLoopElement = new DoWhileLoop();
        actionElement = doWhileLoopElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        doWhileLoopElement.setWidth(width);
        doWhileLoopElement.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          doWhileLoopElement.setFillColor(parseColor(fillColor));
        }
        Element condition = propertiesElement.getChild("Condition");
        if (condition != null) {
          doWhileLoopElement.setConditionCode(condition.getText());
        }
        break;
      }
      case OMForLoop: {
        OMForLoop forLoopElement = new ForLoop();
        actionElement = forLoopElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        forLoopElement.setWidth(width);
        forLoopElement.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          forLoopElement.setFillColor(parseColor(fillColor));
        }
        // The flag is stored as given. All code children, both counter-style (Initializer,
        // Condition, Counting) and collection-style (Item, Collection), are read whichever way it
        // is set.
        boolean collectionIterator = Boolean
            .parseBoolean(propertiesElement.getAttributeValue("CollectionIterator"));
        forLoopElement.setCollectionIterator(collectionIterator);

        Element initializer = propertiesElement.getChild("Initializer");
        if (initializer != null) {
          forLoopElement.setInitializerCode(initializer.getText());
        }
        Element condition = propertiesElement.getChild("Condition");
        if (condition != null) {
          forLoopElement.setConditionCode(condition.getText());
        }
        // The iteration code is stored under the child name "Counting", not "Iteration".
        Element iteration = propertiesElement.getChild("Counting");
        if (iteration != null) {
          forLoopElement.setIterationCode(iteration.getText());
        }
        Element itemCodeChild = propertiesElement.getChild("Item");
        if (itemCodeChild != null) {
          forLoopElement.setItemCode(itemCodeChild.getText());
        }
        Element collectionCodeChild = propertiesElement.getChild("Collection");
        if (collectionCodeChild != null) {
          forLoopElement.setCollectionCode(collectionCodeChild.getText());
        }

        break;
      }
      case OMLocalVariable:
        {
        OMLocalVariable localVariable = new LocalVariable();
        actionElement = localVariable;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        localVariable.setWidth(width);
        localVariable.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          localVariable.setFillColor(parseColor(fillColor));
        }
        // Missing Constant attribute means false.
        boolean constant = Boolean.parseBoolean(propertiesElement.getAttributeValue("Constant"));

        localVariable.setConstant(constant);

        // The Type text goes through toAgentType even when the child is absent, so that call
        // receives null in that case.
        localVariable.setType(toAgentType(propertiesElement.getChildText("Type")));

        Element initialValue = propertiesElement.getChild("InitialValue");
        if (initialValue != null) {
          localVariable.setInitialValue(initialValue.getText());
        }
        break;
      }
      case OMReturn: {
        OMReturn returnElement = new Return();
        actionElement = returnElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        returnElement.setWidth(width);
        returnElement.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          returnElement.setFillColor(parseColor(fillColor));
        }

        // The returned expression comes from a child named "Return" inside Properties, apart from
        // the node's own Class attribute.
        Element returnCode = propertiesElement.getChild("Return");
        if (returnCode != null) {
          returnElement.setReturnCode(returnCode.getText());
        }
        break;
      }
      case OMWhileLoop: {
        OMWhileLoop whileLoopElement = new WhileLoop();
        actionElement = whileLoopElement;

        double width = Double.parseDouble(propertiesElement.getAttributeValue("Width"));
        double height = Double.parseDouble(propertiesElement.getAttributeValue("Height"));

        whileLoopElement.setWidth(width);
        whileLoopElement.setHeight(height);

        Element fillColor = propertiesElement.getChild("FillColor");
        if (fillColor != null) {
          whileLoopElement.setFillColor(parseColor(fillColor));
        }
        Element condition = propertiesElement.getChild("Condition");
        if (condition != null) {
          whileLoopElement.setConditionCode(condition.getText());
        }
        break;
      }
      default: {
        // Reached for any tag without its own case. The element is not built, and the caller gets
        // an unchecked exception.
        throw new RuntimeException(String.format("Unsupported tag: %s", className) );
      }
    }

    // Shared graphical properties are applied after the type-specific ones, to every element that
    // got past the switch.
    parseGraphicalElement(actionElement, actionElementNode);

    // The comment is a direct child of the node, not of Properties, and is optional.
    Element comment = actionElementNode.getChild("Comment");
    if (comment != null) {
      actionElement.setComment(comment.getText());
    }

    return actionElement;
  }

  /**
   * Defaults to Product.Personal until changed.
   */
  private Product product = Product.Personal;
  /**
   * Starts as true.
   */
  private boolean enabled = true;
  /**
   * Final, so it is assigned once when the loader is constructed and never replaced afterwards;
   * its entries map strings to strings.
   */
  private final Map<String, String> nameMap;
}
