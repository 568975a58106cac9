/*
 * Turns control, event, function and table-function elements of a saved model's JDOM tree into
 * object-model elements. createControl maps the Type attribute to a ClassTag and builds the
 * matching control. A per-type loader then reads the ExtendedProperties child, and a shared pass
 * over BasicProperties sets codes, size, enablement, fill color and text color. A 3D window's
 * camera is not resolved here; its name is recorded as text in a map the caller supplies. Events,
 * functions and table functions each start with parseGraphicalElement and then read their own
 * attributes and children, applying most optional values only when the tag is present.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.MethodArgument;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.database.DatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.geometry.OMDimension;
import com.miremex.objectmodel.elements.graphical.Font;
import com.miremex.objectmodel.elements.graphical.Function;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.controls.Button;
import com.miremex.objectmodel.elements.graphical.controls.CheckBox;
import com.miremex.objectmodel.elements.graphical.controls.ComboBox;
import com.miremex.objectmodel.elements.graphical.controls.EditBox;
import com.miremex.objectmodel.elements.graphical.controls.FileChooser;
import com.miremex.objectmodel.elements.graphical.controls.FileChooserTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.ListBox;
import com.miremex.objectmodel.elements.graphical.controls.OMButton;
import com.miremex.objectmodel.elements.graphical.controls.OMCheckBox;
import com.miremex.objectmodel.elements.graphical.controls.OMComboBox;
import com.miremex.objectmodel.elements.graphical.controls.OMControl;
import com.miremex.objectmodel.elements.graphical.controls.OMControlWithText;
import com.miremex.objectmodel.elements.graphical.controls.OMEditBox;
import com.miremex.objectmodel.elements.graphical.controls.OMFileChooser;
import com.miremex.objectmodel.elements.graphical.controls.OMProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.OMRadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.OMSlider;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.controls.OrientationEnum;
import com.miremex.objectmodel.elements.graphical.controls.ProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.RadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.Slider;
import com.miremex.objectmodel.elements.graphical.event.DynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.Event;
import com.miremex.objectmodel.elements.graphical.event.EventTimeoutModeEnum;
import com.miremex.objectmodel.elements.graphical.event.EventTriggerTypeEnum;
import com.miremex.objectmodel.elements.graphical.event.OMAbstractEvent;
import com.miremex.objectmodel.elements.graphical.event.OMDynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.OMEvent;
import com.miremex.objectmodel.elements.graphical.tablefunction.InterpolationMethodEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.tablefunction.OutOfRangeBehaviourEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.TableFunction;
import com.miremex.objectmodel.elements.references.VariableReference;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.jdom2.Element;

/**
 * Builds object-model elements (controls, events, functions, table functions) from JDOM elements
 * of a saved model.
 */
class GraphicalElementLoader implements ILoadingResult {
    private Product edition = Product.Personal;
    private boolean consistentWithEdition = true;
    private static final Map<String, String> typeReplacements;
    private static final String SINGLE = "single";

