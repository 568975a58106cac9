/*
 * Reads and writes model files as UTF-8 XML. read parses and closes the stream, then lets a
 * replaceable validator vet the ALP version. It works out which converters the file already had
 * applied and deserializes the Model element with a new context, whose post-load handler feeds
 * elements to a converter context. Conversion itself is left to the returned LoadedModel. write
 * renders the model with the stored or given format plus the UUIDs of every registered converter,
 * cached until the registry changes.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldALPConverterContext;
import com.miremex.serialization.converter.IOldALPConverterRegistry;
import com.miremex.serialization.converter.IOldModelConverterInfo;
import com.miremex.serialization.converter.LegacyALPConverterUuidRegistry;
import com.miremex.ui.ErrorMessages;
import com.miremex.ui.ModelDescriptor;
import com.miremex.util.Logger;
import com.miremex.xml.XMLParserFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.DoubleConsumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class ObjectModelSerializerImpl extends BasicOMSerializerImpl implements ObjectModelSerializer {

    public static void defaultALPVersionCheck(ALPVersion alpVersion, ModelDescriptor modelDescriptor) {
        // A null version, or one newer than the current, is refused, with the file's MireMex
        // version in the exception.
        if (alpVersion == null || alpVersion.compareTo(ALPVersion.CURRENT_ALP_VERSION) > 0) {
            Logger.warning("ERROR! alp version ( %s ) is unknown or not supported (currently supported versions are not greater than %s). The model was created in MireMex ver. %s.",
                    alpVersion, ALPVersion.CURRENT_ALP_VERSION, modelDescriptor);

            throw new SerializationException(alpVersion, modelDescriptor.getVersionString());
        } else if (!alpVersion.equals(ALPVersion.CURRENT_ALP_VERSION) && alpVersion.compareTo(ALPVersion.MIN_SUPPORTED_ALP_VERSION) < 0) {
            throw new SerializationException(ErrorMessages.ALP_VERSION_TOO_OLD);
        }
    }

    /**
     * Takes into the model the settings a version 5 experiment holds for the whole model: the
     * accuracies of the numerical methods and the fixed time step. A value that is no number is
     * logged and left out.
     */
    public static void convertExperimentToModel(org.jdom.Element experiment, Model model) {
        // The LinkedHashMap applies the four settings in the order they are put, and an absent
        // attribute leaves the model's value untouched. This method takes an org.jdom element, not
        // a jdom2 one.
        Map<String, DoubleConsumer> settings = new LinkedHashMap<>();
        settings.put("AbsoluteTolerance", model::setAbsoluteAccuracy);
        settings.put("RelativeTolerance", model::setRelativeAccuracy);
        settings.put("TimeTolerance", model::setTimeAccuracy);
        settings.put("FixedStepSize", model::setFixedTimeStep);
        settings.forEach((name, setter) -> {
            String value = experiment.getAttributeValue(name);
            if (value != null) {
                try {
                    // For example, "0.001" sets 0.001, while "abc" is logged below and the next
                    // setting is still tried.
                    setter.accept(Double.parseDouble(value));
                } catch (NumberFormatException e) {
                    Logger.warning("ObjectModelSerializerImpl.convertExperimentToModel(): could not parse %s: %s", name, value);
                }
            }
        });
    }

    /**
     * Runs on every read before anything is deserialized. A validator that returns normally lets
     * reading go on.
     */
    private BiConsumer<ALPVersion, ModelDescriptor> alpVersionValidator = ObjectModelSerializerImpl::defaultALPVersionCheck;

    @Override
    public void setAlpVersionValidator(BiConsumer<ALPVersion, ModelDescriptor> validator) {
        this.alpVersionValidator = Objects.requireNonNull(validator);
    }

    private IOldALPConverterRegistry oldConverterRegistry;

    @Override
    public void setOldALPConverterRegistry(IOldALPConverterRegistry registry) {
        this.oldConverterRegistry = registry;
        // Drops the cached UUID list so the next write lists the new registry's converters.
        this.converterUuids = null;
    }

    private ALPVersion versionToSave = ALPVersion.CURRENT_ALP_VERSION;
    private ModelDescriptor editionToSave = ModelDescriptor.DEFAULT;

    @Override
    public void setVersionToSave(ALPVersion version, ModelDescriptor edition) {
        this.versionToSave = version;
        this.editionToSave = edition;
    }

    @Override
    public LoadedModel read(InputStream input, String modelName, String filePath) {
        try {
            SAXBuilder builder = XMLParserFactory.newParser();

            Document document;
            // The stream is closed here whatever the outcome, and a parse error is logged and
            // wrapped.
            try (InputStream is = input) {
                document = builder.build(is);
            } catch (Exception e) {
                Logger.log(e);
                throw new SerializationException(e);
            }
            Element root = document.getRootElement();

            // Model files use "AlpVersion", not the "Version" attribute of library descriptors.
            final ALPVersion version = ALPVersion.get(root.getAttributeValue("AlpVersion"));
            final ModelDescriptor loadedModelDescriptor = ModelDescriptor.parse(root.getAttributeValue("MireMexVersion"));

            alpVersionValidator.accept(version, loadedModelDescriptor);

            // Without a registry an older file still loads, with only this error logged, and
            // LoadedModel will then convert nothing.
            if (oldConverterRegistry == null && !version.equals(ALPVersion.CURRENT_ALP_VERSION)) {
                Logger.error("Converters needed for ALP version: %s", version);
            }

            final Set<String> converterUuidsApplied;
            final Element convertersApplied = root.getChild("ConvertersApplied");
            if (convertersApplied != null) {
                // Duplicate UUIDs collapse in the set. A present but empty element yields an empty
                // set, so no converter counts as applied.
                converterUuidsApplied = convertersApplied.getChildren("Uuid").stream().map(Element::getText).collect(Collectors.toSet());
            } else {
                // Files lacking the list fall back to a set derived from the ALP version alone.
                converterUuidsApplied = LegacyALPConverterUuidRegistry.getAlreadyAppliedConverterUuids(version);
            }

            IOldALPConverterContext convCtx = oldConverterRegistry != null ? oldConverterRegistry.newContext(converterUuidsApplied, this) : null;

            ObjectModelDeserializer ctx = newContext();
            // With no converter context the handler is set to null.
            ctx.setPostLoadHandler(convCtx != null ? convCtx::feedXmlElement : null);

            Element modelElement = root.getChild("Model");
            // The parent directory of filePath is passed on; for a bare name such as "model.alp"
            // it is null.
            OMModel loadedModel = ctx.deserializeModel(modelElement, modelName, new File(filePath).getParent());

            // ctx supplies the edition-consistency flag that LoadedModel copies.
            return new LoadedModel(loadedModel, ctx, convCtx);
        } catch (Throwable e) {
            // Everything, including exceptions already wrapped above or thrown by the validator,
            // is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void write(OMModel model, OutputStream output) {
        this.write(model, this.versionToSave, this.editionToSave, output);
    }

    public void write(OMModel model, ALPVersion alpVerFormatToWrite, ModelDescriptor edtionVerFormatToWrite, OutputStream output) {
        ProjectFileGenerator generator = new ProjectFileGenerator();
        // Closing the writer also closes output. The XML is built fully in memory before a single
        // write.
        try (OutputStreamWriter writer = new OutputStreamWriter(output, StandardCharsets.UTF_8)) {
            String xml = generator.generate(model, alpVerFormatToWrite, edtionVerFormatToWrite, getAllConverterUuids());
            writer.write(xml);
        } catch (Throwable e) {
            // Unlike read, every failure here, even a SerializationException, is wrapped in a new
            // one.
            Logger.log(e);
            // Failures are logged and then rethrown, as the library writer does.
            throw new SerializationException(e);
        }
    }

    private List<String> converterUuids = null;

    /**
     * Builds the list once by calling each supplier for its converter info. It reuses the list
     * until setOldALPConverterRegistry clears it, and with no registry the empty list is cached.
     */
    private List<String> getAllConverterUuids() {
        List<String> result = this.converterUuids;
        if (result == null) {
            result = this.oldConverterRegistry != null ? this.oldConverterRegistry.getAllConverters().stream().map(Supplier::get)
                    .map(IOldModelConverterInfo::getUuidStr).toList()
                    : Collections.emptyList();
            this.converterUuids = result;
        }
        return result;
    }

    @Override
    protected ObjectModelDeserializer newContext() {
        // Each read gets a new deserializer carrying the current product as its edition.
        final ObjectModelDeserializer ctx = new ObjectModelDeserializer();
        ctx.setEdition(getProduct());
        return ctx;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as is.
        throw (T) thrown;
    }

}
