/*
 * Collects data slices for one dimensional variable and turns them into either one flat array of
 * rendered item strings or a list of per-slice initialization expressions. The constructor derives
 * each dimension's size and stride from the variable. addEntry stores each slice with copied
 * coordinates, places it relative to earlier slices using isPreferredOver, and clears both cached
 * results. getFlatArray walks each entry's coordinates recursively through fillFlatArray, so later
 * entries overwrite earlier cells. getExpressions emits CustomExpression objects per entry,
 * expanding up to two whole-dimension coordinates into item references or falling back to a block
 * comment. Both results are built lazily and cached until the next addEntry.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.dimension.DimensionItem;
import com.miremex.objectmodel.elements.dimension.DimensionManager;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.graphical.variables.CustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.DynamicVariable;
import com.miremex.objectmodel.elements.references.DimensionItemReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.ISliceItemReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class that optimizes slice assignments when converting to multi-dimensional arrays.
 * Combines multiple slices into a single array fill operation, or generates fewer item assignments
 * when array initialization is not possible.
 */
class DimensionalExpressionBuilder {
    /**
     * Pairs array slice coordinates and item or item initialization expression.
     */
    private static class SliceEntry {
        /**
         * Each position is either a DimensionReference, meaning a whole dimension, or a
         * DimensionItemReference, meaning a single item.
         */
        private final List<ISliceItemReference> coordinates;
        /**
         * Exactly one of item and expression is set by the constructors. getFlatArray and
         * getExpressions test item for null to tell the two kinds apart.
         */
        private final Visitable item;
        private final String expression;

        /**
         * Constructor for list or array item.
         *
         * @param coordinates item coordinates
         * @param item item
         */
        public SliceEntry(List<ISliceItemReference> coordinates, Visitable item) {
            this.coordinates = coordinates;
            this.item = item;
            this.expression = null;
        }

        /**
         * Constructor for dimensional variable item initialization expression.
         *
         * @param coordinates item coordinates
         * @param expression item initialization expression
         */
        public SliceEntry(List<ISliceItemReference> coordinates, String expression) {
            this.coordinates = coordinates;
            this.item = null;
            this.expression = expression;
        }

        /**
         * Returns the isPreferredOver result for this entry's coordinates against the other's.
         * addEntry inserts a new entry ahead of the first existing entry for which this returns
         * true.
         */
        public boolean overlaps(SliceEntry other) {
            return isPreferredOver(this.coordinates, other.coordinates);
        }
    }

    /**
     * Cursor that reads either an item, or nested items from an array or a list.
     */
    private static class FlatItemCursor {
        /**
         * When fixedValue is set, every nextValue call returns it, so an expression entry fills
         * every cell its slice covers.
         */
        final String fixedValue;
        final Iterator<Visitable> items;
        /**
         * Only the item constructor creates the builder. It is reused for each item because
         * renderItem clears it before writing.
         */
        StringBuilder builder;

        public FlatItemCursor(String fixedValue) {
            this.fixedValue = fixedValue;
            this.items = null;
        }

        public FlatItemCursor(Visitable item) {
            this.fixedValue = null;
            this.items = flattenItems(item).iterator();
            this.builder = new StringBuilder();
        }

        /**
         * Returns the next leaf item rendered as text, in row order, or null once the items run
         * out. On null, fillFlatArray leaves the cell unchanged.
         */
        public String nextValue() {
            if (fixedValue != null) {
                return fixedValue;
            } else if (items.hasNext()) {
                return renderItem(items.next(), builder);
            } else {
                return null;
            }
        }
    }

    private final List<Dimension> dimensions;
    /**
     * dimSizes[i] is the number of index positions of dimension i.
     */
    private final int[] dimSizes;
    /**
     * dimStrides[i] is the product of the sizes of all earlier dimensions, so the first dimension
     * varies fastest. For example, sizes 3 and 4 give strides 1 and 3, and cell (2,1) sits at
     * offset 2+1*3=5.
     */
    private final int[] dimStrides;

    /**
     * Entries are kept in the order chosen by addEntry, and getFlatArray applies them in this
     * order, so the later of two overlapping entries wins.
     */
    private final List<SliceEntry> entries = new ArrayList<SliceEntry>();

