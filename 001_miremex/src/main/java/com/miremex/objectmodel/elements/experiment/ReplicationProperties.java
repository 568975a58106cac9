package com.miremex.objectmodel.elements.experiment;

public class ReplicationProperties implements OMReplicationProperties {

    private Boolean useReplication;
    private Boolean fixedReplicationsNumber;
    private Integer replicationPerIteration;
    private Integer minimumReplication;
    private Integer maximumReplication;
    private ReplicationConfidenceLevelEnum confidenceLevel;
    private Double errorPercent;

    @Override
    public void setUseReplication(Boolean useReplication) {
        this.useReplication = useReplication;
    }

    @Override
    public void setFixedReplicationsNumber(Boolean fixedReplicationsNumber) {
        this.fixedReplicationsNumber = fixedReplicationsNumber;
    }

    @Override
    public void setReplicationPerIteration(Integer replicationPerIteration) {
        this.replicationPerIteration = replicationPerIteration;
    }

    @Override
    public void setMinimumReplication(Integer minimumReplication) {
        this.minimumReplication = minimumReplication;
    }

    @Override
    public void setMaximumReplication(Integer maximumReplication) {
        this.maximumReplication = maximumReplication;
    }

    @Override
    public void setConfidenceLevel(ReplicationConfidenceLevelEnum confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    @Override
    public void setErrorPercent(Double errorPercent) {
        this.errorPercent = errorPercent;
    }
}
