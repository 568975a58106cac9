/*
 * Finds code fields by reflection on each element class, caches them, then walks an element tree
 * depth first and hands each element and each of its code fields to a visitor as a getter and
 * setter pair. changeCodeFieldsDeep builds on that walk: it reads each field's code, runs the
 * regex replacements over it, and writes back a rebuilt value only when the text changed.
 * Parameter values held by an element are visited as extra fields of that element, not as
 * elements. The two caches keyed by class are shared by all callers and filled lazily, once per
 * class.
 */
package com.miremex.codefield;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.javatuples.Pair;

/**
 * Visits the code fields of model elements (the texts and code values that hold Java code) and
 * rewrites them. A code field is a property with a getter and a setter whose value is an
 * {@link ICodeValue}, or a text whose property name says it holds code; the parameter values of
 * embedded objects are code fields too. "Deep" means the element and every element it owns: the
 * children of a container and the elements its properties hold whose parent it is (or that have
 * none).
 */
public final class CodeProcessingUtils {

    /**
     * Names of the text properties that hold code: actions, expressions, conditions, bodies,
     * callbacks ({@code On...}), types and class names, imports and the declarations of a class.
     */
    private static final Pattern CODE_TEXT_PROPERTY = Pattern.compile(
            ".*(Code|Action|Expression|Condition|Body|Guard|Formula|Type|Class)|On[A-Z].*|ImportText|ExtendsText|ImplementsText|InitialValue");

    /**
     * Code fields per element class, found once by findCodeFields and reused by every later walk.
     * It is a concurrent map, so lookups from several threads share one table.
     */
    private static final Map<Class<?>, List<CodeField>> CODE_FIELDS = new ConcurrentHashMap<>();
    /**
     * Getters per element class that may return owned elements or collections of them, found once
     * by findOwnedElementGetters.
     */
    private static final Map<Class<?>, List<Method>> OWNED_ELEMENT_GETTERS = new ConcurrentHashMap<>();

    private CodeProcessingUtils() {
    }

    /**
     * A getter or setter of a code field, called on the element that holds the field.
     */
    @FunctionalInterface
    public interface ALMethod {
        /**
         * Getters are invoked with no args and setters with the new value as the only arg.
         * Failures arrive as InvocationTargetException, and access errors are wrapped the same way
         * (see reflective).
         */
        Object invoke(Object target, Object... args) throws InvocationTargetException;
    }

    /**
     * Visits elements and their code fields; returning false from either method stops the visit.
     */
    public interface ICodeFieldVisitor {

        boolean visit(OMAbstractModelElement element);

        boolean visit(OMAbstractModelElement element, String fieldName, CodeFieldInfo fieldInfo, ALMethod getter, ALMethod setter);
    }

    /**
     * Hands the code of every code field to {@link #visitCode}, without changing it.
     */
    public abstract static class ReadOnlyCodeFieldVisitor implements ICodeFieldVisitor {

        @Override
        public boolean visit(OMAbstractModelElement element) {
            return true;
        }

        @Override
        public boolean visit(OMAbstractModelElement element, String fieldName, CodeFieldInfo fieldInfo, ALMethod getter, ALMethod setter) {
            try {
                // codeOf yields null when the field holds no value, so visitCode must accept null
                // code. A failed read is logged and the walk goes on.
                visitCode(element, codeOf(getter.invoke(element)));
            } catch (InvocationTargetException e) {
                Logger.log(e, "Serialization: impossible to read code field %s of model element: %s", fieldName, element);
            }
            return true;
        }

        public abstract void visitCode(OMAbstractModelElement element, String code);
    }

    /**
     * Applies the replacements, in order, to every code field of the element and of the elements
     * it owns.
     */
    public static void changeCodeFieldsDeep(OMAbstractModelElement root, List<Pair<Pattern, String>> conversions) {
        changeCodeFieldsDeep(root, conversions, null);
    }