    /**
     * flatArray and expressions are caches that addEntry resets to null. flatArrayValid is cleared
     * only by disableFlatArray and is never set back.
     */
    private String[] flatArray = null;
    private List<CustomExpression> expressions = null;
    private boolean flatArrayValid = true;
    private final DynamicVariable variable;
    /**
     * Stays null until addEntry receives a non-null set of names.
     */
    private Set<String> referencedNames = null;

    DimensionalExpressionBuilder(DynamicVariable variable) {
        this.variable = variable;
        dimensions = variable.getDimensions();
        dimSizes = new int[dimensions.size()];
        dimStrides = new int[dimensions.size()];
        for (int i = 0; i < dimensions.size(); i++) {
            Dimension d = dimensions.get(i);
            final int size;
            // A non-range sub-dimension counts its super-dimension item references, and any other
            // non-range dimension counts its items. Range dimensions use the parsed range size
            // instead.
            if (d.getType() != DimensionTypeEnum.range) {
                size = (d.isSubDimension()) ? d.getSuperDimensionItemReferenceCount() : d.getItemCount();
            } else {
                size = DimensionManager.getParsedRangeSize(d);
            }
            dimSizes[i] = size;
            // Each stride extends the previous one: strides are 1, then size0, then size0*size1,
            // and so on.
            dimStrides[i] = (i == 0) ? 1 : dimStrides[i - 1] * dimSizes[i - 1];
        }
    }

    /**
     * Disables inline array generation.
     */
    void disableFlatArray() {
        // After this call, getFlatArray discards any cached array and returns null. Expression
        // generation is unaffected.
        this.flatArrayValid = false;
    }

    /**
     * Adds array slice with all array items to the builder.
     *
     * @param coordinates slice coordinates
     * @param item data item
     * @param initExpression initialization expression used when there is no data item
     * @param referenced referenced names to collect
     * @param logger logger instance
     */
    void addEntry(List<ISliceItemReference> coordinates, Visitable item, String initExpression, Set<String> referenced, UnitsLogger logger) {
        // Only array literals, list nodes or null are accepted. Any other item is logged as a
        // warning, if a logger exists, and dropped without touching entries or caches.
        if (item != null && !(item instanceof ArrayLiteral) && !(item instanceof ListNode)) {
            if (logger != null) {
                logger.log(LogLevel.WARNING, variable, ConverterMessages.UNSUPPORTED_ITEM, variable, item.getClass());
            }
            return;
        }

        SliceEntry entry;
        // Clearing both caches forces the next get call to rebuild with the new entry included.
        flatArray = null;
        expressions = null;

        // Construct entry
        if (item == null) {
            // plain init expression
            entry = new SliceEntry(new ArrayList<ISliceItemReference>(coordinates), initExpression);
        } else {
            // The coordinates are copied, so later changes to the caller's list do not affect the
            // stored entry.
            entry = new SliceEntry(new ArrayList<ISliceItemReference>(coordinates), item);
        }

        // Insert entry before the first entry it is preferred over
        int insertAt = entries.size();
        // If the new entry is preferred over no existing entry, it goes to the end. Its position
        // decides which value wins wherever slices overlap in the flat array.
        for (int i = 0; i < entries.size(); i++) {
            if (entry.overlaps(entries.get(i))) {
                insertAt = i;
                break;
            }
        }
        entries.add(insertAt, entry);

        // collect referenced names
        if (referenced != null) {
            if (referencedNames == null) {
                referencedNames = new HashSet<String>();
            }
            // Names from all entries are pooled into one set, so duplicates collapse.
            referencedNames.addAll(referenced);
        }
    }

    /**
     * Follows super-dimension references up to a dimension that is not a sub-dimension and returns
     * that dimension's type. A null input gives null, which getExpressions relies on when there is
     * no second dimension.
     */
    private DimensionTypeEnum rootDimensionType(Dimension dimension) {
        if (dimension == null) {
            return null;
        }
        while (dimension.isSubDimension()) {
            dimension = (Dimension)dimension.getSuperDimensionReference().getElement();
        }
        return dimension.getType();
    }

