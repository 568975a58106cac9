package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.options.OMOptionsList;

import java.util.List;

public interface OMCustomDistribution extends OMAbstractModelElement {

    void setType(CustomDistributionTypeEnum type);

    void setDefinitionType(CustomDistributionDefinitionTypeEnum definitionType);

    void setIntegerValues(boolean integerValues);

    void setStaticModificator(boolean staticModificator);

    void setLoadFromDatabase(boolean loadFromDatabase);

    void setRangesQuery(DatabaseCustomDistributionRangesQuery rangesQuery);

    void setFrequencyQuery(DatabaseCustomDistributionFrequencyQuery frequencyQuery);

    void setSampleQuery(DatabaseCustomDistributionSampleQuery sampleQuery);

    void setOptionQuery(DatabaseCustomDistributionOptionsQuery optionQuery);

    void setValues(List<OMTableFunctionValue> values);

    void setSample(List<Double> sample);

    void setRanges(List<OMRangeValue> ranges);

    void setOptionsList(OMOptionsList optionsList);

    void setOptionValues(List<OMCustomDistributionOptionValue> optionValues);
}