    /**
     * Returns a loaded control, or null when the type is neither a known tag nor the name View3D.
     * The cameras map may be null. When one is given, it gains an entry for each 3D window,
     * mapping the window to the raw text of its Camera child.
     */
    @SuppressWarnings("unchecked")
    private OMControl createControl(final Element el, final Map<OMWindow3D, String> cameras, final List<OMAbstractModelElement> elements) {
        final String type = el.getAttributeValue("Type");
        final ClassTag tag = ClassTag.parse(type);
        // Either child may be missing, in which case getChild gives null. Only loadFontProperties
        // and loadListBox check their element for null; the other per-type loaders read props
        // directly. So every control type except list boxes and 3D windows expects an
        // ExtendedProperties child.
        final Element basics = el.getChild("BasicProperties");
        final Element props = el.getChild("ExtendedProperties");
        OMControl res = null;
        OMWindow3D view3d = null;
        switch (tag) {
            case CLASS_WINDOW3D: {
                // The 3D window is read from the whole control element, not from either properties
                // child.
                view3d = this.loadWindow3D(el);
                res = view3d;
                final String camera = el.getChildText("Camera");
                // The camera is kept only as text, keyed by its window. Nothing is recorded when
                // the caller passes no map or the element has no Camera child.
                if (cameras != null && camera != null) {
                    cameras.put(view3d, camera);
                }
                break;
            }
            case CLASS_BUTTON: {
                final OMButton button = new Button();
                // Text controls read their font from ExtendedProperties, not BasicProperties.
                // Sliders and progress bars have no font step.
                this.loadFontProperties(props, button);
                // LabelText is applied only when present, so a button without it keeps the label
                // text of a new Button.
                final String labelText = props.getChildText("LabelText");
                if (labelText != null) {
                    button.setLabelText(labelText);
                }
                this.loadButton(props, button);
                res = button;
                break;
            }
            case CLASS_CHECKBOX: {
                final OMCheckBox checkBox = new CheckBox();
                this.loadFontProperties(props, checkBox);
                final String labelText = props.getChildText("LabelText");
                if (labelText != null) {
                    checkBox.setLabelText(labelText);
                }
                this.loadCheckBox(props, checkBox);
                res = checkBox;
                break;
            }
            case CLASS_EDITBOX: {
                final OMEditBox editBox = new EditBox();
                this.loadFontProperties(props, editBox);
                this.loadEditBox(props, editBox);
                res = editBox;
                break;
            }
            case CLASS_RADIOBOX: {
                final OMRadioButtons radioButtons = new RadioButtons();
                this.loadFontProperties(props, radioButtons);
                this.loadRadioButtons(props, radioButtons);
                res = radioButtons;
                break;
            }
            case CLASS_COMBOBOX: {
                final OMComboBox comboBox = new ComboBox();
                this.loadFontProperties(props, comboBox);
                this.loadComboBox(props, comboBox);
                res = comboBox;
                break;
            }
            case CLASS_LISTBOX: {
                final ListBox listBox = new ListBox();
                this.loadFontProperties(props, listBox);
                this.loadListBox(props, listBox);
                res = listBox;
                break;
            }
            case CLASS_FILECHOOSER: {
                final OMFileChooser fileChooser = new FileChooser();
                this.loadFontProperties(props, fileChooser);
                this.loadFileChooser(props, fileChooser);
                res = fileChooser;
                break;
            }
            case CLASS_SLIDER: {
                final OMSlider slider = new Slider();
                this.loadSlider(props, slider);
                res = slider;
                break;
            }
            case CLASS_PROGRESSBAR: {
                final OMProgressBar progressBar = new ProgressBar();
                this.loadProgressBar(props, progressBar);
                res = progressBar;
                break;
            }
            // Any other unrecognized type leaves res null, so the method returns null and skips
            // the shared property pass.
            default: {
                // 3D windows may also be recognized by their type name alone
                if (type.equals("View3D")) {
                    view3d = this.loadWindow3D(el);
                    res = view3d;
                    final String camera = el.getChildText("Camera");
                    if (cameras != null && camera != null) {
                        cameras.put(view3d, camera);
                    }
                }
                break;
            }
        }
        // 3D windows are left out of the shared pass below, so they get no basic properties, fill
        // color or text color here. Every other control needs a non-null BasicProperties child
        // from this point on.
        if (res != null && !(res instanceof OMWindow3D)) {
            // parseGraphicalElement gets the whole control element, while the loaders after it get
            // BasicProperties. They run after the per-type loader.
            this.parseGraphicalElement((OMAbstractGraphicalElement) res, el);
            this.loadControlProperties(basics, res);
            this.loadFillColor(basics, res);
            if (res instanceof OMControlWithText) {
                final OMControlWithText control = (OMControlWithText)res;
                // Text color reaches the controls that loadFontProperties accepts as
                // OMControlWithText: buttons, check boxes, edit boxes, radio buttons, combo boxes,
                // list boxes and file choosers. A TextColor child with unparsable text sets a null
                // color through parseColor. TextColorCode is assigned even when absent, which
                // stores null.
                final Element texColor = basics.getChild("TextColor");
                if (texColor != null) {
                    control.setTextColor(this.parseColor(texColor));
                }
                control.setTextColorCode(basics.getChildText("TextColorCode"));
            }
        }
        return res;
    }