    /**
     * Recurses over the coordinates one position at a time. coord is the current position and
     * index is the flat offset built so far. Each level adds position*stride, and the last level
     * writes the cursor's next value. For example, with strides 1 and 3, the coordinates (item 2
     * of dimension 0, whole dimension 1 of size 4) visit offsets 2, 5, 8 and 11.
     */
    private void fillFlatArray(final FlatItemCursor cursor, final List<ISliceItemReference> coordinates, final int coord, final int index,
                               Map<Dimension, Map<Integer, Integer>> indexMaps) {
        if (coord >= coordinates.size()) {
            final String v = cursor.nextValue();
            // A null value means the cursor is exhausted, so the cell keeps "0" or an earlier
            // entry's value.
            if (v != null) {
                flatArray[index] = v;
            }
            return;
        }

        final ISliceItemReference coordRef = coordinates.get(coord);
        // The stride is looked up by coordinate position, so coordinate i is taken to address the
        // variable's dimension i.
        final int stride = dimStrides[coord]; // array stride at this coordinate
        if (coordRef instanceof DimensionItemReference) {
            // Item can be retrieved for any coordinate, and dimension is ignored
            DimensionItemReference dir = (DimensionItemReference)coordRef;
            Dimension at = (Dimension)dir.getClassElement();
            // For a sub-dimension, the item's index is its position among the super-dimension item
            // references, which matches how the constructor sized sub-dimensions.
            final int itemIndex = (at.isSubDimension()) ? at.indexOfSuperDimensionItemReference(dir) : at.indexOfItem((DimensionItem)dir.getElement());
            final int innerOffset = index + itemIndex * stride;
            // A negative index means the item is not found in its dimension, and the whole fill
            // aborts.
            if (itemIndex < 0) {
                throw new IllegalStateException();
                //arrays have to be complete
            } else {
                fillFlatArray(cursor, coordinates, coord + 1, innerOffset, indexMaps);
            }
        } else {
            DimensionReference dr = (DimensionReference)coordRef;
            final Dimension dim = (Dimension)dr.getElement();
            // Compares by identity. When the coordinate names exactly this dimension, all
            // dimSizes[coord] positions are visited in order.
            if (dim == dimensions.get(coord)) {
                // Dimension matches, iterate over all its indexes
                final int count = dimSizes[coord];
                int offset = index;
                for (int i=0; i < count; i++) {
                    fillFlatArray(cursor, coordinates, coord + 1, offset, indexMaps);
                    offset += stride;
                }
            } else if (dim.isSubDimension() && dim.getSuperDimensionReference().referencesTo(dimensions.get(coord))) {
                // Sub-dimension indexes are mapped to super-dimension indexes
                final Dimension superDimension = (Dimension)dim.getSuperDimensionReference().getElement();
                // Enumerated super-dimensions map each sub-item to its position in the
                // super-dimension. Any other super type is handled as an integer range.
                if (superDimension.getType() == DimensionTypeEnum.enumeration) {
                    // sub-dimension over enumerated dimension
                    for (DimensionItemReference coordr : (List<DimensionItemReference>) (List) dim.getSuperDimensionItemReferences()) {
                        final int superIndex = superDimension.indexOfItem((DimensionItem)coordr.getElement());
                        // A sub-item absent from its super-dimension aborts the fill with a
                        // MISSING_SUB_ITEM message.
                        if (superIndex < 0) {
                            throw new IllegalStateException(String.format(
                                ConverterMessages.MISSING_SUB_ITEM, dim.getName(), coordr.getFullName(), superDimension.getName()));
                        }
                        final int innerOffset = index + superIndex * stride;
                        fillFlatArray(cursor, coordinates, coord + 1, innerOffset, indexMaps);
                    }
                } else {
                    // sub-dimension over range dimension
                    Map<Integer, Integer> indexMap = indexMaps.get(superDimension);
                    // The map from range value to position is built once per super-dimension and
                    // shared through indexMaps for the rest of this getFlatArray call. For
                    // example, super range "5-7" maps 5→0, 6→1 and 7→2, so sub range "6-7" visits
                    // positions 1 and 2.
                    if (indexMap == null) {
                        indexMap = new HashMap<Integer, Integer>();
                        int i = 0;
                        Iterator superValues = new IntRangeIterator(superDimension.getRange());
                        while (superValues.hasNext()) {
                            indexMap.put((Integer) superValues.next(), i++);
                        }
                        indexMaps.put(superDimension, indexMap);
                    }

                    Iterator values = new IntRangeIterator(dim.getRange());
                    while (values.hasNext()) {
                        Integer value = (Integer) values.next();
                        Integer superIndex = indexMap.get(value);
                        // A sub-range value outside the super range aborts the fill.
                        if (superIndex == null) {
                            throw new IllegalStateException(String.format(
                                ConverterMessages.MISSING_SUB_ITEM, dim.getName(), value, superDimension.getName()));
                        } else {
                            final int innerOffset = index + superIndex * stride;
                            fillFlatArray(cursor, coordinates, coord + 1, innerOffset, indexMaps);
                        }
                    }
                }
            } else {
                // Any dimension that is neither this position's dimension nor a sub-dimension of
                // it cannot be placed.
                throw new IllegalStateException(String.format(ConverterMessages.UNRESOLVED_REFERENCE, coordRef.getFullName(), dim.getName()));
            }
        }
    }

