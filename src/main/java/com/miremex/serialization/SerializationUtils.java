/*
 * Turns JDOM XML elements into object-model values: library policies, palette descriptors, unit
 * enums and unit values, class and item references, and simple typed fields pushed into setters.
 * Most parsers return null, or do nothing, when the element or a required child is missing. The
 * parseBoolean, parseDouble and parseFloat helpers go through parseObject into parseObjectTag,
 * which reads one child, maps it and hands the result to a setter. processUnitValue relies on
 * processUnit and parseValue, and all three pick a type by matching a "Class" attribute against
 * ClassTag names.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.library.LibraryPaletteDescriptor;
import com.miremex.objectmodel.elements.library.LibraryPolicy;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.library.OMLibraryPolicy;
import com.miremex.objectmodel.elements.library.Restriction;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.IClassReferencable;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.IReferencable;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.references.PackageReference;
import com.miremex.objectmodel.elements.units.AccelerationUnits;
import com.miremex.objectmodel.elements.units.AmountUnits;
import com.miremex.objectmodel.elements.units.AngleUnits;
import com.miremex.objectmodel.elements.units.AreaUnits;
import com.miremex.objectmodel.elements.units.FlowRateUnits;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.LengthUnits;
import com.miremex.objectmodel.elements.units.RateUnits;
import com.miremex.objectmodel.elements.units.RotationSpeedUnits;
import com.miremex.objectmodel.elements.units.SpeedUnits;
import com.miremex.objectmodel.elements.units.TimeUnits;
import com.miremex.util.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jdom2.Element;

/**
 * Some common utilities methods
 */
public class SerializationUtils {