    /**
     * LabelCode is applied only when present. loadCheckBox, by contrast, assigns it
     * unconditionally, so a check box without the tag gets a null label code.
     */
    private void loadButton(final Element el, final OMButton control) {
        final String labelCode = el.getChildText("LabelCode");
        if (labelCode != null) {
            control.setLabelCode(el.getChildText("LabelCode"));
        }
    }

    /**
     * Orientation text must match an OrientationEnum constant name exactly, letter case included.
     * Any other text makes valueOf throw IllegalArgumentException, which is not caught here and
     * propagates out of createControl. MinValue and MaxValue are stored as text without parsing,
     * and become null when absent.
     */
    private void loadSlider(final Element el, final OMSlider control) {
        control.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        final String orientationText = el.getChildText("Orientation");
        final OrientationEnum orientation = orientationText != null ? OrientationEnum.valueOf(orientationText) : null;
        if (orientation != null) {
            control.setOrientation(orientation);
        }
        control.setMinValue(el.getChildText("MinValue"));
        control.setMaxValue(el.getChildText("MaxValue"));
        SerializationUtils.parseString(el, "Step", control::setStep);
        // Boolean.parseBoolean gives false for a missing tag and for anything other than "true" in
        // any letter case.
        control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        // A missing Link leaves the control's link as it was rather than clearing it. LinkTo and
        // Link are read independently, so LinkTo can be true with no link set.
        final String link = el.getChildText("Link");
        if (link != null) {
            control.setLink(new VariableReference(link));
        }
    }

    /**
     * Orientation follows the same exact-name rule as in loadSlider. The Determinate tag is stored
     * through setDeterminateCode as code text, not as a parsed flag.
     */
    private void loadProgressBar(final Element el, final OMProgressBar control) {
        String orientationText = el.getChildText("Orientation");
        OrientationEnum orientation = orientationText != null ? OrientationEnum.valueOf(orientationText) : null;
        if (orientation != null) {
            control.setOrientation(orientation);
        }
        // Boolean.valueOf gives FALSE for a missing tag and for any text other than "true" in any
        // letter case. So a file without ShowProgressString turns the progress string off.
        Boolean showProgressString = Boolean.valueOf(el.getChildText("ShowProgressString"));
        if (showProgressString != null) {
            control.setShowProgressString(showProgressString);
        }
        control.setProgressStringCode(el.getChildText("ProgressStringCode"));
        // The progress-string code, value code and both bounds are assigned even when their tags
        // are absent, which stores null.
        control.setValueCode(el.getChildText("ValueCode"));    
        control.setMinValue(el.getChildText("MinValue"));
        control.setMaxValue(el.getChildText("MaxValue"));
        control.setDeterminateCode(el.getChildText("Determinate"));
    }

    private void loadRadioButtons(final Element el, final OMRadioButtons control) {
        control.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        final String orientationText = el.getChildText("Orientation");
        final OrientationEnum orientation = orientationText != null ? OrientationEnum.valueOf(orientationText) : null;
        if (orientation != null) {
            control.setOrientation(orientation);
        }
        // Values keep document order. An element with no Button children gives an empty array
        // rather than null.
        final List buttons = el.getChildren("Button");
        // For example, Button children with texts "Low" and "High" give {"Low", "High"}, and c
        // ends at 2, the array length.
        String[] values = new String[buttons.size()];
        int c = 0;
        for (final Element button : (List<Element>)buttons) {
            values[c++] = button.getText();
        }
        control.setValues(values);
        control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        final String link = el.getChildText("Link");
        if (link != null) {
            control.setLink(new VariableReference(link));
        }
    }

