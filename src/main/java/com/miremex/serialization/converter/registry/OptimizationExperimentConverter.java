/*
 * Switches every optimization experiment to the OptQuest engine, raises iteration counts below
 * two, and rewrites parameter types in the XML before the model is built. preprocessElement works
 * on the raw XML of each optimization experiment. It turns INTEGER and DESIGN parameter types into
 * DISCRETE and records experiments that had DESIGN parameters in pendingElements. process then
 * configures all experiments and emits one notice per recorded experiment, so preprocessElement
 * must run before process. reset empties the list so a later run starts without stale entries.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationEngineEnum;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jdom2.Element;

public class OptimizationExperimentConverter implements IOldModelConverter,
                                                        IOldXMLModelConverter {

  private static final String designType = "DESIGN";
  private static final String discreteType = "DISCRETE";
  private static final String integerType = "INTEGER";
  /**
   * Smallest iteration count an experiment is allowed to keep after conversion.
   */
  private static final int minIterationCount = 2;

  /**
   * State shared between preprocessElement and process: the experiments whose XML contained at
   * least one DESIGN parameter.
   */
  private List<OMAbstractModelElement> pendingElements = new ArrayList<>();

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    model.getOptimizationExperiments().forEach(optimizationExperiment -> configureOptquest(
        optimizationExperiment,
        issueConsumer,
        model));

    // Notices for converted design parameters are emitted after all experiments are configured,
    // using the model passed to this call.
    pendingElements.stream().forEach(element -> issueConsumer.accept((new ConversionLogEntry(model, ConversionMessageType.CONVERSION_NOTICE, element, ConverterMessages.DESIGN_PARAMETERS_CONVERTED))));
  }

  private static void configureOptquest(
      OMOptimizationExperiment optimizationExperiment,
      Consumer<ConversionLogEntry> issueConsumer,
      OMModel model
  ) {
    optimizationExperiment.setOptimizationEngine(OptimizationEngineEnum.OPTQUEST);

    // Example: an experiment with iteration count 1 is set to 2 and a notice is logged; counts of
    // 2 or more are left unchanged.
    if(optimizationExperiment.getModelTimeProperties().getIterationCount() < minIterationCount) {
      optimizationExperiment.getModelTimeProperties()
          .setIterationCount(minIterationCount);
          issueConsumer.accept(new ConversionLogEntry(model, ConversionMessageType.CONVERSION_NOTICE, optimizationExperiment, ConverterMessages.ITERATION_COUNT_INCREASED));
    }
  }

  @Override
  public void preprocessElement(OMAbstractModelElement element, Element xmlElement) {
    if (element instanceof OMOptimizationExperiment) {
      boolean hasDesign = false;

      for (Element param : xmlElement.getChildren("Parameter")) {
        Element type = param.getChild("Type");

        // INTEGER becomes DISCRETE without marking the experiment; only a DESIGN type sets
        // hasDesign. Once the first test has rewritten the text to DISCRETE, the second test
        // cannot match.
        if (type.getText().equals(integerType)) {
          type.setText(discreteType);
        }

        if (type.getText().equals(designType)) {
          type.setText(discreteType);
          hasDesign = true;
        }
      }

      // An experiment is recorded once per call, however many DESIGN parameters it had.
      if (hasDesign) {
        pendingElements.add(element);
      }
    }
  }

  @Override
  public void reset() {
    pendingElements.clear();
  }

  @Override
  public String getUuidStr() {
    return "a62607e6-047e-4910-a1ec-5426bf9283b5";
  }
}