    /**
     * As {@link #changeCodeFieldsDeep(OMAbstractModelElement, List)}; each element a field of which
     * changed is handed to changedElements, when given.
     */
    public static void changeCodeFieldsDeep(OMAbstractModelElement root, List<Pair<Pattern, String>> conversions,
            Consumer<OMAbstractModelElement> changedElements) {
        visitCodeFieldsDeep(root, new ICodeFieldVisitor() {
            @Override
            public boolean visit(OMAbstractModelElement element) {
                return true;
            }

            @Override
            public boolean visit(OMAbstractModelElement element, String fieldName, CodeFieldInfo fieldInfo, ALMethod getter, ALMethod setter) {
                try {
                    Object value = getter.invoke(element);
                    String code = codeOf(value);
                    // An empty field is left alone.
                    if (code == null) return true;
                    String newCode = changeCodeField(code, conversions);
                    // Unchanged text skips the setter, so an element is reported to
                    // changedElements only when one of its fields really changes.
                    if (newCode.equals(code)) return true;
                    Object newValue = withCode(value, newCode);
                    // A kind of code value that withCode cannot rebuild keeps its old code.
                    if (newValue == null) return true;
                    setter.invoke(element, newValue);
                    if (changedElements != null) changedElements.accept(element);
                } catch (InvocationTargetException e) {
                    // A getter or setter that throws UnsupportedOperationException marks a field
                    // the element does not support, and it is skipped silently. Other failures are
                    // logged. In both cases the walk continues.
                    if (!(e.getTargetException() instanceof UnsupportedOperationException)) {
                        Logger.log(e, "Serialization: impossible to convert code fields of model element: " + element);
                    }
                }
                return true;
            }
        });
    }

    /**
     * The code with each pattern's matches replaced by its replacement, in the order of the list.
     */
    public static String changeCodeField(String code, List<Pair<Pattern, String>> conversions) {
        // Null code stays null, and an empty conversion list returns the code unchanged.
        if (code == null) return null;
        for (Pair<Pattern, String> conversion : conversions) {
            // Each pattern runs on the output of the ones before it. The replacement uses
            // Matcher.replaceAll syntax, so $1 refers to a group and a literal dollar sign or
            // backslash must be escaped. For example, pattern \bfoo\b with replacement bar turns
            // foo()+foo into bar()+bar.
            code = conversion.getValue0().matcher(code).replaceAll(conversion.getValue1());
        }
        return code;
    }

