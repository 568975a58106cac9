package com.miremex.objectmodel.elements.experiment;

public interface IExperimentWithRandomness {

    void setRandomNumberGenerationType(RandomNumberGenerationType randomNumberGenerationType);

    void setCustomGeneratorCode(String customGeneratorCode);

    void setSeedValue(Long seedValue);
}