    private void loadComboBox(final Element el, final OMComboBox control) {
        control.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        // A missing Editable tag gives false, so the combo box is not editable unless the file
        // says "true".
        control.setEditable(Boolean.parseBoolean(el.getChildText("Editable")));
        // Combo box items are also stored under Button children.
        final List elements = el.getChildren("Button");
        String[] values = new String[elements.size()];
        int c = 0;
        for (final Element button : (List<Element>)elements) {
            values[c++] = button.getText();
        }
        control.setValues(values);
        control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        final String link = el.getChildText("Link");
        if (link != null) {
            control.setLink(new VariableReference(link));
        }
    }

    private void loadListBox(final Element el, final ListBox control) {
        // Without ExtendedProperties the error is logged and the list box keeps its defaults.
        if (el == null) {
            Logger.error("BasicOMSerializerImpl.processControlExtendedProperties(): el is null for %s", new Object[]{control});
        } else {
            control.setDefaultValueCode(el.getChildText("DefaultValueCode"));
            // A missing MultipleSelection tag gives false through parseBoolean, so multiple
            // selection is switched off by default.
            Boolean multipleSelection = Boolean.parseBoolean(el.getChildText("MultipleSelection"));
            if (multipleSelection != null) {
                control.setMultipleSelection(multipleSelection);
            }
            // Items are read from Button children, as in loadRadioButtons and loadComboBox, and
            // keep document order.
            List elements = el.getChildren("Button");
            String[] values = new String[elements.size()];
            int c = 0;

            for (Element button : (List<Element>) elements) {
                values[c++] = button.getText();
            }
            control.setValues(values);
            control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
            String link = el.getChildText("Link");
            if (link != null) {
                control.setLink(new VariableReference(link));
            }

        }
    }    

    /**
     * DefaultValueCode is assigned even when absent, which stores null.
     */
    private void loadCheckBox(final Element el, final OMCheckBox control) {
        control.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        control.setLabelCode(el.getChildText("LabelCode"));
        control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        final String link = el.getChildText("Link");
        if (link != null) {
            control.setLink(new VariableReference(link));
        }
    }

    /**
     * Each tag goes through a SerializationUtils helper with a setter as its target. Filters
     * passes through an identity function, so its text is kept as written. Type goes through
     * FileChooserTypeEnum.valueOf and must name one of its constants exactly.
     */
    private void loadFileChooser(final Element el, final OMFileChooser control) {
        SerializationUtils.parseString(el, "Title", control::setTitle);
        SerializationUtils.parseString(el, "FileName", control::setFileName);
        SerializationUtils.parseObject(el, "Filters", (s) -> s, control::setFilters);
        SerializationUtils.parseObject(el, "Type", FileChooserTypeEnum::valueOf, control::setType);
    }

    private void loadEditBox(final Element el, final OMEditBox control) {
        // Unlike the other controls, an edit box keeps its default value code and bounds when
        // those tags are absent.
        final String defaultValue = el.getChildText("DefaultValueCode");
        if (defaultValue != null) {
            control.setDefaultValueCode(defaultValue);
        }
        final String min = el.getChildText("MinValue");
        if (min != null) {
            control.setMinValue(min);
        }
        final String max = el.getChildText("MaxValue");
        if (max != null) {
            control.setMaxValue(max);
        }
        control.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        final String link = el.getChildText("Link");
        if (link != null) {
            control.setLink(new VariableReference(link));
        }
    }

    /**
     * Reads the Name, Size and Style attributes of the Font child into one Font. For example,
     * Name="Serif" Size="12" Style="0" gives new Font("Serif", 12, 0). The name is passed as it
     * stands and may be null.
     */
    private void loadFontProperties(final Element el, final OMControlWithText element) {
        // Without ExtendedProperties neither the font nor the font code is touched.
        if (el == null) {
            Logger.error("BasicOMSerializerImpl.processFontProperties(): el is null for %s", new Object[]{element});
        } else {
            Element fontElement = el.getChild("Font");

            if (fontElement != null) {
                String name = fontElement.getAttributeValue("Name");
                String size = fontElement.getAttributeValue("Size");
                String style = fontElement.getAttributeValue("Style");

                try {
                    // Integer.parseInt throws NumberFormatException on null as well as on
                    // non-numeric text. So a missing Size or Style leaves the font unset, while
                    // FontCode below is still read.
                    element.setFont(new Font(name, Integer.parseInt(size), Integer.parseInt(style)));
                } catch (NumberFormatException e) {
                    // The exception is printed and swallowed, so a bad size or style does not stop
                    // the control from loading.
                    e.printStackTrace();
                }
            }

            // FontCode is applied whether or not a Font child exists.
            element.setFontCode(el.getChildText("FontCode"));
        }
    }

