/*
 * Merges model dimensions and cleans up the patterns that declare them. resolveReferences expands
 * patterns that name other patterns until nothing changes. extractBaseNames finds patterns whose
 * parts all share a prefix followed by an integer, and removeShadowedNames drops patterns whose
 * names clash with assignment subscripts. splitDimensions groups enumeration and range dimensions
 * and, within each group, makes each dimension whose items or values lie inside another a
 * sub-dimension of it, pointing its items at the super's items. Errors and warnings go to the
 * message log of the ModelConverter passed in, and broken item links throw IllegalStateException.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.dimension.DimensionItem;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.references.DimensionItemReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.OMDimensionItemReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DimensionMerger {
    /**
     * Supplies the message log and the element lookup that errors and warnings are attached to.
     */
    private final ModelConverter reporter;

    DimensionMerger(ModelConverter reporter) {
        this.reporter = reporter;
    }

    /**
     * Returns one association per pattern name, each with parts that no longer name another
     * pattern. A literal naming another pattern is replaced by that pattern's current parts. A
     * self-reference, or a range whose bound names a pattern, is logged and dropped. Any change
     * restarts the scan, because the inlined parts may themselves name patterns. Example: P = [Q,
     * z1] and Q = [x1, x2] give P = [x1, x2, z1].
     */
    public Collection<Association> resolveReferences(List<GridPosition> all) {
        Map<String, Association> byName = indexByName(all);
        boolean restart;
        do {
            restart = false;
            // Entries are replaced in place through setValue, which is allowed during iteration,
            // so later entries in the same pass already see the new parts.
            for (Map.Entry<String, Association> entry : byName.entrySet()) {
                Association assoc = entry.getValue();
                Pattern2 son = (Pattern2) assoc.getSource();
                // An alias's one part is the alias. Resolving it to the parts of the pattern it
                // names sets sonChanged; otherwise the original parts are kept.
                List<Pattern2.Part> renamedSonParts = son.getParts();
                List<Pattern2.Part> sonParts = new ArrayList<>();
                boolean sonChanged = false;
                for (Pattern2.Part sonPart : renamedSonParts) {
                    if (sonPart instanceof Pattern2.Literal) {
                        Pattern2.Literal lit = (Pattern2.Literal) sonPart;
                        final String text = lit.getText();
                        // The lookup uses toLookupKey so it matches the keys built in indexByName.
                        Association parentAssoc = byName.get(ModelConverter.toLookupKey(text));
                        // An identity match means the literal names the pattern being resolved;
                        // the literal is dropped so the pattern cannot expand into itself.
                        if (parentAssoc == assoc) {
                            reporter.getMessageLog().log(LogLevel.ERROR, reporter.findElement(son.getName(), false, false, false),
                                    ConverterMessages.SELF_REFERENCE, son.getName(), text);
                            sonChanged = true;
                        } else if (parentAssoc != null) {
                            Pattern2 parent = (Pattern2) parentAssoc.getSource();
                            // The parent's parts are copied as they stand now; any references
                            // still in them are resolved on a later pass after the restart.
                            sonParts.addAll(parent.getParts());
                            sonChanged = true;
                        } else {
                            sonParts.add(sonPart);
                        }
                    } else {
                        Pattern2.Range rng = (Pattern2.Range) sonPart;
                        // A range bound cannot stand for a pattern, so the whole range is dropped
                        // when either bound names one.
                        if (byName.containsKey(ModelConverter.toLookupKey(rng.getFrom())) || byName.containsKey(
                                ModelConverter.toLookupKey(rng.getTo()))) {
                            reporter.getMessageLog().log(LogLevel.ERROR, reporter.findElement(son.getName(), false, false, false),
                                    ConverterMessages.RANGE_BOUND_REFERS_TO_PATTERN, son.getName(), rng.getFrom(), rng.getTo());
                            sonChanged = true;
                        } else {
                            sonParts.add(rng);
                        }
                    }
                }
                if (sonChanged) {
                    // Line, column, name and ranges of the old pattern are kept; only the parts
                    // change.
                    final Association newAssoc = assoc.withSource(
                            new Pattern2(son.getLine(), son.getColumn(), son.getName(), sonParts, son.getRanges()));
                    entry.setValue(newAssoc);
                    restart = true;
                }
            }
        } while (restart);
        return byName.values();
    }

    /**
     * Positions that are not pattern associations are skipped. Patterns with equal lookup keys
     * overwrite each other, so the last one in list order is kept.
     */
    private static Map<String, Association> indexByName(List<GridPosition> all) {
        Map<String, Association> byName = new HashMap<>();
        for (GridPosition pos : all) {
            if (pos instanceof Association) {
                Association assoc = (Association) pos;
                SizedElementBase source = assoc.getSource();
                if (source instanceof Pattern2) {
                    byName.put(ModelConverter.toLookupKey(((Pattern2) source).getName()), assoc);
                }
            }
        }
        return byName;
    }

    /**
     * Maps each pattern whose parts are all one prefix followed by an int to that prefix. For
     * example, [a1, a3..a9] gives "a", while [a1, b2] or [a, a1] gives no entry. A pattern is then
     * removed if any of its names equals, by lookup key, a name of a pattern that has no base
     * name.
     */
    public static Map<Pattern2, String> extractBaseNames(final Collection<Association> patternAssociations) {
        Map<Pattern2, String>
                leafBaseNames = new HashMap<>();
        for (Association assoc : patternAssociations) {
            Pattern2 pat = (Pattern2) assoc.getSource();
            String baseName = null;
            for (Pattern2.Part part : pat.getParts()) {
                if (part instanceof Pattern2.Literal) {
                    final Pattern2.Literal literal = (Pattern2.Literal) part;
                    baseName = commonBaseName(baseName, literal.getText());
                } else if (part instanceof Pattern2.Range) {
                    Pattern2.Range r = (Pattern2.Range) part;
                    baseName = commonBaseName(baseName, r.getFrom());
                    // A null result means the parts cannot share a base name, so the remaining
                    // parts are skipped.
                    if (baseName == null) {
                        break;
                    }
                    baseName = commonBaseName(baseName, r.getTo());
                }
                if (baseName == null) {
                    break;
                }
            }
            if (baseName != null) {
                leafBaseNames.put(pat, baseName);
            }
        }
// Remove patterns whose names collide with names of patterns that have no common base name.
        Set names = new HashSet();
        boolean hasIntersection;
        // names is never cleared, so it grows on each round. Patterns removed in one round are no
        // longer keys of leafBaseNames, so their names join the clash set on the next round. The
        // loop ends when a round removes nothing.
        do {
            hasIntersection = false;
            for (Association assoc : patternAssociations) {
                Pattern2 p = (Pattern2) assoc.getSource();
                if (!leafBaseNames.containsKey(p)) {
                    // Pattern2 is iterated for its names.
                    for (String name : p) {
                        names.add(ModelConverter.toLookupKey(name));
                    }
                }
            }
            for (final Iterator<Pattern2> iterator = leafBaseNames.keySet().iterator();
                    iterator.hasNext(); ) {
                Pattern2 p = iterator.next();
                for (String name : p) {
                    if (names.contains(ModelConverter.toLookupKey(name))) {
                        // Removing through the key-set iterator also removes the map entry.
                        iterator.remove();
                        hasIntersection = true;
                        break;
                    }
                }
            }
        } while (hasIntersection);
        return leafBaseNames;
    }

    /**
     * Returns the text before name's trailing digits if prev is null or equal to it, otherwise
     * null. Example: prev null with "item12" gives "item"; then "item7" keeps "item"; then "row3"
     * gives null. A name with no trailing digits, such as "item", gives null.
     */
    private static String commonBaseName(String prev, String name) {
        int idx = name.length() - 1;
        while ((idx >= 0) && Character.isDigit(name.charAt(idx))) {
            idx--;
        }
        idx++;
        if (idx == name.length()) {
            return null;
        }
        // A digit run too large for an int, such as in "x99999999999", throws here, and the name
        // then gives null.
        try {
            //noinspection ResultOfMethodCallIgnored
            Integer.parseInt(name.substring(idx));
        } catch (NumberFormatException e) {
            return null;
        }
        final String baseName = name.substring(0, idx);
        if (prev == null) {
            prev = baseName;
        } else if (!prev.equals(baseName)) {
            prev = null;
        }
        return prev;
    }

    /**
     * Enumerations and ranges are linked in separate calls, so a dimension is only merged with one
     * of its own type; other dimension types and non-dimension elements are ignored. Ranges
     * missing from baseNames count as having no base name.
     */
    public void splitDimensions(List<AbstractModelElement> all, Map<Dimension, String> baseNames) {
        List<Dimension> enumerations, ranges;
        enumerations = new ArrayList<>();
        ranges = new ArrayList<>();
        for (AbstractModelElement e : all) {
            if (e instanceof Dimension) {
                Dimension dim = (Dimension) e;
                 switch (dim.getType()) {
                    case enumeration:
                        enumerations.add(dim);
                        break;
                    case range:
                        ranges.add(dim);
                        break;
                    default:
                        break;
                }
            }
        }
        linkSuperDimensions(enumerations, baseNames);
        linkSuperDimensions(ranges, baseNames);
    }

    /**
     * Tries every ordered pair of dims. When all of the sub's items or range values lie in the
     * super, the sub is removed from dims and linked to the super, so dims ends up holding only
     * dimensions that were not absorbed. linkedDims records what each super has absorbed. When a
     * super is itself absorbed later, its subs are re-pointed to the new super, which keeps the
     * hierarchy one level deep. Example: with order [B, C, A] and C ⊂ B ⊂ A, B takes C, then A
     * takes B and C moves to A.
     */
    private void linkSuperDimensions(final List<Dimension> dims, Map<Dimension, String> rangeBaseNames) {
        Map<Dimension, List<Dimension>> linkedDims = new HashMap<>();
        // itemIndex and rangeSet are scratch buffers shared with canMergeDimensions, which clears
        // them on each use.
        Map<String, DimensionItem> itemIndex = new HashMap<>();
        Set<Integer> rangeSet = new HashSet<>();
        for (int i = 0; i < dims.size(); i++) {
            Dimension super_ = dims.get(i);
            boolean enumeration = super_.getType() == DimensionTypeEnum.enumeration;
            for (int j = 0; j < dims.size(); j++) {
                if (i != j) {
                    final Dimension sub = dims.get(j);
                    if (canMergeDimensions(super_, sub, rangeBaseNames, itemIndex, rangeSet)) {
                        // The index is rebuilt so the lookups below use super_'s items, keyed by
                        // lower-case name.
                        itemIndex.clear();
                        if (enumeration) {
                            indexItems(itemIndex, super_);
                        }
                        List<Dimension> linked = linkedDims.get(super_);
                        if (linked == null) {
                            linked = new ArrayList<>();
                            linkedDims.put(super_, linked);
                        }
                        // Taking sub's entry out of linkedDims hands the dimensions sub had
                        // absorbed over to super_. For enumerations, their item references are
                        // matched by lower-case name against super_'s items.
                        List<Dimension> assl = linkedDims.remove(sub);
                        if (assl != null) {
                            for (Dimension assocSub : assl) {
                                if (enumeration) {
                                    List<DimensionItemReference> refs = new ArrayList<>(
                                            assocSub.getSuperDimensionItemReferences().size());
                                    for (OMDimensionItemReference ref : assocSub.getSuperDimensionItemReferences()) {
                                        DimensionItem superItem = itemIndex.get(ref.getElementName().toLowerCase());
                                        if (superItem == null) {
                                            // A referenced name that is missing from super_ stops
                                            // the whole run with an exception naming the
                                            // dimensions involved.
                                            throw new IllegalStateException(
                                                    String.format(ConverterMessages.SUPER_ITEM_NOT_FOUND, assocSub, sub, super_, ref.getElementName()));
                                        }
                                        refs.add(new DimensionItemReference(superItem));
                                    }
                                    assocSub.setSuperDimensionItemReferences(refs);
                                }
                                assocSub.setSuperDimensionReference(new DimensionReference(super_));
                            }
                            linked.addAll(assl);
                        }
                        List<DimensionItemReference> refs = null;
                        if (enumeration) {
// check that sub items are a (not necessarily proper) subset of super
                            refs = new ArrayList<>(sub.getItems().size());
                            for (DimensionItem item : sub.getItems()) {
                                DimensionItem si = itemIndex.get(item.getName().toLowerCase());
                                if (si == null) {
                                    throw new IllegalStateException(
                                            String.format(ConverterMessages.SUB_ITEM_NOT_IN_SUPER, sub, super_, item.getName()));
                                }
                                // The references keep the sub's item order and point at super_'s
                                // own item objects.
                                refs.add(new DimensionItemReference(si));
                            }
                        }
                        sub.setSuperDimensionReference(new DimensionReference(super_));
                        if (refs != null) {
                            sub.setSuperDimensionItemReferences(refs);
                        }
                        linked.add(sub);
                        // Removing index j shifts the later entries left, so j-- revisits the same
                        // index. When the removed entry came before super_, i-- keeps i on super_.
                        // Example: with dims [B, A], B ⊂ A, i=1 and j=0, dims becomes [A], i
                        // becomes 0 and j becomes -1.
                        dims.remove(j);
                        if (i > j) {
                            i--;
                        }
                        j--;
                    }
                }
            }
        }
    }

    private void indexItems(Map<String, DimensionItem> itemIndex, Dimension super_) {
        for (DimensionItem item : super_.getItems()) {
            itemIndex.put(item.getName().toLowerCase(), item);
        }
    }

    /**
     * Reports whether every item or range value of sub is also in super_. Enumerations compare
     * item names case-insensitively, so two equal dimensions can merge either way, and the first
     * one reached as super_ wins. Ranges must also have equal base names, with both null counting
     * as equal. They are then compared value by value after super_'s range has been collected into
     * supRange.
     */
    private boolean canMergeDimensions(Dimension super_, Dimension sub, Map<Dimension, String> rangeBaseNames,
            Map<String, DimensionItem> itemIndex, Set<Integer> supRange) {
        if (super_.getType() != sub.getType()) {
            throw new IllegalArgumentException(
                    "Dimensions should have the same type (both are enumerations or both are ranges)");
        }
        switch (super_.getType()) {
            case enumeration:
                itemIndex.clear();
                indexItems(itemIndex, super_);
                for (DimensionItem item : sub.getItems()) {
                    if (!itemIndex.containsKey(item.getName().toLowerCase())) {
                        return false;
                    }
                }
                return true;
            case range:
                String superBaseName = rangeBaseNames.get(super_);
                String subBase = rangeBaseNames.get(sub);
                if (superBaseName != null ? !superBaseName.equals(subBase) : subBase != null) {
// ranges with different base names are not merged
                    return false;
                }
                // supRange is cleared because it still holds the previous call's values.
                supRange.clear();
                for (Iterator<Integer> range = new IntRangeIterator(super_.getRange()); range.hasNext(); ) {
                    supRange.add(range.next());
                }
                for (Iterator<Integer> range = new IntRangeIterator(sub.getRange()); range.hasNext(); ) {
                    Integer i = range.next();
                    if (!supRange.contains(i)) {
                        return false;
                    }
                }
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Drops each pattern that has a name equal, by lookup key, to a subscript of a subscripted
     * assignment, and logs a warning with the first clashing name. renamedPatterns is changed in
     * place through its iterator, so it must support removal.
     */
    public void removeShadowedNames(Collection<Pattern2> renamedPatterns, List<GridPosition> all) {
        Set<String> takenNames = new HashSet<>();
        for (GridPosition pos : all) {
            if (pos instanceof Association) {
                final SizedElementBase source = ((Association) pos).getSource();
                if (source instanceof Assignment) {
                    Assignment a = (Assignment) source;
                    if (a.isSubscripted()) {
                        for (LiteralNode lit : a.getSubscripts()) {
                            takenNames.add(ModelConverter.toLookupKey(lit.getText()));
                        }
                    }
                }
            }
        }
        for (Iterator<Pattern2> iterator = renamedPatterns.iterator(); iterator.hasNext(); ) {
            final Pattern2 pattern2 = iterator.next();
            for (String name : pattern2) {
                if (takenNames.contains(ModelConverter.toLookupKey(name))) {
                    iterator.remove();
                    reporter.getMessageLog().log(LogLevel.WARNING, ConverterMessages.NAME_SHADOWED, name, pattern2.getName());
                    // One clash is enough; a second remove on the same iterator would throw
                    // IllegalStateException.
                    break;
                }
            }
        }
    }
}
