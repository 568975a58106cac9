package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.Date;

public interface OMDatabase extends OMAbstractModelElement {

    void setDatabaseType(DatabaseTypeEnum databaseType);

    void setConnectionURL(String connectionURL);

    void setConnectOnStartup(boolean connectOnStartup);

    void setDatabaseName(String databaseName);

    void setResourceReference(OMResourceReference resourceReference);

    void setHost(String host);

    void setJdbcDriverClassName(String jdbcDriverClassName);

    void setLogin(String login);

    void setPassword(String password);

    void setTestDate(Date testDate);

    void setTestStatus(String testStatus);
}