    private void loadControlProperties(final Element el, final OMControl control) {
        final String embeddedIcon = el.getChildText("EmbeddedIcon");
        if (embeddedIcon != null) {
            // EmbeddedIcon and Enabled are set only when present, so a missing tag keeps the
            // control's default. The code properties below are passed through even when absent.
            control.setEmbeddedIcon(Boolean.parseBoolean(embeddedIcon));
        }
        // parseDimension reads the same BasicProperties element. Width and height are set as ints
        // only when it returns a dimension, so a control without one keeps the size of a new
        // control.
        final OMDimension dim = this.parseDimension(el);
        if (dim != null) {
            control.setWidth(dim.getWidthInt());
            control.setHeight(dim.getHeightInt());
        }
        // These five codes are assigned even when their tags are absent, which stores null.
        control.setXCode(el.getChildText("XCode"));
        control.setYCode(el.getChildText("YCode"));
        control.setWidthCode(el.getChildText("WidthCode"));
        control.setHeightCode(el.getChildText("HeightCode"));
        control.setVisibleCode(el.getChildText("VisibleCode"));
        // loadCodeValue receives the ReplicationCode child, which may be null. A null result
        // leaves the control's replication code unchanged.
        final ICodeValue replicatioCode = this.loadCodeValue(el.getChild("ReplicationCode"));
        if (replicatioCode != null) {
            control.setReplicationCode(replicatioCode);
        }
        final String enabled = el.getChildText("Enabled");
        if (enabled != null) {
            control.setEnabled(Boolean.parseBoolean(enabled));
        }
        control.setEnableExpression(el.getChildText("EnableExpression"));
        // Worked cases: with neither tag, the action code ends as null. With only
        // EventHandlingCode "a", it is "a". With EventHandlingCode "a" and ActionCode "b", it is
        // "b".
        control.setActionCode(el.getChildText("EventHandlingCode"));
        // The order decides which tag wins: ActionCode, when present, is applied last and
        // replaces what EventHandlingCode set.
        final String actionCode = el.getChildText("ActionCode");
        if (actionCode != null) {
            control.setActionCode(actionCode);
        }
    }

    private void loadFillColor(final Element el, final OMControl control) {
        // Fill color is read only for edit boxes, combo boxes, list boxes and file choosers.
        // Buttons, check boxes, radio buttons, progress bars and sliders keep their default fill.
        if (!(control instanceof OMButton) && !(control instanceof OMCheckBox) && !(control instanceof OMRadioButtons) && !(control instanceof OMProgressBar) && !(control instanceof OMSlider)) {
            final Element fillColor = el.getChild("FillColor");
            if (fillColor != null) {
                control.setFillColor(this.parseColor(fillColor));
            }
            // FillColorCode is assigned even when absent, which stores null. A FillColor child
            // with unparsable text sets a null fill color.
            control.setFillColorCode(el.getChildText("FillColorCode"));
        }
    }

