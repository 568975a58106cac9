package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.util.IAMEWithoutId;
import com.miremex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * This class solves the problem with elements in models which have {@code 0} as their {@link OMAbstractModelElement#getId() ID}
 * field value. Such elements get new unique negative IDs.
 * <br>
 * For xml, we process all elements during de-serialization and just before building the object model.
 * On each element's {@link IOldXMLModelConverter#preprocessElement(OMAbstractModelElement, Element)} we collect all elements
 * that are expected to have an ID, and in {@link #process(OMModel, Consumer)} we <i>fix</i> those whose ID is {@code 0}.
 */
public abstract class AbstractFixZeroIdConverter implements IOldModelConverter, IOldXMLModelConverter {

    private final List<OMAbstractModelElement> elements = new ArrayList<>();

    @Override public void reset() { elements.clear(); }

    @Override
    public void preprocessElement(OMAbstractModelElement el, Element xml) {
        if (el instanceof IAMEWithoutId) return; //elements with Id=0 here are OK
        elements.add(el);
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> recordChangeToWorkspaceStructureCallback) {
        repairZeroIds(model);
    }

    private void repairZeroIds(OMModel model) {
        boolean hasZeroIds = false;
        long minId = Long.MAX_VALUE;
        for (OMAbstractModelElement el : elements) {
            final long elId = el.getId();
            if (elId == 0) {
                hasZeroIds = true;
            } else {
                minId = Math.min(minId, elId);
            }
        }
        if (!hasZeroIds) return;

        // Start below the min id: one ten-thousand step under its floored ten-thousand value
        final long NICE_VALUE = 10_000L;
        // Example: a minId of 25 gives floor(0.0025 - 1) = -1, so nextId is -10000 and the first
        // repaired id is -10001. A minId of -12345 gives floor(-2.2345) = -3, so the ids start at
        // -30001. nextId always ends up at least 10000 below minId.
        long nextId = NICE_VALUE * (long) Math.floor((minId / (double) NICE_VALUE - 1.0));

        for (OMAbstractModelElement el : elements) {
            // Pre-decrement makes the first repaired id one below nextId. Ids then go down in
            // collection order, so repaired ids are distinct and below every non-zero id in the
            // list.
            if (el.getId() == 0L) el.setId(--nextId);
        }

        Logger.info("Model %s contained damaged ids of elements and has been repaired for stability.",
                model.getName());
    }
}
