package com.miremex.objectmodel.elements.database;

public enum DatabaseQueryConditionOperator {

}