    /**
     * Builds a policy from the Restriction children of the element. The result is null when no
     * restriction is usable, so an Edition attribute on its own never yields a policy.
     */
    public static OMLibraryPolicy parseLibraryPolicyElement(Element el) {
        if (el == null) {
            // Unlike the other parsers here, a null element is rejected with an exception rather
            // than mapped to null.
            throw new IllegalArgumentException();
        }

        @SuppressWarnings("unchecked") List<Element> restrictions = el.getChildren("Restriction");

        if (restrictions == null) {
            return null;
        }

        List<Restriction> restrictionList = restrictions
                .stream()
                .map(rstEl ->
                {
                    try {
                        String regex = rstEl.getChildText("Regex");

                        // A Regex that is missing or blank after trimming, such as "   ", skips
                        // the entry before MaxCount is read.
                        if (regex != null && regex.trim().length() > 0) {
                            // A missing MaxCount makes getChildText return null, and parseInt then
                            // throws NumberFormatException. The catch below logs it and the
                            // restriction is dropped.
                            int maxCount = Integer.parseInt(rstEl.getChildText("MaxCount"));
                            return new Restriction(regex, maxCount);
                        }
                    } catch (Exception e) {
                        Logger.log(e, "Error while parsing Restriction element");
                    }

                    // Skipped or failed entries become null here and are removed by the nonNull
                    // filter.
                    return null;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if (restrictionList.isEmpty()) {
            return null;
        }

        OMLibraryPolicy policy = new LibraryPolicy();
        policy.setRestrictions(restrictionList);

        // Edition is optional; without it the policy keeps whatever product edition LibraryPolicy
        // starts with.
        String editionStr = el.getAttributeValue("Edition");
        if (editionStr != null) {
            policy.setProductEdition(editionStr);
        }

        return policy;
    }

    /**
     * Builds palette categories and extra elements from the descriptor XML. The library is read
     * only when rootEl is non-null, and then it must not be null.
     */
    public static LibraryPaletteDescriptor parseLibraryPaletteDescriptor(OMLibrary library, Element rootEl) {
        if (rootEl == null) {
            return null;
        }

        // AOC name to AOCDescriptor map
        Map<String, OMAOCEntry> aocDescriptorMap = new LinkedHashMap<>();
        // Entries are keyed by their active object class name. If two entries share a name, the
        // later one replaces the earlier.
        for (OMAOCEntry ent : (List<OMAOCEntry>) (List) library.getAocEntries()) {
            aocDescriptorMap.put(ent.getActiveObjectClass().getName(), ent);
        }

        LibraryPaletteDescriptor paletteDescriptor = new LibraryPaletteDescriptor();

        // Process palette categories
        @SuppressWarnings("unchecked") List<Element> categories = rootEl.getChildren("Category");
        if (categories != null) {
            for (Element ctgEl : categories) {
                // Every Category needs an Id child; without one, getChild returns null and getText
                // throws NullPointerException.
                String ctgId = ctgEl.getChild("Id").getText();
                // The category id is passed with a null item before any of its children are
                // scanned.
                paletteDescriptor.addItem(ctgId, null);

                // All children are scanned, including Id itself, but only the three names tested
                // below add anything; other names are ignored.
                for (Element paletteItemEl : ctgEl.getChildren()) {
                    if ("ActiveObjectClass".equals(paletteItemEl.getName())) {
                        // A class name with no matching library entry is skipped without any
                        // message.
                        OMAOCEntry aocDescriptor = aocDescriptorMap.get(paletteItemEl.getText());
                        if (aocDescriptor != null) {
                            paletteDescriptor.addItem(ctgId, aocDescriptor);
                        }
                    }

                    if ("Element".equals(paletteItemEl.getName())) {
                        try {
                            // The text must be a fully qualified class name loadable by
                            // Class.forName. A failed load prints the stack trace and moves on to
                            // the next child.
                            paletteDescriptor.addItem(ctgId, Class.forName(paletteItemEl.getText()));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    if ("LibraryElement".equals(paletteItemEl.getName())) {
                        // LibraryElement text is passed on as a plain string, not resolved here.
                        paletteDescriptor.addItem(ctgId, paletteItemEl.getText());
                    }
                }
            }
        }

        // Process extra palette elements
        Element extraElems = rootEl.getChild("ExtraElements");
        // Without ExtraElements, the descriptor holds only the categories.
        if (extraElems == null) return paletteDescriptor;

        List<Element> afterBlocks = extraElems.getChildren("AfterBlock");
        if (afterBlocks == null) return paletteDescriptor;

        for (Element afterBlock : afterBlocks) {
            // Each AfterBlock needs a Name child, or getText throws NullPointerException.
            String afterBlockName = afterBlock.getChild("Name").getText();

            var elems = afterBlock.getChildren("Element");
            for (Element elemEl : elems) {
                try {
                    // Each Element class is keyed by its after-block name; classes that fail to
                    // load are skipped.
                    paletteDescriptor.addExtraElement(afterBlockName, Class.forName(elemEl.getText()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return paletteDescriptor;
    }


    /**
     * The Class attribute chooses the enum type, and the element text must equal a constant name
     * exactly. Otherwise valueOf throws IllegalArgumentException, which is not caught here.
     */
    public static IUnitEnum processUnit(Element rootEl) {
        if (rootEl == null) {
            return null;
        }

       String unitClass = rootEl.getAttributeValue("Class");
       ClassTag t = ClassTag.parse(unitClass);

       return switch (t) {
           case TimeUnits -> TimeUnits.valueOf(rootEl.getText());
           case RateUnits -> RateUnits.valueOf(rootEl.getText());
           case LengthUnits -> LengthUnits.valueOf(rootEl.getText());
           case SpeedUnits -> SpeedUnits.valueOf(rootEl.getText());
           case AccelerationUnits -> AccelerationUnits.valueOf(rootEl.getText());
           case AreaUnits -> AreaUnits.valueOf(rootEl.getText());
           case AmountUnits -> AmountUnits.valueOf(rootEl.getText());
           case FlowRateUnits -> FlowRateUnits.valueOf(rootEl.getText());
           case RotationSpeedUnits -> RotationSpeedUnits.valueOf(rootEl.getText());
           case AngleUnits -> AngleUnits.valueOf(rootEl.getText());
           // Tags that ClassTag knows but that are not unit enums, such as UnitValue, Double or
           // Long, are logged and produce null.
           default -> {
               Logger.error("Unsupported unit type tag: %s",unitClass);
               yield null;
           }
       };
    }

    /**
     * A missing Unit child gives a null unit, because processUnit returns null for a null element.
     * A missing Class attribute throws NullPointerException at the equals call. The cast to T is
     * unchecked, so the caller's T must accept a UnitValue.
     */
    public static <V, T extends IUnitValue<V, ?>> T processUnitValue(Element rootEl) {
        if (rootEl == null) {
            return null;
        }

        Element unitEl = rootEl.getChild("Unit");
        IUnitEnum unit = processUnit(unitEl);

        String typeTag =  rootEl.getAttributeValue("Class");
        if(typeTag.equals(ClassTag.UnitValue.name())){
            // A missing Value child makes parseValue return null, so the unit value holds a null
            // value.
            V value = parseValue(rootEl.getChild("Value"));
            return (T) new UnitValue<V>(value,unit);
        } else {
            throw new IllegalArgumentException("type not supported");
        }
    }

     /**
      * Picks Double or Long from the Class attribute. For example, Class "Long" with text "42"
      * gives Long 42, while text "4.2" throws NumberFormatException to the caller. The cast is
      * unchecked, so a mismatched T fails only where the value is used.
      */
     static <T> T parseValue (Element el) {
        if (el == null) {
            return null;
        }

        String typeTag =  el.getAttributeValue("Class");

        if(typeTag.equals(ClassTag.Double.name())){
            return (T) Double.valueOf(el.getText()) ;
        } else if(typeTag.equals(ClassTag.Long.name())){
            return (T) Long.valueOf(el.getText()) ;
        } else {
            throw new IllegalArgumentException("type not supported");
        }

    }

    /**
     * The setter runs only when the child exists; an empty child passes an empty string.
     */
    public static void parseString(Element parent, String tag, Consumer<String> setter) {
        String value = parent.getChildText(tag);

        if(value != null) {
            setter.accept(value);
        }
    }

    /**
     * Boolean.valueOf never throws and does not trim, so text " true" or "yes" sets false.
     */
    public static void parseBoolean(Element parent, String tag, Consumer<Boolean> setter) {
        parseObject(parent,tag, Boolean::valueOf, setter);
    }

    /**
     * Malformed text such as "abc" throws inside the mapper; parseObjectTag logs it and does not
     * call the setter.
     */
    public static void parseDouble(Element parent, String tag, Consumer<Double> setter) {
        parseObject(parent,tag, Double::valueOf, setter);
    }

    public static void parseFloat(Element parent, String tag, Consumer<Float> setter) {
        parseObject(parent,tag, Float::valueOf, setter);
    }

    /**
     * Composes two functions so that f1's result feeds f2. The wildcards let getText feed a mapper
     * typed on String.
     */
    private static <T, R, V> Function<T,V> chainFunctions(Function<T,? extends R> f1, Function<? super R,? extends V> f2){
        return f1.andThen(f2);
    }

    public static <T>void parseObject(Element parent, String tag, Function<String, T> mapper ,Consumer<T> setter) {
        // Takes the child's raw text, untrimmed, before the mapper runs.
        parseObjectTag(parent,tag, chainFunctions(Element::getText,mapper), setter);
    }

    public static <T>void parseObjectTag(Element parent, String tag, Function<Element, T> mapper ,Consumer<T> setter) {
        Element value = parent.getChild(tag);
        if(value != null) {
            try{
                // Exceptions from both the mapper and the setter are caught, so one bad tag leaves
                // the field unset and parsing carries on.
                setter.accept(mapper.apply(value));
            } catch (Exception e){
                Logger.log(e,"Error parsing %s tag" ,tag);
            }
        }
    }

    /**
     * Both PackageName and ClassName are required; if either is absent the result is null.
     */
    public static <C extends IClassReferencable>  OMClassReference<C> processClassReference(Element rootEl) {
        if (rootEl == null) {
            return null;
        }
        String packageName = rootEl.getChildText("PackageName");
        String className = rootEl.getChildText("ClassName");

        if(packageName ==null || className ==null){
            return null;
        }

        return new ClassReference(packageName,className);
    }

    /**
     * All three name children are required; if any is absent the result is null.
     */
    public static <I  extends IItemReferencable>  OMItemReference<I> processItemReference(Element rootEl) {
        if (rootEl == null) {
            return null;
        }
        String packageName = rootEl.getChildText("PackageName");
        String className = rootEl.getChildText("ClassName");
        String itemName = rootEl.getChildText("ItemName");

        if(packageName ==null || className ==null || itemName == null){
            return null;
        }

        return new ItemReference(packageName,className,itemName);
    }

    /**
     * Returns the most specific reference the present names allow. A missing PackageName gives
     * null even when ClassName and ItemName are present.
     */
    public static <I  extends IReferencable>  IReference<I> processIReference(Element rootEl) {
        if (rootEl == null) {
            return null;
        }
        String packageName = rootEl.getChildText("PackageName");
        String className = rootEl.getChildText("ClassName");
        String itemName = rootEl.getChildText("ItemName");

          // The checks go from most to least specific. Testing for a package first would turn
          // every item or class reference into a package reference.
          if(packageName !=null && className !=null && itemName!=null) {
            return new ItemReference(packageName, className, itemName);
        } else  if(packageName !=null && className !=null) {
            return new ClassReference(packageName, className);
        } else if (packageName !=null) {
            return new PackageReference(packageName);
        }

        return null;
    }

}
