/*
 * Finds GIS maps and route providers whose saved tile or online route provider is not the default
 * one, and reports each as an INFO entry once the model is loaded. preprocessElement inspects each
 * element together with its old XML and fills two lists. process then emits one entry per listed
 * element, with all tile entries before all route entries. reset empties both lists between runs.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISMap;
import com.miremex.objectmodel.elements.graphical.shapes.RouteProviderTypeEnum;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.MessageSeverity;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * Notifies the user about tile and online route providers other than the default one that were removed
 */
public class CustomTileAndRouteProviderRemoveNotificationConverter implements IOldModelConverter, IOldXMLModelConverter {

    /**
     * Elements whose stored tile provider was not the default; filled by preprocessElement and
     * read by process.
     */
    private List<OMAbstractModelElement> tileProviderNotifications = new ArrayList<>();
    private List<OMAbstractModelElement> routeProviderNotifications = new ArrayList<>();

    @Override
    public void preprocessElement(OMAbstractModelElement element, Element elementXML) {
        OMRouteProviderProperties routeProperties = null;
        if (element instanceof OMGISMap) {
            OMGISMap gisMap = (OMGISMap) element;
            routeProperties = gisMap.getRouteProviderProperties();
        } else if (element instanceof OMRouteProvider) {
            OMRouteProvider routeProvider = (OMRouteProvider) element;
            routeProperties = routeProvider.getRouteProviderProperties();
        } else {
            // Only GIS maps and route providers carry route properties, so every other element is
            // skipped here.
            return;
        }

        // Any stored provider text other than exactly "MIREMEX" counts as a removed provider.
        String defaultProvider = "MIREMEX";
        // A tile entry only counts when the map shows tiles and uses no custom tile URL; a missing
        // TileURLProvider child adds nothing.
        Element tileElement = elementXML.getChild("TileURLProvider");
        if (tileElement != null) {
            boolean showTiles = ((OMGISMap)element).isShowTiles();
            boolean customTileURL = ((OMGISMap)element).isCustomTileURL();
            if (showTiles && !customTileURL && !(defaultProvider.equals(tileElement.getText())) ) {
                tileProviderNotifications.add(element);
            }
        }
        // Route entries are checked only for web service routing without a custom provider, and a
        // missing OnlineRouteProvider child adds nothing.
        if (!routeProperties.isCustomRouteProvider() && routeProperties.getRouteProviderType() == RouteProviderTypeEnum.WEB_SERVICE) {
            Element routeElement = elementXML.getChild("OnlineRouteProvider");
            if (routeElement != null && !(defaultProvider.equals(routeElement.getText()))) {
                routeProviderNotifications.add(element);
            }
        }
    }

    @Override
    public void reset() {
        tileProviderNotifications.clear();
        routeProviderNotifications.clear();
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueConsumer) {
        // Tile entries use ConverterMessages.speedLimitValueMessage and route entries use
        // ConverterMessages.routeSourceLocationMessage, so an element in both lists gets two
        // entries.
        for (OMAbstractModelElement element : tileProviderNotifications) {
            conversionIssueConsumer.accept(new ConversionLogEntry(model, MessageSeverity.INFO, element, ConverterMessages.speedLimitValueMessage));
        }
        for (OMAbstractModelElement element : routeProviderNotifications) {
            conversionIssueConsumer.accept(new ConversionLogEntry(model, MessageSeverity.INFO, element, ConverterMessages.routeSourceLocationMessage));
        }
    }

    @Override
    public String getUuidStr() {
        return "1737c8c6-b526-4dd8-589e-ee4e205b06f4";
    }

}
