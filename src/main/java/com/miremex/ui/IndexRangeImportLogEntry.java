/*
 * Import log entry that reports a source index pair and a target index pair for one variable. Its
 * message is formatted once at construction. If the pairs match, it uses INDEX_RANGE_SAME;
 * otherwise it uses INDEX_RANGE_DIFFERENT.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.Model;
import com.miremex.serialization.imports.ImportLogEntry;

public class IndexRangeImportLogEntry extends ImportLogEntry {
    protected final int sourceIndex;
    protected final int sourceSubIndex;

    protected final int targetIndex;
    protected final int targetSubIndex;

    public IndexRangeImportLogEntry(Model model, LogLevel level, String varName, TreeNode source) {
        super(model, level, varName);

        if (source != null) {
            // The node's index, position, length and flags fields are read as source index, source
            // sub-index, target index and target sub-index.
            sourceIndex = source.index;
            sourceSubIndex = source.position;
            targetIndex = source.length;
            targetSubIndex = source.flags;
        } else {
            // A missing node sets all four values to -1, which makes the pairs equal and selects
            // the same-range message.
            sourceIndex = sourceSubIndex = targetIndex = targetSubIndex = -1;
        }

        buildMessage(varName);
    }

    public IndexRangeImportLogEntry(Model model, LogLevel level, String varName, int sourceIndex, int sourceSubIndex) {
        super(model, level, varName);
        this.sourceIndex = sourceIndex;
        this.sourceSubIndex = sourceSubIndex;
        // Target equals source here, so this constructor always yields INDEX_RANGE_SAME.
        this.targetIndex = sourceIndex;
        this.targetSubIndex = sourceSubIndex;
        buildMessage(varName);
    }

    private void buildMessage(String varName) {
        message = (sourceIndex == targetIndex && sourceSubIndex == targetSubIndex)
            ? String.format(ConverterMessages.INDEX_RANGE_SAME, varName, sourceIndex, sourceSubIndex)
            : String.format(ConverterMessages.INDEX_RANGE_DIFFERENT, varName, sourceIndex, sourceSubIndex, targetIndex, targetSubIndex);
    }
}