    /**
     * Build the flat array if one hasn't been created.
     * If inline array data can't be used, this method will return null.
     */
    String[] getFlatArray(UnitsLogger logger) {
        if (flatArrayValid) {
            if (flatArray == null) {
                // The cell count is the product of all sizes, for example 2×3 gives 6 cells. Every
                // cell starts as "0", so cells no entry writes keep that value.
                if (dimSizes.length > 0) {
                    int size = 1;
                    for (int a : dimSizes) {
                        size *= a;
                    }
                    flatArray = new String[size];
                    Arrays.fill(flatArray, "0");

                    // Shared by all entries of this build, so each range index map is computed at
                    // most once.
                    Map<Dimension, Map<Integer, Integer>> indexMaps = new HashMap<Dimension, Map<Integer, Integer>>();
                    for (SliceEntry entry : entries) {
                        // Expression entries use a fixed-value cursor and fill every covered cell.
                        // Item entries consume one leaf per cell.
                        FlatItemCursor source = entry.item == null ? new FlatItemCursor(entry.expression) : new FlatItemCursor(entry.item);
                        fillFlatArray(source, entry.coordinates, 0, 0, indexMaps);
                    }
                } else {
                    // A variable with no dimensions yields an empty array, which is cached like
                    // any other result.
                    flatArray = new String[0];
                }
            }
        } else {
            // Any cached array is dropped so the invalid state is reported as null.
            flatArray = null;
        }
        return flatArray;
    }

