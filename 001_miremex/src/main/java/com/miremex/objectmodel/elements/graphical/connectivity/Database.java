package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.Date;

public class Database extends AbstractModelElement implements OMDatabase {

    private DatabaseTypeEnum databaseType;
    private String connectionURL;
    private boolean connectOnStartup;
    private String databaseName;
    private OMResourceReference resourceReference;
    private String host;
    private String jdbcDriverClassName;
    private String login;
    private String password;
    private Date testDate;
    private String testStatus;

    @Override
    public void setDatabaseType(DatabaseTypeEnum databaseType) {
        this.databaseType = databaseType;
    }

    @Override
    public void setConnectionURL(String connectionURL) {
        this.connectionURL = connectionURL;
    }

    @Override
    public void setConnectOnStartup(boolean connectOnStartup) {
        this.connectOnStartup = connectOnStartup;
    }

    @Override
    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    @Override
    public void setResourceReference(OMResourceReference resourceReference) {
        this.resourceReference = resourceReference;
    }

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public void setJdbcDriverClassName(String jdbcDriverClassName) {
        this.jdbcDriverClassName = jdbcDriverClassName;
    }

    @Override
    public void setLogin(String login) {
        this.login = login;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setTestDate(Date testDate) {
        this.testDate = testDate;
    }

    @Override
    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
}
