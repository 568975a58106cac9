/*
 * Parses chart definitions into AxisConfig objects, keyed by ModelConverter.toLookupKey of each
 * chart's id. load keeps one chart open at a time and fills it keyword by keyword. It passes the
 * open chart to add when the next :GRAPH line, the settings prefix or the end of the lines is
 * reached. add drops a chart whose number failed to parse.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

import java.util.Map;

/**
 * Reads the chart definitions of the lines after the sketch, up to the settings block: each
 * starts with ":GRAPH name", followed by lines such as ":TITLE text", ":VAR name", ":LINE-WIDTH 2",
 * ":Y-MIN 0", ":Y-MAX 100", ":X-MIN 0", ":X-MAX 10" and ":NO-LEGEND". Other lines are skipped.
 */
class ChartConfigParser {

	/**
	 * Adds each chart under the lookup key of its name. A line whose number cannot be read is kept
	 * in issues under the same key, and the chart is left out.
	 */
	void load(LineList lines, Map<String, AxisConfig> definitions, Map<String, ParsedSection> issues) {
		AxisConfig chart = null;
		boolean failed = false;
		for (String line : lines.getLines()) {
			if (line == null) {
				continue;
			}
			if (line.startsWith(LineList.PREFIX)) {
				break;
			}
			int space = line.indexOf(' ');
			// Keywords are compared upper-cased, so ":title" matches too. The value is the trimmed
			// rest of the line, or empty when the line has no space.
			String keyword = (space < 0 ? line : line.substring(0, space)).toUpperCase();
			String value = space < 0 ? "" : line.substring(space + 1).trim();
			if (":GRAPH".equals(keyword)) {
				add(chart, failed, definitions);
				chart = new AxisConfig(value);
				failed = false;
				continue;
			}
			// Lines before the first :GRAPH, and all lines of a chart after its number failed, are
			// ignored until the next :GRAPH.
			if (chart == null || failed) {
				continue;
			}
			try {
				switch (keyword) {
				case ":TITLE":
					chart.title = value;
					break;
				case ":VAR":
					chart.series.add(chart.new Series(value, null));
					break;
				case ":LINE-WIDTH":
					// A width with no :VAR before it is dropped; otherwise it applies to the most
					// recent series.
					if (!chart.series.isEmpty()) {
						chart.series.get(chart.series.size() - 1).width = Integer.parseInt(value);
					}
					break;
				case ":Y-MIN":
					// A bound is stored as the text of the parsed double, so "5" becomes "5.0".
					// Setting either Y bound also fixes the Y scale and turns off auto range.
					chart.lowerBound = String.valueOf(Double.parseDouble(value));
					chart.scaleType = ScaleTypeEnum.FIXED;
					chart.autoRange = false;
					break;
				case ":Y-MAX":
					chart.upperBound = String.valueOf(Double.parseDouble(value));
					chart.scaleType = ScaleTypeEnum.FIXED;
					chart.autoRange = false;
					break;
				case ":X-MIN":
					chart.altLowerBound = String.valueOf(Double.parseDouble(value));
					chart.altScaleType = ScaleTypeEnum.FIXED;
					break;
				case ":X-MAX":
					chart.altUpperBound = String.valueOf(Double.parseDouble(value));
					chart.altScaleType = ScaleTypeEnum.FIXED;
					break;
				case ":NO-LEGEND":
					chart.visible = false;
					break;
				default:
					break;
				}
			} catch (NumberFormatException e) {
				issues.put(ModelConverter.toLookupKey(chart.getId()), new ParsedSection(line, chart.getTitle()));
				failed = true;
			}
		}
		add(chart, failed, definitions);
	}

	private static void add(AxisConfig chart, boolean failed, Map<String, AxisConfig> definitions) {
		if (chart != null && !failed) {
			definitions.put(ModelConverter.toLookupKey(chart.getId()), chart);
		}
	}
}