    /**
     * Lazy generator of initialization expressions for an array slice data.
     */
    List<CustomExpression> getExpressions(UnitsLogger logger) {
        // The cached list is returned until addEntry resets it. This cache does not depend on
        // flatArrayValid.
        if (expressions != null) {
            return expressions;
        } else {
            expressions = new ArrayList<CustomExpression>(entries.size());

            entryLoop: for (SliceEntry entry : entries) {
                // Plain initialization expressions are passed through with their coordinates
                // unchanged.
                if (entry.item == null) {
                    // dimensional variable initialization expression
                    CustomExpression expr = ModelFactory.create(CustomExpression.class);
                    expr.setCoordinates(entry.coordinates);
                    expr.setExpression(entry.expression);
                    expressions.add(expr);
                    continue;
                }

                // collect items to fill built in-order
                final List<Visitable> slice = flattenItems(entry.item);

                // find up to two dimensions one of which (or both) can be used to retrieve
                // item references.
                Dimension dim1 = null, dim2 = null;
                int idx1 = -1, idx2 = -1;
                // Records the first two whole-dimension positions. A third one causes this entry
                // to be skipped, with an INFO log, while the remaining entries are still
                // processed.
                for (int i = 0; i < entry.coordinates.size(); i++) {
                    ISliceItemReference cr = entry.coordinates.get(i);
                    if (cr instanceof DimensionReference) {
                        Dimension r = (Dimension)((DimensionReference)cr).getElement();
                        if (dim1 == null) {
                            dim1 = r;
                            idx1 = i;
                        } else if (dim2 == null) {
                            dim2 = r;
                            idx2 = i;
                        } else {
                            // More than two dimensions: the entry is skipped
                            if (logger != null) {
                                logger.log(LogLevel.INFO, variable, ConverterMessages.DIMENSION_CONFLICT,
                                        variable, dim1.getName(), dim2.getName(), r.getName());
                            }
                            continue entryLoop;
                        }
                    }
                }

                // With only item coordinates, a single expression is made from the first leaf and
                // any further leaves are ignored. The INFO message is logged even when the slice
                // is empty.
                if (dim1 == null) {
                    // fixed item initialization expression
                    if (!slice.isEmpty()) {
                        CustomExpression expr = ModelFactory.create(CustomExpression.class);
                        expr.setCoordinates(entry.coordinates);
                        expr.setExpression(renderItem(slice.get(0), new StringBuilder()));
                        expressions.add(expr);
                    }
                    if (logger != null) {
                        logger.log(LogLevel.INFO, variable, ConverterMessages.EXPRESSION_GENERATED, variable);
                    }
                    continue;
                }

                // Range-rooted dimensions have no item references to address, so the whole slice
                // is written as one block comment of space-separated item descriptions. A missing
                // dim2 yields null here and never triggers this branch.
                if (rootDimensionType(dim1) == DimensionTypeEnum.range || rootDimensionType(dim2) == DimensionTypeEnum.range) {
                    /*
                     * At least one of the dimension cannot be mapped to a single item index, so use array comment.
                     */
                    StringBuilder commentBuilder = new StringBuilder("/*\n");
                    commentBuilder.append(ConverterMessages.ARRAY_COMMENT_HEADER).append(ModelConverter.lineSeparator);
                    for (Visitable item : slice) {
                        item.appendDescription(commentBuilder);
                        commentBuilder.append(' ');
                    }
                    commentBuilder.append("\n*/");
                    CustomExpression expr = ModelFactory.create(CustomExpression.class);
                    expr.setCoordinates(entry.coordinates);
                    expr.setExpression(commentBuilder.toString());
                    expressions.add(expr);
                    if (logger != null) {
                        logger.log(LogLevel.INFO, variable, ConverterMessages.ARRAY_COMMENTED, variable, dim1, dim2);
                    }
                    continue;
                } else {
                    /*
                     * Generate an item initialization expression for each combination of dimension items
                     */
                    final List<DimensionItemReference> irefs1 = itemReferences(dim1);
                    // irefs2 is null when the entry has only one whole-dimension coordinate, which
                    // selects the single-loop branch below.
                    final List<DimensionItemReference> irefs2 = itemReferences(dim2);
                    final StringBuilder b = new StringBuilder();

                    // n counts consumed leaves. dim2 varies fastest, so with dim1 {a,b} and dim2
                    // {x,y,z}, leaves 1 to 6 go to (a,x), (a,y), (a,z), (b,x), (b,y), (b,z).
                    int n = 0;
                    // Iterate over the collected items
                    for (DimensionItemReference ref1 : irefs1) {
                        if (irefs2 != null) {
                            for (DimensionItemReference ref2 : irefs2) {
                                // When the leaves run out, this entry stops and the remaining
                                // combinations get no expression. Leaves beyond the last
                                // combination are never used.
                                if (n >= slice.size()) {
                                    continue entryLoop;
                                }
                                // Copy coordinates and replace dimension coordinates with item references
                                List<ISliceItemReference> coords = new ArrayList<ISliceItemReference>(entry.coordinates);
                                // Only the two whole-dimension positions are replaced with
                                // concrete item references. All other coordinates are kept.
                                coords.set(idx1, ref1);
                                coords.set(idx2, ref2);
                                // Build initialization expression
                                CustomExpression expr = ModelFactory.create(CustomExpression.class);
                                expr.setCoordinates(coords);
                                expr.setExpression(renderItem(slice.get(n++), b));
                                expressions.add(expr);
                            }
                        } else {
                            // Stops assigning once the leaves are used up.
                            if (n >= slice.size()) {
                                break;
                            }
                            // Copy coordinates and replace the dimension coordinate with an item reference
                            List<ISliceItemReference> coords = new ArrayList<ISliceItemReference>(entry.coordinates);
                            coords.set(idx1, ref1);
                            // Build initialization expression
                            CustomExpression expr = ModelFactory.create(CustomExpression.class);
                            expr.setCoordinates(coords);
                            expr.setExpression(renderItem(slice.get(n++), b));
                            expressions.add(expr);
                        }
                    }
                }
            }
        }

        return expressions;
    }

    /**
     * Returns a list of leaf sub-nodes in array or list literal.
     */
    private static List<Visitable> flattenItems(Visitable item) {
        // Array literal rows are concatenated in row order. The capacity is only a guess based on
        // the first row's length.
        if (item instanceof ArrayLiteral) {
            final List<List<Visitable>> irows = ((ArrayLiteral)item).getRows();
            List<Visitable> values = new ArrayList<Visitable>(irows.size() * (irows.isEmpty() ? 1 : irows.get(0).size()));
            // Sequentially flatten array item expressions row by row
            for (List<Visitable> row : irows) {
                values.addAll(row);
            }
            return values;
        } else if (!(item instanceof ListNode)) {
            // ArrayLiteral or ListNode expected
            throw new IllegalStateException();
        } else {
            // list generator
            return ((ListNode)item).getChildren();
        }
    }

