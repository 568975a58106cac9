package com.miremex.objectmodel.elements.experiment;

import java.util.Date;

public interface OMExperimentModelTimeProperties {

    void setStopOption(StopOptionsEnum stopOption);

    void setInitialDate(Date initialDate);

    void setFinalDate(Date finalDate);

    void setInitialTime(double initialTime);

    void setFinalTime(double finalTime);
}
