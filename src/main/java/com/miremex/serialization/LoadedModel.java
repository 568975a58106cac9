package com.miremex.serialization;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldALPConverterContext;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Represents the model loaded from an ALP XML file
 * <p>
 * Model might be converted to the current AL version. In this case call <code>convertToCurrentVersion(IWorkspaceContext)</code>
 * to do this.
 */
public class LoadedModel implements ILoadingResult {
    private final OMModel model;
    private final IOldALPConverterContext converterContext;
    private final boolean consistentWithEdition;
    /**
     * Stays null until convertToCurrentVersion first runs; after that it holds an unmodifiable
     * list.
     */
    private List<ConversionLogEntry> conversionLog;
    private boolean converted = false;

    /**
     * converterContext may be null. Conversion then changes nothing and the log is empty.
     */
    LoadedModel(OMModel model, ILoadingResult ctx, IOldALPConverterContext converterContext) {
        this.model = Objects.requireNonNull(model);
        this.consistentWithEdition = ctx.isConsistentWithEdition();
        this.converterContext = converterContext;
    }

    /**
     * @return model object as it was deserialized from the ALP XML file; it is converted in place by
     * <code>convertToCurrentVersion(IWorkspaceContext)</code>
     */
    public OMModel getRAWUnconvertedModel() {
        return model;
    }

    @Override
    public boolean isConsistentWithEdition() {
        return consistentWithEdition;
    }

    /**
     * Converts the model to the most recent version of the model format
     * <p>
     * Converts model only at first call, then always returns the same result
     *
     * @param workspace workspace context passed to the converters
     * @return converted model
     */
    public OMModel convertToCurrentVersion(IWorkspaceContext workspace) {
        if (!this.converted) {
            // The flag is set before converting. If a converter throws, later calls return the
            // partly converted model without retrying, and the log stays null.
            converted = true;
            ArrayList<ConversionLogEntry> conversionLog = new ArrayList<>();
            if (this.converterContext != null) {
                // The workspace is set on the context before convert runs.
                this.converterContext.setWorkspaceContext(workspace);
                this.converterContext.convert(model, conversionLog::add);
            }
            this.conversionLog = Collections.unmodifiableList(conversionLog);
        }
        return this.model;
    }

    /**
     * @return A potentially empty list of changes applied
     */
    public List<ConversionLogEntry> getConversionLog() {
        // Throws NullPointerException with this message until convertToCurrentVersion has been
        // called.
        return Objects.requireNonNull(conversionLog, "Log is unavailable until convertToCurrentVersion() is called");
    }
}
