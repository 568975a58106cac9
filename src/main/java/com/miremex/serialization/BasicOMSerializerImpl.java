/*
 * Loads individual model elements for the currently chosen product edition. Each call creates a
 * new ModelElementLoader set to that edition, delegates the work to it, and returns the loader
 * itself as the loading result. Callers can then ask whether the loaded data fits the edition. The
 * product defaults to Personal, and changing it affects only later calls.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;

import java.util.Map;

import org.jdom2.Element;

public class BasicOMSerializerImpl implements IOMSerializerContext {

    private Product product = Product.Personal;

    @Override
    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * A new loader per call keeps the results of separate loads from sharing state.
     */
    protected ModelElementLoader newContext() {
        ModelElementLoader ctx = new ModelElementLoader();
        ctx.setEdition(getProduct());
        return ctx;
    }

    public ILoadingResult parseTimeProperties(
            OMModel model,
            OMRecurringEventProperties rep,
            org.jdom2.Element source,
            boolean devMode) {
        ModelElementLoader ctx = newContext();
        ctx.readRecurringEventProperties(model, rep, source, devMode);
        // The loader doubles as the result, so its edition check reflects exactly what this call
        // read.
        return ctx;
    }

    public ILoadingResult processFrame(OMFrame frame, org.jdom2.Element source) {
        ModelElementLoader ctx = newContext();
        ctx.loadFrame(frame, source);
        return ctx;
    }

    /**
     * Returns the loaded class together with the loader that produced it.
     */
    public LoadedElement<OMActiveObjectClass> processActiveObjectClassElement(
            Element el,
            String defaultId,
            Map<Long, OMFolder> globalIdToOwner,
            Map<Long, OMOptionsList> globalIdToOptionList,
            Map<Long, OMOption> globalIdToOption,
            String jaRulesAsString) {
        ModelElementLoader ctx = newContext();
        OMActiveObjectClass ret = ctx.loadActiveObjectClass(el, defaultId, globalIdToOwner, globalIdToOptionList, globalIdToOption, jaRulesAsString);
        return new LoadedElement<>(ret, ctx);
    }
}