    /**
     * Resets the builder and serializes expressions for array slice as a string.
     */
    private static String renderItem(Visitable item, StringBuilder builder) {
        // Clearing first lets one builder be reused across calls without leftover text.
        builder.delete(0, builder.length());
        item.appendDescription(builder);
        return builder.toString();
    }

    /**
     * Returns null for a null dimension. A plain dimension gets a new reference per item, while a
     * sub-dimension returns its existing super-dimension item reference list.
     */
    private static List<DimensionItemReference> itemReferences(Dimension dim) {
        if (dim == null) {
            return null;
        }
        if (!dim.isSubDimension()) {
            // Plain item dimension
            List<DimensionItemReference> items = new ArrayList<DimensionItemReference>(dim.getItemCount());
            for (DimensionItem item : (List<DimensionItem>) (List) dim.getItems()) {
                items.add(new DimensionItemReference(item));
            }
            return items;
        } else {
            return (List<DimensionItemReference>) (List) dim.getSuperDimensionItemReferences();
        }
    }

    /**
     * Collected referenced variable names, or an empty set, can be called multiple times.
     */
    Set<String> getReferencedNames() {
        // Returns an immutable empty set when no names were ever collected.
        return referencedNames != null ? referencedNames : Collections.<String>emptySet();
    }

    @Override
    public String toString() {
        // The flat array is included only while a cached one exists.
        return new StringBuilder().append("dimCount=").append(dimSizes.length)
                .append((flatArray != null) ? (",with flatArray=" + Arrays.toString(flatArray)) : "")
                .toString();
    }

    /**
     * Compares positions up to the shorter length and accumulates a priority score. Two different
     * single items mean the slices are disjoint, so the result is false immediately. The result is
     * true only for a positive total. For example, (dimension D with 5 items) against (a
     * sub-dimension of D with 2 references) scores 5-2=3 and returns true.
     */
    static boolean isPreferredOver(List<ISliceItemReference> refs1, List<ISliceItemReference> refs2) {
        int priority = 0;
        for (int i = 0, n = Math.min(refs1.size(), refs2.size()); i < n; i++) {
            final ISliceItemReference ref1 = refs1.get(i), ref2 = refs2.get(i);
            if (ref1 instanceof DimensionReference) {
                Dimension dim1 = (Dimension)((DimensionReference)ref1).getElement();
                if (ref2 instanceof DimensionReference) {
                    Dimension dim2 = (Dimension)((DimensionReference)ref2).getElement();
                    // A sub-dimension against its own super-dimension loses the number of super
                    // items it lacks.
                    if (dim1.isSubDimension()) {
                        if (dim1.getSuperDimensionReference().referencesTo(dim2)) {
                            priority -= dim2.getItemCount() - dim1.getSuperDimensionItemReferenceCount();
                        }
                    } else {
                        if (dim2.isSubDimension() && dim2.getSuperDimensionReference().referencesTo(dim1)) {
                            priority += dim1.getItemCount() - dim2.getSuperDimensionItemReferenceCount();
                        }
                    }
                } else {
                    // A whole dimension against a single item gains lastIndexFor, which is the
                    // dimension's size minus one when it contains the item.
                    priority += lastIndexFor(dim1, (DimensionItem)((DimensionItemReference)ref2).getElement());
                }
            } else {
                final DimensionItem item = (DimensionItem)((DimensionItemReference)ref1).getElement();
                if (ref2 instanceof DimensionReference) {
                    // The mirrored case: a single item against a whole dimension loses the same
                    // amount.
                    priority -= lastIndexFor((Dimension)((DimensionReference) ref2).getElement(), item);
                } else if (!ref2.referencesTo(item)) {
                    // no overlap
                    return false;
                }
            }
        }
        return priority > 0;
    }

    /**
     * Returns the dimension's count minus one when it contains the item, otherwise 0. For example,
     * a plain dimension of 4 items holding the item gives 3.
     */
    private static int lastIndexFor(Dimension dim, DimensionItem item) {
        if (dim.isSubDimension()) {
            for (DimensionItemReference dir : (List<DimensionItemReference>) (List) dim.getSuperDimensionItemReferences()) {
                if (dir.referencesTo(item)) {
                    return dim.getSuperDimensionItemReferenceCount() - 1;
                }
            }
            return 0;
        } else {
            return (item.getParent() == dim) ? dim.getItemCount() - 1 : 0;
        }
    }
}
