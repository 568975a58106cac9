/*
 * Gives a title to every blank color mapping of time color charts. preprocessElement collects each
 * OMTimeColorChart it is handed into a set, and reset empties that set. process then walks the
 * mappings of each collected chart and, for each blank title, asks UniqueNameGenerator for a name
 * based on the titles already present in that chart's mappings, with an empty string as the last
 * argument.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMTimeColorChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColorMapping;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.NameStyle;
import com.miremex.ui.UniqueNameGenerator;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * Convert colorMapping titles that are blank.
 */
public class ColorMappingConverter implements IOldModelConverter, IOldXMLModelConverter {

	/**
	 * A set, so a chart handed over more than once is kept and processed once.
	 */
	private final Set<OMTimeColorChart> timeColorCharts = new HashSet<>();
	
	@Override
	public void preprocessElement(OMAbstractModelElement element, Element xml) {
		if (element instanceof OMTimeColorChart) {
			timeColorCharts.add( (OMTimeColorChart)element );
		}
	}
	
	@Override
	public void reset() {
			timeColorCharts.clear();
	}
	
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		timeColorCharts.stream()
		.forEach( chart -> {
			for ( var colorMapping : chart.getColorMappings() ) {
				String title = colorMapping.getTitle();
				if( title.isBlank() ) {
					// generate a title based on the titles of the chart's color mappings
					colorMapping.setTitle( 
							UniqueNameGenerator.generateUniqueName ( // next parameter is List<OMColorMapping> in this case
									chart.getColorMappings(), 
									OMColorMapping.class, 
									OMColorMapping::getTitle, 
									NameStyle.DEFAULT, 
									"" ) );
				}
			}
		} );
	}
	
	@Override
	public String getUuidStr() {
		return "0a9ec2c3-5e18-4c0a-a183-fd86d9d9a08b";
	}
}