    private Integer parseColor(Element el) {
        try {
            final String text = el.getText();
            // Only signed decimal text parses. For example, "255" gives 255, while "#FF0000" fails
            // and yields null. Empty text also yields null without an exception.
            return text.length() > 0 ? Integer.valueOf(text) : null;
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a timeout event. Graphical data and the element-level action come first, then
     * trigger, mode, timing, condition and recurrence from Properties.
     */
    private OMEvent createEvent(final OMModel model, final Element el) {
        // The model is used only for the recurring properties at the end; every other step reads
        // from el.
        OMEvent event = new Event();
        this.parseGraphicalElement(event, el);
        this.loadEventProperties(event, el);
        Element properties = el.getChild("Properties");
        // An event element must have a Properties child; every step below reads from it.
        String attr = properties.getAttributeValue("TriggerType");

        // TriggerType and Mode are attributes of Properties, while Condition and Action are its
        // children. Attribute text must match an enum constant name exactly; otherwise valueOf
        // throws IllegalArgumentException and no event is returned.
        if (attr != null) {
            event.setTriggerType(EventTriggerTypeEnum.valueOf(attr));
        }

        attr = properties.getAttributeValue("Mode");
        if (attr != null) {
            event.setMode(EventTimeoutModeEnum.valueOf(attr));
        }

        this.loadCodeValueTag(properties, "Timeout", event::setTimeout);
        this.loadCodeValueTag(properties, "Rate", event::setRate);
        attr = properties.getChildText("Condition");
        // A missing Condition keeps the condition of a new Event.
        if (attr != null) {
            event.setCondition(attr);
        }

        // The element's own Action child, read by loadEventProperties, takes precedence. The
        // Action inside Properties is used only when that one is missing or empty, so
        // loadEventProperties must run before this check.
        if (event.getAction() == null || event.getAction().isEmpty()) {
            attr = properties.getChildText("Action");
            if (attr != null) {
                event.setAction(attr);
            }
        }

        // Recurring timing is read from the same Properties element into the event's own
        // timeout-properties object.
        this.loadRecurringEventProperties(model, event.getTimeoutEventProperties(), properties);
        return event;
    }

    /**
     * Shared by createEvent and createDynamicEvent. Action is set only when present, so
     * createEvent can test getAction afterwards to see whether the element supplied one. Logging
     * is handed to its setter through SerializationUtils.parseBoolean.
     */
    private void loadEventProperties(final OMAbstractEvent event, final Element el) {
        String action = el.getChildText("Action");
        if (action != null) {
            event.setAction(action);
        }
        SerializationUtils.parseBoolean(el, "Logging", event::setLogging);
    }

    /**
     * Creates a dynamic event whose parameters come from Parameter children in document order.
     */
    private OMDynamicEvent createDynamicEvent(final Element el) {
        // Unlike createEvent, a dynamic event reads no Properties child. Besides graphical data,
        // action and logging, it holds only its parameter list, which is empty when there are no
        // Parameter children.
        OMDynamicEvent event = new DynamicEvent();
        parseGraphicalElement(event, el);
        loadEventProperties(event, el);
        List children = el.getChildren("Parameter");
        List<OMMethodArgument> arguments = new ArrayList<OMMethodArgument>();
        // Parameters are built one by one, as in createArgument, with each type passed through
        // toAgentType.
        for (Element child : (List<Element>) children) {
            // A missing Name child passes a null name to MethodArgument.
            String name = child.getChildText("Name");
            String type = toAgentType(child.getChildText("Type"));
            arguments.add(new MethodArgument(name, type));
        }
        event.setArguments(arguments);
        return event;
    }

    /**
     * Creates a function. ReturnModificator, StaticFunction and Body are applied only when
     * present.
     */
    public OMFunction createFunction(final Element el) {
        OMFunction res = new Function();
        // Graphical data comes first. Then AccessType and StaticFunction are read as attributes,
        // and ReturnType, ReturnModificator, Parameter and Body as children.
        this.parseGraphicalElement(res, el);
        // parseAccessType receives null when the attribute is absent. createTableFunction, by
        // contrast, skips the call in that case.
        res.setAccess(this.parseAccessType(el.getAttributeValue("AccessType")));
        // ReturnType is assigned even when absent, which stores null.
        res.setReturnType(el.getChildText("ReturnType"));
        String tmp = el.getChildText("ReturnModificator");
        if (tmp != null) {
            // ReturnModificator text must be an exact ReturnModificatorEnum constant name. Other
            // text makes valueOf throw, and no function is returned.
            res.setReturnModificator(ReturnModificatorEnum.valueOf(tmp));
        }
        tmp = el.getAttributeValue("StaticFunction");
        if (tmp != null) {
            res.setStaticFunction(Boolean.parseBoolean(tmp));
        }
        // Parameters become MethodArgument objects through createArgument. setArguments is called
        // even when there are none, with an empty list.
        this.loadArguments(el, "Parameter", res::setArguments);
        tmp = el.getChildText("Body");
        if (tmp != null) {
            res.setBody(tmp);
        }
        return res;
    }

    /**
     * The consumer is always called once, with arguments in document order. It gets an empty list
     * when no child matches nodeName.
     */
    void loadArguments(final Element el, final String nodeName, final Consumer<List<OMMethodArgument>> consumer) {
        final List children = el.getChildren(nodeName);
        // The list is sized to the child count. For example, three Parameter children give a list
        // of capacity 3 that ends with three arguments in document order.
        final List<OMMethodArgument> arguments = new ArrayList<OMMethodArgument>(children.size());
        for (final Element child : (List<Element>)children) {
            arguments.add(this.createArgument(child));
        }
        consumer.accept(arguments);
    }
    
    private OMMethodArgument createArgument(final Element el) {
        final String name = el.getChildText("Name");
        // The Type text is passed through toAgentType before the argument is built. The name is
        // stored as written, and is null when the Name child is missing.
        final String type = toAgentType(el.getChildText("Type"));
        return new MethodArgument(name, type);
    }
    
    /**
     * Creates a table function. Every optional attribute or child is applied only when present, so
     * missing tags keep the defaults of a new TableFunction.
     */
    public OMAbstractModelElement createTableFunction(final Element el) {
        final OMTableFunction f = new TableFunction();
        this.parseGraphicalElement(f, el);
        String tmp = el.getAttributeValue("AccessType");
        if (tmp != null) {
            f.setAccess(this.parseAccessType(tmp));
        }
        tmp = el.getAttributeValue("StaticFunction");
        if (tmp != null) {
            f.setStaticFunction(Boolean.parseBoolean(tmp));
        }
        tmp = el.getChildText("InterpolationMethod");
        if (tmp != null) {
            // Enum-valued tags must name a constant exactly. Unlike the numeric tags below, a bad
            // value here is not caught, and valueOf ends the load with IllegalArgumentException.
            f.setInterpolationMethod(InterpolationMethodEnum.valueOf(tmp));
        }
        tmp = el.getChildText("OutOfRangeBehaviour");
        if (tmp != null) {
            f.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.valueOf(tmp));
        }
        tmp = el.getChildText("OutOfRangeCustomValue");
        if (tmp != null) {
            try {
                // Double.valueOf accepts forms such as "1e3". Unparsable text is printed and
                // skipped, leaving the previous value and letting the load go on.
                f.setOutOfRangeCustomValue(Double.valueOf(tmp));
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        tmp = el.getChildText("ApproximationOrder");
        if (tmp != null) {
            try {
                // Only whole numbers parse: "3" works but "3.0" is printed and skipped.
                f.setApproximationOrder(Integer.valueOf(tmp));
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        tmp = el.getChildText("LoadFromDatabase");
        if (tmp != null) {
            // LoadFromDatabase and ValuesQuery are read independently, so a query can be attached
            // while LoadFromDatabase is false or absent.
            f.setLoadFromDatabase(Boolean.parseBoolean(tmp));
        }
        // The query object is created and attached only when a ValuesQuery child exists.
        final Element query = el.getChild("ValuesQuery");
        if (query != null) {
            final DatabaseTableFunctionQuery q = new DatabaseTableFunctionQuery();
            // The query is filled by loadTableFunctionQuery before it is attached with
            // setValuesQuery.
            this.loadTableFunctionQuery(query, q);
            f.setValuesQuery(q);
        }
        // A null result leaves the function's values untouched.
        final List values = this.loadTableFunctionValues(el);
        if (values != null) {
            f.setValues(values);
        }
        return f;
    }
}
