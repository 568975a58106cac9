package com.miremex.objectmodel.elements.experiment;

public interface OMReplicationProperties {

    void setUseReplication(Boolean useReplication);

    void setFixedReplicationsNumber(Boolean fixedReplicationsNumber);

    void setReplicationPerIteration(Integer replicationPerIteration);

    void setMinimumReplication(Integer minimumReplication);

    void setMaximumReplication(Integer maximumReplication);

    void setConfidenceLevel(ReplicationConfidenceLevelEnum confidenceLevel);

    void setErrorPercent(Double errorPercent);
}