    /**
     * Visits the element, its code fields, and then the same of every element it owns, until the
     * visitor returns false.
     */
    public static void visitCodeFieldsDeep(OMAbstractModelElement root, ICodeFieldVisitor visitor) {
        // The visited set compares by identity and is new for each call. An element reachable
        // through several properties, or through a cycle, is therefore visited once per walk.
        visitDeep(root, visitor, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static boolean visitDeep(OMAbstractModelElement element, ICodeFieldVisitor visitor, Set<Object> visited) {
        // An element already seen counts as success, so the walk carries on elsewhere.
        if (!visited.add(element)) return true;
        // A false from any visit returns false up through every recursive call, which ends the
        // whole walk, not just this branch.
        if (!visitor.visit(element)) return false;
        for (CodeField field : codeFields(element.getClass())) {
            if (!visitor.visit(element, field.name, field.info, field.getter, field.setter)) return false;
        }
        for (Object owned : ownedObjects(element)) {
            // Parameter values are not descended into. Each one that holds a value is offered as a
            // field of the current element, named after the parameter. Its getter and setter
            // ignore the target and read or write the parameter directly.
            if (owned instanceof OMParamNameValue param) {
                if (param.getValue() != null && !visitor.visit(element, param.getName(), new CodeFieldInfo(ICodeValue.class),
                        (target, args) -> param.getValue(), (target, args) -> {
                            param.setValue((ICodeValue) args[0]);
                            return null;
                        })) return false;
            } else if (owned instanceof OMAbstractModelElement child) {
                // Recursion depth follows the nesting depth of owned elements.
                if (!visitDeep(child, visitor, visited)) return false;
            }
        }
        return true;
    }

    /**
     * The children of a container, then the parameter values the element's properties hold and
     * the elements they hold whose parent is this element or none (not the ones they refer to, nor
     * the model an agent class names).
     */
    private static List<Object> ownedObjects(OMAbstractModelElement element) {
        List<Object> result = new ArrayList<>();
        if (element instanceof IContainer container) {
            // Children come first, before the elements held by properties. A child that a property
            // also holds appears twice here but is visited once, because of the visited set.
            result.addAll(container.getChildren());
        }
        for (Method getter : OWNED_ELEMENT_GETTERS.computeIfAbsent(element.getClass(), CodeProcessingUtils::findOwnedElementGetters)) {
            try {
                Object value = getter.invoke(element);
                // A collection contributes each of its items. A single value is wrapped, and a
                // null value becomes a lone null that no instanceof test below accepts.
                for (Object owned : value instanceof Collection<?> values ? values : Collections.singletonList(value)) {
                    // Kept: every parameter value, and every model element whose parent is this
                    // element, or that has no parent and is not a model. Elements with another
                    // parent are left out. Because && binds tighter than ||, the parent test
                    // applies to model elements only.
                    if (owned instanceof OMParamNameValue || owned instanceof OMAbstractModelElement ame
                            && (ame.getParent() == null && !(ame instanceof OMModel) || ame.getParent() == element)) {
                        result.add(owned);
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // a property the element does not support holds nothing to visit
            }
        }
        return result;
    }

    private static List<Method> findOwnedElementGetters(Class<?> type) {
        List<Method> result = new ArrayList<>();
        for (Method method : type.getMethods()) {
            // Only public, non-static get methods without arguments count. getParent is left out
            // so the walk never climbs, and getChildren because container children are already
            // added.
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                    || !method.getName().startsWith("get") || method.getName().equals("getParent")
                    || method.getName().equals("getChildren")) continue;
            Class<?> returnType = method.getReturnType();
            // Collections of any item type qualify; ownedObjects filters their items later.
            if (OMAbstractModelElement.class.isAssignableFrom(returnType) || Collection.class.isAssignableFrom(returnType)) {
                result.add(method);
            }
        }
        // Class.getMethods returns methods in no fixed order, so sorting by name keeps the visit
        // order the same from run to run.
        result.sort((a, b) -> a.getName().compareTo(b.getName()));
        return result;
    }

    private static List<CodeField> codeFields(Class<?> type) {
        return CODE_FIELDS.computeIfAbsent(type, CodeProcessingUtils::findCodeFields);
    }

    private static List<CodeField> findCodeFields(Class<?> type) {
        List<CodeField> result = new ArrayList<>();
        for (Method getter : type.getMethods()) {
            String getterName = getter.getName();
            if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || !getterName.startsWith("get")) continue;
            String name = getterName.substring(3);
            Class<?> valueType = getter.getReturnType();
            // A value counts as code when the getter returns ICodeValue or a subtype, or a String
            // whose name after "get" matches CODE_TEXT_PROPERTY as a whole. For example,
            // getOnEnter gives OnEnter and getElementType gives ElementType, both code, while
            // getName gives Name, which is not. A String named Text counts only on OMJavaClass and
            // its subtypes.
            boolean code = ICodeValue.class.isAssignableFrom(valueType)
                    || valueType == String.class && (CODE_TEXT_PROPERTY.matcher(name).matches()
                            || name.equals("Text") && OMJavaClass.class.isAssignableFrom(type));
            if (!code) continue;
            Method setter = findSetter(type, "set" + name, valueType);
            // Properties without a matching setter are never visited, since a new value could not
            // be written back.
            if (setter == null) continue;
            result.add(new CodeField(name, new CodeFieldInfo(valueType), reflective(getter), reflective(setter)));
        }
        // Sorted by name, like the owned-element getters, so the field order stays fixed.
        result.sort((a, b) -> a.name.compareTo(b.name));
        return result;
    }

    private static Method findSetter(Class<?> type, String name, Class<?> valueType) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(valueType)) {
                return method;
            }
        }
        return null;
    }

    private static ALMethod reflective(Method method) {
        return (target, args) -> {
            try {
                // Exceptions thrown by the property itself arrive already wrapped in
                // InvocationTargetException. An access error is wrapped too, so callers catch a
                // single checked type. IllegalArgumentException from invoke is unchecked and
                // passes through.
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                throw new InvocationTargetException(e);
            }
        };
    }

    private static String codeOf(Object value) {
        // Values reaching here are ICodeValue, String or null, because findCodeFields and the
        // parameter visit admit only those. Null gives null code.
        return value instanceof ICodeValue codeValue ? codeValue.getCode() : (String) value;
    }

    /**
     * A value of the same kind holding the new code; null for a kind of code value that cannot be
     * rebuilt from its code.
     */
    private static Object withCode(Object value, String code) {
        if (value instanceof String) return code;
        if (value instanceof CodeValue) return new CodeValue(code);
        // The unit is carried over, so only the code part changes.
        if (value instanceof CodeUnitValue unitValue) return new CodeUnitValue(code, unitValue.getUnit());
        // Any other kind gives null, and changeCodeFieldsDeep then leaves the field as it was.
        return null;
    }

    /**
     * One field found by findCodeFields: the property name without "get", its value type, and
     * invokers for its getter and setter.
     */
    private record CodeField(String name, CodeFieldInfo info, ALMethod getter, ALMethod setter) {
    }
}
